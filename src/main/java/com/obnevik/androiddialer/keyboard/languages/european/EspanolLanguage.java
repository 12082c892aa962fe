/*
 * Defines the Spanish keyboard: init() sets the locale names and letter strings, lowercasing each
 * uppercase set, the initIndex methods set counts before the inherited initPort() or initLand(),
 * and getNumberKeyboard() supplies the symbol set.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class EspanolLanguage extends BaseLanguage {


    @Override
    public void init() {
        localeType = LocaleType.Espanol;
        fullLocale = "Español";
        locale = "es";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMÑ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMÑ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The dot is left out when isSpeechGoogleOn() and isEmoji are both true, so 28 rather than
        // 29 characters.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÑZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ".")  +"XVN,";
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

    @Override
    public String getNumberKeyboard(boolean shift) {
        // Ignores shift: both states get this one string.
        return "1234567890.,'?!¡¿\"+-:@_()#%&*;/<>\\~$=^№{}[]|¢£€¤¥¦§¨©ª«»®±µ¶º¼½¾°αβγδεζηθικλνξοπρςστυφɶ";
    }

}
