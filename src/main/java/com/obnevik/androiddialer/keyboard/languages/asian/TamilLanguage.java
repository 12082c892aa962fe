/*
 * Sets up a Tamil keyboard on top of the English one. init runs the English setup, replaces the
 * locale fields, then fills the predict list, the mask list and the per-consonant extra lists. The
 * portrait and landscape key lists are not built here: they arrive through setChars and the
 * getters return them unchanged, so they stay null until setChars runs. Grid indexes and number
 * layouts call the inherited builders and then shift or splice what those produce.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TamilLanguage extends EnglishLanguage implements LanguageListInterface {

    /**
     * Both list pairs are held by reference, so callers of the getters see the same objects that
     * were passed to setChars.
     */
    List<String> portListChars, landListChars;
    List<String> predictChars, maskChars;

    @Override
    public void init() {
        // Runs first so the English fields and maps exist before the Tamil values overwrite some
        // of them and initExtraChars adds to extraChars.
        super.init();
        localeType = LocaleType.Tamil;
        fullLocale = "தமிழ்";
        locale = "ta";
        abc = "தமிழ்";
        isListChars = true;

        initPredict();
        initExtraChars();
        initMaskChars();
    }

    void initPredict() {
        // Gives twelve entries, matching the count returned by getCountPredictExtras; the split is
        // on single spaces, so a doubled space would add an empty entry.
        String[] arr = "் ா ி ீ ு ூ ெ ே ை ொ ோ ௌ".split(" ");
        predictChars = new ArrayList<>(Arrays.asList(arr));
    }

    @Override
    public List<String> getMaskExtras() {
        return maskChars;
    }

    @Override
    public List<String> getPredictExtras() {
        return predictChars;
    }

    @Override
    public void setChars(List<String> landListChars, List<String> portListChars) {
        this.portListChars = portListChars;
        this.landListChars = landListChars;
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
        countX = 6;
        countY = 8;
        initPort();
        // initPort places no cap key on six rows, and the cap key turns the pages.
        indexCap = 33;
        // Reads indexSmile before the next line moves it, so the separation key takes the smile
        // key's old slot and the smile key moves to the slot just before delete.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 4;
        initLand();
        indexSeparation = indexSmile - 1;
    }

    @Override
    protected void initDigitExtraChars() {
        super.initDigitExtraChars();
        // put replaces any list the parent stored for that digit, so each digit ends up with
        // exactly one extra symbol.
        extraCharsDigit.put('1', Arrays.asList("௰"));
        extraCharsDigit.put('2', Arrays.asList("௱"));
        extraCharsDigit.put('3', Arrays.asList("௲"));
        extraCharsDigit.put('4', Arrays.asList("௳"));
        extraCharsDigit.put('5', Arrays.asList("௴"));
        extraCharsDigit.put('6', Arrays.asList("௵"));
        extraCharsDigit.put('7', Arrays.asList("௶"));
        extraCharsDigit.put('8', Arrays.asList("௷"));
        extraCharsDigit.put('9', Arrays.asList("௸"));
        extraCharsDigit.put('0', Arrays.asList("௺"));
    }

    void initMaskChars() {
        String[] arr = "அ ஆ இ ஈ உ ஊ எ ஏ ஐ ஒ ஓ ஔ".split(" ");
        maskChars = new ArrayList<>(Arrays.asList(arr));
    }

    void initExtraChars() {
        // Each consonant maps to its clusters in list order; put replaces any entry the English
        // setup left under the same key.
        extraChars.put('க', Arrays.asList("க்கி", "க்", "க்க", "க்கு"));
        extraChars.put('ங', Arrays.asList("ங்கு", "ங்", "ங்க"));
        extraChars.put('ச', Arrays.asList("ச்", "ச்ச"));
        extraChars.put('ஞ', Arrays.asList("ஞ்", "ஞ்ச"));
        extraChars.put('ட', Arrays.asList("ட்ச", "ட்", "ட்ட"));
        extraChars.put('ண', Arrays.asList("ண்", "ண்ண", "ண்ட"));
        extraChars.put('த', Arrays.asList("த்து", "த்", "த்த", "த்தி"));
        extraChars.put('ந', Arrays.asList("ந்து", "ந்", "ந்த"));
        extraChars.put('ப', Arrays.asList("ப்பா", "ப்", "ப்ப"));
        extraChars.put('ம', Arrays.asList("ம்பு", "ம்ப", "ம்", "ம்ம"));
        extraChars.put('ய', Arrays.asList("ய்", "ய்ய", "ய்யா"));
        extraChars.put('ர', Arrays.asList("ர்"));
        extraChars.put('ல', Arrays.asList("ல்லு", "ல்", "ல்ல"));
        extraChars.put('வ', Arrays.asList("வ்", "வ்வ"));
        extraChars.put('ழ', Arrays.asList("ழ்"));
        extraChars.put('ள', Arrays.asList("ள்ளி", "ள்", "ள்ள"));
        extraChars.put('ற', Arrays.asList("ற்", "ற்ற", "ற்றி"));
        extraChars.put('ன', Arrays.asList("ன்", "ன்ன", "ன்ற"));
        extraChars.put('ஷ', Arrays.asList("ஷ்வ", "ஷ்", "ஷ்ஷ", "ஷ்ர"));
        extraChars.put('ஸ', Arrays.asList("ஸ்வ", "ஸ்", "ஸ்ஸ", "ஶ"));
        extraChars.put('ஜ', Arrays.asList("ஜ்", "ஜ்ஜி"));
        extraChars.put('ஹ', Arrays.asList("ஹ்", "ஹ்ர"));
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // keyboardNumbers must have at least 20 chars. The result is its first ten chars, then the
        // rupee sign and ten Tamil digits, then chars 10 to 19, then twelve Tamil symbols, then
        // the rest.
        return keyboardNumbers.substring(0, 10) + "₹௧௨௩௪௫௬௭௮௯௦"
                + keyboardNumbers.substring(10, 20)
                + "ௐ௺௶௷௸௳௴௵௰௱௲௹" + keyboardNumbers.substring(20);
    }
    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        String landKb = super.getNumberKeyboardLand(isVerySmall);
        // Strips every parenthesis from the inherited layout, so brackets come back only in the
        // 1234567890() row added when show123InLandscape is set.
        landKb = landKb.replace(")", "").replace("(", "");
        // The prefix is 12 chars, or 24 with the digit row; after it come landKb's first ten
        // chars, then the twelve symbols, then the rest of landKb.
        return "₹௧௨௩௪௫௬௭௮௯௦`" + (Settings.show123InLandscape ? "1234567890()" : "")
                + landKb.substring(0, 10)
                + "ௐ௺௶௷௸௳௴௵௰௱௲௹" + landKb.substring(10);
    }

    @Override
    public int getCountPredictExtras() {
        return 12;
    }

    @Override
    public String getFileName() {
        return "languages/tamil";
    }
}
