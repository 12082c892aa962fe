/*
 * Defines the Bulgarian Cyrillic keyboard: init() sets the locale names and letter strings,
 * lowercasing each uppercase set, and the initIndex methods set the counts before the inherited
 * initPort() and initLand() are called.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class BulgarianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Bulgarian;
        fullLocale = "Български";
        locale = "bg";
        abc = "АБВ";
        keyboard = "ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = "ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ЯЕТУОЧВРЪИПАДГЙЛЩСФХКШЗЦБМЮЬЖН";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        // With countX = 11 this splits as ~1234567890, ЯВЕРТЪУИОПЧ, АСДФГХЙКЛШЩ and ЗЬЦЖБНМЮ, 41
        // characters in all.
        keyboardLand = "~1234567890ЯВЕРТЪУИОПЧАСДФГХЙКЛШЩЗЬЦЖБНМЮ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;

        initLand();
    }
}
