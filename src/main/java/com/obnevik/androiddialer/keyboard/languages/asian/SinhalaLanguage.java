/*
 * Builds a Sinhala keyboard on top of the English one. init first runs the English setup, then
 * replaces the locale fields, turns list characters on and fills the prediction and long-press
 * data. The portrait and landscape character lists are not built here. They arrive through
 * setChars and come back unchanged from getListChars and getListCharsLand. The predicted extras
 * come from one fixed space-separated string, and getCountPredictExtras reports how many there
 * are.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinhalaLanguage extends EnglishLanguage implements LanguageListInterface {

    List<String> portListChars;
    List<String> landListChars;
    List<String> maskChars;
    List<String> predictChars;

    @Override
    public void init() {
        // super.init runs first, so the English layouts stay and only the fields assigned after it
        // are replaced.
        super.init();
        localeType = LocaleType.Sinhala;
        fullLocale = "සිංහල";
        locale = "si";
        abc = "අ,ආ";
        isListChars=true;
        initExtra();
        initExtraChars();
    }

    void initExtra() {
        // Splitting on single spaces turns the double space after the first sign into an empty
        // entry. That gives 17 strings in all: 14 single signs, two three-code-point joins and the
        // blank, matching getCountPredictExtras.
        String[] predict = "\u0dd4  \u0dd0 \u0ddc \u0dd6 \u0dcf \u0dd1 \u0dd9 \u0dca \u0dd2 \u0dd8 \u0dca\u200d\u0dbb \u0d82 \u0dd3 \u0dde \u0dca\u200d\u0dba \u0ddb".split(" ");
        // The copy into an ArrayList gives a list that can grow or shrink, which the fixed-size
        // Arrays.asList view cannot do.
        predictChars = new ArrayList<>(Arrays.asList(predict));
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
    public void setChars(List<String> landListChars,List<String> portListChars) {
        this.portListChars = portListChars;
        this.landListChars=landListChars;
    }

    @Override
    public List<String> getListChars() {
        return portListChars;
    }

    @Override
    public List<String> getListCharsLand() {
        return landListChars;
    }

    public void initIndexPort() {
        countX=6;
        countY=10;
        initPort();
        // initPort places no cap key on six rows, and the cap key turns the pages.
        indexCap = 33;
    }

    public void initIndexLand() {
        countX=10;
        countY=6;
        initLand();
    }

    public String getNumberKeyboardLand(boolean isVerySmall) {
        // Settings.show123InLandscape is read on every call, so the 1234567890 row is prepended
        // only while that setting is on.
        return (Settings.show123InLandscape?"1234567890":"")+super.getNumberKeyboardLand(isVerySmall);
    }

    void initExtraChars() {
        // Long-press alternatives keyed by the typed character. Each key must appear once, because
        // put replaces any list stored earlier for the same key.
        extraChars.put('\u101b',Arrays.asList("\u1052","\u1053","\u1047"));
        extraChars.put('\u1002',Arrays.asList("\u1048","\u1054","\u1055"));
        extraChars.put('\u101f',Arrays.asList("\u1049","\u1051","\u1050"));
        extraChars.put('\u104f',Arrays.asList("\u1040"));
        extraChars.put('\u1006',Arrays.asList("\u100d"));
        extraChars.put('\u1010',Arrays.asList("\u100f\u1039\u100d"));
        extraChars.put('\u1014',Arrays.asList("\u1023"));
        extraChars.put('\u1019',Arrays.asList("\u104e\u1004\u103a\u1038"));
        extraChars.put('\u1021',Arrays.asList("\u1024"));
        extraChars.put('\u0D8B',Arrays.asList("\u200C\u0DD4"));
        extraChars.put('\u0D87',Arrays.asList("\u0DD0"));
        extraChars.put('\u0D94',Arrays.asList("\u0DDD","\u0DDC","\u0D95"));
        extraChars.put('\u0D8C',Arrays.asList("\u0DD6"));
        extraChars.put('\u0D86',Arrays.asList("\u0DCF"));
        extraChars.put('\u0D88',Arrays.asList("\u0DD1"));
        extraChars.put('\u0D91',Arrays.asList("\u0DDA","\u0DD9","\u0D92"));
        extraChars.put('\u0D89',Arrays.asList("\u0DD2"));
        extraChars.put('\u0D8D',Arrays.asList("\u0DF2","\u0DD8","\u0D8E","\u0D8F","\u0DF3","\u0DDF","\u0D90"));
        extraChars.put('\u0D8A',Arrays.asList("\u0DD3"));
        extraChars.put('\u0D96',Arrays.asList("\u0DDE"));
        extraChars.put('\u0D93',Arrays.asList("\u0DDB"));
        extraChars.put('\u0DA2',Arrays.asList("\u0DA3","\u0DA6"));
        extraChars.put('\u0DA9',Arrays.asList("\u0DAA","\u0DAC"));
        extraChars.put('\u0DB4',Arrays.asList("\u0DB5"));
        extraChars.put('\u0D9C',Arrays.asList("\u0D9D","\u0D9F"));
        extraChars.put('\u0DA4',Arrays.asList("\u0DA5","\u0D9E"));
        extraChars.put('\u0DAF',Arrays.asList("\u0DB3"));
        extraChars.put('\u0DA0',Arrays.asList("\u0DA1"));
        extraChars.put('\u0D82',Arrays.asList("\u0D83"));
    }

    @Override
    public int getCountPredictExtras() {
        return 17;
    }

    @Override
    public String getFileName() {
        return "languages/sinhala";
    }
}
