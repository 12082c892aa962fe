/*
 * Sets up the Norwegian keyboard. init fills the locale fields and the upper-case layout strings,
 * with lower-case twins from toLowerCase. The index methods set grid sizes before calling the
 * inherited initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class NorwegianLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Norwegian;
        this.fullLocale = "Norsk";
        this.locale = "no";

        abc = "ABC";
        keyboard = "QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "QETUOÅWRYIPADGJLÆSFHKØZCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "|1234567890QWERTYUIOPÅASDFGHJKLØÆZXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 7;
        // Only portrait sets isTheSameX to false; the 33-character QWERTY string sits in a 6 × 7 =
        // 42 grid.
        this.isTheSameX = false;
        this.initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 11;
        this.countY = 5;
        this.initLand();
    }
}
