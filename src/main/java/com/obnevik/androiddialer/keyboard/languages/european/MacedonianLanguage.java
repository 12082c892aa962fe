/*
 * Sets up the Macedonian Cyrillic keyboard. init fills the locale fields and the upper-case layout
 * strings, whose lower-case twins come from toLowerCase. The index methods set grid sizes before
 * calling the inherited initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class MacedonianLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Macedonian;
        this.fullLocale = "Македонски";
        this.locale = "mk";

        abc = "ABC";

        keyboard = "ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ЉЕТУОШЊРЅИПАДГЈЛЌСФХКЧЗЦБМЖ.ЏВНЃ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890`ЉЊЕРТЅУИОПШАСДФГХЈКЛЧЌЗЏЦВБНМЃЖ";
        keyboardSmallLand = keyboardLand.toLowerCase();


    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // As in the Icelandic and Norwegian classes, portrait sets isTheSameX to false while
        // landscape leaves it unchanged.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;
        initLand();
    }
}
