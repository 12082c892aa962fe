/*
 * Describes the Chechen keyboard: init sets the locale names and layout strings, and the index
 * methods set a grid size before calling the inherited setup.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class ChechenLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Chechen;

        fullLocale = "Нохчийн мотт";
        locale = "ce";
        abc = "АБВ";

        keyboard = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМІЪЁ";
        // The first 31 characters run through М; only those are lowercased, and "Іъё" is appended
        // so І keeps its capital form and the length stays 34.
        keyboardSmall = (keyboard.substring(0, 31).toLowerCase() + "Іъё");
        keyboardRound = "ЯШЕРТЫУИОПЮЩЭАСДФГЧЙКЛЬЖЗХЦВБНМІЪЁ";
        keyboardSmallRound = (keyboardRound.substring(0, 31).toLowerCase() + "Іъё");

        keyboardQwerty = "ЯЕТУОЮШРЫИПЩАДГЙЛЖСФЧКЬЭЗЦБМХЁВНІЪ";
        // Same scheme with the first 32 characters, through Н, leaving І capital in the
        // 34-character small string.
        keyboardSmallQwerty = (keyboardQwerty.substring(0, 32).toLowerCase() + "Іъ");

        keyboardLand = "Ё1234567890ЪЯШЕРТЫУИОПЮЩАСДФГЧЙКЛЬЖЭ.ЗХЦВБНМІ";
        keyboardSmallLand = "ё1234567890ъяшертыуиопющасдфгчйкльжэ.зхцвбнмІ";
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 12;
        countY = 5;
        initLand();
    }
}
