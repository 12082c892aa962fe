/*
 * Sets up a Hebrew layout from literal key strings and fills extraChars with long-press
 * alternatives in initExtra, which init calls last. Hebrew letters have no case, so each
 * toLowerCase call returns the same letters and every small string equals its big one.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class HebrewLanguage extends BaseLanguage
{
    public void init()
    {
        localeType = LocaleType.Hebrew;
        fullLocale = "עברית";
        locale = "he";
        abc = "אבג";

        keyboard = "קראטוןםפשדגכעיחלךףזסבהנמצתץ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "קראטוןםפשדגכעיחלךףזסבהנמצתץ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The Qwerty string holds 29 characters, the 27 letters plus an apostrophe and '-', for
        // the six-column portrait grid.
        keyboardQwerty = "'קאוםת-רטןפשגעחךמדכילףבזנצץסה";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape)
        {
            // Landscape puts the same apostrophe and '-' ahead of the letters, after the ten
            // digits when show123InLandscape is on, and initIndexLand then uses five rows instead
            // of four.
            keyboardLand = "1234567890'-קראטוןםפשדגכעיחלךףזסבהנמצתץ";
        }
        else
        {
            keyboardLand = "'-קראטוןםפשדגכעיחלךףזסבהנמצתץ";
        }
        keyboardSmallLand = keyboardLand.toLowerCase();
        initExtra();
    }

    @Override
    public void initIndexPort()
    {
        countX = 6;
        countY = 8;
        // isTheSameX is cleared before initPort so the portrait pass sees it; initIndexLand leaves
        // it unchanged.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand()
    {
        countX = 10;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean shift)
    {
        // One extra character goes after the first ten of keyboardNumbers, and shift is ignored.
        return keyboardNumbers.substring(0, 10) + "\u20aa" + keyboardNumbers.substring(10);
    }

    /**
     * Each put replaces any list already stored for that key, and Arrays.asList gives fixed-size
     * lists that cannot grow later. Keys get one to three alternatives each, e.g. 'ק' gets three.
     */
    void initExtra()
    {
        extraChars.put('ת', Arrays.asList("\u05ea\u05f3"));
        extraChars.put('צ', Arrays.asList("\u05e6\u05f3", "\u05b5"));
        extraChars.put('ץ', Arrays.asList("\u05e5\u05f3"));
        extraChars.put('ח', Arrays.asList("\u05d7\u05f3", "\u05b4", "\u05b9"));
        extraChars.put('ז', Arrays.asList("\u05d6\u05f3"));
        extraChars.put('ס', Arrays.asList("\u05b1", "\u05b6"));
        extraChars.put('פ', Arrays.asList("\u05b2", "\u05b7"));
        extraChars.put('ד', Arrays.asList("\u05bc"));
        extraChars.put('ג', Arrays.asList("\u05d2\u05f3"));
        extraChars.put('ע', Arrays.asList("\u05ab"));
        extraChars.put('י', Arrays.asList("\u05f2\u05b7"));
        extraChars.put('ו', Arrays.asList("\u05d5\u05bc", "\u05d5\u05b9"));
        extraChars.put('ר', Arrays.asList("\u05bf"));
        extraChars.put('ק', Arrays.asList("\u05bb", "\u05b8", "\u05b3"));
    }

}
