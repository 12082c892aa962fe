/*
 * Describes the Slovene keyboard with the same strings and grid sizes as the Slovak one; only
 * localeType, fullLocale and locale differ.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class SloveneLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Slovene;

        fullLocale = "Slovenščina";
        locale = "sl";
        abc = "ABC";

        keyboard = "qwertzuiopasdfghjklyxcvbnm".toUpperCase();
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "qwertzuiopasdfghjklyxcvbnm".toUpperCase();
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn".toUpperCase();
        // Typed out rather than lowercased from keyboardQwerty, so it must be kept in step with
        // the literal above by hand.
        keyboardSmallQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn";

        keyboardLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm".toUpperCase();
        keyboardSmallLand = "1234567890qwertzuiopasdfghjkl:yxcvbnm";
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // Ten by five gives 50 cells for the 37 characters of keyboardLand.
        countX = 10;
        countY = 5;
        initLand();
    }
}
