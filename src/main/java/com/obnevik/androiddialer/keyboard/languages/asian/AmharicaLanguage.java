/*
 * Fills the key strings for an Amharic layout on BaseLanguage. init sets the locale fields and the
 * key strings for each layout, turns on suggestions and registers alternative characters for three
 * keys through initExtras. The index methods set grid sizes before calling the base initialisers.
 * getNumberKeyboardLand adds a row of Western digits when Settings.show123InLandscape is set.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class AmharicaLanguage extends BaseLanguage {

    @Override
    public void init()
    {
        localeType = LocaleType.Amharic;
        fullLocale = "አማርኛ";
        locale = "am";

        abc = "ሀሁ";

        keyboard = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365\u1364\u1362\u1363\u1361";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365\u1364\u1362\u1363\u1361";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The qwerty upper and lower strings are written out separately instead of being derived.
        // Like keyboardLand, both have two spaces after their first ten characters.
        keyboardQwerty = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u12bd\u12d5\u12e5\u12f5\u1361\u12ad\u12cd\u12dd\u12ed\u1305\u130d\u132d\u133d\u134d\u1325\u1335\u1345\u1355\u1265\u1364\u1365\u1363";
        keyboardSmallQwerty = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u1205\u1215\u121d\u1225\u1235\u120d\u121d\u122d\u123d\u1245\u126d\u1275\u1285\u129d\u127d\u1295\u12a5`\u1362\u1364\u1365\u1363";
        keyboardLand = "\u1369\u136a\u136b\u136c\u136d\u136e\u136f\u1370\u1371\u1372  \u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u1205\u120d\u1215\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u121d\u1225\u122d\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355\u1235\u123d\u1365\u1364\u1362\u1363\u1361";
        keyboardSmallLand = keyboardLand.toLowerCase();

        hasSuggestion = true;
        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // cellCount is set only for portrait: 6×7 = 42. initIndexLand leaves it unchanged.
        cellCount = countX * countY;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }


    /**
     * With the setting off, this returns the base result unchanged. With it on, "1234567890" comes
     * before the whole base string, so the base symbols shift back by ten positions.
     */
    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        if (!Settings.show123InLandscape)
            return super.getNumberKeyboardLand(isVerySmall);

        return "1234567890"+super.getNumberKeyboardLand(isVerySmall);
    }

    /**
     * Adds entries to the inherited extraChars map, keyed by a key character. Each alternative is
     * turned into a one-character String by appending "". The three keys get two, three and one
     * alternatives, and all three keys occur in the keyboard string. Arrays.asList gives
     * fixed-size lists.
     */
    void initExtras()
    {
        extraChars.put((char)0x1365, Arrays.asList(new String[] {((char)0x1366)+"", ((char)0x1367)+""}));
        extraChars.put((char)0x1364, Arrays.asList(new String[] {((char)0x135f)+"", ((char)0x135d)+"", ((char)0x135e)+""}));
        extraChars.put((char)0x1361, Arrays.asList(new String[] {((char)0x1368)+""}));
    }

}
