/*
 * Describes the Azerbaijani keyboard: init sets the locale names and layout strings, and each
 * index method sets a grid size before the inherited setup.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class AzerbaijanLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Azerbaijan;

        fullLocale = "Azərbaycan";
        locale = "az";
        abc = "ABC";

        keyboard = "QÜERTYUİOPÖĞASDFGHJKLIƏZXCVBNMÇŞ";
        keyboardSmall = "QÜERTYUiOPÖĞASDFGHJKLıƏZXCVBNMÇŞ".toLowerCase();

        keyboardRound = "QÜERTYUİOPÖĞASDFGHJKLIƏZXCVBNMÇŞ";
        keyboardSmallRound = "QÜERTYUiOPÖĞASDFGHJKLıƏZXCVBNMÇŞ".toLowerCase();

        keyboardQwerty = "QETUOÖÜRYİPĞADGJLƏSFHKIZCBMŞ.XVNÇ";
        keyboardSmallQwerty = "qetuoöüryipğadgjləsfhkızcbmş.xvnç";

        keyboardLand = "(1234567890)QÜERTYUİOPÖĞASDFGHJKLIƏ;ZXCVBNMÇŞ";
        keyboardSmallLand = "(1234567890)qüertyuiopöğasdfghjklıə;zxcvbnmçş";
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
