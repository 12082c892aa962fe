/*
 * Defines the French AZERTY keyboard: init() sets the locale names and letter strings, lowercasing
 * each uppercase set, and the initIndex methods set counts before calling the inherited initPort()
 * or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class FrancaisLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Francais;
        fullLocale = "Français (AZERTY)";
        locale = "fr";
        abc = "ABC";
        keyboard = "AZERTYUIOPQSDFGHJKLMWXCVBNÂÀÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "AZERTYUIOPQSDFGHJKLMWXCVBNÂÀÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The comma is dropped when isSpeechGoogleOn() and isEmoji are both true, 28 characters
        // instead of 29.
        keyboardQwerty = "AETUOZRYIPQDGJLSFHKMWCB." + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ",") + "XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // Its first 12 characters, digits plus dot and comma, match countX = 12.
        keyboardLand = "1234567890.,AZERTYUIOPÔÂÀQSDFGHJKLMÇÊWXCVBNÉÈËÎÏÛÙÜŸ!?";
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
