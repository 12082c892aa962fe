/*
 * Sets up a Kannada keyboard layout by filling the inherited layout strings, grid sizes and
 * long-press table that BaseLanguage works from. init must run first: it picks the landscape
 * string from Settings.show123InLandscape and then fills extraChars. The two index methods set the
 * grid size before calling the base initPort or initLand, and then move the separator and smile
 * positions from the values those calls leave behind. The number keyboards put an eleven-character
 * row in front of the inherited number layouts.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class KannadaNewLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Kannada;
        fullLocale = "ಕನ್ನಡ";
        locale = "kn";
        abc = "ಅಆಇ";

        // The plain, small, round and small-round layouts all use one string, so they show
        // identical keys; only the qwerty pair uses a different order, and that order also
        // includes a period.
        keyboard = "\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf";
        keyboardSmall = "\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf";
        keyboardRound = "\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf";
        keyboardSmallRound = "\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf";
        keyboardQwerty = "\u0ccc\u0cbe\u0cc2\u0cb9\u0ca6\u0ca1\u0cc8\u0cc0\u0cac\u0c97\u0c9c\u0ccb\u0ccd\u0cc1\u0cb0\u0ca4\u0c9f\u0cc7\u0cbf\u0caa\u0c95\u0c9a\u0cc6\u0cae\u0cb5\u0cb8\u0cb7.\u0c82\u0ca8\u0cb2\u0c8b\u0caf";
        keyboardSmallQwerty = "\u0ccc\u0cbe\u0cc2\u0cb9\u0ca6\u0ca1\u0cc8\u0cc0\u0cac\u0c97\u0c9c\u0ccb\u0ccd\u0cc1\u0cb0\u0ca4\u0c9f\u0cc7\u0cbf\u0caa\u0c95\u0c9a\u0cc6\u0cae\u0cb5\u0cb8\u0cb7.\u0c82\u0ca8\u0cb2\u0c8b\u0caf";

        // With the flag set, eleven characters ending in a backtick come before the letters, which
        // is exactly one row at countX = 11 and matches the fifth row initIndexLand adds. Without
        // it, four punctuation keys follow the letters instead.
        if (Settings.show123InLandscape) {
            keyboardLand = "\u0ce7\u0ce8\u0ce9\u0cea\u0ceb\u0cec\u0ced\u0cee\u0cef\u0ce6`\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf";
        } else {
            keyboardLand = "\u0ccc\u0cc8\u0cbe\u0cc0\u0cc2\u0cac\u0cb9\u0c97\u0ca6\u0c9c\u0ca1\u0ccb\u0cc7\u0ccd\u0cbf\u0cc1\u0caa\u0cb0\u0c95\u0ca4\u0c9a\u0c9f\u0cc6\u0c82\u0cae\u0ca8\u0cb5\u0cb2\u0cb8\u0c8b\u0cb7\u0caf.,?!";
        }

        // Characters without case come through toLowerCase unchanged, so the small landscape layer
        // matches the normal one.
        keyboardSmallLand = keyboardLand.toLowerCase();

        // This runs after the layout strings are set and on every init; put replaces a key's list
        // rather than adding another one.
        initExtras();
    }

    @Override
    public void initIndexPort() {
        // The portrait grid is 6 by 8, which gives 48 cells.
        countX = 6;
        countY = 8;
        isTheSameX = false;

        initPort();

        // This line must come before the next one: it keeps the smile index that initPort computed
        // as the separator before indexSmile is moved to the cell just left of delete.
        indexSeparation = indexSmile;

        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        // The eleven-character prefix from init needs its own row, so the row count goes from 4 to
        // 5.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
        // In landscape the separator sits one cell before the smile key that initLand placed, and
        // indexSmile keeps its place.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // isVerySmall is ignored here; the same eleven characters always come before the inherited
        // keyboardNumbers.
        String strNumber = "೧೨೩೪೫೬೭೮೯೦`";
        strNumber += keyboardNumbers;
        return strNumber;
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        String strNumberLandscape = "೧೨೩೪೫೬೭೮೯೦`";
        // Unlike the portrait version, this passes isVerySmall on to the base landscape layout.
        strNumberLandscape += super.getNumberKeyboardLand(isVerySmall);
        return strNumberLandscape;
    }

    /**
     * Maps a key character to its long-press list, which holds one or two strings.
     */
    void initExtras() {
        extraChars.put('ೌ', Arrays.asList("ಔ", "೧"));
        extraChars.put('ೈ', Arrays.asList("ಐ", "೨"));
        extraChars.put('ಾ', Arrays.asList("ಆ", "೩"));
        extraChars.put('ೀ', Arrays.asList("ಈ", "೪"));
        extraChars.put('ೂ', Arrays.asList("ಊ", "೫"));
        extraChars.put('ಬ', Arrays.asList("ಭ", "೬"));
        extraChars.put('ಹ', Arrays.asList("ಙ", "೭"));
        extraChars.put('ಗ', Arrays.asList("ಘ", "೮"));
        extraChars.put('ದ', Arrays.asList("ಧ", "೯"));
        // This key lists its two entries in the reverse order of the keys above it.
        extraChars.put('ಜ', Arrays.asList("೦", "ಝ"));
        extraChars.put('ಡ', Arrays.asList("ಢ"));
        extraChars.put('ೋ', Arrays.asList("ಓ"));
        extraChars.put('ೇ', Arrays.asList("ಏ"));
        extraChars.put('್', Arrays.asList("ಅ"));
        extraChars.put('ು', Arrays.asList("ಉ"));
        extraChars.put('ಪ', Arrays.asList("ಫ"));
        extraChars.put('ರ', Arrays.asList("ಱ", "ೃ"));
        extraChars.put('ಕ', Arrays.asList("ಖ"));
        extraChars.put('ತ', Arrays.asList("ಥ"));
        extraChars.put('ಚ', Arrays.asList("ಛ"));
        extraChars.put('ಟ', Arrays.asList("ಠ"));
        extraChars.put('ೆ', Arrays.asList("ಒ"));
        extraChars.put('ಂ', Arrays.asList("ಎ"));
        extraChars.put('ನ', Arrays.asList("ಣ"));
        extraChars.put('ಲ', Arrays.asList("ಳ"));
        extraChars.put('ಸ', Arrays.asList("ಶ"));
        // These last three values are multi-character strings, so one long-press choice can insert
        // a whole cluster.
        extraChars.put('ಋ', Arrays.asList("್ರ"));
        extraChars.put('ಷ', Arrays.asList("ಕ್ಷ"));
        extraChars.put('ಯ', Arrays.asList("ಜ್ಞ"));
    }
}
