/*
 * Describes the Lithuanian keyboard: init() fills the inherited locale fields and layout strings,
 * and the index methods set countX and countY, plus isTheSameX in portrait, before calling
 * initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class LithuanianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Lithuanian;
        fullLocale = "Lietùvių";
        locale = "lt";

        abc = "ABC";

        keyboard = "QWERTYUIOPASDFGHJKLZXCVBNMĄČĘĖĮŠŲŪŽ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "QWERTYUIOPASDFGHJKLZXCVBNMĄČĘĖĮŠŲŪŽ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "QETUOĄČWRYIPĘADGJLĖĮSFHKŠŲZCBMŪŽ.XVN,!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "(1234567890)QWERTYUIOPĄČ!ASDFGHJKLĘĖ?ZXCVBNMĮŠŲŪŽ";
        // This is kept as its own literal, so it must stay in step with keyboardLand character for
        // character.
        keyboardSmallLand = "(1234567890)qwertyuiopąč!asdfghjklęė?zxcvbnmįšųūž";
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 7;
        // Set to false alongside countX = 7, as in every layout in this package whose portrait
        // countX is 7; those with 6 leave it untouched.
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;

        initLand();
    }
}
