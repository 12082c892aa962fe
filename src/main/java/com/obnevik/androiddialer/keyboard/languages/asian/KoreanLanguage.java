/*
 * Configures a Korean keyboard from letter strings in which the shift layer changes only a few
 * keys, with qwerty and landscape variants. init picks the landscape string from
 * Settings.show123InLandscape and derives the small landscape layer with toLowerCase. The index
 * methods set the grid size and then call the base initPort or initLand, and portrait then
 * overrides the cap index.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class KoreanLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Korean;
        fullLocale = "한국어";
        locale = "ko";
        abc = "ㄱㄴㄷ";

        // keyboard and keyboardSmall differ only at positions 0–4 and 8–9, so shifting swaps just
        // those seven keys.
        keyboard = "\u3143\u3149\u3138\u3132\u3146\u315b\u3155\u3151\u3152\u3156\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163'\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
        keyboardSmall = "\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163'\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
        keyboardRound = "\u3143\u3149\u3138\u3132\u3146\u315b\u3155\u3151\u3152\u3156\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163'\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
        keyboardSmallRound = "\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163'\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
        // The qwerty strings hold the same sequence without the apostrophe, 26 characters instead
        // of 27.
        keyboardQwerty = "\u3143\u3149\u3138\u3132\u3146\u315b\u3155\u3151\u3152\u3156\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u314b\u314c\u314a\u314d\u3160\u315c\u3161";
        keyboardSmallQwerty = "\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u314b\u314c\u314a\u314d\u3160\u315c\u3161";

        if (Settings.show123InLandscape) {
            // "1234567890-=" is twelve characters, one full row at countX = 12; that is why
            // initIndexLand uses countY = 5 here.
            keyboardLand = "1234567890-=\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154[]'\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u20a9;\u314b\u314c\u314a\u314d\u3160\u315c\u3161\u3143\u3149,.\u3138\u3132\u3146\u3152\u3156?!_F";
        } else {
            keyboardLand = "\u3142\u3148\u3137\u3131\u3145\u315b\u3155\u3151\u3150\u3154[]'\u3141\u3134\u3147\u3139\u314e\u3157\u3153\u314f\u3163\u20a9;\u314b\u314c\u314a\u314d\u3160\u315c\u3161\u3143\u3149.,\u3138\u3132\u3146\u3152\u3156?!_F";
        }

        // toLowerCase changes only cased letters, such as the trailing F, which becomes f in the
        // small layer.
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        // The grid is 5 by 7, which gives 35 cells for the 27 keys of the portrait strings plus
        // the base layout's own keys.
        countX = 5;
        countY = 7;
        initPort();
        // This is assigned after initPort, so 20 is the value that remains, whatever initPort set.
        indexCap = 20;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = Settings.show123InLandscape ? 5 : 4;
        initLand();
    }
}
