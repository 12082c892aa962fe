/*
 * Describes the Estonian keyboard: init() fills the inherited locale fields and layout strings,
 * lower-casing each capital string to get its small one, and the index methods set countX and
 * countY before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class EstonianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Estonian;
        fullLocale = "Eesti";
        locale = "et";

        abc = "ABC";

        keyboard = "QWERTYUIOPÜÕASDFGHJKLÖÄZXCVBNM";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "QWERTYUIOPÜÕASDFGHJKLÖÄZXCVBNM";
        keyboardSmallRound = keyboardRound.toLowerCase();

        // Unlike the other layouts in this class, this one puts the punctuation ' . , ! ? among
        // the letters.
        keyboardQwerty = "QETUOÜWRYIPÕADGJLÄSFHKÖ'ZCBM.,XVN!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "(1234567890)QWERTYUIOPÜÕASDFGHJKLÖÄ;!ZXCVBNM";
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
