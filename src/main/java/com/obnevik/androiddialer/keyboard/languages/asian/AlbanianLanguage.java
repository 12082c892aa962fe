/*
 * Fills the key strings for an Albanian layout on top of BaseLanguage. init sets the uppercase
 * strings for the standard, round, qwerty and landscape layouts and derives each lowercase string
 * with LanguageUtils.toLowerCase. The index methods set grid sizes and then call the base
 * initPort/initLand. The landscape row count reads the same Settings.show123InLandscape flag that
 * decides whether init prepends a digit row.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;

public class AlbanianLanguage extends BaseLanguage {

    @Override
    public void init()
    {
        localeType = LocaleType.Albanian;
        fullLocale = "Shqip";
        locale = "sq";

        abc = "ABC";

        keyboard = "QWERTZUIOPÇASDFGHJKLËYXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);

        keyboardRound = "QWERTZUIOPÇASDFGHJKLËYXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);

        keyboardQwerty = "QETUOÇWRZIPADGJL:SFHKËYCBM.,XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);

        // The prefix is 11 characters (a backtick and ten digits), so it fills one more 11-wide
        // row. This is why initIndexLand uses countY 5 when this setting is on.
        if (Settings.show123InLandscape)
            keyboardLand = "`1234567890"+"QWERTZUIOPÇASDFGHJKLË;YXCVBNM";
        else
            keyboardLand = "QWERTZUIOPÇASDFGHJKLË;YXCVBNM";
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);

    }

    @Override
    public void initIndexPort() {
        // The 6×7 grid gives 42 cells for the 28-character portrait string.
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }

}
