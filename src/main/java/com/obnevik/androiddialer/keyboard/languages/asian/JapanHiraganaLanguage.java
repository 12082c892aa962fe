/*
 * Defines the Hiragana keyboard. Its default and round layouts come from the Japan helper, called
 * with this locale type and a flag for the small variant, and the default layouts are reused as
 * the QWERTY ones. The landscape strings are written out in full. Both number-layout methods
 * insert the same run of Japanese brackets and punctuation after the first ten characters of
 * keyboardNumbers.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.locale.Japan;

public class JapanHiraganaLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.JapanHiragana;
        fullLocale = "日本語 (平仮名)";
        locale = "ja-h";
        abc = "ABC";
        // The boolean picks the variant: false builds keyboard and true builds keyboardSmall, and
        // the round layouts follow the same rule.
        keyboard = Japan.getKeyboardKyesSimpleQwerty(localeType, false);
        keyboardSmall = Japan.getKeyboardKyesSimpleQwerty(localeType, true);
        keyboardRound = Japan.getRoundKeyboard37(localeType, false);
        keyboardSmallRound = Japan.getRoundKeyboard37(localeType, true);
        keyboardQwerty = keyboard;
        keyboardSmallQwerty = keyboardSmall;
        keyboardLand = "\u308d\u306c\u3075\u3041\u3045\u3047\u3049\u3083\u3085\u3087\u3092\u30fc\u3078\u305f\u3066\u3043\u3059\u304b\u3093\u306a\u306b\u3089\u305b\u300c\u300d\u3080\u3061\u3068\u3057\u306f\u304d\u304f\u307e\u306e\u308a\u308c\u3051.,\u3080\u3063\u3055\u305d\u3072\u3053\u307f\u3082\u3081\u3001\u3002\u30fb?!_-/'";
        keyboardSmallLand = "\u308d\u306c\u3075\u3042\u3046\u3048\u304a\u3084\u3086\u3088\u308f\u307b\u3078\u305f\u3066\u3044\u3059\u304b\u3093\u306a\u306b\u3089\u305b\u309b\u309c\u3080\u3061\u3068\u3057\u306f\u304d\u304f\u307e\u306e\u308a\u308c\u3051.,\u3080\u3064\u3055\u305d\u3072\u3053\u307f\u3082\u306d\u308b\u3002\u30fb?!_-/'";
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
