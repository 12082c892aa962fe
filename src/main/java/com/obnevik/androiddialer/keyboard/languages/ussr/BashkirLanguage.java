/*
 * Describes the Bashkir keyboard: init sets the locale names and layout strings, and the index
 * methods set a grid size and a flag before calling the inherited setup.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class BashkirLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Bashkir;

        fullLocale = "Башҡорт";
        locale = "ba";
        abc = "АБВ";

        keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮӘӨҠҒҪҘҺҮҢ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮӘӨҠҒҪҘҺҮҢ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХҢЦКНШЗЪҠФВПОДЭҒЫАРЛЖҮЯСИЬЮӘҪЧМТБӨ,ҘҺ?";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Ё1234567890ҮҠЙЦУКЕНГШЩЗХЪҒФЫВАПРОЛДЖЭҢҪЯЧСМИТЬБЮӘӨҘҺ";
        // Typed in lowercase, so it must match keyboardLand character for character.
        keyboardSmallLand = "ё1234567890үҡйцукенгшщзхъғфывапролджэңҫячсмитьбюәөҙһ";
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 8;
        isTheSameX = true;
        initPort();
    }

    @Override
    public void initIndexLand() {
        // keyboardLand holds 52 characters, exactly four times thirteen, against 65 cells.
        countX = 13;
        countY = 5;
        initLand();
    }
}
