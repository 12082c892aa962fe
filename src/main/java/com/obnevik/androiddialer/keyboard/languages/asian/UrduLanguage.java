/*
 * Configures an Urdu keyboard on BaseLanguage. The script has no case, so the small layouts reuse
 * the main ones, and landscape prepends the Persian digit row when Settings.show123InLandscape is
 * set. Number layouts place Western digits and Arabic-script symbols ahead of the inherited
 * layout, and initExtraChars adds variant letters.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class UrduLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Urdu;
        fullLocale = "اردو";
        locale = "ur";
        abc = "ابپ";

        keyboard = "حچجثٹتپباآصشسزڑرذڈدخلگکقفغعظطضےیءھہوںنم۔";
        keyboardSmall = keyboard;
        keyboardRound = keyboard;
        keyboardSmallRound = keyboard;
        keyboardQwerty = "حجٹپاچثتبآصسڑذدشزرڈخلکفعطگقغظضےءہںمیھون۔";
        // toLowerCase leaves these letters unchanged because they have no case, so both QWERTY
        // strings hold the same text.
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        if (Settings.show123InLandscape) {
            keyboardLand = KbLayout.keyboardNumbersPersian +
                    "حچجثٹتپباآصشسزڑرذڈدخلگکقفغعظطضےیءھہوںنم۔";
            keyboardSmallLand = keyboardLand;
        } else {
            keyboardLand = "حچجثٹتپباآصشسزڑرذڈدخلگکقفغعظطضےیءھہوںنم۔";
            keyboardSmallLand = keyboardLand;
        }

        initExtraChars();
    }

    @Override
    public void initIndexPort() {
        countX = 5;
        countY = 10;
        initPort();
        indexSeparation = indexSmile;
        // indexSeparation has already read the old smile index, so the smile key moves to the slot
        // just before delete without losing its previous position.
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        if (Settings.show123InLandscape) {
            // One extra row holds the Persian digit prefix added in init. This reads the flag
            // again, so it must match the value init saw.
            countY = 6;
        } else {
            countY = 5;
        }

        initLand();
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        return KbLayout.keyboardNumbersPersian +
                "1234567890﴾﴿؛؟،﷼٪₹؀ﷺ" + keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        // Drops the first ten chars of the parent landscape layout. In front it puts Western
        // digits, preceded by the Persian digits when the flag is off, and then ten symbols.
        return (Settings.show123InLandscape ? "1234567890~" : KbLayout.keyboardNumbersPersian + "1234567890")
                + "﴾﴿؛؟،﷼٪₹؀ﷺ" + super.getNumberKeyboardLand(isVerySmall).substring(10);
    }

    void initExtraChars() {
        // Each entry is a single-item list except the one for ہ, which offers two variants; put
        // replaces any list already stored under the same key.
        extraChars.put('ز', Arrays.asList("ژ"));
        extraChars.put('ے', Arrays.asList("ۓ"));
        extraChars.put('ی', Arrays.asList("ئ"));
        extraChars.put('ء', Arrays.asList("ٔ"));
        extraChars.put('ہ', Arrays.asList("ۂ", "ۃ"));
        extraChars.put('و', Arrays.asList("ؤ"));
    }

}
