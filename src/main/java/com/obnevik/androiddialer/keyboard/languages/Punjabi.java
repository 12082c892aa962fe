/*
 * Supplies key strings and extra-key setup for one keyboard layout, choosing between fixed
 * character strings according to Settings.isRound and Settings.keyboardType. getKeyboardKyes
 * returns the key sequence for the current layout, and initExtraKeys marks leading keys of the
 * given pages with the SmallAndBig extra-character type. isMask and isMaskNull test whether a
 * character belongs to one of the fixed strings. The other getters return startKeyboard1 whatever
 * their arguments, and getSuggestion returns null.
 */
package com.obnevik.androiddialer.keyboard.languages;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.List;

public class Punjabi {
    private static final String TAG = MainActivity.TAG + ".bn";
    private static final boolean TRACE = MainActivity.TRACE;


    private static final String startKeyboard1 = "ਅਆਇਈਉਊਏਐਓਔ";
    private static final String startKeyboard2 = "ਅਇਉਏਓਆਈਊਐਔ";
    /**
     * On round layouts this string is appended after startKeyboard1, and it is also the set that
     * isMask searches.
     */
    private static final String startKeyboard2S = "\u0a73\u0a72\u0a38\u0a39\u0a15\u0a16\u0a17\u0a18\u0a70\u0a02\u0a1a\u0a1b\u0a1c\u0a1d\u0a1f\u0a20\u0a21\u0a22\u0a23\u0a71\u0a24\u0a25\u0a26\u0a27\u0a28\u0a2a\u0a2b\u0a2c\u0a2d\u0a2e\u0a2f\u0a30\u0a32\u0a35\u0a5c\u0a4d\u0a3c";
    /**
     * The set isMaskNull checks; it holds a space and a newline, so both of those characters also
     * count as matches.
     */
    private static final String maskKeyboard2 ="\u0a3c\u0a4d\u0a70\u0a02\u0a71 \n";
    private static final String maskKeyboard = "  ਾ ਿ ੀ ੁ ੂ ੇ ੈ ੌ ੋ";

    /**
     * Scans the string one character at a time and returns true at the first equal character.
     */
    static boolean isMaskNull(char c) {
        char[] array = (maskKeyboard2).toCharArray();
        for (char maskChar : array){
            if (c == maskChar)
                return true;
        }
        return false;
    }

    static boolean isMask(char c) {
        char[] array = (startKeyboard2S).toCharArray();
        for (char maskChar : array){
            if (c == maskChar)
                return true;
        }
        return false;
    }

    /**
     * The round check comes before the keyboardType switch, so a round layout always gets the
     * combined string. localeType and isBig are not read. For example, non-round with keyboardType
     * 1 gives "12345678+-", and a type outside 0–3 falls through to startKeyboard1.
     */
    public static String getKeyboardKyes(LocaleType localeType, boolean isBig) {
        if (Settings.isRound)
            return startKeyboard1 + startKeyboard2S;

        switch (Settings.keyboardType) {
            case 0:
            case 1:
                return "12345678+-";

            case 2:
            case 3:
                return startKeyboard1;
        }
        return startKeyboard1;
    }

    /**
     * Changes the KeyInfo objects in place. Every page touched must hold at least as many keys as
     * the count used, or get() throws IndexOutOfBoundsException.
     */
    public static void initExtraKeys(List<List<KeyInfo>> pages) {
        if (TRACE) Log.i(TAG, "initExtraKeys, pages=" + pages.size());

        // Stays 10 unless a branch resets it. Round layouts with a type other than 2 or 3,
        // non-round types 0 and 1, and any other type all mark the first ten keys of every page.
        int extraKeyCount = 10;
        if (Settings.isRound) {
            if (Settings.keyboardType == 2 || Settings.keyboardType == 3) {
                extraKeyCount = 0;
                List<KeyInfo> page = pages.get(0);
                for (int i = 0; i < 10; i++) {
                    page.get(i).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
            }
        } else {
            switch (Settings.keyboardType) {
                case 0:
                case 1:
                    break;
                case 2:
                case 3:
                    extraKeyCount = 0;
                    List<KeyInfo> page = pages.get(0);
                    // The non-round path marks the first 11 keys of page 0, while the round path
                    // above marks 10.
                    for (int i = 0; i < 11; i++) {
                        page.get(i).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                    }
                    break;
            }
        }

        if (extraKeyCount > 0) {
            for (List<KeyInfo> page : pages) {
                for (int i = 0; i < extraKeyCount; i++) {
                    page.get(i).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
                }
            }
        }

        // When TRACE is set and pages is empty, this still calls pages.get(0), which throws.
        if (TRACE)
            Log.i(TAG, "isExtraChar=" + pages.get(0).get(0).isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
    }

    public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isBig) {

        return startKeyboard1;
    }

    public static String getRoundKeyboard37(LocaleType localeType, boolean isBig) {

        return startKeyboard1;
    }

    /**
     * This layout offers no suggestions for any key or page.
     */
    public static String getSuggestion(int keyIndex, int page) {
        return null;
    }
}
