/*
 * Sets up a French QWERTY keyboard. init fills the locale fields and one upper-case string per
 * layout, and derives each lower-case twin with toLowerCase. The index methods store grid sizes
 * before calling the inherited initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class FrancaisQwertyLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Francais_Qwerty;
        this.fullLocale = "Français (QWERTY)";
        this.locale = "fr-ca";

        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÂÀÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        // With speech and emoji both on, the comma is left out, so the string has 28 characters
        // instead of 29.
        keyboardQwerty = "QETUOWRYIPADGJLSFHK.ZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji? "" : ",") + "XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890.,QWERTYUIOPÔÂÀASDFGHJKLÇÉÊZXCVBNMÈËÎÏÛÙÜŸ!?";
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
