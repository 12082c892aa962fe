/*
 * Describes the Latin-script Serbian keyboard: init sets the locale names and layout strings, and
 * each index method sets a grid size and then runs the inherited setup for that orientation.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class SerbianLatinLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.SerbianLatin;

        fullLocale = "Srpski (Latin)";
        locale = "sr-l";
        abc = "ABC";

        keyboard = "QWERTZUIOPŠASDFGHJKLČĆYXCVBNMĐŽ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "QWERTZUIOPŠASDFGHJKLČĆYXCVBNMĐŽ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        // The punctuation in the QWERTY and landscape strings has no case, so toLowerCase leaves
        // it in place.
        keyboardQwerty = "QETUOŠWRZIP.ADGJLĆSFHKČ,YCBMŽ!XVNĐ?'";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "1234567890()QWERTZUIOPŠ.,ASDFGHJKLČĆ?YXCVBNMĐŽ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        // Six by seven gives 42 cells for the 31 letters of keyboard.
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }
}
