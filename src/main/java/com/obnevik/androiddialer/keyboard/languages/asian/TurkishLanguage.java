/*
 * Sets up a Turkish keyboard on BaseLanguage. The landscape layouts are chosen by
 * Settings.show123InLandscape, and the landscape grid is sized from the same flag.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class TurkishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Turkish;
        fullLocale = "Türkçe";
        locale = "tr";
        abc = "ABC";
        keyboard = "QWERTYUIOPĞÜASDFGHJKLŞİZXCVBNMÖÇ";
        keyboardSmall = "qwertyuıopğüasdfghjklşizxcvbnmöç";
        keyboardRound = "QWERTYUIOPĞÜASDFGHJKLŞİZXCVBNMÖÇ";
        keyboardSmallRound = "qwertyuıopğüasdfghjklşizxcvbnmöç";
        keyboardQwerty = "QETUOĞWRYIPÜADGJLİSFHKŞ.ZCBMÇ,XVNÖ!?";
        keyboardSmallQwerty = "qetuoğwryıpüadgjlisfhkş.zcbmç,xvnö!?";
        if (Settings.show123InLandscape) {
            keyboardLand = "É1234567890+QWERTYUIOPĞÜ.ASDFGHJKLŞİ,ZXCVBNMÖÇ";
            keyboardSmallLand = "é1234567890+qwertyuıopğü.asdfghjklşi,zxcvbnmöç";
        } else {
            keyboardLand = "QWERTYUIOPĞÜÉASDFGHJKLŞİZXCVBNMÖÇ";
            keyboardSmallLand = "qwertyuıopğüéasdfghjklşizxcvbnmöç";
        }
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
        // Reads the flag again. If it changes between init and this call, the row count no longer
        // matches the layout strings chosen in init.
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
