/*
 * Defines the Basque keyboard: init() sets the locale names and letter strings, lowercasing each
 * uppercase set, and the initIndex methods set countX and countY before calling the inherited
 * initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class BasqueLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Basque;
        fullLocale = "Euskara";
        locale = "eu";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "QWERTYUIOPASDFGHJKLÑZXCVBNM";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Each QWERTY row is split into its odd then even letters, so QWERTYUIOP becomes QETUO
        // then WRYIP; 28 characters in all.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÑZCBM.XVN";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNMÑ";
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
        countX = 10;
        countY = 5;
        initLand();
    }

}
