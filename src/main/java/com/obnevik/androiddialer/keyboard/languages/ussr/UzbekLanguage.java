/*
 * Sets up the Uzbek Cyrillic layout: init() fills the inherited locale and key strings, and the
 * index methods fix the portrait or landscape grid size before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class UzbekLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Uzbek;

        fullLocale = "Ўзбек";
        locale = "uz_с";
        abc = "АБВ";
        keyboard = "ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕГЎХҲЦКНШЗЪФВПОДЭ.ҚАРЛЖҒЯСИЬЮЁЩЧМТБЫ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // This is the row (1234567890) followed by keyboard unchanged, so it has 12 + 37 = 49
        // characters; a change to keyboard needs the same change here.
        keyboardLand = "(1234567890)ЙЦУКЕНГШЎЗХЪФҚВАПРОЛДЖЭЩЯЧСМИТЬБЮЁҒҲЫ";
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
