/*
 * Sets up the Romansh QWERTZ keyboard. init builds the upper-case layout strings by calling
 * toUpperCase on lower-case literals. The index methods set grid sizes before calling initPort or
 * initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class RomanshLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Romansh;
        this.fullLocale = "Rumantsch";
        this.locale = "rm";

        abc = "ABC";
        keyboard = "qwertzuiopasdfghjklyxcvbnm".toUpperCase();
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "qetuowrzipadgjlsfhk.ycbm,xvn".toUpperCase();
        // The small QWERTY and small landscape strings are literals, not toLowerCase results. Any
        // edit to an upper-case line must therefore be copied into its small twin by hand.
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
        countX = 10;
        countY = 5;
        initLand();
    }
}
