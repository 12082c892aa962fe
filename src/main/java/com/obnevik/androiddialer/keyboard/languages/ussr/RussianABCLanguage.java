/*
 * Swaps the Russian key strings for the 33 Cyrillic letters in alphabetical order, keeping
 * whatever else RussianLanguage.init sets.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

/**
 * Alphabetical Russian layout (locale ru_a). Identity, grid counts and the landscape suffix come
 * from RussianLanguage; Ё stays last, as in KeyboardHelper.keyboardRussian.
 */
public class RussianABCLanguage extends RussianLanguage {

    @Override
    public void init() {
        // Must run first: it sets the inherited fields, and the assignments below then overwrite
        // only the key strings.
        super.init();
        keyboard = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The same 33 letters plus a comma, so 34 keys.
        keyboardQwerty = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // Digits and marks keep their RussianLanguage places (46 characters in rows of 12, Ё
        // first); only the letters are in alphabetical order.
        keyboardLand = "Ё1234567890.АБВГДЕЖЗИЙКЛ`МНОПРСТУФХЦ?ЧШЩЪЫЬЭЮЯ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }
}
