/*
 * Builds an alphabetical Italian layout. super.init() runs first to set localeType, fullLocale,
 * locale and abc. Then every key string is replaced, and the lower-case twins are recomputed so
 * they follow the new order.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;

public class ItalianoABCLanguage extends ItalianoLanguage {

    @Override
    public void init() {
        super.init();
        keyboard = "ABCDEFGHIJKLMNOPQRSTUVWXYZÀÈÉÌÍÎÒÓÙÚ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ABCDEFGHIJKLMNOPQRS.TUVW" + (Settings.isSpeechGoogleOn() && Settings.isEmoji? "" : ",") + "XYZ!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "(1234567890)ABCDEFGHIJÀÈKLMNOPQRSÉÌÍTUVWXYZÎÒÓÙÚ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
