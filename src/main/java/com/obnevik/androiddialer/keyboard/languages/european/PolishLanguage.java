/*
 * Sets up the Polish keyboard. init fills the locale fields and the upper-case layout strings,
 * with lower-case twins from toLowerCase. The index methods set grid sizes before calling initPort
 * or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class PolishLanguage extends BaseLanguage {


    @Override
    public void init() {
        this.localeType = LocaleType.Polska;
        this.fullLocale = "Polski";
        this.locale = "pl";

        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMĄĆĘŁŃÓŚŹŻ";
        keyboardSmall = keyboard.toLowerCase();
        // Unlike the other layouts here, the round string is a reordering of keyboard rather than
        // a copy. It holds the same 35 letters, matching the 5 × 7 = 35 portrait grid.
        keyboardRound = "WRYIQETUOSFHKLPADGJBNMZXCVĄĆĘŁŃÓŚŹŻ";
        keyboardSmallRound =keyboardRound.toLowerCase();
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji? "" : ",") + "XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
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
