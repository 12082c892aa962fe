/*
 * Defines the English keyboard letter strings and the grid counts set before the inherited
 * initPort() and initLand() run.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class EnglishLanguage extends BaseLanguage {


    @Override
    public void init() {
        localeType = LocaleType.English;
        fullLocale = "English";
        locale = "en";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();
        // Same 26 letters as keyboard but in a different order, starting WRYI then QETUO.
        keyboardRound = "WRYIQETUOSFHKLPADGJBNMZXCV";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // The dot is omitted when isSpeechGoogleOn() and isEmoji are both true, giving 27
        // characters instead of 28; the choice is fixed at each init() call.
        keyboardQwerty = "QETUOWRYIPADGJLSFHKZCBM" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : ".")  + "XVN!";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890QWERTYUIOP!ASDFGHJKL?ZXCVBNM";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 6;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 5;
        initLand();
    }

}
