/*
 * Defines a keyboard language that reuses the English layout machinery and swaps in Malayalam
 * content: locale fields, popup tables, digit rows and two short character lists. init() drives
 * setup: it calls the parent init, overwrites the locale fields, then fills the predict list, the
 * per-key popup map and the mask list. The portrait and landscape character lists are not built
 * here; they arrive through setChars and are handed back unchanged by getListChars and
 * getListCharsLand. The two number-row methods put this script's characters in front of, or
 * inside, what the English parent returns, so their output depends on the parent's strings.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MalayalamLanguage extends EnglishLanguage implements LanguageListInterface {
    /**
     * Portrait character list as last passed to setChars; null until that call, so getListChars
     * returns null before it.
     */
    List<String> portListChars;
    /**
     * Landscape counterpart of portListChars, also set only by setChars.
     */
    List<String> landListChars;
    /**
     * Thirteen entries built by initMaskChars; each one is also a key in extraChars with a
     * one-entry or short popup list.
     */
    List<String> maskChars;
    /**
     * Thirteen entries built by initPredict, a mutable ArrayList, unlike the fixed-size
     * Arrays.asList lists used in extraChars.
     */
    List<String> predictChars;

    @Override
    public void init() {
        // The parent runs first, so every assignment below wins over what it set, and the popup
        // entries added later sit on top of the inherited setup.
        super.init();
        localeType = LocaleType.Malayalam;
        fullLocale = "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02";
        locale = "ml";

        abc = "\u0d05\u0d15";
        isListChars = true;

        // The three builders are independent of each other; only their placement after
        // super.init() matters.
        initPredict();
        initExtraChars();
        initMaskChars();
    }

    void initPredict() {
        String str = "\u0d4d \u0d3f \u0d41 \u0d46 \u0d48 \u0d4b \u0d3e \u0d40 \u0d42 \u0d47 \u0d4a \u0d57 \u0d43";
        // Wrapped in an ArrayList so the list can grow or shrink, but getCountPredictExtras still
        // returns a fixed 13 and must be kept in step by hand.
        predictChars = new ArrayList<>(Arrays.asList(str.split(" ")));
    }

    @Override
    public List<String> getMaskExtras() {
        // Returns the internal list itself, so a caller that edits it changes this language's
        // state.
        return maskChars;
    }

    @Override
    public List<String> getPredictExtras() {
        return predictChars;
    }

    @Override
    public void setChars(List<String> land, List<String> port) {
        // The parameters arrive as (land, port), the reverse of the field order; the references
        // are stored as given, not copied.
        portListChars = port;
        landListChars = land;
    }

    @Override
    public List<String> getListChars() {
        return portListChars;
    }

    @Override
    public List<String> getListCharsLand() {
        return landListChars;
    }

    @Override
    public void initIndexPort() {
        // Six columns by seven rows gives 42 portrait cells; both are set before initPort so that
        // call reads them.
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
        // initPort places no cap key on six rows, and the cap key turns the pages.
        indexCap = 30;
    }

    @Override
    public void initIndexLand() {
        // Eleven columns by six rows gives 66 landscape cells; initLand reads these values.
        countX = 11;
        countY = 6;
        initLand();
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        // Both branches build a prefix and then append the parent's landscape row, so the length
        // is the prefix plus whatever the parent returns.
        String out = "";
        if (Settings.show123InLandscape) {
            // With the setting on, the prefix is the ten ASCII digits followed by 17 escapes, 27
            // characters in all; without it only the 17 escapes remain.
            out = "1234567890\u0d67\u0d68\u0d69\u0d6a\u0d6b\u0d6c\u0d6d\u0d6e\u0d6f\u0d66\u0d70\u0d71\u0d72\u0d73\u0d74\u0d75\u0d03";
        } else {
            out = "\u0d67\u0d68\u0d69\u0d6a\u0d6b\u0d6c\u0d6d\u0d6e\u0d6f\u0d66\u0d70\u0d71\u0d72\u0d73\u0d74\u0d75\u0d03";
        }

        return out + super.getNumberKeyboardLand(isVerySmall);
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        String out = "\u0d67\u0d68\u0d69\u0d6a\u0d6b\u0d6c\u0d6d\u0d6e\u0d6f\u0d66\u0d70\u0d71\u0d72\u0d73\u0d74\u0d75";
        String num = super.getNumberKeyboard(isVerySmall);
        return out + num.substring(0, 10) + "\u0d03" + num.substring(10);
    }

    @Override
    protected void initDigitExtraChars() {
        // The parent fills its digit popups first; the puts below then set the lists for keys '1'
        // through '0', replacing whatever the parent stored under those keys.
        super.initDigitExtraChars();

        // Key '1' carries six entries and key '3' two; every other digit key gets exactly one.
        extraCharsDigit.put('1', Arrays.asList("\u0d67", "\u0d70", "\u0d71", "\u0d72", "\u0d73", "\u0d74"));
        extraCharsDigit.put('2', Arrays.asList("\u0d68"));
        extraCharsDigit.put('3', Arrays.asList("\u0d69", "\u0d75"));
        extraCharsDigit.put('4', Arrays.asList("\u0d6a"));
        extraCharsDigit.put('5', Arrays.asList("\u0d6b"));
        extraCharsDigit.put('6', Arrays.asList("\u0d6c"));
        extraCharsDigit.put('7', Arrays.asList("\u0d6d"));
        extraCharsDigit.put('8', Arrays.asList("\u0d6e"));
        extraCharsDigit.put('9', Arrays.asList("\u0d6f"));
        extraCharsDigit.put('0', Arrays.asList("\u0d66"));
    }

    void initMaskChars() {
        // Thirteen entries, the same count that getCountPredictExtras reports, although nothing
        // ties the two together in code.
        String str = "\u0d05 \u0d06 \u0d07 \u0d08 \u0d09 " +
                "\u0d0a \u0d0e \u0d0f \u0d10 \u0d12 \u0d13 \u0d14 \u0d0b";
        maskChars = new ArrayList<>(Arrays.asList(str.split(" ")));
    }

    void initExtraChars() {
        extraChars.put('\u0d15', Arrays.asList("\u0d15\u0d4d\u0d15", "\u0d15\u0d4d\u0d2f", "\u0d15\u0d4d\u0d30", "\u0d15\u0d4d\u0d32", "\u0d15\u0d4d\u0d35",
                "\u0d15\u0d4d\u0d24", "\u0d15\u0d4d\u0d28", "\u0d15\u0d4d\u0d23", "\u0d15\u0d4d\u0d1f", "\u0d15\u0d4d\u0d2e",
                "\u0d15\u0d4d\u0d38", "\u0d15\u0d4d\u0d31\u0d4d\u0d31", "\u0d15\u0d4d\u0d37", "\u0d15\u0d4d\u0d37\u0d4d\u0d2f", "\u0d15\u0d4d\u0d37\u0d4d\u0d2e", "\u0d7f"));
        extraChars.put('\u0d16', Arrays.asList("\u0d16\u0d4d\u0d2f", "\u0d16\u0d4d\u0d30"));
        extraChars.put('\u0d17', Arrays.asList("\u0d17\u0d4d\u0d35", "\u0d17\u0d4d\u0d17", "\u0d17\u0d4d\u0d30", "\u0d17\u0d4d\u0d2f", "\u0d17\u0d4d\u0d32",
                "\u0d17\u0d4d\u0d26", "\u0d17\u0d4d\u0d28", "\u0d17\u0d4d\u0d2e", "\u0d17\u0d4d\u0d26\u0d4d\u0d27", "\u0d17\u0d4d\u0d38", "\u0d17\u0d4d\u0d18", "\u0d17\u0d4d\u0d2a", "\u0d17\u0d4d\u0d2c"));
        extraChars.put('\u0d18', Arrays.asList("\u0d18\u0d4d\u0d2f", "\u0d18\u0d4d\u0d28", "\u0d18\u0d4d\u0d30"));
        extraChars.put('\u0d19', Arrays.asList("\u0d19\u0d4d\u0d15\u0d4d\u0d2f", "\u0d19\u0d4d\u0d19", "\u0d19\u0d4d\u0d15", "\u0d19\u0d4d\u0d15\u0d4d\u0d35",
                "\u0d19\u0d4d\u0d2e", "\u0d19\u0d4d\u0d15\u0d4d\u0d38", "\u0d19\u0d4d\u200c\u0d15"));
        extraChars.put('\u0d1a', Arrays.asList("\u0d1a\u0d4d\u0d1a", "\u0d1a\u0d4d\u0d1b", "\u0d1a\u0d4d\u0d2f", "\u0d1a\u0d4d\u0d35", "\u0d1a\u0d4d\u0d30"));
        extraChars.put('\u0d1b', Arrays.asList("\u0d1a\u0d4d\u0d1b", "\u0d1b\u0d4d\u0d2f", "\u0d1b\u0d4d\u0d30"));
        extraChars.put('\u0d1c', Arrays.asList("\u0d1c\u0d4d\u0d30", "\u0d1c\u0d4d\u0d1c", "\u0d1c\u0d4d\u0d2f", "\u0d1c\u0d4d\u0d35", "\u0d1c\u0d4d\u0d2e", "\u0d1c\u0d4d\u0d1c\u0d4d\u0d35", "\u0d1c\u0d4d\u0d1e"));
        extraChars.put('\u0d1d', Arrays.asList("\u0d1d\u0d4d\u0d2f", "\u0d1d\u0d4d\u0d30"));
        extraChars.put('\u0d1e', Arrays.asList("\u0d1e\u0d4d\u0d1a\u0d4d\u0d35", "\u0d1e\u0d4d\u0d1c", "\u0d1e\u0d4d\u0d1e",
                "\u0d1e\u0d4d\u0d1a", "\u0d1e\u0d4d\u0d1b"));
        extraChars.put('\u0d1f', Arrays.asList("\u0d1f\u0d4d\u0d1f", "\u0d1f\u0d4d\u0d30", "\u0d1f\u0d4d\u0d35", "\u0d1f\u0d4d\u0d2f", "\u0d1f\u0d4d\u0d38"));
        extraChars.put('\u0d20', Arrays.asList("\u0d20\u0d4d\u0d2f"));
        extraChars.put('\u0d21', Arrays.asList("\u0d21\u0d4d\u0d30", "\u0d21\u0d4d\u0d21", "\u0d21\u0d4d\u0d22",
                "\u0d21\u0d4d\u0d2f", "\u0d21\u0d4d\u0d35", "\u0d21\u0d4d\u0d38", "\u0d21\u0d4d\u0d1c", "\u0d21\u0d4d\u0d2e", "\u0d21\u0d4d\u0d15", "\u0d21\u0d4d\u0d17"));
        extraChars.put('\u0d22', Arrays.asList("\u0d22\u0d4d\u0d30", "\u0d21\u0d4d\u0d22", "\u0d22\u0d4d\u0d2f"));
        extraChars.put('\u0d23', Arrays.asList("\u0d23\u0d4d\u0d20", "\u0d23\u0d4d\u0d2f", "\u0d23\u0d4d\u0d23", "\u0d23\u0d4d\u0d1f", "\u0d23\u0d4d\u0d35",
                "\u0d23\u0d4d\u0d15", "\u0d23\u0d4d\u0d21", "\u0d23\u0d4d\u0d2e", "\u0d23\u0d4d\u0d1f\u0d4d\u0d30"));
        extraChars.put('\u0d2f', Arrays.asList("\u0d2f\u0d4d\u0d2e", "\u0d2f\u0d4d\u0d15", "\u0d2f\u0d4d\u0d2f", "\u0d2f\u0d4d\u0d24",
                "\u0d2f\u0d4d\u0d15\u0d4d\u0d15", "\u0d2f\u0d4d\u0d1a", "\u0d2f\u0d4d\u0d21\u0d4d", "\u0d2f\u0d4d\u0d28", "\u0d2f\u0d4d\u0d2a", "\u0d2f\u0d4d\u0d38\u0d4d"));
        extraChars.put('\u0d30', Arrays.asList("\u0d30\u0d4d\u0d2f", "\u0d30\u0d4d\u0d35"));
        extraChars.put('\u0d32', Arrays.asList("\u0d32\u0d4d\u0d32\u0d4d\u0d2f", "\u0d32\u0d4d\u0d32", "\u0d32\u0d4d\u0d2f", "\u0d32\u0d4d\u0d35", "\u0d32\u0d4d\u0d2e",
                "\u0d32\u0d4d\u0d15", "\u0d32\u0d4d\u0d2a", "\u0d32\u0d4d\u0d38"));
        extraChars.put('\u0d35', Arrays.asList("\u0d35\u0d4d\u0d32", "\u0d35\u0d4d\u0d30", "\u0d35\u0d4d\u0d35", "\u0d35\u0d4d\u0d2f"));
        extraChars.put('\u0d24', Arrays.asList("\u0d24\u0d4d\u0d24", "\u0d24\u0d4d\u0d30", "\u0d24\u0d4d\u0d2f", "\u0d24\u0d4d\u0d35", "\u0d24\u0d4d\u0d38", "\u0d24\u0d4d\u0d2e", "\u0d24\u0d4d\u0d25", "\u0d24\u0d4d\u0d28",
                "\u0d24\u0d4d\u0d2d", "\u0d24\u0d4d\u0d2a", "\u0d24\u0d4d\u0d38\u0d4d\u0d2f", "\u0d24\u0d4d\u0d15", "\u0d24\u0d4d\u0d24\u0d4d\u0d35", "\u0d3a"));
        extraChars.put('\u0d25', Arrays.asList("\u0d24\u0d4d\u0d25", "\u0d25\u0d4d\u0d2f"));
        extraChars.put('\u0d26', Arrays.asList("\u0d26\u0d4d\u0d2f", "\u0d26\u0d4d\u0d26", "\u0d26\u0d4d\u0d27", "\u0d26\u0d4d\u0d30", "\u0d26\u0d4d\u0d35", "\u0d26\u0d4d\u0d27\u0d4d\u0d35",
                "\u0d26\u0d4d\u0d30\u0d4d\u0d2f", "\u0d26\u0d4d\u0d27\u0d4d\u0d2f", "\u0d26\u0d4d\u0d2e", "\u0d26\u0d4d\u0d2d", "\u0d26\u0d4d\u0d15", "\u0d26\u0d4d\u0d17", "\u0d26\u0d4d\u0d18"));
        extraChars.put('\u0d27', Arrays.asList("\u0d27\u0d4d\u0d30", "\u0d27\u0d4d\u0d2f", "\u0d27\u0d4d\u0d35", "\u0d26\u0d4d\u0d27",
                "\u0d27\u0d4d\u0d2e", "\u0d26\u0d4d\u0d27\u0d4d\u0d2f", "\u0d26\u0d4d\u0d27\u0d4d\u0d35", "\u0d27\u0d4d\u0d28"));
        extraChars.put('\u0d28', Arrays.asList("\u0d2e\u0d4d\u0d2a", "\u0d19\u0d4d\u0d15", "\u0d28\u0d4d\u0d28", "\u0d7b\u0d4d\u0d31", "\u0d1e\u0d4d\u0d1a", "\u0d28\u0d4d\u0d24\u0d4d\u0d30", "\u0d28\u0d4d\u0d35", "\u0d28\u0d4d\u0d2e", "\u0d28\u0d4d\u0d2f", "\u0d28\u0d4d\u0d24", "\u0d28\u0d4d\u0d26",
                "\u0d28\u0d4d\u0d25", "\u0d28\u0d4d\u0d24\u0d4d\u0d2f", "\u0d28\u0d4d\u0d24\u0d4d\u0d30\u0d4d\u0d2f", "\u0d28\u0d4d\u0d25\u0d4d\u0d30", "\u0d29",
                "\u0d28\u0d4d\u0d27\u0d4d\u0d30", "\u0d28\u0d4d\u0d26\u0d4d\u0d30", "\u0d28\u0d4d\u0d27", "\u0d28\u0d4d\u0d27\u0d4d\u0d2f"));
        extraChars.put('\u0d36', Arrays.asList("\u0d36\u0d4d\u0d33", "\u0d36\u0d4d\u0d35", "\u0d36\u0d4d\u0d36", "\u0d36\u0d4d\u0d30", "\u0d36\u0d4d\u0d2f", "\u0d36\u0d4d\u0d28", "\u0d36\u0d4d\u0d1a", "\u0d36\u0d4d\u0d1b", "\u0d36\u0d4d\u0d2e"));
        extraChars.put('\u0d37', Arrays.asList("\u0d15\u0d4d\u0d37\u0d4d\u0d2f", "\u0d37\u0d4d\u0d30", "\u0d15\u0d4d\u0d37", "\u0d37\u0d4d\u0d2f", "\u0d37\u0d4d\u0d35", "\u0d37\u0d4d\u0d1f\u0d4d\u0d30",
                "\u0d37\u0d4d\u0d15\u0d4d\u0d15", "\u0d15\u0d4d\u0d37\u0d4d\u0d2e", "\u0d37\u0d4d\u0d15", "\u0d37\u0d4d\u0d1f", "\u0d37\u0d4d\u0d2a", "\u0d37\u0d4d\u0d20", "\u0d37\u0d4d\u0d1f\u0d4d\u0d1f", "\u0d37\u0d4d\u0d1f\u0d4d\u0d2f",
                "\u0d37\u0d4d\u0d23", "\u0d37\u0d4d\u0d2e", "\u0d37\u0d4d\u0d2a\u0d4d\u0d30", "\u0d37\u0d4d\u0d2b"));
        extraChars.put('\u0d38', Arrays.asList("\u0d38\u0d4d\u0d32", "\u0d38\u0d4d\u0d30", "\u0d38\u0d4d\u0d2f", "\u0d38\u0d4d\u0d38", "\u0d38\u0d4d\u0d35", "\u0d38\u0d4d\u0d31\u0d4d\u0d31",
                "\u0d38\u0d4d\u0d28", "\u0d38\u0d4d\u0d25", "\u0d38\u0d4d\u0d24", "\u0d38\u0d4d\u0d24\u0d4d\u0d30", "\u0d38\u0d4d\u0d16", "\u0d38\u0d4d\u0d15", "\u0d38\u0d4d\u0d1f\u0d4d\u0d30", "\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d\u0d30", "\u0d38\u0d4d\u0d1f", "\u0d38\u0d4d\u0d2e", "\u0d38\u0d4d\u0d2c", "\u0d38\u0d4d\u0d2a", "\u0d38\u0d4d\u0d2b"));
        extraChars.put('\u0d39', Arrays.asList("\u0d39\u0d4d\u0d30", "\u0d39\u0d4d\u0d2f", "\u0d39\u0d4d\u0d35", "\u0d39\u0d4d\u0d28", "\u0d39\u0d4d\u0d33", "\u0d39\u0d4d\u0d2e"));
        extraChars.put('\u0d7b', Arrays.asList("\u0d28\u0d4d\u0d31"));
        extraChars.put('\u0d2a', Arrays.asList("\u0d2a\u0d4d\u0d2a", "\u0d2a\u0d4d\u0d30", "\u0d2a\u0d4d\u0d32", "\u0d2a\u0d4d\u0d2f", "\u0d2a\u0d4d\u0d35", "\u0d2a\u0d4d\u0d24", "\u0d2a\u0d4d\u0d28", "\u0d2a\u0d4d\u0d38", "\u0d2a\u0d4d\u0d2b"));
        extraChars.put('\u0d2b', Arrays.asList("\u0d2b\u0d4d\u0d32", "\u0d2b\u0d4d\u0d2f", "\u0d2b\u0d4d\u0d30", "\u0d2b\u0d4d\u0d35", "\u0d2b\u0d4d\u0d15", "\u0d2b\u0d4d\u0d17", "\u0d2b\u0d4d\u0d1c", "\u0d2b\u0d4d\u0d1f", "\u0d2b\u0d4d\u0d24"
                , "\u0d2b\u0d4d\u0d24\u0d4d\u0d35", "\u0d2b\u0d4d\u0d28", "\u0d2b\u0d4d\u0d2a", "\u0d2b\u0d4d\u0d2c", "\u0d2b\u0d4d\u0d2e", "\u0d2b\u0d4d\u0d38", "\u0d2b\u0d4d\u0d31\u0d4d\u0d31"));
        extraChars.put('\u0d2c', Arrays.asList("\u0d2c\u0d4d\u0d32", "\u0d2c\u0d4d\u0d2c", "\u0d2c\u0d4d\u0d30", "\u0d2c\u0d4d\u0d2f", "\u0d2c\u0d4d\u0d35", "\u0d2c\u0d4d\u0d38", "\u0d2c\u0d4d\u0d26", "\u0d2c\u0d4d\u0d27", "\u0d2c\u0d4d\u0d28", "\u0d2c\u0d4d\u0d32\u0d4d\u0d2f", "\u0d2c\u0d4d\u0d1c", "\u0d2c\u0d4d\u0d2e", "\u0d2c\u0d4d\u0d15"));
        extraChars.put('\u0d2d', Arrays.asList("\u0d2d\u0d4d\u0d2f", "\u0d2d\u0d4d\u0d30"));
        extraChars.put('\u0d2e', Arrays.asList("\u0d2e\u0d4d\u0d2a", "\u0d2e\u0d4d\u0d30", "\u0d2e\u0d4d\u0d2e", "\u0d2e\u0d4d\u0d2f", "\u0d2e\u0d4d\u0d32", "\u0d2e\u0d4d\u0d28", "\u0d2e\u0d4d\u0d2a\u0d4d\u0d32", "\u0d2e\u0d4d\u0d2a\u0d4d\u0d2f", "\u0d2e\u0d4d\u0d2a\u0d4d\u0d30", "\u0d2e\u0d4d\u0d2e\u0d4d\u0d2f"));
        extraChars.put('\u0d33', Arrays.asList("\u0d33\u0d4d\u0d35", "\u0d33\u0d4d\u0d33", "\u0d33\u0d4d\u0d2f"));
        extraChars.put('\u0d34', Arrays.asList("\u0d34\u0d4d\u0d24\u0d4d\u0d24", "\u0d34\u0d4d\u0d35", "\u0d34\u0d4d\u0d1a", "\u0d34\u0d4d\u0d38", "\u0d34\u0d4d\u0d2e", "\u0d34\u0d4d\u0d1a\u0d4d\u0d1a", "\u0d34\u0d4d\u0d28\u0d4d\u0d28", "\u0d34\u0d4d\u0d15"));
        extraChars.put('\u0d31', Arrays.asList("\u0d31\u0d4d\u0d31\u0d4d\u0d2f", "\u0d31\u0d4d\u0d31", "\u0d31\u0d4d\u0d31\u0d4d\u0d30", "\u0d31\u0d4d\u0d2f", "\u0d31\u0d4d\u0d31\u0d4d\u0d35", "\u0d31\u0d4d\u0d31\u0d4d\u0d38"));
        extraChars.put('\u0d02', Arrays.asList("\u0d03", "\u0d3d", "\u0d79"));

        // From here on, each key is one of the thirteen entries in maskChars, mapped to the sign
        // whose first character also appears in predictChars.
        extraChars.put('\u0d05', Arrays.asList("\u0d4d"));
        extraChars.put('\u0d06', Arrays.asList("\u0d3e"));
        extraChars.put('\u0d07', Arrays.asList("\u0d3f"));
        extraChars.put('\u0d08', Arrays.asList("\u0d40"));
        extraChars.put('\u0d09', Arrays.asList("\u0d41"));
        extraChars.put('\u0d0a', Arrays.asList("\u0d42"));
        extraChars.put('\u0d0e', Arrays.asList("\u0d46"));
        extraChars.put('\u0d0f', Arrays.asList("\u0d47"));
        extraChars.put('\u0d10', Arrays.asList("\u0d48"));
        extraChars.put('\u0d12', Arrays.asList("\u0d4a"));
        extraChars.put('\u0d13', Arrays.asList("\u0d4b"));
        extraChars.put('\u0d0b', Arrays.asList("\u0d43\u0d60", "\u0d44", "\u0d0c", "\u0d61"));
        extraChars.put('\u0d14', Arrays.asList("\u0d57", "\u0d4c"));
    }

    @Override
    public int getCountPredictExtras() {
        // A constant, not predictChars.size(); it equals 13 only while initPredict keeps its 13
        // entries.
        return 13;
    }


    @Override
    public String getFileName() {
        // A relative path with no extension; how it is resolved is left to the caller.
        return "languages/malayalam";
    }
}
