/*
 * Sets up the Hungarian QWERTZ keyboard. init fills the locale fields and the upper-case layout
 * strings, with lower-case twins from toLowerCase. The index methods set grid sizes before calling
 * initPort or initLand.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class MagyarLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Magyar;
        this.fullLocale = "Magyar";
        this.locale = "hu";

        this.abc = "ABC";
        this.keyboard = "QWERTZUIOPÁÉASDFGHJKLÓÖŐYXCVBNMÚÜŰ";
        this.keyboardSmall = this.keyboard.toLowerCase();
        this.keyboardRound = this.keyboard;
        this.keyboardSmallRound = this.keyboardRound.toLowerCase();
        // Unlike the Italian and Polish strings, the punctuation here is fixed, with no check of
        // the speech or emoji settings. The string has 38 characters for a 6 × 7 = 42 portrait
        // grid.
        this.keyboardQwerty = "QETUOÁWRZIPÉADGJLÓSFHKÖŐYCVBNMXÚÜŰ.,!?";
        this.keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        this.keyboardLand = "(1234567890)QWERTZUIOPÁÉ?ASDFGHJKLÓÖ!YXCVBNMŐÚÜŰ";
        this.keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 7;
        this.initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 12;
        this.countY = 5;
        this.initLand();

    }


}
