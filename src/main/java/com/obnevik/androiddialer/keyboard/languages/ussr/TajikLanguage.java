/*
 * Describes the Tajik keyboard: init() fills the inherited locale fields and layout strings, and
 * the index methods set countX and countY, plus isTheSameX in portrait, before calling initPort()
 * or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class TajikLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Tajik;
        fullLocale = "Тоҷикӣ";
        locale = "tg";

        abc = "АБВ";

        keyboard = "ЙҚУКЕНГШҲЗХЪФҶВАПРОЛДЖЭҒЁЯЧСМИТӢБЮӮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙҚУКЕНГШҲЗХЪФҶВАПРОЛДЖЭҒЁЯЧСМИТӢБЮӮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГҲХҒҚКНШЗЪФВПОДЭӮҶАРЛЖ.ЁЧМТБ,!ЯСИӢЮ?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // The digits come first with no brackets around them, and "1234567890ҒӮ" makes up the
        // first 12 characters, the same as the countX set in initIndexLand().
        keyboardLand = "1234567890ҒӮЙҚУКЕНГШҲЗХЪ!ФҶВАПРОЛДЖЭ?ЁЯЧСМИТӢБЮ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 7;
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
