/*
 * Fills in the Tatar layout on the inherited BaseLanguage fields: init() sets the locale names and
 * key strings, and the two index methods set the grid size before calling initPort() or
 * initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class TatarLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Tatar;

        fullLocale = "Татар";
        locale = "tt";
        abc = "АБВ";
        keyboard = "ЙӨУКЕНГШЩӘЗХЪҮФЫВАПРОЛДҢҺЭЬЯЧСМИТҖБЁ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙӨУКЕНГШЩӘЗХЪҮФЫВАПРОЛДҢҺЭЬЯЧСМИТҖБЁ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГӘХЪӨКНШЗҮФВПОДЭЬЫАРЛҢҺЧМТБЮЁЩЯСИҖ.,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Һ1234567890ЁЙӨУКЕНГШӘЗХҮФЫВАПРОЛДҢЭЪЯЧСМИТҖБЮЬЩ";
        // This is spelled out by hand rather than derived, yet it equals
        // keyboardLand.toLowerCase() character for character, so any edit to one string needs the
        // matching edit to the other.
        keyboardSmallLand = "һ1234567890ёйөукенгшәзхүфывапролдңэъячсмитҗбюьщ";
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
