/*
 * Defines the Croatian QWERTZ keyboard; here the lowercase strings are written out and the
 * uppercase ones derived with toUpperCase(), so both cases hold the same letters in the same
 * order. The initIndex methods set the counts, then call the inherited initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class CroatianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Croatian;
        fullLocale = "Hrvatski";
        locale = "hr";
        abc = "ABC";
        keyboard = "qwertzuiopšasdfghjklčćyxcvbnmđž".toUpperCase();
        keyboardSmall = "qwertzuiopšasdfghjklčćyxcvbnmđž";
        keyboardRound = "qwertzuiopšasdfghjklčćyxcvbnmđž".toUpperCase();
        keyboardSmallRound = "qwertzuiopšasdfghjklčćyxcvbnmđž";
        keyboardQwerty = "qetuošwrzipadgjlćsfhkčycbmžxvnđ".toUpperCase();
        keyboardSmallQwerty = "qetuošwrzipadgjlćsfhkčycbmžxvnđ";
        // Split by countX = 11: `1234567890, qwertzuiopš, asdfghjklčć, yxcvbnmđž.
        keyboardLand = "`1234567890qwertzuiopšasdfghjklčćyxcvbnmđž".toUpperCase();
        keyboardSmallLand = "`1234567890qwertzuiopšasdfghjklčćyxcvbnmđž";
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
