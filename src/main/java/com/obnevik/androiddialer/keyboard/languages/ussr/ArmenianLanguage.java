/*
 * Describes the Armenian keyboard: init sets the locale names, layout strings and an alternative
 * for ե, the index methods set grid sizes, and the number keyboard gets ֏ in front.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class ArmenianLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Armenian;

        fullLocale = "հայերէն";
        locale = "hy";
        abc = "ԱԲԳ";

        keyboard = "ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ԽԷՏԸՈՉԺՒՐԵԻՊՋՌԱԴՔՃԼՓՕՍՖՀԿԹՅԶԳԲՄՂՑՎՆՇԾՁ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "(1234567890)ԽՒԷՐՏԵԸԻՈՊՉՋԱՍԴՖՔՀՃԿԼԹՓ?ԶՑԳՎԲՆՄՇՂԾՁՅՕՌԺ";
        // Typed out in lowercase instead of derived, so it must mirror keyboardLand character by
        // character.
        keyboardSmallLand = "(1234567890)խւէրտեըիոպչջասդֆքհճկլթփ?զցգվբնմշղծձյօռժ";

        // Both cases map to the same single alternative, so the caps state does not change what is
        // found.
        extraChars.put('ե', Arrays.asList("և"));
        extraChars.put('Ե', Arrays.asList("և"));
    }

    @Override
    public void initIndexPort() {
        countX = 7;
        countY = 8;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }

    @Override
    public String getNumberKeyboard(boolean capsOn) {
        // capsOn is ignored; the result is keyboardNumbers with ֏ prepended, one character longer.
        return "֏" + keyboardNumbers;
    }
}
