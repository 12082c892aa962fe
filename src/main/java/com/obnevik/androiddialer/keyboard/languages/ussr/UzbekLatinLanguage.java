/*
 * Sets up the Uzbek Latin layout: init() fills the inherited locale and key strings, and the index
 * methods set the grid size before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class UzbekLatinLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.UzbekLatin;

        fullLocale = "O'zbek";
        locale = "uz";
        abc = "ABC";
        keyboard = "QWERTYUIOPʻASDFGHJKLʼZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "QWERTYUIOPʻASDFGHJKLʼZXCVBNM";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "QETUOʻWRYIPADGJL'SFHKʼZCBM.,XVN";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // It has 40 characters: three runs of 11, matching countX in initIndexLand(), then
        // ZXCVBNM. The digits and the ʻ ʼ marks have no case, so the lowercase copy keeps them as
        // they are.
        keyboardLand = "~1234567890QWERTYUIOPʻASDFGHJKLʼ`ZXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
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
