/*
 * Configures the Nepali keyboard on top of the English one, taking its key grids from lists of
 * strings handed in through setChars instead of from layout strings. init runs the English setup
 * first, then overrides the locale fields and adds long-press variants. Until setChars is called,
 * getListChars and getListCharsLand return null. The index methods adjust the separator and smiley
 * positions after the inherited initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NepaliLanguage extends EnglishLanguage implements LanguageListInterface {
    List<String> landListChars;
    List<String> maskChars;
    List<String> portListChars;
    List<String> predictChars;

    @Override
    public void init() {
        super.init();
        this.localeType = LocaleType.Nepali;
        this.fullLocale = "नेपाली भाषा";
        this.locale = "ne";
        this.abc = "कखग";
        this.isListChars = true;
        this.initExtraChars();
    }

    @Override
    public List<String> getMaskExtras() {
        return this.maskChars;
    }

    @Override
    public List<String> getPredictExtras() {
        return this.predictChars;
    }

    @Override
    public void setChars(List<String> landListChars, List<String> portListChars) {
        this.portListChars = portListChars;
        this.landListChars = landListChars;

        if (Settings.show123InLandscape) {
            String[] arr = "१ २ ३ ४ ५ ६ ७ ८ ९ ० `".split(" ");
            List<String> nums = new ArrayList<>(Arrays.asList(arr));
            // The eleven keys go in at the front and again at index 45. The first insert shifted
            // everything by eleven, so index 45 lands at what was index 34, and the list must
            // start with at least 34 entries or addAll throws.
            this.landListChars.addAll(0, nums);
            this.landListChars.addAll(45, nums);
        }
    }

    @Override
    public List<String> getListChars() {
        return this.portListChars;
    }

    @Override
    public List<String> getListCharsLand() {
        return this.landListChars;
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 8;
        this.isTheSameX = false;
        this.initPort();
        // initPort places no cap key on six rows, and the cap key turns the pages.
        this.indexCap = 30;
        // indexSeparation must take indexSmile before the next line moves the smiley key to just
        // before delete.
        this.indexSeparation = this.indexSmile;
        this.indexSmile = this.indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        this.countX = 11;
        this.countY = Settings.show123InLandscape ? 5 : 4;
        this.initLand();
        this.indexSeparation = this.indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        return KbLayout.keyboardNumbersMarathi + "`" + this.keyboardNumbers;
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        StringBuilder sb = new StringBuilder();
        // When the letter page already shows Devanagari digits, the number page offers ASCII ones
        // instead, and the other way round.
        if (Settings.show123InLandscape) {
            sb.append("1234567890~");
        } else {
            sb.append("१२३४५६७८९०~");
        }
        sb.append(super.getNumberKeyboardLand(isVerySmall));
        return sb.toString();
    }

    void initExtraChars() {
        this.extraChars.put('इ', Arrays.asList("औ", "ढ"));
        this.extraChars.put('े', Arrays.asList("ः", "ऽ"));
        this.extraChars.put('र', Arrays.asList("रु"));
        this.extraChars.put('त', Arrays.asList("ञ", "ज्ञ", "\u0965"));
        this.extraChars.put('ढ', Arrays.asList("ई"));
        this.extraChars.put('ऐ', Arrays.asList("घ"));
        this.extraChars.put('ठ', Arrays.asList("ट"));
        this.extraChars.put('ए', Arrays.asList("ण"));
        this.extraChars.put('ृ', Arrays.asList("ओ"));
        this.extraChars.put('ै', Arrays.asList("श्र"));
        this.extraChars.put('ऊ', Arrays.asList("ठ"));
    }

    @Override
    public String getFileName() {
        return "languages/nepali";
    }

    @Override
    public int getCountPredictExtras() {
        return 0;
    }
}
