/*
 * Defines a Thai keyboard directly on BaseLanguage, with every portrait, QWERTY and landscape
 * layout written out as a fixed string in init. The round layouts reuse the standard strings. The
 * key lists come only from setChars, and the predict and mask extras are always empty, with a
 * count of zero.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import android.util.Log;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;

import java.util.ArrayList;
import java.util.List;

public class ThaiLanguage extends BaseLanguage implements LanguageListInterface {

    List<String> portListChars, landListChars;

    @Override
    public void init() {
        localeType = LocaleType.Thai;
        fullLocale = "ภาษาไทย";
        locale = "th";
        abc = "กฃค";
        keyboard = "ๅ/_ภถุึคตจขชๆไำพะัีรนยบลฟหกดเ้่าสวงฃผปแอิืทมใฝ";
        keyboardSmall = "+๑๒๓๔ู฿๕๖๗๘๙๐ฎฑธํ๊ณฯญฐ=ฤฆฏโฌ็๋ษศซฅ-:()ฉฮฺ์ฒฬฦ;";
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardSmall;

        keyboardQwerty = "ๅ\\ถึตข/ภุคจชๆำะีนบไพัรยลฟกเ่สงหด้าวฃผแิทใ.ปอืมฝ;";
        keyboardSmallQwerty = "+๒๔฿๖๘๑๓ู๕๗๙๐ฎธ๊ฯฐ\"ฑํณญ(ฤฏฌ๋ศ)ฆโ็ษซฅฉฺ?ฬ,.ฮ์ฒฦ:~";

        keyboardLand = "ๅ/_ภถุึคตจขชๆไำพะัีรนยบลฟหกดเ้่าสวงฃผปแอิืทมใฝ*";
        keyboardSmallLand = "+๑๒๓๔ู฿๕๖๗๘๙๐\"ฎฑธํ๊ณฯญฐ=ฤฆฏโฌ็๋ษศซฅ-:()ฉฮฺ์ฒฬฦ;";

        isListChars = true;
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 9;
        initPort();
        // Set after initPort, so it overrides any cap index initPort assigned.
        indexCap = 33;
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }

    @Override
    public List<String> getListChars() {
        return portListChars;
    }
    @Override
    public List<String> getListCharsLand() {
        return landListChars;
    }

    @Override
    public void setChars(List<String> landListChars, List<String> portListChars) {
        // Logs the incoming portrait list at error level on every call, before both lists are
        // stored.
        Log.e("main", "setChars: " + portListChars);

        this.portListChars = portListChars;
        this.landListChars = landListChars;
    }

    @Override
    public List<String> getPredictExtras() {
        // A new empty list is made on each call, so anything a caller adds to it is not kept.
        return new ArrayList<>();
    }

    @Override
    public List<String> getMaskExtras() {
        return new ArrayList<>();
    }

    @Override
    public int getCountPredictExtras() {
        return 0;
    }

    @Override
    public String getFileName() {
        return "languages/thai";
    }
}
