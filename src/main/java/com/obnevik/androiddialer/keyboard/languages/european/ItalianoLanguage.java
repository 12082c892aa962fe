/*
 * Sets up the Italian QWERTY keyboard. init fills the locale fields and the upper-case layout
 * strings, with lower-case twins from toLowerCase. The index methods set grid sizes before calling
 * initPort or initLand. ItalianoABCLanguage calls this init and then overwrites the key strings.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class ItalianoLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Italiano;
        this.fullLocale = "Italiano";
        this.locale = "it";

        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÀÈÉÌÍÎÒÓÙÚ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji? "" : ",") + "XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // The string has 48 characters: the parenthesised digits plus three runs of 12, against a
        // 12 × 5 = 60 landscape grid.
        keyboardLand = "(1234567890)QWERTYUIOPÀÈASDFGHJKLÉÌÍZXCVBNMÎÒÓÙÚ";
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
        countX = 12;
        countY = 5;
        initLand();
    }
}
