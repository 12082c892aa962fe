package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;

/**
 * Keeps EspanolLanguage's locale, grid counts and symbol string, replacing only its keyboard
 * strings with alphabetical order including Ñ after N.
 */
public class EspanolABCLanguage extends EspanolLanguage {

    @Override
    public void init() {
        super.init();
        keyboard = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Dot dropped when isSpeechGoogleOn() and isEmoji are both true: 28 instead of 29
        // characters.
        keyboardQwerty = "ABCDEFGHIJKLMNÑOPQRSTUVW" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ".")  + "XYZ,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890ABCDEFGHIJ!KLMNÑOPQRSTUVWXYZ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
