/*
 * Defines the Belgian Dutch AZERTY keyboard: init() sets the locale names and letter strings,
 * lowercasing each uppercase set, and the initIndex methods set countX and countY before calling
 * the inherited initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class DutchAzertyLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Dutch_Azerty;
        fullLocale = "Nederlands (AZERTY)";
        locale = "nl_be";
        abc = "ABC";
        keyboard = "AZERTYUIOPQSDFGHJKLMWXCVBN";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "AZERTYUIOPQSDFGHJKLMWXCVBN";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // Thirty characters that fall into six groups of countX = 5, e.g. AZERTYUIOP gives AETUO
        // then ZRYIP.
        keyboardQwerty = "AETUOZRYIPQDGJLSFHKMWCB.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890AZERTYUIOPQSDFGHJKLMWXCVBN";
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
}
