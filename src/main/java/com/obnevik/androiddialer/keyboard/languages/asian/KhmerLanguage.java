/*
 * Defines a Khmer keyboard with separate character sets for the normal and small layers, in
 * portrait, round, qwerty and landscape forms, plus a long-press lookup. Unlike languages that
 * derive the small landscape layer with toLowerCase, init writes both landscape strings out in
 * full and chooses them by Settings.show123InLandscape. The index methods set the grid size before
 * the base initPort or initLand lays out the keys. getExtraCharsList is a plain chain of character
 * comparisons with no table behind it.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class KhmerLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Khmer;
        fullLocale = "ភាសាខ្មែរ";
        locale = "km";
        abc = "កខគ";

        // The small layers are separate strings with different keys, not lowercase forms of these,
        // because Khmer has no letter case.
        keyboard = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17af\u178d\u1783\u1787\u17c1\u1796\u178e\u17bb\u17d5\u17ca\u17d8.,";
        keyboardSmall = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17b7\u17c4\u1795\u17c0\u17aa\u17b6\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,";
        keyboardRound = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u17c7\u1789\u1782\u17a1\u17c4\u17af\u178d\u1783\u1787\u17c1\u17c7\u1796\u178e\u17c6\u17bb\u17c7\u17d5";
        keyboardSmallRound = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u17c4\u1795\u17c0\u17aa\u17b6\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,";
        keyboardQwerty = "`%\u17d0(\u17cc\u17d7\u17db\u17cd\u17cf)\u17ce\u1782\u1788\u17c2\u1791\u17bc\u17c5\u17bf\u17ba\u17ac\u17bd\u17b8\u1797\u17b0\u17b6\u17c6\u178c\u17a2\u1789\u17a1\u17c9\u17c3\u1792\u17af\u178d\u1787\u1796\u17d5\u1783\u17c7\u178e\u17d8\u1793";
        keyboardSmallQwerty = "\u17e1\u17e3\u17e5\u17e7\u17e9\u17a5\u17e2\u17e4\u17e6\u17e8\u17e0\u17b2\u1786\u17c1\u178f\u17bb\u17c4\u17c0\u17b9\u179a\u1799\u17b7\u1795\u17aa\u178a\u1784\u17d2\u179b\u17cb\u179f\u1790\u17a0\u1780\u17be\u17ae\u178b\u1785\u1794\u1798\u17d4\u1781\u179c\u17ca";

        // The prefix "1234567890`~" has twelve characters, which fills exactly one row at countX =
        // 12; initIndexLand adds that row by raising countY from 5 to 6.
        if (Settings.show123InLandscape) {
            keyboardLand = "1234567890`~\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17c4\u17af\u178d\u1783\u1787\u1796\u178e\u17d5\u17ca\u17d8.,!?";
            keyboardSmallLand = "1234567890`~\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u1795\u17c0\u17aa\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,!?";
        } else {
            keyboardLand = "\u17d7\u17db%\u17cd\u17d0\u17cf()\u17cc\u17ce\u17c7\u17c9\u1788\u17ba\u17c2\u17ac\u1791\u17bd\u17bc\u17b8\u17c5\u1797\u17bf\u17b0\u17b6\u17c6\u17c3\u178c\u1792\u17a2\u1789\u1782\u17a1\u17c4\u17af\u178d\u1783\u1787\u1796\u178e\u17d5\u17ca\u17d8.,!?";
            keyboardSmallLand = "\u17e1\u17e2\u17e3\u17e4\u17e5\u17e6\u17e7\u17e8\u17e9\u17e0\u17a5\u17b2\u1786\u17b9\u17c1\u179a\u178f\u1799\u17bb\u17b7\u1795\u17c0\u17aa\u179f\u178a\u1790\u1784\u17a0\u17d2\u1780\u179b\u17be\u17cb\u17ae\u178b\u1781\u1785\u179c\u1794\u1793\u1798\u17d4`.,!?";
        }
    }

    @Override
    public void initIndexPort() {
        // The portrait grid is 6 by 9, which gives 54 cells.
        countX = 6;
        countY = 9;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 6 : 5;
        initLand();
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    /**
     * Maps a key to its long-press alternates. lowercase is ignored, so both layers get the same
     * list. Returns null when the character has no alternates.
     */
    @Override
    public List<String> getExtraCharsList(char character, boolean lowercase) {

        // digits offer the matching lunar date sign
        String extra = null;
        if (character == '\u17e1') {
            extra = "\u17f1";
        } else if (character == '\u17e2') {
            extra = "\u17f2";
        } else if (character == '\u17e3') {
            extra = "\u17f3";
        } else if (character == '\u17e4') {
            extra = "\u17f4";
        } else if (character == '\u17e5') {
            extra = "\u17f5";
        } else if (character == '\u17e6') {
            extra = "\u17f6";
        } else if (character == '\u17e7') {
            extra = "\u17f7";
        } else if (character == '\u17e8') {
            extra = "\u17f8";
        } else if (character == '\u17e9') {
            extra = "\u17f9";
        } else if (character == '\u17a5') {
            extra = "\u17a6";
        } else if (character == '\u17e0') {
            extra = "\u17f0";
        } else if (character == '\u17b2') {
            extra = "\u17b1";
        } else if (character == '\u17aa') {
            // This is the only entry with several characters; the whole five-character string goes
            // to stringToArray as one value.
            extra = "\u17a8\u17a9\u17b3\u17b1\u17a7";
        } else if (character == '\u17ae') {
            extra = "\u17b0";
        }
        // punctuation
        else if (character == '\"') {
            // The match is on the plain double-quote character, so that key gets a Khmer alternate
            // too.
            extra = "\u17d1";
        } else if (character == '%') {
            extra = "\u17d6";
        } else if (character == '\u17cd') {
            extra = "\u17d9";
        } else if (character == '\u17d0') {
            extra = "\u17da";
        } else if (character == '\u17cf') {
            extra = "\u17d7";
        } else if (character == '\u1788') {
            extra = "\u17dc";
        } else if (character == '\u17ba') {
            extra = "\u17dd";
        } else if (character == '\u17ac') {
            extra = "\u17ab";
        } else if (character == '\u1782') {
            extra = "\u179d";
        } else if (character == '\u17c7') {
            extra = "\u17c8";
        } else if (character == '\u1796') {
            extra = "\u179e";
        }

        // extra stays null only when no branch matched, so each key found in the chain gives a
        // non-null list.
        if (extra != null) {
            return stringToArray(extra);
        }

        // Null here means the key has no alternates, and the caller must not treat it as an empty
        // list.
        return null;
    }
}
