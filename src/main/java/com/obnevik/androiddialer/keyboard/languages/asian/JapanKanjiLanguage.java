/*
 * Defines the Japanese kanji keyboard for both reading modes. init() reads the locale type from
 * Settings and derives the display name and locale code from it: Kun'yomi gets its own strings and
 * every other value gets the On'yomi ones. The layouts are Latin digits and letters, while the
 * round layouts come from the JapanKanji helper. The number layouts add the same Japanese brackets
 * as the kana keyboards.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;
import com.obnevik.androiddialer.keyboard.locale.JapanKanji;

public class JapanKanjiLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = Settings.localeType;
        fullLocale = localeType == LocaleType.JapanKanjiKunyomi ? "日本漢字 (Kun'yomi)" : "日本漢字 (On'yomi)";
        locale =localeType == LocaleType.JapanKanjiKunyomi ? "ja-kk" : "ja-ko";
        abc = "ABC";
        // Holds eleven digit and plus keys, the 26 letters in QWERTY order in lower case, and
        // three Japanese marks, 40 characters in all; keyboardSmall is built identically.
        keyboard = "1627384950+" + LanguageUtils.toLowerCase("QWERTYUIOPASDFGHJKLZXCVBNM") + "。、゛";
        keyboardSmall = "1627384950+" + LanguageUtils.toLowerCase("QWERTYUIOPASDFGHJKLZXCVBNM") + "。、゛";
        keyboardRound = JapanKanji.getRoundKeyboard37(localeType, false);
        keyboardSmallRound = JapanKanji.getRoundKeyboard37(localeType, true);
        keyboardQwerty = LanguageUtils.toLowerCase("1234567890+QETUO`WRYIPADGJL。SFHK.ZCBM,!XVN");
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890+qwertyuiop[。asdfghjkl].zxcvbnm()";
        keyboardSmallLand = keyboardLand;
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 9;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isShift) {
        // Puts the eleven bracket and punctuation characters after the first ten of
        // keyboardNumbers, which must hold at least ten characters.
        return keyboardNumbers.substring(0, 10) + "【】〔〕「」『』。、|" + keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean isShift) {
        return keyboardNumbers.substring(0, 10) + "【】〔〕「」『』。、|" + keyboardNumbers.substring(10);
    }
}
