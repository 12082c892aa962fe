/*
 * Defines the Danish keyboard with Å, Æ and Ø: init() sets the locale names and letter strings,
 * lowercasing each uppercase set, and the initIndex methods set countX and countY before calling
 * the inherited initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class DanishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Danish;
        fullLocale = "Dansk";
        locale = "da";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÅÆØ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÅÆØ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Alternate letters of each row, so QWERTYUIOPÅ gives QETUOÅ then WRYIP; 32 characters in
        // all.
        keyboardQwerty = "QETUOÅWRYIPADGJLØSFHKÆZCBM.,XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890QWERTYUIOPÅASDFGHJKLÆZXCVBNMØ";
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
        countX = 10;
        countY = 5;

        initLand();
    }
}
