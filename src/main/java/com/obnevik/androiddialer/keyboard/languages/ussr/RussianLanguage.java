/*
 * Describes the Russian keyboard: init() fills the inherited locale fields and layout strings, the
 * index methods set countX and countY before calling initPort() or initLand(), and
 * getKeyboardLand() adds punctuation to the landscape string.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class RussianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Russian;
        fullLocale = "Русский";
        locale = "ru";

        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁ";
        keyboardSmall = keyboard.toLowerCase();

        // Unlike the other layouts in this package, the round one lists the letters in a different
        // order from keyboard.
        keyboardRound = "ЦКНЩЙУЕШХЫАРГЗЪФВПОЛДЭЯСИЬЮЖЧМТБЁ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖЯСИЬЮЁЧМТБ,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Ё1234567890.ЙЦУКЕНГШЩЗХЪ`ФЫВАПРОЛДЖЭ?ЯЧСМИТЬБЮ";
        keyboardSmallLand = "ё1234567890.йцукенгшщзхъ`фывапролджэ?ячсмитьбю";
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 6;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;

        initLand();
    }

    /**
     * The eight-character suffix is appended on every call, for both isSmall values, and is never
     * stored in keyboardLand.
     */
    @Override
    public String getKeyboardLand(boolean isSmall) {
        return super.getKeyboardLand(isSmall) + ",!\"-:@_%";
    }
}
