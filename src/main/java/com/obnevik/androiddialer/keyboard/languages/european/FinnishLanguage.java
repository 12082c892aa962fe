/*
 * Defines the Finnish keyboard with Å, Ö and Ä: init() sets the locale names and letter strings,
 * lowercasing each uppercase set, and the initIndex methods set countX and countY before calling
 * the inherited initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class FinnishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Finnish;
        fullLocale = "Suomi";
        locale = "fi";
        abc = "ABC";
        keyboard = "QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Alternate letters of each row, 33 characters.
        keyboardQwerty = "QETUOÅWRYIPADGJLÄSFHKÖZCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // Chunks of countX = 11: §1234567890, QWERTYUIOPÅ, ASDFGHJKLÖÄ, ZXCVBNM; 40 characters.
        keyboardLand ="§1234567890QWERTYUIOPÅASDFGHJKLÖÄZXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;

        initLand();
    }
}
