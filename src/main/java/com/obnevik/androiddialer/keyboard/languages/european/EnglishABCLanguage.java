package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;

/**
 * Keeps EnglishLanguage's locale and grid settings but replaces its keyboard strings with
 * alphabetical order after super.init().
 */
public class EnglishABCLanguage extends EnglishLanguage {

    @Override
    public void init() {
        super.init();
        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // When isSpeechGoogleOn() and isEmoji are both true the comma is dropped, giving 28
        // characters instead of 29.
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRS.TUVW" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ",") + "XYZ!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890ABCDEFGHIJ!KLMNOPQRS?TUVWXYZ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
