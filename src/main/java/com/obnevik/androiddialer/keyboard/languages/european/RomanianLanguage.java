/*
 * Sets up the Romanian QWERTZ keyboard. init fills the locale fields and the upper-case layout
 * strings, with lower-case twins from toLowerCase. The index methods set grid sizes before calling
 * initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class RomanianLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Romanian;
        this.fullLocale = "Română";
        this.locale = "ro";

        abc = "ABC";
        keyboard = "QWERTZUIOPĂÎASDFGHJKLŞŢÂYXCVBNM";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "QETUOĂWRZIPÎADGJLŢSFHKŞÂYCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // The string has 44 characters: the parenthesised digits and two runs of 12, then ';' and
        // the bottom letters, against 12 × 5 = 60 cells.
        keyboardLand = "(1234567890)QWERTZUIOPĂÎASDFGHJKLŞŢÂ;YXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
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
