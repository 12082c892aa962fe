/*
 * Sets up the Portuguese keyboard. init fills the locale fields and the upper-case layout strings,
 * with lower-case twins from toLowerCase. The index methods set grid sizes before calling initPort
 * or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class PortugaleLanguage extends BaseLanguage {

    @Override
    public void init() {

        this.localeType = LocaleType.Portugale;
        this.fullLocale = "Português";
        this.locale = "pt";

        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÇºª";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Here the optional character is the period, not the comma. With speech and emoji both on
        // it is dropped, leaving 28 characters instead of 29.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÇZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji? "" : ".") + "XVN,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890QWERTYUIOPÇASDFGHJKLºZXCVBNMª";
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
