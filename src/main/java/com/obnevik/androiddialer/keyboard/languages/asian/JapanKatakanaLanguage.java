/*
 * Defines the Katakana keyboard with the same structure as the Hiragana one. The default and round
 * layouts come from the Japan helper for this locale type, the QWERTY layouts reuse the default
 * ones, and the landscape strings are written out in full. Portrait uses a 6 by 7 grid and
 * landscape a 13 by 5 grid, and the number layouts splice Japanese brackets after the first ten
 * number keys.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.locale.Japan;

public class JapanKatakanaLanguage  extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.JapanKatakana;
        fullLocale = "日本語 (カタカナ)";
        locale = "ja-k";
        abc = "ABC";
        // The second argument selects the variant: false builds keyboard and true builds
        // keyboardSmall, and the round pair below is built the same way.
        keyboard = Japan.getKeyboardKyesSimpleQwerty(localeType, false);
        keyboardSmall =  Japan.getKeyboardKyesSimpleQwerty(localeType, true);
        keyboardRound = Japan.getRoundKeyboard37(localeType, false);
        keyboardSmallRound = Japan.getRoundKeyboard37(localeType, true);
        keyboardQwerty = keyboard;
        keyboardSmallQwerty = keyboardSmall;
        keyboardLand = "\u30ed\u30cc\u30d5\u30a1\u30a5\u30a7\u30a9\u30e3\u30e5\u30e7\u30f2\u30fc\u30d8\u30bf\u30c6\u30a4\u30b9\u30ab\u30f3\u30ca\u30cb\u30e9\u30bb\u300c\u300d+\u30c1\u30c8\u30b7\u30cf\u30ad\u30af\u30de\u30ce\u30ea\u30ec\u30b1\u30e0\u30c3\u30b5\u30bd\u30d2\u30b3\u30df\u30e2\u30e1\u3001\u3002\u30fb";
        keyboardSmallLand = "\u30ed\u30cc\u30d5\u30a2\u30a6\u30a8\u30aa\u30e4\u30e6\u30e8\u30ef\u30db\u30d8\u30bf\u30c6\u30a4\u30b9\u30ab\u30f3\u30ca\u30cb\u30e9\u30bb\u309b\u309c+\u30c1\u30c8\u30b7\u30cf\u30ad\u30af\u30de\u30ce\u30ea\u30ec\u30b1\u30e0\u30c4\u30b5\u30bd\u30d2\u30b3\u30df\u30e2\u30cd\u30eb\u3002\u30fb";
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 13;
        countY = 5;
        isTheSameX = true;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean isShift) {
        return keyboardNumbers.substring(0, 10) + "【】〔〕「」『』。、|" + keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean isShift) {
        return keyboardNumbers.substring(0, 10) + "【】〔〕「」『』。、|" + keyboardNumbers.substring(10);
    }
}
