/*
 * Describes the Swedish keyboard: init sets the locale names and layout strings, and the index
 * methods choose a grid size before running the inherited setup.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class SvenskaLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Svenska;

        fullLocale = "Svenska";
        locale = "sv";
        abc = "ABC";

        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÅÖÄ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÅÖÄ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        // 33 characters: the 29 letters plus four punctuation marks that toLowerCase leaves as
        // they are.
        keyboardQwerty = "QETUOÅWRYIPADGJLÄSFHKÖZCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "1234567890QWERTYUIOPÅASDFGHJKLÖZXCVBNMÄ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        // Set before initPort, like the grid size; Bashkir sets it to true instead.
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 5;
        initLand();
    }
}
