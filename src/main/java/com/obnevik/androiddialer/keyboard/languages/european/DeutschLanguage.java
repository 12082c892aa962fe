/*
 * Defines the German QWERTZ keyboard: init() sets the locale names and letter strings, lowercasing
 * each uppercase set (ß stays ß), and the initIndex methods set countX and countY and clear
 * isTheSameX before calling the inherited initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class DeutschLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Deutsch;
        fullLocale = "Deutsch";
        locale = "de";
        abc = "ABC";
        keyboard = "QWERTZUIOPASDFGHJKLYXCVBNMÄÖßÜ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "QWERTZUIOPASDFGHJKLYXCVBNMÄÖßÜ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // 32 characters, alternate letters of each row.
        keyboardQwerty = "QETUOÜWRZIPADGJLÄSFHKÖYCBMß.XVN,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // Chunks of 11: 1234567890Ä, QWERTZUIOP!, ASDFGHJKLß?, YXCVBNMÖÜ; 42 characters.
        keyboardLand = "1234567890ÄQWERTZUIOP!ASDFGHJKLß?YXCVBNMÖÜ";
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
        isTheSameX = false;

        initLand();
    }
}
