/*
 * Describes the Slovak keyboard: init sets the locale names and the layout strings, and the index
 * methods fix the grid size before calling the inherited portrait or landscape setup.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class SlovakLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Slovak;

        fullLocale = "Slovenčina";
        locale = "sk";
        abc = "ABC";

        keyboard = "qwertzuiopasdfghjklyxcvbnm".toUpperCase();
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "qwertzuiopasdfghjklyxcvbnm".toUpperCase();
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn".toUpperCase();
        // The small QWERTY and landscape strings are typed in lowercase rather than derived, so an
        // edit to the literal above must be repeated here.
        keyboardSmallQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn";

        keyboardLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm".toUpperCase();
        keyboardSmallLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm";
    }

    @Override
    public void initIndexPort() {
        // Five by seven gives 35 cells for the 26 letters.
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 5;
        initLand();
    }
}
