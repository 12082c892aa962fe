/*
 * Sets up the Icelandic keyboard. init fills the locale fields and the upper-case layout strings,
 * with lower-case twins from toLowerCase. The index methods set grid sizes before calling the
 * inherited initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class IcelandicLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Icelandic;
        this.fullLocale = "Íslenska";
        this.locale = "is";

        abc = "ABC";
        keyboard = "QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "QETUOÐWRYIPADGJLÖSFHKÆZCBM.,XVNÞ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "~1234567890QWERTYUIOPÐASDFGHJKLÆÖZXCVBNMÞ";
        keyboardSmallLand = keyboardLand.toLowerCase();

    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // Only the portrait path sets isTheSameX to false; the landscape method leaves it as
        // inherited.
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
