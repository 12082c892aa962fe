/*
 * Keeps DeutschLanguage's locale and grid settings but, after super.init(), replaces every
 * keyboard string with alphabetical order followed by Ä, Ö, Ü and ß.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

public class DeutschABCLanguage extends DeutschLanguage {

    @Override
    public void init() {
        super.init();
        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜß";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜß";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄ.ÖÜß,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // Eleven-character chunks match the inherited countX = 11.
        keyboardLand = "1234567890ÄABCDEFGHIJ!KLMNOPQRST?UVWXYZÖÜß";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
