/*
 * Picks one of four fixed 33-character kana strings by script and layer. Both public methods
 * return the same string for the same arguments, and all four strings are shared constants, never
 * rebuilt.
 */
package com.obnevik.androiddialer.keyboard.locale;

import com.obnevik.androiddialer.keyboard.LocaleType;

/**
 * Kana keys for JapanHiraganaLanguage and JapanKatakanaLanguage. Like JapanKanji, each string is
 * 33 keys, the character cells of the 6x6 portrait grid (36 less delete, ABC/123 and language).
 * Without isSmall: the full-size kana, which the languages store as keyboard (the Big layer, the one
 * the dialer shows): あ to む in gojuon order. With isSmall, the shifted layer: め to ん, the small
 * kana, the voicing marks and punctuation.
 */
public class Japan {
    private static final String hiraganaUpper =
            "\u3042\u3044\u3046\u3048\u304a\u304b\u304d\u304f\u3051\u3053\u3055\u3057\u3059\u305b\u305d\u305f\u3061\u3064\u3066\u3068\u306a\u306b\u306c\u306d\u306e\u306f\u3072\u3075\u3078\u307b\u307e\u307f\u3080";
    private static final String hiraganaLower =
            "\u3081\u3082\u3084\u3086\u3088\u3089\u308a\u308b\u308c\u308d\u308f\u3092\u3093\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u309b\u309c\u30fc\u3001\u3002\u30fb\u300c\u300d?!";
    private static final String katakanaUpper =
            "\u30a2\u30a4\u30a6\u30a8\u30aa\u30ab\u30ad\u30af\u30b1\u30b3\u30b5\u30b7\u30b9\u30bb\u30bd\u30bf\u30c1\u30c4\u30c6\u30c8\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d2\u30d5\u30d8\u30db\u30de\u30df\u30e0";
    /**
     * Ends in the same ten characters as hiraganaLower, so those keys are the same in both
     * scripts.
     */
    private static final String katakanaLower =
            "\u30e1\u30e2\u30e4\u30e6\u30e8\u30e9\u30ea\u30eb\u30ec\u30ed\u30ef\u30f2\u30f3\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u309b\u309c\u30fc\u3001\u3002\u30fb\u300c\u300d?!";

    /**
     * For example, (JapanKatakana, true) gives katakanaLower, while any other type with false
     * gives hiraganaUpper; a null localeType also falls through to hiragana.
     */
    public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isSmall) {
        // Any localeType other than JapanKatakana gets hiragana.
        if (localeType == LocaleType.JapanKatakana)
            return isSmall ? katakanaLower : katakanaUpper;
        return isSmall ? hiraganaLower : hiraganaUpper;
    }

    /**
     * Delegates unchanged, so the round layout gets exactly the simple layout's keys.
     */
    public static String getRoundKeyboard37(LocaleType localeType, boolean isSmall) {
        return getKeyboardKyesSimpleQwerty(localeType, isSmall);
    }
}
