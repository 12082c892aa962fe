/*
 * Describes the Cyrillic Serbian keyboard: init fills the locale names and each layout's capital
 * and small character strings, and the index methods set a grid size before calling the inherited
 * layout setup.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class SerbianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Serbian;

        fullLocale = "Српски (ћирилица)";
        locale = "sr";
        abc = "АБВ";

        keyboard = "ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ";
        // toLowerCase keeps the small string the same length as the capital one, letter for
        // letter.
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЉЕТУОШЊРЗИПЂАДГЈЛЋСФХКЧЅЦБМЖ.ЏВН-?'";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "1234567890()ЉЊЕРТЗУИОПШЂАСДФГХЈКЛЧЋЖЅЏЦВБНМ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        // The portrait grid is 6 by 7, which gives 42 cells for the 31 letters in keyboard.
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // Twelve by five gives 60 cells for the 43 characters of keyboardLand.
        countX = 12;
        countY = 5;
        initLand();
    }
}
