/*
 * Describes the Georgian keyboard: init() fills the inherited locale fields and layout strings and
 * registers alternates for three letters in extraChars. The index methods set countX and countY,
 * and in portrait also isTheSameX, before calling initPort() or initLand().
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class GeorgianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Georgian;
        fullLocale = "ქართული";
        locale = "ka";

        abc = "აბგ";

        keyboard = "ღჯუკენგშწზხცფძვთაპროლდჟჭჩყსმიტქბჰ";
        // Mkhedruli letters are already lower case, so toLowerCase() returns them unchanged and
        // each small layout matches its capital one.
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ღჯუკენგშწზხცფძვთაპროლდჟჭჩყსმიტქბჰ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ღჯუკენჰგშწზხცფძვთაპჭროლდჟჩყსმიტ.ქბ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "(1234567890)ღჯუკენგშწზხ;ცფძვთაპროლდ:ჟჭჩყსმიტქბჰ";
        keyboardSmallLand = keyboardLand.toLowerCase();

        // Each key letter gets a one-element, fixed-size list from Arrays.asList.
        extraChars.put('თ', Arrays.asList("ჶ"));
        extraChars.put('ჟ', Arrays.asList("ჷ"));
        extraChars.put('ყ', Arrays.asList("ჸ"));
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
