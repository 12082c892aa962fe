/*
 * Decides whether a typed string counts as a mask, from fixed special strings, an emoji code-point
 * range check and the first characters of the entries in a given list.
 */
package com.obnevik.androiddialer.keyboard.languages.common;

import com.obnevik.androiddialer.keyboard.KbLayout;

import java.util.List;

public class LanguageSuggestion {

    /**
     * w must be non-empty, or charAt(0) throws. Returns true for a symbol, a space, a newline, a
     * byte order mark, the Telugu letter shown, an emoji-range first char or a leading zero-width
     * non-joiner. Otherwise it is true only when some non-empty entry in l starts with w's last
     * char, so "ab" matches an entry starting with "b".
     */
    static boolean isMask(String w, List<String> l) {
        char firstW = w.charAt(0);
        if (KbLayout.isSimbol(w)
                || w.equals(" ")
                || w.equals("\n")
                || w.equals("\ufeff")
                || w.equals("అ")
                || isSmile(firstW)
                || firstW == '\u200c') {
            return true;
        }
        char[] wChars = w.toCharArray();
        char lastLetter = wChars[wChars.length - 1];
        for (String s : l) {
            if (s.length() > 0) {
                char firstS = s.charAt(0);
                if (firstS == lastLetter) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isSmile(int unicode) {
        int smile = unicode + 0x11800;// shifts the char into the emoji code point range
        return smile >= 127000 && smile <= 129500;
    }

    public static String getSuggestion(int keyIndex, List<String> predictExtras) {
        return null;
    }

}
