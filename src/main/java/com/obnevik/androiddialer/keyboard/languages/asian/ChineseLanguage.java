/*
 * Sets up a Cangjie input layout in which each radical in keyboard, keyboardRound and
 * keyboardQwerty sits at the same index as a Latin letter in the matching small string, e.g. 手
 * with Q and 水 with E. Landscape strings come from ChineseCangjie.getKeyboardKyes rather than
 * literals, and both number keyboards insert the same block of punctuation.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;
import com.obnevik.androiddialer.keyboard.locale.ChineseCangjie;

public class ChineseLanguage extends BaseLanguage
{
    public void init()
    {
        localeType = LocaleType.LocaleZhCN_CangjieInput;
        fullLocale = "中文(繁體)倉頡";
        locale = "zh-tw-ci";
        abc = "返回";
        // The portrait strings start with 11 characters, ten digits and '+', ahead of the radicals
        // or letters.
        keyboard = "1627384950+手水廿山人田口卜戈心日木土十中尸火竹大重金月一難女弓，";
        keyboardSmall = "1627384950+" + LanguageUtils.toUpperCase("qetuowryipadgjlsfhkzcbmxvn，");
        keyboardRound = "手水廿山人田口卜戈心日木土十中尸火竹大重金月一難女弓，";
        keyboardSmallRound = LanguageUtils.toUpperCase("qetuowryipadgjlsfhkzcbmxvn，");
        keyboardQwerty = "手水廿山人田口卜戈心日木土十中尸火竹大，重金月一.難女弓?!";
        keyboardSmallQwerty = LanguageUtils.toUpperCase("qetuowryipadgjlsfhk，zcbm.xvn?!");

        // getKeyboardKyes is given the current countX and isTheSameX, so its result depends on
        // whatever grid values are set at the moment init runs.
        String kb = ChineseCangjie.getKeyboardKyes(Settings.localeType, countX, isTheSameX, false).toUpperCase();
        String kbs = LanguageUtils.toUpperCase(ChineseCangjie.getKeyboardKyes(Settings.localeType, countX, isTheSameX, true));

        if (Settings.show123InLandscape)
        {
            keyboardLand = kb;
            keyboardSmallLand = kbs;
        }
        else
        {
            // Without the digit row the first 11 characters are cut off, as many as the
            // "1627384950+" prefix of keyboard.
            keyboardLand = kb.substring(11);
            keyboardSmallLand = kbs.substring(11);
        }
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
        if (Settings.show123InLandscape)
        {
            countY = 5;
        }
        else
        {
            countY = 4;
        }
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean shift)
    {
        // The shift flag is ignored; 25 characters go between the first ten characters of
        // keyboardNumbers and the rest, so keyboardNumbers needs at least ten characters or
        // substring throws.
        return keyboardNumbers.substring(0, 10) + "\u2022\u3002\u3001\u3010\u3011\u3014\u3015\u300c\u300d\u300e\u300f\uff08\uff09\u2774\u2775\u275b\u275c\u275d\u275e\u2018\u2019\u201c\u201d\u3018\u3019" + keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean shift)
    {
        // Builds exactly the same string as getNumberKeyboard, so both orientations show one
        // symbol layout.
        return keyboardNumbers.substring(0, 10) + "\u2022\u3002\u3001\u3010\u3011\u3014\u3015\u300c\u300d\u300e\u300f\uff08\uff09\u2774\u2775\u275b\u275c\u275d\u275e\u2018\u2019\u201c\u201d\u3018\u3019" + keyboardNumbers.substring(10);
    }
}
