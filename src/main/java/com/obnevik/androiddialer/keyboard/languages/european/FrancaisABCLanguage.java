package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;

/**
 * Keeps FrancaisLanguage's locale and grid counts but, after super.init(), replaces its keyboard
 * strings with alphabetical ones; keyboard and keyboardRound put the accented letters after Z.
 */
public class FrancaisABCLanguage extends FrancaisLanguage {

    @Override
    public void init() {
        super.init();
        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZÂÀÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZÂÀÇÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRS.TUVW" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ",")  + "XYZ!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // The first chunk of the inherited countX = 12 is the ten digits plus Â and À.
        keyboardLand ="1234567890ÂÀABCDEFGHIJK!LMNOPQRSTUV?WXYÇZÉÊÈËÎÏÔÛÙÜŸ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
