/*
 * Describes the Kyrgyz keyboard: init() fills the inherited locale fields and layout strings, and
 * the index methods set countX and countY before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class KyrgyzLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Kyrgyz;
        fullLocale = "Кыргыз";
        locale = "ky";

        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁӨҢҮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁӨҢҮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖ.ЯСИЬЮЁЧМТБ,?ӨҢҮ!';";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Ё1234567890.ЙЦУКЕНГШЩЗХЪ?ФЫВАПРОЛДЖЭ!ЯЧСМИТЬБЮ,ӨҢҮ";
        // This is a separate literal rather than keyboardLand.toLowerCase(), so any change to the
        // capital landscape string must be copied here letter for letter.
        keyboardSmallLand = "ё1234567890.йцукенгшщзхъ?фывапролджэ!ячсмитьбю,өңү";
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;

        initLand();
    }
}
