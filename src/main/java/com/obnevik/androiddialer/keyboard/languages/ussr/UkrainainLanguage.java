/*
 * Sets up the Ukrainian Cyrillic layout: init() fills the inherited locale and key strings, and
 * the index methods fix the grid size before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class UkrainainLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Ukrainian;

        fullLocale = "Українська";
        locale = "uk";
        abc = "АБВ";
        keyboard = "ЙЦУКЕНГШЩЗХЇФIВАПРОЛДЖЄҐЯЧСМИТЬБЮ'";
        keyboardSmall = keyboard.toLowerCase();

        // It has 33 characters against 34 in keyboard; the apostrophe does not appear in this
        // string.
        keyboardRound = "ЦКНЩЙУЕШХIАРГЗЇФВПОЛДЄЯСИЬЮЖЧМТБҐ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЩХЦКНШЗЇФВПОДЄІАРЛЖЯСИЬЮҐЧМТБ.,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Ґ1234567890'ЙЦУКЕНГШЩЗХЇ.ФIВАПРОЛДЖЄ,ЯЧСМИТЬБЮ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 6;
        initPort();

        // This is assigned after initPort() returns, so its value stands over whatever that call
        // left in indexChangeLang.
        indexChangeLang = 23;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }
}
