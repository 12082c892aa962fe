/*
 * Sets up the Greek keyboard. init fills the locale fields and one upper-case string per layout,
 * with lower-case twins from toLowerCase. The index methods set grid sizes and call initPort or
 * initLand. hasExtraChars returns true, which goes with getExtraCharsList, which maps a base vowel
 * to its accented variants.
 */
package com.obnevik.androiddialer.keyboard.languages.european;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class GreekLanguage extends BaseLanguage {

    @Override
    public void init() {
        this.localeType = LocaleType.Greek;
        this.fullLocale = "Ελληνικά";
        this.locale = "el";
        abc = "АВГ";
        keyboard = "ςΕΡΤΥΘΙΟΠΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ";
        keyboardSmall = keyboard.toLowerCase();
        keyboardRound = keyboard;
        keyboardSmallRound = keyboardRound.toLowerCase();
        keyboardQwerty = "ςΡΥΙΠΕΤΘΟΩΑΔΓΞΛΣΦΗΚ.ΖΨΒΝΜΧ,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "1234567890ςΕΡΤΥΘΙΟΠ!ΑΣΔΦΓΗΞΚΛΖΧΨΩΒΝΜ";
        keyboardSmallLand = keyboardLand.toLowerCase();
    }

    @Override
    public void initIndexPort() {
        this.countX = 5;
        this.countY = 7;
        this.initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 10;
        this.countY = 5;
        this.initLand();
    }

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    @Override
    public List<String> getExtraCharsList(char base, boolean isLowerCase) {
        String chars = null;
        switch (base) {
            case 'Ε':
            case 'ε':
                chars = !isLowerCase? "Έ" : "έ";
                break;
            case 'Υ':
            case 'υ':
                chars = "ΫΎΰ";
                break;
            case 'Ι':
            case 'ι':
                chars = "ΐΪΊ";
                break;
            case 'Ο':
            case 'ο':
                chars = !isLowerCase? "Ό" : "ό";
                break;
            case 'Α':
            case 'α':
                chars = !isLowerCase? "Ά" : "ά";
                break;
            case 'Η':
            case 'η':
                chars = !isLowerCase? "Ή" : "ή";
                break;
            case 'Ω':
            case 'ω':
                chars = !isLowerCase? "Ώ" : "ώ";
                break;
            default:
                return null;
        }

        if (isLowerCase && chars != null)  {
            chars = chars.toLowerCase();
        }

        return (chars != null)? stringToArray(chars) : null;
    }
}
