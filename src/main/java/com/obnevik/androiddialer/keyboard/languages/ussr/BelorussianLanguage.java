/*
 * Describes the Belarusian keyboard: init sets the locale names and layout strings, and the index
 * methods set a grid size before calling the inherited setup.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class BelorussianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Belorussian;

        fullLocale = "Беларуская";
        locale = "be";
        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМIТЬБЮЁ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМIТЬБЮЁ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЎХЦКНШЗЁФВПОДЭЫАРЛЖ.ЯСІЬЮ,ЧМТБ!?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // Three full rows of eleven plus ten more: 43 characters against 55 cells.
        keyboardLand = "Ё1234567890ЙЦУКЕНГШЎЗХФЫВАПРОЛДЖЭЯЧСМIТЬБЮ'";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        // Six by seven gives 42 cells for the 32 letters of keyboard.
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;
        initLand();
    }
}
