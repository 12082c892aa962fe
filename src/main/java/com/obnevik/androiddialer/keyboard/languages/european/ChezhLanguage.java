/*
 * Reuses SlovakLanguage's keyboards and grid setup, calling super.init() first so only the Czech
 * locale names and type replace Slovak's.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;

public class ChezhLanguage extends SlovakLanguage {

    @Override
    public void init() {
        super.init();
        localeType = LocaleType.Chezh;
        fullLocale = "Čeština";
        locale = "cs";
        abc = "ABC";
    }
}
