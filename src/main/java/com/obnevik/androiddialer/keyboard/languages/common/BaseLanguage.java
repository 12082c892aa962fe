/*
 * Holds one language's keyboard layouts as strings and works out where the special keys sit in its
 * grid. Subclasses fill the layout strings, countX, countY and isTheSameX, and implement
 * initIndexPort and initIndexLand. initIndex picks one of those two from Settings.isLanscape, and
 * initLand or initPort turn the grid size into cellCount and the index fields. Both of those also
 * reload extraCharsDigit from the fixed extraCharsDigitBase table, while extraChars holds whatever
 * a subclass puts in it. getExtraCharsList and getExtraDigitCharsList look up a key's alternate
 * characters in those two maps.
 */
package com.obnevik.androiddialer.keyboard.languages.common;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLanguage implements LanguageInterface {

    protected boolean isSupportedLanguage = true;
    protected String fullLocale;
    protected LocaleType localeType;
    protected String locale;
    /**
     * Grid width and height in cells. initLand and initPort choose their branch from these, and
     * initPort sets countY to 6 before choosing.
     */
    public int countX;
    public int countY;
    /**
     * Number of cells in use. It equals countX*countY except in layouts where isTheSameX is false,
     * which drop two to four cells.
     */
    public int cellCount;

    /**
     * Cell positions of the special keys, from 0 to cellCount - 1. Each is set by initLand or
     * initPort for the matching grid size and keeps its previous value when no branch matches,
     * except indexCap, which initPort resets to -1 first.
     */
    public int indexCap;
    public int indexKeyboardType;
    public int indexDelete;
    public int indexSpace;
    public int indexSend;
    public int indexSmile;

    /**
     * Layout strings a subclass assigns. Each letter-layout getter pairs one of these with its
     * Small counterpart.
     */
    protected String keyboard;
    protected String keyboardRound;
    protected String keyboardLand;
    protected String keyboardSmall;
    protected String keyboardSmallRound;
    protected String keyboardSmallLand;
    protected String keyboardQwerty;
    protected String keyboardSmallQwerty;
    protected String keyboardNumberLand;
    protected String keyboardNumberSmallLand;
    protected String abc;
    /**
     * Static, so one string serves every language. getNumberKeyboard returns it whatever
     * isVerySmall is.
     */
    public static String keyboardNumbers = "1234567890.,'?!\"+-:@_()#%&*;/~`|•√π÷×¶∆$£€¥¢^°={}\\©®™℅[]<>№¡¤¦§¨ª«»±µ¿º¼½¾αβγδεζηθικλνξορςστυφɶ";
    /**
     * Symbol layout that getNumberKeyboardLand returns whatever isVerySmall is.
     */
    protected static String keyboardSimbolsOnly = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾°αβγδεζηθικλνξοπρςστυφɶ";

    /**
     * Maps a key character to its alternate strings. It starts empty, so hasExtraChars is false
     * until a subclass adds entries.
     */
    protected Map<Character, List<String>> extraChars = new HashMap<>();
    /**
     * Working copy of the digit and symbol alternates, refilled from extraCharsDigitBase by
     * initDigitExtraChars.
     */
    protected Map<Character, List<String>> extraCharsDigit = new HashMap<>();

    /**
     * Double-brace initialisation: an anonymous HashMap subclass whose instance initializer adds
     * the entries, so each BaseLanguage instance builds its own table. Each list comes from
     * Arrays.asList and has a fixed size.
     */
    protected Map<Character, List<String>> extraCharsDigitBase = new HashMap<Character, List<String>>() {{

        put('1', Arrays.asList(new String[]{"¹", "½", "⅓", "¼", "⅛"}));
        put('2', Arrays.asList(new String[]{"²", "⅔"}));
        put('3', Arrays.asList(new String[]{"⅜", "³", "¾"}));
        put('4', Arrays.asList(new String[]{"⁴"}));
        put('5', Arrays.asList(new String[]{"⅝"}));
        put('7', Arrays.asList(new String[]{"⅞"}));
        put('0', Arrays.asList(new String[]{"∅", "ⁿ"}));
        put('$', Arrays.asList(new String[]{"₱", "€", "¢", "£", "¥"}));
        put('%', Arrays.asList(new String[]{"‰"}));
        put('-', Arrays.asList(new String[]{"—", "_", "–", "·"}));
        put('+', Arrays.asList(new String[]{"±"}));
        put('(', Arrays.asList(new String[]{"<", "{", "["}));
        put(')', Arrays.asList(new String[]{">", "}", "]"}));
        put('*', Arrays.asList(new String[]{"★", "†", "‡"}));
        put('\"', Arrays.asList(new String[]{"”", "„", "“", "«", "»"}));
        put('\'', Arrays.asList(new String[]{"’", "‚", "‘", "‹", "›"}));
        put('!', Arrays.asList(new String[]{"¡"}));
        put('?', Arrays.asList(new String[]{"¿"}));
        put('.', Arrays.asList(new String[]{"…"}));
        put('•', Arrays.asList(new String[]{"♣", "♠", "♪", "♥", "♦"}));
        put('¶', Arrays.asList(new String[]{"§"}));
        put('^', Arrays.asList(new String[]{"←", "↑", "↓", "→"}));
        put('°', Arrays.asList(new String[]{"′", "″"}));
        put('=', Arrays.asList(new String[]{"∞", "≠", "≈"}));

        put('<', Arrays.asList(new String[]{"‹", "≤", "«"}));
        put('>', Arrays.asList(new String[]{"›", "≥", "»", ";"}));
    }};

    public BaseLanguage() {

    }

    @Override
    public boolean isSupportedLanguage() {
        return isSupportedLanguage;
    }

    @Override
    public boolean isListChars() {
        return isListChars;
    }

    @Override
    public String getFullLocale() {
        return fullLocale;
    }

    @Override
    public String getSimpleQwerty(boolean lowercase) {
        // Each getter picks the lowercase variant when lowercase is set. A field that a subclass
        // never assigns comes back as null.
        return lowercase ? keyboardSmall : keyboard;
    }

    @Override
    public String getQwerty(boolean lowercase) {
        return lowercase ? keyboardSmallQwerty : keyboardQwerty;
    }

    @Override
    public String getRealRound(boolean lowercase) {
        return lowercase ? keyboardSmallRound : keyboardRound;
    }

    @Override
    public String getKeyboardLand(boolean lowercase) {
        return lowercase ? keyboardSmallLand : keyboardLand;
    }

    @Override
    public String getABC() {
        return abc;
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        return keyboardNumbers;
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        return keyboardSimbolsOnly;
    }

    public abstract void initIndexPort();

    public abstract void initIndexLand();

    /**
     * indexSpeech is set only in a branch where Settings.isSpeechGoogleOn() is true.
     * indexChangeLang is set only by the portrait branches that set neither indexSend nor
     * indexSpace.
     */
    public int indexSpeech, indexChangeLang, indexSeparation;
    /**
     * When false, some initLand and initPort branches use fewer cells than countX*countY. The 13x5
     * landscape branch sets it back to true.
     */
    public boolean isTheSameX = true;
    public boolean isListChars = false;
    public boolean hasSuggestion = false;

    @Override
    public void initIndex() {
        // The indexes are computed from Settings.isLanscape as it stands at the time of the call,
        // so they match the orientation of that moment.
        if (Settings.isLanscape) {
            initIndexLand();
        } else {
            initIndexPort();
        }

    }

    /**
     * Derives cellCount and the key indexes for the landscape grids 10x5, 10x6, 11x6, 11x5, 11x4,
     * 12x5, 12x4 and 13x5; any other size leaves them unchanged. In every branch send is the last
     * cell, smile the one before it, delete ends the second-to-last row, and keyboard type and cap
     * open the last row.
     */
    public void initLand() {

        initDigitExtraChars();
        // Example 10x5: cellCount 50, indexCap 41, indexKeyboardType 40, indexDelete 39,
        // indexSpace 44, indexSend 49, indexSmile 48, and indexSpeech 48, or 47 with
        // Settings.isEmoji.
        if (countX == 10 && (countY == 5 || countY == 6)) {
            cellCount = countX * countY;
            indexCap = 1 + (countY - 1) * 10;
            indexKeyboardType = (countY - 1) * 10;
            indexDelete = (countY - 1) * 10 - 1;

            indexSpace = cellCount - 1 - 5;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            // With emoji off, indexSpeech lands on the same cell as indexSmile; with emoji on, it
            // lands one cell before.
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 11 && countY == 6) {
            cellCount = countX * countY;
            indexCap = 1 + (countY - 1) * 11;
            indexKeyboardType = (countY - 1) * 11;
            indexDelete = (countY - 1) * 11 - 1;

            indexSpace = cellCount - 1 - 5;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 11 && countY == 5) {
            // These positions are counted back from cellCount, so dropping two cells when
            // isTheSameX is false moves every key. With 53 cells: indexSpace 47, indexSend 52,
            // indexDelete 41, indexKeyboardType 42, indexCap 43.
            cellCount = countX * countY;
            if (!isTheSameX) {
                cellCount -= 2;
            }
            indexSpace = cellCount - 1 - 5;
            indexSend = cellCount - 1;
            indexDelete = cellCount - 1 - 11;
            indexKeyboardType = cellCount - 1 - 10;
            indexCap = cellCount - 1 - 10 + 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 11 && countY == 4) {
            cellCount = countX * countY;
            indexSpace = cellCount - 1 - 5;
            indexSend = cellCount - 1;
            indexDelete = cellCount - 1 - 11;
            indexKeyboardType = cellCount - 1 - 10;
            indexCap = cellCount - 1 - 10 + 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 12 && countY == 5) {
            cellCount = countX * countY;
            indexCap = 1 + (countY - 1) * 12;
            indexKeyboardType = (countY - 1) * 12;
            indexDelete = (countY - 1) * 12 - 1;

            // Twelve columns put space six cells before send. 12x5 gives cellCount 60, indexSpace
            // 53, indexCap 49, indexKeyboardType 48, indexDelete 47.
            indexSpace = cellCount - 1 - 6;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 12 && countY == 4) {
            cellCount = countX * countY;
            indexCap = 1 + (countY - 1) * 12;
            indexKeyboardType = (countY - 1) * 12;
            indexDelete = (countY - 1) * 12 - 1;

            indexSpace = cellCount - 1 - 6;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        } else if (countX == 13 && countY == 5) {
            // Overrides any isTheSameX a subclass set. Example: cellCount 65, indexCap 53,
            // indexKeyboardType 52, indexDelete 51, indexSpace 57, indexSend 64.
            isTheSameX = true;
            cellCount = countX * countY;
            indexCap = 1 + (countY - 1) * 13;
            indexKeyboardType = (countY - 1) * 13;
            indexDelete = (countY - 1) * 13 - 1;
            indexSpace = cellCount - 1 - 7;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 2 - (Settings.isEmoji ? 1 : 0);
            }
        }

    }


    /**
     * Portrait counterpart of initLand. The branches form an if/else chain, so the first match
     * wins. For six columns and six rows, the !isTheSameX branch is tested first, and the plain
     * check after it only catches isTheSameX true.
     */
    public void initPort() {

        indexCap = -1;
        countY = 6;
        initDigitExtraChars();

        // Example 5x6: cellCount 30, indexDelete 29, indexKeyboardType 28, indexChangeLang 19.
        if (countX == 5 && (countY == 7 || countY == 6)) {

            cellCount = countX * countY;
            indexDelete = cellCount - 1;
            indexKeyboardType = cellCount - 2;
            indexChangeLang = 24 - 5;

        } else if(countX == 6 && (countY == 7 || countY == 6) && !isTheSameX) {
            // Three cells fewer: 6x6 gives 33, so indexDelete 32, indexKeyboardType 31 and a fixed
            // indexChangeLang of 27.
            cellCount = countX * countY -3;

            indexDelete = cellCount - 1;
            indexKeyboardType = cellCount - 2;
            indexChangeLang = 33 - 6;

        } else if(countX == 6 && (countY == 7 || countY == 6) ) {

            // 36 cells: indexDelete 35, indexKeyboardType 34, indexChangeLang 23.
            cellCount = countX * countY;
            indexDelete = cellCount - 1;
            indexKeyboardType = cellCount - 2;
            indexChangeLang = 29 - 6;

        } else if(countX == 6 && (countY == 9 || countY == 10) && isTheSameX) {

            // Example 6x9: 54 cells, indexSend 53, indexSmile 52, indexSpace 51, indexCap 49,
            // indexKeyboardType 48, indexDelete 47, indexSpeech 46.
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 8;
            }

        } else if(countX == 6 && countY == 9 && !isTheSameX) {

            cellCount = countX * countY -4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = cellCount - 8;
            }

        } else if(countX == 6 && countY == 8 && isTheSameX) {

            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5;
            indexKeyboardType = cellCount - 6;

            if (Settings.isSpeechGoogleOn()) {
                // Without emoji the speech key takes the smile cell. With 48 cells that is 46;
                // with emoji it is 40.
                indexSpeech = Settings.isEmoji ? cellCount - 8 : cellCount - 2;
            }

        } else if(countX == 6 && countY == 8 && !isTheSameX) {

            // Four cells fewer, with keys placed relative to countX. 44 cells give indexDelete 38,
            // indexCap 33, indexKeyboardType 39. indexSpeech is not set in this branch.
            cellCount = countY * countX -4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - countX;
            indexCap = cellCount - countX - 5;
            indexKeyboardType = cellCount - 5;

        } else if(countX == 5 && countY == 8) {

            cellCount = countX * countY;
            indexSend = cellCount - 1;
            // Fixed positions rather than offsets from cellCount: smile 33, delete 34, keyboard
            // type 35, cap 36, with space at 38 and send at 39 out of 40 cells.
            indexSmile = 33;
            indexSpace = cellCount - 2;

            indexDelete = 34;

            indexCap = 36;
            indexKeyboardType = 35;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = Settings.isEmoji ? 33 - 1 : 33;
            }

        } else if(countX == 5 && countY == 9) {

            // Example 5x9: 45 cells, indexSend 44, indexSmile 43, indexSpace 42, indexKeyboardType
            // 40, indexDelete 39, indexCap 35, and indexSpeech 38 with emoji or 43 without.
            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 6;
            indexCap = cellCount - 4 - 6;
            indexKeyboardType = cellCount - 5;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = Settings.isEmoji ? cellCount - 7 : cellCount - 2;
            }

        } else if(countX == 5 && countY == 10) {

            cellCount = countX * countY;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 6;
            indexCap = cellCount - 4 - 6;
            indexKeyboardType = cellCount - 5;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = Settings.isEmoji ? cellCount - 7 : cellCount - 2;
            }

        } else if(countX == 7 && countY == 6 && !isTheSameX) {

            // Three cells fewer when isTheSameX is false: 39 cells, indexDelete 38,
            // indexKeyboardType 37, indexChangeLang 25. The full 42-cell layout below uses 27.
            cellCount = countX * countY - 3;
            indexDelete = cellCount - 1;
            indexKeyboardType = cellCount - 2;
            indexChangeLang = 25;

        } else if(countX == 7 && countY == 6 && isTheSameX) {

            cellCount = countX * countY;
            indexDelete = cellCount - 1;
            indexKeyboardType = cellCount - 2;
            indexChangeLang = 27;

        } else if (countX == 7 && countY == 8 && !isTheSameX) {

            // Example: 52 cells, indexSend 51, indexSmile 50, indexSpace 49, indexCap 47,
            // indexKeyboardType 46, indexDelete 45.
            cellCount = countX * countY - 4;
            indexSend = cellCount - 1;
            indexSmile = cellCount - 2;
            indexSpace = cellCount - 3;
            indexDelete = cellCount - 7;
            indexCap = cellCount - 5 ;
            indexKeyboardType = cellCount - 6;

            if (Settings.isSpeechGoogleOn()) {
                indexSpeech = Settings.isEmoji ? cellCount - 8 : cellCount - 2;
            }
        }


    }

    protected void initDigitExtraChars() {
        // Clearing before putAll means repeated calls do not pile up entries and restore any entry
        // removed from extraCharsDigit. putAll copies the map entries, but the lists stay shared
        // with extraCharsDigitBase.
        extraCharsDigit.clear();
        extraCharsDigit.putAll(extraCharsDigitBase);
    }

    /**
     * Produces one single-character string per UTF-16 char, so a supplementary character yields
     * two entries. It returns null for null and an empty list for an empty string.
     */
    public static List<String> stringToArray(String s) {
        List<String> res = new ArrayList<String>();
        if (s == null)
            return null;
        for (char c : s.toCharArray())
            res.add(String.valueOf(c));
        return res;
    }

    @Override
    public boolean hasExtraChars() {
        return extraChars.size() > 0;
    }

    @Override
    public List<String> getExtraCharsList(char c, boolean lowercase) {
        // lowercase is not consulted. Returns null when c has no alternates.
        return extraChars.get(c);
    }

    public boolean hasExtraDigitChars() {
        // Holds every extraCharsDigitBase entry after initLand or initPort has run, and is empty
        // before either runs.
        return extraCharsDigit.size() > 0;
    }

    public List<String> getExtraDigitCharsList(char c) {
        // Returns null for a character with no entry; for example, '1' gives five strings and '6'
        // gives null.
        return extraCharsDigit.get(c);
    }

}
