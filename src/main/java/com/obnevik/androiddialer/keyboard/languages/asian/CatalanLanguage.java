/*
 * Defines a Latin layout whose letter rows include Ç, with every lower-case string derived from
 * its upper-case one through LanguageUtils.toLowerCase. The Qwerty strings split each ten-key row
 * into two five-key rows of alternating letters, e.g. QWERTYUIOP becomes QETUO then WRYIP, which
 * fits the 5-column portrait grid set in initIndexPort.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;

public class CatalanLanguage extends BaseLanguage
{

    public void init()
    {
        localeType = LocaleType.Catalan;
        fullLocale = "Català";
        locale = "ca";
        abc = "ABC";
        keyboard = "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        keyboardSmall = LanguageUtils.toLowerCase(keyboard);
        keyboardRound = "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        keyboardSmallRound = LanguageUtils.toLowerCase(keyboardRound);
        keyboardQwerty = "QETUOWRYIPADGJLSFHKÇZCBM.XVN";
        keyboardSmallQwerty = LanguageUtils.toLowerCase(keyboardQwerty);
        // With show123InLandscape the landscape string gains a leading digit row and initIndexLand
        // adds a fifth row for it, so both methods must see the same setting value.
        if (Settings.show123InLandscape)
        {
            keyboardLand =  "1234567890QWERTYUIOPASDFGHJKLÇZXCVBNM";
        }
        else
        {
            keyboardLand =  "QWERTYUIOPASDFGHJKLÇZXCVBNM";
        }
        keyboardSmallLand = LanguageUtils.toLowerCase(keyboardLand);
    }

    @Override
    public void initIndexPort()
    {
        countX = 5;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand()
    {
        countX = 10;
        countY = Settings.show123InLandscape ?  5 : 4;
        initLand();

    }
}
