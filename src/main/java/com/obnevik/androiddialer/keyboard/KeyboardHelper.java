/*
 * Builds the character strings that lay out the soft keyboard for the active locale, and supplies
 * the extra characters offered for a pressed key. initCurrentKeyboard must run first: it stores
 * the chosen BaseLanguage in currentLanguage, and most other methods read that field or hand work
 * to it. getKeyboardKeys picks a layout by checking Korean portrait, landscape, QWERTY layout, ABC
 * locale, Cyrillic and the default, in that order. For the default and Korean cases, resizeQwerty
 * reorders the language's 26-letter string to fit the grid width. getPunctuation, getCountX and
 * getCountY must agree, so that each locale's punctuation string fits its grid.
 */
package com.obnevik.androiddialer.keyboard;

import android.util.Log;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.languages.asian.AlbanianLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.AmharicaLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.ArabicLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.BengaliBangladeshLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.BengaliLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.BurmeseLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.CatalanLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.ChineseLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.HebrewLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.IndiaGujaratiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.IndiaHindiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.JapanHiraganaLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.JapanKanjiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.JapanKatakanaLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.KannadaNewLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.KhmerLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.KoreanLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.LaotianLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.MalayLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.MalayalamLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.MarathiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.MongolianLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.NepaliLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.PersianLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.PinyinLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.PunjabiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.SinhalaLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.TamilLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.TeluguLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.ThaiLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.TurkishLanguage;
import com.obnevik.androiddialer.keyboard.languages.asian.UrduLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;
import com.obnevik.androiddialer.keyboard.languages.european.BasqueLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.BulgarianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.ChezhLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.CroatianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.DanishLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.DeutschABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.DeutschLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.DutchAzertyLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.EspanolABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.EspanolLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.FinnishLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.FrancaisABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.FrancaisLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.FrancaisQwertyLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.GreekLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.IcelandicLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.ItalianoABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.ItalianoLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.MacedonianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.MagyarLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.NorwegianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.PolishLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.PortugaleLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.RomanianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.RomanshLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.SerbianLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.SerbianLatinLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.SlovakLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.SloveneLanguage;
import com.obnevik.androiddialer.keyboard.languages.european.SvenskaLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.ArmenianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.AzerbaijanLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.BashkirLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.BelorussianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.ChechenLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.ChuvashLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.EstonianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.GeorgianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.KazakhLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.KyrgyzLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.LatvianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.LithuanianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.RussianABCLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.RussianLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.TajikLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.TatarLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.TurkmenLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.UkrainainLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.UzbekLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.UzbekLatinLanguage;
import com.obnevik.androiddialer.keyboard.languages.ussr.YakutLanguage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so the selected language and the shared extra-chars list act as
 * process-wide state.
 */
public class KeyboardHelper {

    /**
     * Per-language letter sets that getFullString joins, in a fixed order, into one combined
     * string.
     */
    private final static String keyboardFr = "\u00c2\u00c0\u00c7\u00c9\u00ca\u00c8\u00cb\u00ce\u00cf\u00d4\u00db\u00d9\u00dc\u0178";
    private final static String keyboardDe = "\u00c4\u00d6\u00df\u00dc";
    private final static String keyboardSv = "\u00c5\u00d6\u00c4";
    private final static String keyboardIt = "\u00c0\u00c8\u00c9\u00cc\u00cd\u00ce\u00d2\u00d3\u00d9\u00da";
    private final static String keyboardDa = "\u00c5\u00c6\u00d8";
    private final static String keyboardEs = "\u00d1";
    /**
     * getFullString uses the 26 plain Latin letters in alphabetical order as its first block.
     */
    public final static String keyboardLatin = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Reference QWERTY order, with 26 letters in three rows of 10, 9 and 7. resizeQwerty uses it
     * as the source order for every language's simple QWERTY string.
     */
    public final static String keyboardLatinQ0 = "QWERTYUIOPASDFGHJKLZXCVBNM";
    /**
     * Each QnS/QnN pair reorders the same 26 letters for a grid n keys wide.
     * getEngQwertyKeyboardKyes uses S when isTheSameX is true and N otherwise.
     */
    private final static String keyboardLatinQ4S = "QEYOWRUPAFTISGJLZDHKCBNMXV", keyboardLatinQ4N = "QRUPWTIAEYODGKSFHLXBJZVNMC";
    private final static String keyboardLatinQ5S = "QETUOWRYIPADGJLSFHKMZCVBNX", keyboardLatinQ5N = "QETUPWRYIADGJOSFHKZCBMLXVN";
    private final static String keyboardLatinQ6S = "QWETUOSFRYIPADGHJKXVBNMLZC", keyboardLatinQ6N = "QWRYIPSETUOADFGJLXVNHKZCBM";
    private final static String keyboardLatinQ7S = "QWERTUOASFHYIPZCDGJKLXVBNM", keyboardLatinQ7N = "QWERYIPADFTUOZSGHJKLXCVBNM";
    /**
     * Same as keyboardLatinQ0 with '!' after the first row and '?' after the second, for 28 chars.
     * It can't be a resizeQwerty source, because that needs equal lengths.
     */
    public final static String keyboardLatinQLandscape = "QWERTYUIOP!ASDFGHJKL?ZXCVBNM";
    /**
     * Only this getter swaps in the 28-char landscape string; code that reads keyboardLatinQ0
     * directly always gets the 26-letter portrait order.
     */
    public static String getKeyboardLatinQ0() {
        if (Settings.isLanscape)
            return keyboardLatinQLandscape;
        else
            return keyboardLatinQ0;
    }
    /**
     * The Cyrillic block of getFullString: 32 consecutive code points followed by one more, 33
     * chars in all.
     */
    private final static String keyboardRussian = "\u0410\u0411\u0412\u0413\u0414\u0415\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f\u0401";
    /**
     * True only for Korean in portrait without QWERTY. In that case getKeyboardKeys builds the
     * layout from the Korean tables instead of asking the language.
     */
    public static boolean isKoFullKeyboard(LocaleType locale) {
        if (LocaleType.Korean == locale && !Settings.isLanscape && !Settings.isQwerty)
            return true;
        else
            return false;
    }
    /**
     * Returns the alternates shown for a letter key. The current language answers first if it has
     * its own set; otherwise the hard-coded table below is used. Keys with no branch return null.
     */
    public static List<String> getExtraCharsList(char key, boolean lowercase) {
        // currentLanguage must already be set by initCurrentKeyboard, or this dereference fails.
        if (currentLanguage.hasExtraChars())
            return currentLanguage.getExtraCharsList(key, lowercase);

        // The initial value of str is not a fallback for every key: only the 'o'/'O' branch keeps
        // it, and the 'u' branch copies strUC. Every other branch overwrites str or sets it to
        // null.
        String str = "\u00d2\u00d3\u00d4\u00d5\u00d6\u00d8\u014c\u0150\u0152\u01a0\u00ba", strUC = "\u00d9\u00da\u00db\u00dc\u016a\u016e\u0170\u0172\u01af\u1ee4";
        // Each branch is written in uppercase and lowercased at the end when needed. Vietnamese
        // additions are run through toUpperCase for that reason, so they share the case of the
        // rest of the string.
        if (key == 'a' || key == 'A') {
            str = "\u00c5\u00c6\u0100\u0102\u0104\u00c0\u00c1\u00c2\u00c3\u00c4\u00aa";
            // Vietnamese appends its own set after the common one. For 'a' the common set is
            // always first, so its index positions don't change with locale.
            if (Settings.localeType == LocaleType.Vietnamese)
                str += "\u1eab\u1ead\u1eb7\u1ea7\u1ea5\u1ea9\u1eb1\u1eaf\u1eb3\u1eb5\u1ea3\u1ea1".toUpperCase();
        } else if (key == 'e' || key == 'E') {
            if (Settings.localeType == LocaleType.Vietnamese)
                str = lowercase ? "\u0113\u0117\u0119\u011b\u20ac\u00e8\u00e9\u00ea\u00eb\u0259\u1ec5\u1ebf\u1ec3\u1ec7\u1ec1\u1ebb\u1eb9"
                        : "\u0112\u0116\u0118\u011a\u20ac\u00c8\u00c9\u00ca\u00cb\u018f" + "\u1ec5\u1ebf\u1ec3\u1ec7\u1ec1\u1ebb\u1eb9".toUpperCase();
            else
                str = lowercase ? "\u0113\u0117\u0119\u011b\u20ac\u00e8\u00e9\u00ea\u00eb\u0259" : "\u0112\u0116\u0118\u011a\u20ac\u00c8\u00c9\u00ca\u00cb\u018f";
        } else if (key == 'r' || key == 'R') {
            // Letters with no Vietnamese extras get a single fixed string, whatever the locale.
            str = "\u0154\u0158\u0156";
        } else if (key == 'j' || key == 'J') {
            str = "\u0134";
        } else if (key == 't' || key == 'T') {
            str = "\u00de\u0164\u021a\u0162";
        } else if (key == 'y' || key == 'Y') {
            str = "\u00dd\u0178\u0176\u00a5";
            if (Settings.localeType == LocaleType.Vietnamese)
                str += "\u1ef5\u1ef7\u1ef9".toUpperCase();
        } else if (key == 'u' || key == 'U') {
            str = strUC;
            if (Settings.localeType == LocaleType.Vietnamese)
                str += "\u1eef\u1ee9\u1eed\u1ef1\u1eeb\u1ee7".toUpperCase();
        } else if (key == 'g' || key == 'G') {
            // 'i' keys are split by locale. In Turkish, lowercase 'i' skips the first branch;
            // Azerbaijani is handled by the second branch; in Belorussian both branches are
            // excluded, so every 'i' key returns null there.
            str = "\u0120\u011c\u011e\u0122";
        } else if (((key == 'i' && !LocaleHelper.isTurkish()) || key == 'I' || key == '\u0131')
                && !LocaleHelper.isAzerbaijan() && !LocaleHelper.isBelorussian()) {
            // Here and in 'e' the lowercase and uppercase strings are chosen separately. The later
            // toLowerCase then leaves the lowercase string as it is.
            if (Settings.localeType == LocaleType.Vietnamese)
                str = lowercase ? "\u00ec\u00ed\u00ee\u00ef\u012b\u012f\u0131\u1ecb\u1ec9"
                        : "\u00cc\u00cd\u00ce\u00cf\u012a\u012eI\u1eca" + "\u1ec9".toUpperCase();
            else
                str = lowercase ? "\u00ec\u00ed\u00ee\u00ef\u012b\u012f\u0131\u1ecb" : "\u00cc\u00cd\u00ce\u00cf\u012a\u012eI\u1eca";
        } else if ((key == '\u0130' || key == 'i') && LocaleHelper.isAzerbaijan() && !LocaleHelper.isBelorussian()) {
            // Azerbaijani dotted and dotless i
            str = lowercase ? "\u00ec\u00ed\u00ee\u00ef\u012b\u012f\u0131\u1ecbi" : "\u00cc\u00cd\u00ce\u00cf\u012a\u012eI\u1eca\u0130";
        } else if (key == 'o' || key == 'O') {
            // No assignment happens unless the locale is Vietnamese, so 'o' uses the default value
            // of str from its declaration above, extended with Vietnamese letters if needed.
            if (Settings.localeType == LocaleType.Vietnamese)
                str += "\u1ee3\u1edf\u1edb\u1edd\u1ed9\u1ed7\u1ed5\u1ed1\u1ecd\u1ecf".toUpperCase();
        } else if (key == 's' || key == 'S') {
            str = "\u00df\u015a\u015c\u015e\u0160\u0218";
        } else if (key == 'd' || key == 'D') {
            str = "\u00d0\u010e\u0110\u20ab";
        } else if (key == 'k' || key == 'K') {
            str = "\u0136";
        } else if (key == 'l' || key == 'L') {
            str = "\u0139\u013b\u013d\u0141\u00a3\u013f";
        } else if (key == 'z' || key == 'Z') {
            str = "\u0179\u017b\u017d";
        } else if (key == 'c' || key == 'C') {
            str = "\u00c7\u0106\u010c\u010a";
        } else if ((key == 'n' || key == 'N') && !KbLayout.isNumberInputType()) {
            // When KbLayout reports a number input type, 'n' falls through to the null case and
            // shows no alternates.
            str = "\u0147\u0145\u0143\u00d1\u014a\u0149";
        } else if (key == 'w' || key == 'W') {
            str = "\u0174";
        } else if (key == 'h' || key == 'H') {
            str = "\u0124\u0126";
        } else
            str = null;

        // Lowercasing happens once here, after any Vietnamese suffix has been appended, so a
        // single call covers both parts.
        if (lowercase && str != null)
            str = str.toLowerCase();

        // Keys with no branch, such as digits or 'v', return null here, so getPinyinExtra's prefix
        // is never added for them.
        if (str == null) return null;

        // For Pinyin the bare vowel goes in front. For example, 'a' gives "A" plus the 'a' set,
        // and after lowercase that set is lowercased as well.
        return stringToArray(getPinyinExtra(key) + str);

    }

    /**
     * Digit alternates come only from the current language; with no digit extras the result is
     * null.
     */
    public static List<String> getExtraForDigits(char key) {
        if (currentLanguage.hasExtraDigitChars())
            return currentLanguage.getExtraDigitCharsList(key);

        return null;
    }

    /**
     * One list reused by every stringToArray call, so each returned list is cleared and refilled
     * by the next call.
     */
    private static final List<String> tmpExtraChars = new ArrayList<String>();

    /**
     * Splits a string into one-char strings, using UTF-16 chars, so a character outside the BMP
     * would become two entries.
     */
    private static List<String> stringToArray(String str) {
        if (str == null)
            return null;
        // Clearing first stops entries from an earlier call mixing into this result.
        tmpExtraChars.clear();
        char[] chars = str.toCharArray();
        for (char ch : chars)
            tmpExtraChars.add(String.valueOf(ch));

        return tmpExtraChars;
    }

    /**
     * Adds bare vowel keys only for Pinyin, and only for lowercase keys. Uppercase 'A' returns ""
     * because only lowercase letters are tested.
     */
    public static String getPinyinExtra(char key) {
        String str = "";
        if (!LocaleHelper.isPinyin())
            return str;

        // For any other locale, or any other key, the result is the empty string, so concatenating
        // it into the result changes nothing.
        if(key == 'a')
            str = "A";
        else if (key == 'e')
            str = "E";
        else if (key == 'u')
            str = "U";
        else if (key == 'i')
            str = "I";
        else if (key == 'o')
            str = "O";
        else if (key == 'v')
            str = "\u00fc\u01dc\u01d8\u01d6\u01da";

        return str;
    }

    /**
     * Builds the punctuation key set: 11 common marks, then a bullet (Pinyin, Japanese Kanji) or
     * '|', then a locale suffix. For example, Pinyin gives 11 + 1 + 2 = 14 chars, Espanol 15,
     * Bengali 17 and Armenian 20.
     */
    public static String getPunctuation() {
        // The checks run in order, and Japanese Kanji is tested before the localeType comparisons,
        // so its 3-char suffix wins.
        String str = "";
        if (LocaleHelper.isJapanKanji())
            str = "\u3002\u3001|";
        else if (Settings.localeType == LocaleType.Pinyin || Settings.localeType == LocaleType.LocaleZhTW_CangjieInput || Settings.localeType == LocaleType.LocaleZhCN_CangjieInput)
            str = "\u3002\u3001";
        else if (Settings.localeType == LocaleType.Espanol)
            str = "\u00bf\u00a1/";
        else if (Settings.localeType == LocaleType.Bengali)
            str = "\u09bc\u09c3\u0981\u0982\u0983";
        else if (Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Malay)
            str = "\u061b\u061f\u060c"
                    + " \u064b\u0656\u0670\u0653\u0650\u0659\u0640\u064f\u064e\u0655\u0654\u0652\u064d\u064c".replace(" ", "");
        else if(Settings.localeType == LocaleType.Amharic)
            str = "\u1360\u1368\u1367\u1366\u1364\u1365\u1362";
        else if (Settings.localeType == LocaleType.Armenian)
            str = "\u055f\u058a\u055d\u055b\u0559\u055a\u055c\u055e";
        // The result's length must fit getCountX * getCountY. For example, Japanese Kanji's 15
        // chars fill 5 by 3, and Pinyin's 14 fill 5 by 3 or 8 by 2.
        return ".,!?:;'\"-\u2026_" + (LocaleHelper.isPinyin() || LocaleHelper.isJapanKanji() ? "\u2022" : "|") + str;
    }

    /**
     * Locales with longer getPunctuation strings get larger grids here and in getCountY. The base
     * 12 characters match 4 by 3, or 6 by 2 with isTheSameX. Persian, Arabic and Malay reach 29
     * characters and get 6 by 5, or 10 by 3 with isTheSameX; Amharic's 19 get 4 by 5, or 9 by 3.
     */
    public static int getCountX(boolean isTheSameX) {
        // Column count for the punctuation grid. Bengali's 17 chars get 6 by 3 = 18, or 9 by 2 =
        // 18 with isTheSameX; Armenian's 20 get 5 by 4, or 10 by 2.
        if (!isTheSameX)
            return Settings.localeType == LocaleType.Pinyin
                    || Settings.localeType == LocaleType.LocaleZhTW_CangjieInput
                    || Settings.localeType == LocaleType.LocaleZhCN_CangjieInput
                    || Settings.localeType == LocaleType.Espanol
                    || LocaleHelper.isJapanKanji()
                    ? 5
                    : Settings.localeType == LocaleType.Bengali
                    || Settings.localeType == LocaleType.Malay
                    || Settings.localeType == LocaleType.Persian
                    || Settings.localeType == LocaleType.Arabic ? 6 : Settings.localeType == LocaleType.Armenian ? 5 : 4;
        else
            return Settings.localeType == LocaleType.Pinyin
                    || Settings.localeType == LocaleType.LocaleZhTW_CangjieInput
                    || Settings.localeType == LocaleType.LocaleZhCN_CangjieInput
                    || Settings.localeType == LocaleType.Espanol
                    || LocaleHelper.isJapanKanji()
                    ? 8
                    : Settings.localeType == LocaleType.Bengali || Settings.localeType == LocaleType.Amharic
                    ? 9
                    : Settings.localeType == LocaleType.Malay
                    || Settings.localeType == LocaleType.Persian
                    || Settings.localeType == LocaleType.Arabic
                    || Settings.localeType == LocaleType.Armenian ? 10 : 6;
    }

    /**
     * Row count to pair with getCountX. Only Armenian takes 4 rows without isTheSameX; every
     * locale not listed in either branch takes 3 rows, or 2 with isTheSameX.
     */
    public static int getCountY(boolean isTheSameX) {
        if (isTheSameX)
            return Settings.localeType == LocaleType.Persian || Settings.localeType == LocaleType.Arabic || Settings.localeType == LocaleType.Malay
                    || Settings.localeType == LocaleType.Amharic ? 3 : 2;
        else
            return Settings.localeType == LocaleType.Persian
                    || Settings.localeType == LocaleType.Arabic
                    || Settings.localeType == LocaleType.Malay
                    || Settings.localeType == LocaleType.Amharic ? 5 : Settings.localeType == LocaleType.Armenian ? 4 : 3;
    }

    /**
     * Null until initCurrentKeyboard runs; getExtraCharsList, getKeyboardKeys, getABC and similar
     * methods dereference it.
     */
    public static BaseLanguage currentLanguage;

    public static Map<Integer, int[]> nearKeys;

    /**
     * Replaces currentLanguage for the given locale, then initialises it. Calling it again re-runs
     * init on the new object, or on the shared enLan/ruLan objects if one of them is chosen again.
     */
    public static void initCurrentKeyboard(LocaleType loc) {
        // A Settings.locale ending in "_a" selects the ABC variant for Russian, Deutsch, Francais,
        // Espanol, Italiano and the default; other locales ignore the suffix.
        switch (loc) {
            // The non-ABC Russian case reuses the static ruLan instead of building a new object,
            // so state set by init is kept on it across switches.
            case Russian:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new RussianABCLanguage();
                else
                    currentLanguage = ruLan;
                break;
            case Belorussian:
                currentLanguage = new BelorussianLanguage();
                break;
            case Deutsch:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new DeutschABCLanguage();
                else
                    currentLanguage = new DeutschLanguage();
                break;
            case Francais:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new FrancaisABCLanguage();
                else
                    currentLanguage = new FrancaisLanguage();
                break;
            case Espanol:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new EspanolABCLanguage();
                else
                    currentLanguage = new EspanolLanguage();
                break;
            case Italiano:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new ItalianoABCLanguage();
                else
                    currentLanguage = new ItalianoLanguage();
                break;
            case Svenska:
                currentLanguage = new SvenskaLanguage();
                break;
            case Danish:
                currentLanguage = new DanishLanguage();
                break;
            case Korean:
                currentLanguage = new KoreanLanguage();
                break;
            case Portugale:
                currentLanguage = new PortugaleLanguage();
                break;
            case Chezh:
                currentLanguage = new ChezhLanguage();
                break;
            case Polska:
                currentLanguage = new PolishLanguage();
                break;
            case Turkish:
                currentLanguage = new TurkishLanguage();
                break;
            case Ukrainian:
                currentLanguage = new UkrainainLanguage();
                break;
            case Kazakh:
                currentLanguage = new KazakhLanguage();
                break;
            case Armenian:
                currentLanguage = new ArmenianLanguage();
                break;
            case Kyrgyz:
                currentLanguage = new KyrgyzLanguage();
                break;
            case Latvian:
                currentLanguage = new LatvianLanguage();
                break;
            case Lithuanian:
                currentLanguage = new LithuanianLanguage();
                break;
            case Estonian:
                currentLanguage = new EstonianLanguage();
                break;
            case Azerbaijan:
                currentLanguage = new AzerbaijanLanguage();
                break;
            case Turkmen:
                currentLanguage = new TurkmenLanguage();
                break;
            case Tajik:
                currentLanguage = new TajikLanguage();
                break;
            case Tatar:
                currentLanguage = new TatarLanguage();
                break;
            case Bashkir:
                currentLanguage = new BashkirLanguage();
                break;
            case Uzbek:
                currentLanguage = new UzbekLanguage();
                break;
            case UzbekLatin:
                currentLanguage = new UzbekLatinLanguage();
                break;
            case Chuvash:
                currentLanguage = new ChuvashLanguage();
                break;
            case Chechen:
                currentLanguage = new ChechenLanguage();
                break;
            case Hebrew:
                currentLanguage = new HebrewLanguage();
                break;
            case Georgian:
                currentLanguage = new GeorgianLanguage();
                break;
            case Romanian:
                currentLanguage = new RomanianLanguage();
                break;
            case Serbian:
                currentLanguage = new SerbianLanguage();
                break;
            case SerbianLatin:
                currentLanguage = new SerbianLatinLanguage();
                break;
            case Dutch_Azerty:
                currentLanguage = new DutchAzertyLanguage();
                break;
            case Greek:
                currentLanguage = new GreekLanguage();
                break;
            case Finnish:
                currentLanguage = new FinnishLanguage();
                break;
            case Magyar:
                currentLanguage = new MagyarLanguage();
                break;
            case Norwegian:
                currentLanguage = new NorwegianLanguage();
                break;
            case Bulgarian:
                currentLanguage = new BulgarianLanguage();
                break;
            case Icelandic:
                currentLanguage = new IcelandicLanguage();
                break;
            case Croatian:
                currentLanguage = new CroatianLanguage();
                break;
            case Slovak:
                currentLanguage = new SlovakLanguage();
                break;
            case Slovene:
                currentLanguage = new SloveneLanguage();
                break;
            case Arabic:
                currentLanguage = new ArabicLanguage();
                break;
            case Urdu:
                currentLanguage = new UrduLanguage();
                break;
            case Macedonian:
                currentLanguage = new MacedonianLanguage();
                break;
            case Albanian:
                currentLanguage = new AlbanianLanguage();
                break;
            case Mongolian:
                currentLanguage = new MongolianLanguage();
                break;
            // Three locale types share one BasqueLanguage implementation.
            case Basque:
            case Galician:
            case Filipino:
                currentLanguage = new BasqueLanguage();
                break;
            case Amharic:
                currentLanguage = new AmharicaLanguage();
                break;
            case Romansh:
                currentLanguage = new RomanshLanguage();
                break;
            case Bengali:
                currentLanguage = new BengaliLanguage();
                break;
            case BengaliBangladesh:
                currentLanguage = new BengaliBangladeshLanguage();
                break;
            case Punjabi:
                currentLanguage = new PunjabiLanguage();
                break;
            case Persian:
                currentLanguage = new PersianLanguage();
                break;
            case Marathi:
                currentLanguage = new MarathiLanguage();
                break;
            case Malay:
                currentLanguage = new MalayLanguage();
                break;
            case Khmer:
                currentLanguage = new KhmerLanguage();
                break;
            case Laotian:
                currentLanguage = new LaotianLanguage();
                break;
            case Nepali:
                currentLanguage = new NepaliLanguage();
                // Script languages with file-based layouts get their character lists here. This
                // happens before init and initIndex, which run after the switch, so those calls
                // see the lists. The cast needs the class to implement LanguageListInterface.
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Francais_Qwerty:
                currentLanguage = new FrancaisQwertyLanguage();
                break;
            case IndiaHindi:
                currentLanguage = new IndiaHindiLanguage();
                break;
            case IndiaGujarati:
                currentLanguage = new IndiaGujaratiLanguage();
                break;
            case JapanKatakana:
                currentLanguage = new JapanKatakanaLanguage();
                break;
            case JapanHiragana:
                currentLanguage = new JapanHiraganaLanguage();
                break;
            case JapanKanjiOnyomi:
            case JapanKanjiKunyomi:
                currentLanguage = new JapanKanjiLanguage();
                break;
            case Yakut:
                currentLanguage = new YakutLanguage();
                break;
            case Burmese:
                currentLanguage = new BurmeseLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Thai:
                currentLanguage = new ThaiLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Tamil:
                currentLanguage = new TamilLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Kannada:
                currentLanguage = new KannadaNewLanguage();
                break;
            case Telugu:
                currentLanguage = new TeluguLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Malayalam:
                currentLanguage = new MalayalamLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Sinhala:
                currentLanguage = new SinhalaLanguage();
                setCharsList((LanguageListInterface) currentLanguage);
                break;
            case Pinyin:
                currentLanguage = new PinyinLanguage();
                break;
            case LocaleZhTW_CangjieInput:
            case LocaleZhCN_CangjieInput:
                currentLanguage = new ChineseLanguage();
                break;
            case Catalan:
                currentLanguage = new CatalanLanguage();
                break;
            // Any LocaleType not listed above ends up here, as English or English ABC.
            default:
                if (Settings.locale.endsWith("_a"))
                    currentLanguage = new EnglishABCLanguage();
                else
                    currentLanguage = enLan;

        }
        // Runs for every branch. init must come before initIndex, which runs on the same freshly
        // chosen object.
        currentLanguage.init();
        currentLanguage.initIndex();
    }

    /**
     * Shared instances reused by initCurrentKeyboard instead of being rebuilt on each switch to
     * English or Russian.
     */
    public static final BaseLanguage enLan = new EnglishLanguage();
    public static final BaseLanguage ruLan = new RussianLanguage();

    /**
     * Loads the landscape and portrait character lists for a file-based language, then inserts
     * fixed separator keys before handing both to the language.
     */
    static void setCharsList(LanguageListInterface langInterface) {
        // Two files with the same base name: "<name>.txt" for the main list and "<name>Port.txt"
        // for the portrait list.
        List<String> chars = LanguageUtils.getCharsList(AppApplication.getInstance(), langInterface.getFileName() + ".txt");
        List<String> charsPort = LanguageUtils.getCharsList(AppApplication.getInstance(), langInterface.getFileName() + "Port.txt");
        Log.e("main", "Load lang: " + chars.size() + ", " + charsPort.size());

        // The separators are inserted only when emoji mode is off; in emoji mode the lists are
        // passed on as loaded.
        if (!Settings.isEmoji) {
            if (LocaleHelper.isKannada()) {
                // Each add shifts later items by one, so the indexes count the items already
                // inserted. For example, commas at 40, 81 and 122 end up with 40 loaded items
                // between each, and portrait marks at 42, 85 and 128 with 42 between.
                chars.add(40, ",");
                chars.add(81, ",");
                chars.add(122, ",");
                charsPort.add(42, "!");
                charsPort.add(85, "!");
                charsPort.add(128, "!");
            } else if (LocaleHelper.isTelugu()) {
                charsPort.add(27, ",");
            } else if (LocaleHelper.isMalayalam()) {
                charsPort.add(32, "'");
            } else if (LocaleHelper.isBurmese()) {
                // List.add(index, ...) throws IndexOutOfBoundsException if the loaded list is
                // shorter than the index, so these files must hold at least that many entries.
                chars.add(41, ",");
                charsPort.add(43, "!");
            } else if (LocaleHelper.isNepali()) {
                // Same spacing rule: 34 loaded items between the two '!' marks, and 36 between the
                // two portrait apostrophes.
                chars.add(34, "!");
                chars.add(69, "!");
                charsPort.add(36, "'");
                charsPort.add(73, "'");
            }
        }
        // The language receives the lists after insertion.
        langInterface.setChars(chars, charsPort);
    }

    /**
     * Returns the key string for the main letter grid. The first matching case wins, so a Korean
     * portrait keyboard ignores isQwertLayout, and landscape ignores the "_a" suffix.
     */
    public static String getKeyboardKeys(LocaleType loc, int countX, boolean isTheSameX, boolean lowercase) {
        if (MainActivity.TRACE)
            Log.i(MainActivity.TAG, "getKeyboardKeys, locale=" + loc + ", keyboardType=" + Settings.keyboardType + ", isQwerty=" + Settings.isQwerty + ", countX=" + countX);
        String str, strEn0, strEnNew;
        // The Korean table is reordered with the same mapping as English for this width, and the 7
        // extra chars are appended after the 26 reordered ones, giving 33.
        if (KeyboardHelper.isKoFullKeyboard(loc)) {
            strEnNew = getEngQwertyKeyboardKyes(countX, isTheSameX, false);
            if (MainActivity.TRACE)
                Log.i(MainActivity.TAG, "isKoFullKeyboard, strEnNew=" + strEnNew);
            // The Korean branch only runs in portrait, so this getter always yields the 26-letter
            // order here, which resizeQwerty's length check needs.
            strEn0 = KeyboardHelper.getKeyboardLatinQ0();
            // keyboardKoreans has 26 chars, matching both English orders, so the length check in
            // resizeQwerty passes.
            String t = KeyboardHelper.resizeQwerty(strEn0, strEnNew, KeyboardHelper.keyboardKoreans);
            t += KeyboardHelper.keyboardKoreanExtra;
            if (MainActivity.TRACE)
                Log.i(MainActivity.TAG, "t=" + t);
            return t;
        } else if (Settings.isLanscape) {
            // Landscape uses the language's simple QWERTY string unchanged, without resizing for
            // countX.
            return currentLanguage.getSimpleQwerty(lowercase);
        } else if (Settings.isQwertLayout && isSupportLanguage()) {
            // The languages named below keep their case, because the string may hold characters
            // that lowercasing must not touch. An empty string is returned as-is.
            str = getQwertLayout(loc, lowercase);
            if (!str.isEmpty() && !LocaleHelper.isThai() && !LocaleHelper.isIndiaHindi() && !LocaleHelper.isPinyin()
                    && !LocaleHelper.isChechen() && lowercase)
                str = str.toLowerCase();
            return str;
        } else if (Settings.locale.endsWith("_a"))
            return currentLanguage.getSimpleQwerty(lowercase);
        else if (LocaleHelper.isRussian() || LocaleHelper.isUkrainian()) {
            // Russian and Ukrainian use fixed orders from getCyrillicQwerty instead of resizing.
            return getCyrillicQwerty(LocaleHelper.isRussian(), countX, isTheSameX, lowercase);
        } else {
            // The reference is the portrait order read directly, since landscape has already
            // returned above.
            strEn0 = KeyboardHelper.keyboardLatinQ0;
            // lowercase is false so that both reference strings are uppercase and indexOf matches
            // in resizeQwerty; the language string's case is chosen separately.
            strEnNew = getEngQwertyKeyboardKyes(countX, isTheSameX, false);
            str = currentLanguage.getSimpleQwerty(lowercase);
            // The language's simple QWERTY string is moved into the grid order that English uses
            // for this width.
            return KeyboardHelper.resizeQwerty(strEn0, strEnNew, str);
        }
    }

    /**
     * Maps grid widths 4 to 7 to the matching 26-letter order: the S variant for isTheSameX and the N
     * variant otherwise. Any other width falls back to the language's own QWERTY string.
     */
    private static String getEngQwertyKeyboardKyes(int countX, boolean isTheSameX, boolean lowercase) {
        // The strings are indexed by width, not computed: widths 4 to 7 each have an S and an N
        // string, and each assignment replaces the previous one.
        String strEnNew = "";
        if (countX == 4)
            strEnNew = isTheSameX ? KeyboardHelper.keyboardLatinQ4S : KeyboardHelper.keyboardLatinQ4N;
        if (countX == 5)
            strEnNew = isTheSameX ? KeyboardHelper.keyboardLatinQ5S : KeyboardHelper.keyboardLatinQ5N;
        if (countX == 6)
            strEnNew = isTheSameX ? KeyboardHelper.keyboardLatinQ6S : KeyboardHelper.keyboardLatinQ6N;
        if (countX == 7)
            strEnNew = isTheSameX ? KeyboardHelper.keyboardLatinQ7S : KeyboardHelper.keyboardLatinQ7N;
        // When there is no table for the width, the language's own string is returned. As a
        // strEnNew in resizeQwerty, it then either maps to itself or makes resizeQwerty return
        // strLang unchanged.
        if (!strEnNew.isEmpty())
            return lowercase ? strEnNew.toLowerCase() : strEnNew;
        else
            return currentLanguage.getSimpleQwerty(lowercase);
    }

    /**
     * Picks a fixed Cyrillic order for the grid width. These strings are used as written, not
     * derived with resizeQwerty, and are lowercased only when asked.
     */
    public static String getCyrillicQwerty(boolean isRussian, int countX, boolean isTheSameX, boolean lowercase) {
        String keyboardCyrillic;
        // The default order is kept for any countX outside 4 to 7, in both the Russian and the
        // Ukrainian branch.
        String keyboard1E = "\u0419\u0426\u0423\u041a\u0415\u041d\u0413\u0428\u0429\u0417\u0425\u042a\u0424\u042b\u0412\u0410\u041f\u0420\u041e\u041b\u0414\u0416\u042d\u042f\u0427\u0421\u041c\u0418\u0422\u042c\u0411\u042e\u0401";
        // For each width the Russian branch has two fixed strings, one for isTheSameX and one for
        // the other case.
        if (isRussian) // Russian
        {
            // Each width check below replaces keyboard1E only for its own countX, so at most one
            // of them takes effect.
            if (countX == 4) {
                if (isTheSameX)
                    keyboard1E = "\u0419\u041a\u0413\u0417\u0426\u0415\u0428\u0425\u0423\u041d\u0429\u042a\u042b\u041f\u041b\u042d\u0424\u0412\u0420\u0414\u0421\u0410\u041e\u0416\u042f\u041c\u0422\u0411\u0427\u0418\u042c\u042e\u0401";
                else
                    keyboard1E = "\u0419\u041a\u0413\u042a\u0426\u0415\u0428\u0423\u041d\u0429\u0425\u0424\u0410\u0417\u042b\u041f\u041b\u0416\u0412\u0420\u0414\u042f\u041c\u041e\u042d\u0427\u0418\u042c\u0421\u0422\u0411\u042e";
            }

            if (countX == 5) {
                if (isTheSameX)
                    keyboard1E = "\u0419\u0423\u0415\u0428\u0425\u0426\u041a\u041d\u0429\u042a\u0424\u0412\u0420\u0413\u0417\u042b\u0410\u041e\u0414\u042d\u042f\u0427\u041f\u041b\u0416\u041c\u0422\u042c\u0411\u042e\u0421\u0418\u0401";
                else
                    keyboard1E = "\u0419\u0423\u041d\u0429\u042a\u0426\u041a\u0413\u0417\u0424\u042b\u0415\u0428\u0425\u0410\u0420\u041b\u0416\u0412\u041f\u041e\u0414\u042d\u0427\u041c\u0422\u0411\u042f\u0421\u0418\u042c\u042e\u0401";
            }

            if (countX == 6) {
                if (isTheSameX)
                    keyboard1E = "\u0419\u0423\u0415\u0413\u0429\u0425\u0426\u041a\u041d\u0428\u0417\u042a\u0424\u0412\u041f\u041e\u0414\u042d\u042b\u0410\u0420\u041b\u0416\u042e\u042f\u0421\u0418\u0422\u042c\u0411\u0427\u041c\u0401";
                else
                    keyboard1E = "\u0419\u0423\u0415\u0413\u0429\u042a\u0426\u041a\u041d\u0428\u0417\u0424\u0412\u041f\u041e\u0414\u0425\u042b\u0410\u0420\u041b\u0416\u042f\u0421\u0418\u042c\u042e\u042d\u0427\u041c\u0422\u0411\u0401";
            }

            if (countX == 7)
            {
                if (isTheSameX)
                    keyboard1E = "\u0401\u0419\u0423\u0415\u0413\u0429\u0425\u042b\u0426\u041a\u041d\u0428\u0417\u042a\u0424\u0412\u0410\u041f\u0420\u041b\u0416\u0427\u041c\u0422\u0411\u041e\u0414\u042d\u042f\u0421\u0418\u042c\u042e";
                else
                    keyboard1E = "\u0401\u0426\u041a\u041d\u0428\u0417\u042a\u0419\u0423\u0415\u0413\u0429\u0425\u0424\u042b\u0412\u041f\u041e\u0414\u042d\u0427\u041c\u0410\u0420\u041b\u0416\u042f\u0421\u0418\u0422\u042c\u0411\u042e";
            }
        } else // Ukrainian
        {

            // The Ukrainian strings end with an apostrophe key, which the Russian ones don't have.
            if (countX == 4) {
                if (isTheSameX)
                    keyboard1E = "\u0419\u041a\u0413\u0417\u0426\u0415\u0428\u0425\u0423\u041d\u0429\u0407\u0406\u041f\u041b\u0404\u0424\u0412\u0420\u0414\u0421\u0410\u041e\u0416\u042f\u041c\u0422\u0411\u0427\u0418\u042c\u042e\u0490'";
                else
                    keyboard1E = "\u0419\u041a\u0413\u0407\u0426\u0415\u0428\u0423\u041d\u0429\u0425\u0424\u0410\u0417\u0406\u041f\u041b\u0416\u0412\u0420\u0414\u042f\u041c\u041e\u0404\u0427\u0418\u042c\u0421\u0422\u0411\u042e'";
            }

            if (countX == 5) {
                if (isTheSameX)
                    keyboard1E = "\u0419\u0423\u0415\u0428\u0425\u0426\u041a\u041d\u0429\u0407\u0424\u0412\u0420\u0413\u0417\u0406\u0410\u041e\u0414\u0404\u042f\u0427\u041f\u041b\u0416\u041c\u0422\u042c\u0411\u042e\u0421\u0418\u0490'";
                else
                    keyboard1E = "\u0419\u0423\u041d\u0429\u0407\u0426\u041a\u0413\u0417\u0424\u0406\u0415\u0428\u0425\u0410\u0420\u041b\u0416\u0412\u041f\u041e\u0414\u0404\u0427\u041c\u0422\u0411\u042f\u0421\u0418\u042c\u042e\u0490'";
            }

            if (countX == 6)
            {
                if (isTheSameX)
                    keyboard1E = "\u0419\u0423\u0415\u0413\u0429\u0425\u0426\u041a\u041d\u0428\u0417\u0407\u0424\u0412\u041f\u041e\u0414\u0404\u0406\u0410\u0420\u041b\u0416\u042e\u042f\u0421\u0418\u0422\u042c\u0411\u0427\u041c\u0490'";
                else
                    keyboard1E = "\u0419\u0423\u0415\u0413\u0429\u0407\u0426\u041a\u041d\u0428\u0417\u0424\u0412\u041f\u041e\u0414\u0425\u0406\u0410\u0420\u041b\u0416\u042f\u0421\u0418\u042c\u042e\u0404\u0427\u041c\u0422\u0411\u0490'";
            }

            if (countX == 7) {
                if (isTheSameX)
                    keyboard1E = "\u0490\u0419\u0423\u0415\u0413\u0429\u0425\u0406\u0426\u041a\u041d\u0428\u0417\u0407\u0424\u0412\u0410\u041f\u0420\u041b\u0416\u0427\u041c\u0422\u0411\u041e\u0414\u0404\u042f\u0421\u0418\u042c\u042e'";
                else
                    keyboard1E = "\u0490\u0426\u041a\u041d\u0428\u0417\u0407\u0419\u0423\u0415\u0413\u0429\u0425\u0424\u0406\u0412\u041f\u041e\u0414\u0404\u0427\u041c\u0410\u0420\u041b\u0416\u042f\u0421\u0418\u0422\u042c\u0411\u042e'";
            }
        }
        // Lowercasing happens once here, after the order is fixed, and keeps each char in its
        // position.
        keyboardCyrillic = keyboard1E;
        if (lowercase)
            keyboardCyrillic = keyboardCyrillic.toLowerCase();
        return keyboardCyrillic;
    }

    /**
     * Reorders strLang from the strEn0 layout into the strEnNew layout. The char at index i of
     * strLang goes to the index where strEnNew holds strEn0's char i. For example, with Q0 and
     * Q4S, 'Q' maps from 0 to 0 and 'W' maps from index 1 to index 4.
     */
    public static String resizeQwerty(String strEn0, String strEnNew, String strLang) {
        // Only the first strEn0.length() chars are reordered; any extra chars in strLang are
        // appended after them unchanged.
        String strLangHead = strLang, strLangTail = "";
        // If strLang is shorter than strEn0, the head is the whole string and the length check
        // below fails.
        if (strLang.length() > strEn0.length()) {
            strLangHead = strLang.substring(0, strEn0.length());
            strLangTail = strLang.substring(strEn0.length());
        }
        // All three strings must have the same length; otherwise strLang comes back unchanged.
        if (strEn0.length() == strEnNew.length() && strEn0.length() == strLangHead.length()) {
            StringBuffer sb = new StringBuffer(strLangHead.length());
            for (int i = 0; i < strLangHead.length(); ++i)
                sb.append(' ');

            // Since strEn0 and strEnNew are permutations of one another, each position in sb is
            // filled once. Slots start as spaces in case the mapping is not one to one.
            for (int i = 0; i < strEn0.length(); i++) {
                int pos = strEnNew.indexOf(strEn0.charAt(i));
                // If strEnNew is missing any reference letter, the whole reordering stops and
                // strLang is returned unchanged.
                if (pos < 0) return strLang;
                // setCharAt puts the language char in the slot that the reference letter takes in
                // the new layout.
                sb.setCharAt(pos, strLangHead.charAt(i));
            }
            // The tail, such as the 7 Korean extras already appended earlier, or any language
            // chars after the first 26, follows the reordered part.
            return sb.toString() + strLangTail;
        } else {
            if (MainActivity.TRACE)
                Log.e(MainActivity.TAG, "resizeQwerty failed: strEn0.length()=" + strEn0.length() + ", strEn1.length()=" + strEnNew.length() + ", strLang.length()=" + strLangHead.length());
            // On a length mismatch the input is returned unchanged, so the caller gets the
            // unresized layout instead of an error.
            return strLang;
        }
    }

    /**
     * loc is not read; the result comes only from currentLanguage.
     */
    public static String getRoundKeyboard37(LocaleType loc, boolean lowercase) {
        return currentLanguage.getRealRound(lowercase);
    }

    /**
     * Same as keyboardKoreans except at indexes 0 to 4 and 8 to 9, which hold the 7 chars of
     * keyboardKoreanExtra in order.
     */
    private final static String keyboardKorean = "\u3143\u3149\u3138\u3132\u3146\u315b\u3155\u3151\u3152\u3156\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
    /**
     * The 26-char Korean base table. getKeyboardKeys reorders it, and getFullString uses it for
     * the lowercase form.
     */
    private final static String keyboardKoreans = "\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
    /**
     * Appended after the 26 reordered Korean keys, giving the 33-char full Korean layout.
     */
    public final static String keyboardKoreanExtra = "\u3143\u3149\u3138\u3132\u3146\u3152\u3156";

    /**
     * Joins every letter block into one string of 120 chars (26+4+1+10+14+33+3+3+26) in both
     * cases, so indexes in the two forms line up.
     */
    final static public String getFullString(boolean lowercase) {
        if (lowercase) {
            // Only the Latin and Cyrillic blocks are lowercased; the Korean part is switched
            // between the two tables instead of changing case.
            return ((keyboardLatin + keyboardDe + keyboardEs + keyboardIt + keyboardFr + keyboardRussian + keyboardSv + keyboardDa).toLowerCase() +
                    keyboardKoreans);
        } else {
            return (keyboardLatin + keyboardDe + keyboardEs + keyboardIt + keyboardFr + keyboardRussian + keyboardSv + keyboardDa +
                    keyboardKorean);
        }
    }

    /**
     * Returns the three-char label for the number key, "123" unless the locale has its own string.
     */
    public static String get123() {
        LocaleType loc = Settings.localeType;
        String s = "123";
        if (LocaleType.Amharic == loc) {
            // Amharic stores its string in s and returns through the end of the method; every
            // other listed locale returns at once.
            s = "\u1369\u136a\u136b";
        } else if (LocaleType.Burmese == loc) {
            return "\u1041\u1042\u1043";
        } else if (LocaleType.Malay == loc || LocaleType.Arabic == loc || LocaleType.Persian == loc || LocaleType.Urdu == loc) {
            return "\u06f3\u06f2\u06f1";
        } else if(LocaleType.Nepali == loc) {
            return "\u0967\u0968\u0969";
        } else if(LocaleType.Punjabi == loc || LocaleType.IndiaHindi == loc || LocaleType.IndiaGujarati == loc) {
            // Punjabi gets its own string. IndiaHindi and IndiaGujarati share the same string as
            // Nepali and Marathi.
            return LocaleType.Punjabi == loc ? "\u0a67\u0a68\u0a69" : "\u0967\u0968\u0969";
        } else if(LocaleType.Bengali == loc) {
            return "\u09e7\u09e8\u09e9";
        } else if(LocaleType.Kannada == loc) {
            return "\u0ce7\u0ce8\u0ce9";
        } else if(LocaleType.Marathi == loc) {
            return "\u0967\u0968\u0969";
        } else if(LocaleType.Khmer == loc) {
            return "\u17e1\u17e2\u17e3";
        } else if(LocaleType.BengaliBangladesh == loc) {
            return "\u09e7\u09e8\u09e9";
        }
        // Any locale not listed gets "123". Bengali and BengaliBangladesh return the same string.
        return s;
    }

    /**
     * Answered entirely by the current language, so initCurrentKeyboard must have run first.
     */
    public static String getABC() {
        return currentLanguage.getABC();
    }

    /**
     * loc is not read. The case is left to the language here; getKeyboardKeys applies its own
     * lowercasing afterwards.
     */
    public static String getQwertLayout(LocaleType loc, boolean lowercase) {
        return currentLanguage.getQwerty(lowercase);
    }

    /**
     * getKeyboardKeys checks this with isQwertLayout to decide whether the language's full QWERTY
     * layout is used.
     */
    public static boolean isSupportLanguage() {
        return currentLanguage.isSupportedLanguage();
    }
}
