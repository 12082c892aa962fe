/*
 * Describes the Kazakh keyboard: init() fills the inherited locale fields and layout strings, and
 * the index methods set countX and countY, plus isTheSameX in portrait, before calling initPort()
 * or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class KazakhLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Kazakh;
        fullLocale = "Қазақ";
        locale = "kk";

        abc = "АБВ";

        keyboard = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖЯСИЬЮЧМТБЁӘІҢҒҮҰҚӨҺ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖЯСИЬЮЧМТБЁӘІҢҒҮҰҚӨҺ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        // The string is built once per init() call. "!" is left out only when
        // Settings.isSpeechGoogleOn() and Settings.isEmoji are both true, which makes the string
        // one character shorter, and a later settings change has no effect until init() runs
        // again.
        keyboardQwerty = "ЙУЕГЩХҚЦКНШЗЪФВПОДЭӨЫАРЛЖ.ЯСИЬЮҺ,ЧМТБЁ" + (Settings.isSpeechGoogleOn() && Settings.isEmoji ? "" : "!") + "ӘІҢҒҮҰ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "Ё1234567890ҺҒЙЦУКЕНГШЩЗХЪҮФЫВАПРОЛДЖЭІҰЯЧСМИТЬБЮӘҢҚӨ";
        // This is written out rather than lower-cased, so any edit to keyboardLand must be
        // repeated here.
        keyboardSmallLand = "ё1234567890һғйцукенгшщзхъүфывапролджэіұячсмитьбюәңқө";
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 8;
        isTheSameX = false;

        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 13;
        countY = 5;

        initLand();
    }
}
