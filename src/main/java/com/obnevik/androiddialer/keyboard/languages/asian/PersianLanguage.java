/*
 * Sets up the Persian right-to-left letter layouts, a number page with Persian digits and symbols,
 * and long-press variants for a handful of letters. init fills every layout string and the extra
 * characters. The index methods then size the grid and move the separator and smiley keys after
 * the inherited initPort or initLand. Both the landscape letters and the landscape number page
 * check Settings.show123InLandscape, so the Persian digit row appears on exactly one of the two
 * pages.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class PersianLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Persian;
        this.fullLocale = "فارسی";
        this.locale = "fa";
        this.abc = "ابپ";
        this.keyboard = "ضصثقفغعهخحجشسیبلاتنمکگطژزرذدپوچ";
        this.keyboardSmall = this.keyboard;
        this.keyboardRound = "ضصثقفغعهخحجشسیبلاتنمکگطژزرذدپوچ";
        this.keyboardSmallRound = this.keyboardRound;
        this.keyboardQwerty = "\u0636\u062b\u0641\u0639\u062e\u062c\u0635\u0642\u063a\u0647\u062d\u0634\u06cc\u0644\u062a\u0645\u06af\u0633\u0628\u0627\u0646\u06a9\u0638\u0698\u0631\u062f\u0648\u0637\u0632\u0630\u067e\u0686";
        this.keyboardSmallQwerty = "\u0636\u062b\u0641\u0639\u062e\u062c\u0635\u0642\u063a\u0647\u062d\u0634\u06cc\u0644\u062a\u0645\u06af\u0633\u0628\u0627\u0646\u06a9\u0638\u0698\u0631\u062f\u0648\u0637\u0632\u0630\u067e\u0686";

        // With the setting on, eleven characters of Persian digits and a currency sign sit in
        // front of the letters, matching the fifth row that initIndexLand adds.
        if (Settings.show123InLandscape) {
            this.keyboardLand = "۱۲۳۴۵۶۷۸۹۰﷼" + "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
            this.keyboardSmallLand = "۱۲۳۴۵۶۷۸۹۰﷼" + "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
        } else {
            this.keyboardLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
            this.keyboardSmallLand = "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u0634\u0633\u06cc\u0628\u0644\u0627\u062a\u0646\u0645\u06a9\u06af\u0638\u0637\u0698\u0632\u0631\u0630\u062f\u067e\u0648\u0686";
        }

        this.initExtraChars();
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 8;
        this.isTheSameX = false;
        this.initPort();
        // Order matters: the separator takes the smiley index before the smiley moves to just left
        // of delete.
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
        // In landscape the inherited page is used unchanged. In portrait, six fixed symbols split
        // the first ten characters of keyboardNumbers from the rest, so keyboardNumbers needs at
        // least ten characters.
        if (Settings.isLanscape) {
            return super.getNumberKeyboard(isVerySmall);
        } else {
            return KbLayout.keyboardNumbersPersian + "٪"
                    + this.keyboardNumbers.substring(0, 10)
                    + "\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc"
                    + this.keyboardNumbers.substring(10);
        }
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        // Drops the first ten characters of the inherited page. For example, with the setting on,
        // the result is just the percent sign plus that remainder, because the digits already sit
        // on the letter page.
        String s = super.getNumberKeyboardLand(isVerySmall).substring(10);
        if (!Settings.show123InLandscape) {
            s = "۱۲۳۴۵۶۷۸۹۰﷼" + s;
        }
        return "٪" + s;
    }

    void initExtraChars() {
        this.extraChars.put('و', Arrays.asList("ؤ"));
        this.extraChars.put('ک', Arrays.asList("ك"));
        this.extraChars.put('ت', Arrays.asList("ة"));
        this.extraChars.put('ا', Arrays.asList("ٱ", "ء", "آ", "أ", "إ"));
        this.extraChars.put('ی', Arrays.asList("ئ", "ي"));
    }
}
