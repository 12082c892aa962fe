/*
 * Describes the Chuvash keyboard: init() fills the inherited locale fields and layout strings,
 * lower-casing each capital string to get its small one, the index methods set countX and countY
 * before calling initPort() or initLand(), and getExtraCharsList() offers one alternate letter for
 * three keys.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.List;

public class ChuvashLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Chuvash;
        fullLocale = "Чӑвашла";
        locale = "cv";

        abc = "АӐБ";

        keyboard = "ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЁЯЧСҪМИТЬЮ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЁЯЧСҪМИТЬЮ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙӲЕНШХУКӖГЗЪФВӐРЛЭЫАПОДЖЁЯСМТЮЧҪИЬ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        // The leading "Ё1234567890:" is 12 characters, the same as the countX that initIndexLand()
        // sets.
        keyboardLand = "Ё1234567890:ЙУӲКЕӖНГШЗХЪФЫВАӐПРОЛДЭЖЯЧСҪМИТЬЮ";
        keyboardSmallLand = keyboardLand.toLowerCase();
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

    @Override
    public boolean hasExtraChars() {
        return true;
    }

    /**
     * The alternate depends on the letter, not its case: 'Ш' and 'ш' both pick "Щ", and isSmall
     * alone sets the result's case, so 'Ш' with isSmall true gives a list built from "щ".
     */
    @Override
    public List<String> getExtraCharsList(char c, boolean isSmall) {
        String s = null;

        switch (c) {
            case 'ш':
            case 'Ш':
                s = "Щ";
                break;
            case 'ч':
            case 'Ч':
                s = "Ц";
                break;
            case 'в':
            case 'В':
                s = "Б";
                break;
        }

        if (isSmall && s != null) {
            s = s.toLowerCase();
        }

        // Any other character leaves s null, so the method returns null, not an empty list.
        List<String> list = null;
        if (s != null) {
            list = stringToArray(s);
        }
        return list;
    }
}
