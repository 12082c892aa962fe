/*
 * Reuses EnglishLanguage's layouts and index methods, overriding only the locale fields and abc
 * label.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

public class LatvianLanguage extends EnglishLanguage {

    @Override
    public void init() {
        // Runs first so the assignments below win over any the parent makes.
        super.init();
        localeType = LocaleType.Latvian;
        fullLocale = "Latviešu";
        locale = "lv";

        abc = "ABC";
    }
}
