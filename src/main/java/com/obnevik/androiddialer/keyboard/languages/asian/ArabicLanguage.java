/*
 * Fills the key strings for an Arabic layout on BaseLanguage and overrides the number keyboards
 * and the extra-character lookup. init sets the letter strings for each layout and the index
 * methods set grid sizes. The number-keyboard overrides place Arabic digits and extra symbols
 * around the base strings. getExtraCharsList sends every key to getExtrasList, which gives
 * alternatives for a fixed set of keys and null for all others.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.List;

public class ArabicLanguage extends BaseLanguage {

    @Override
    public void init()
    {
        localeType = LocaleType.Arabic;
        fullLocale = "العربية";
        locale = "ar";

        abc = "ابج";

        keyboard = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0630\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ضثفعخجصقغهحدشيلتمطسبانكزذؤىوظءرة";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // With the setting on, the string starts with one letter followed by
        // KbLayout.keyboardNumbersArabic. That same letter is the last character when the setting
        // is off. Both variants contain an apostrophe among the letters.
        if (Settings.show123InLandscape)
            keyboardLand = "\u0630"+KbLayout.keyboardNumbersArabic+"\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d'\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0626\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f";
        else
            keyboardLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d'\u062c\u0634\u0633\u064a\u0628\u0644\u0627\u062a\u0646\u0645\u0643\u0637\u0626\u0621\u0624\u0631\u0649\u0629\u0648\u0632\u0638\u062f\u0630";
        // Uses the same string as keyboardLand instead of lowercasing it.
        keyboardSmallLand = keyboardLand;
    }

    @Override
    public void initIndexPort() {
        // The 6×8 grid gives 48 cells.
        countX = 6;
        countY = 8;
        isTheSameX = true;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // Splits keyboardNumbers after its tenth character and inserts extra symbols there.
        // keyboardNumbers must hold at least 10 characters, or substring() throws. isVerySmall
        // is ignored.
        return KbLayout.keyboardNumbersArabic +"\u066A"+keyboardNumbers.substring(0, 10)+ "\uFD3E\uFD3F\u061B\u061F\u060C" + keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        if (!Settings.show123InLandscape)
            return KbLayout.keyboardNumbersArabic+"\u066A"+super.getNumberKeyboardLand(isVerySmall).substring(0, 10)+ "\uFD3E\uFD3F\u061B\u061F\u060C\uFDFC" + super.getNumberKeyboardLand(isVerySmall).substring(10);

        return "1234567890"+"\u066A"+"\uFD3E\uFD3F\u061B\u061F\u060C\uFDFC" + super.getNumberKeyboardLand(isVerySmall);
    }


    /**
     * Always true, so callers may ask getExtraCharsList about any key and must be ready for a null
     * result.
     */
    @Override
    public boolean hasExtraChars() {
        return true;
    }

    @Override
    public List<String> getExtraCharsList(char key, boolean lowercase) {
        // Both branches are identical, so lowercase has no effect.
        if (lowercase)
            return getExtrasList(key);

        return getExtrasList(key);
    }

    private static List<String> getExtrasList(char key) {
        String str;
        if (key == '\u062c') {
            str = "\u0686";
        } else if (key == '\u0634') {
            str = "\u069c";
        } else if (key == '\u064a') {
            str = "\u0626";
        } else if (key == '\u0628') {
            str = "\u067e";
        } else if (key == '\u0644') {
            // This key's list is built directly from four two-character strings. A new ArrayList
            // is created on each call.
            List<String> arrayList = new ArrayList<>();
            arrayList.add("\u0644\u0625");
            arrayList.add("\u0644\u0627");
            arrayList.add("\u0644\u0623");
            arrayList.add("\u0644\u0622");
            return arrayList;
        } else if (key == '\u0627') {
            str = "\u0671\u0625\u0623\u0621\u0622";
        } else if (key == '\u0643') {
            str = "\u06af\u06a9";
        } else if (key == '\u0649') {
            str = "\u0626";
        } else if (key == '\u0632') {
            str = "\u0698";
        } else {
            str = null;
        }

        if (str != null)
            return stringToArray(str);
        return null;
    }
}
