/*
 * Supplies the Turkmen Latin layout: init() fills the inherited locale and key-string fields, and
 * the index methods set the portrait or landscape grid size before calling initPort() or
 * initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class TurkmenLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Turkmen;

        fullLocale = "Türkmen";
        locale = "tk";
        abc = "ABC";
        keyboard = "ÄETUOPWRYIÖAŞFHKSDGJLZÜÝNMŽÇBŇ";
        // toLowerCase() uses the device's default locale, so each lowercase row follows that
        // locale's casing rules.
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ÄETUOPWRYIÖ~AŞFHK.SDGJL,ZÜÝNM!ŽÇBŇ?";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ÄETUOPWRYIÖ~AŞFHK.SDGJL,ZÜÝNM!ŽÇBŇ?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // It has 45 characters: three runs of 12, matching countX in initIndexLand(), then the
        // last 9 letters.
        keyboardLand = "(1234567890)ÄWERTYUIOÖP!ASŞDFGHJKL:?ZŽÜÇÝBNŇM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }
}
