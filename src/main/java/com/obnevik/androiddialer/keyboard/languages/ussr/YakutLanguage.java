/*
 * Sets up the Yakut layout and its long-press variants. init() fills the inherited locale and key
 * strings, then calls initExtras(), which maps base letters to extra characters in extraChars.
 * getExtraCharsList() wraps the base lookup so that a lowercase key finds the same uppercase entry
 * and, in small mode, gets its variants back in lowercase.
 */
package com.obnevik.androiddialer.keyboard.languages.ussr;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YakutLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Yakut;

        fullLocale = "Саха тыла";
        locale = "sah";
        abc = "АБВ";
        keyboard = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬҔСИҺБ";
        keyboardSmall = keyboard.toLowerCase();

        keyboardRound = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬҔСИҺБ";
        keyboardSmallRound = keyboardRound.toLowerCase();

        keyboardQwerty = "ЙУЕҤШХЦКНГЗҮВПӨЛЭЫАРОДЧМТЬСИҺБ";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();

        keyboardLand = "~1234567890ЙЦУКЕНҤГШЗХҮЫВАПРӨОЛДЭЧСМИТҺЬБҔ";
        keyboardSmallLand = keyboardLand.toLowerCase();

        // This runs last, after the key strings are set, so the extras are filled in by the time
        // init() returns.
        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 7;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 5;
        initLand();
    }

    /**
     * Every key here is an uppercase letter; getExtraCharsList() uppercases its argument so that
     * lowercase key presses reach these entries.
     */
    void initExtras() {
        extraChars.put('Е', Arrays.asList("Ё","Ә","Е́"));
        extraChars.put('А', Arrays.asList("А́","Я","Ӑ","Я́"));
        extraChars.put('З', Arrays.asList("Ж","Җ"));
        extraChars.put('У', Arrays.asList("У́","Ю","Ӱ","Ю́"));
        extraChars.put('И', Arrays.asList("И́","І","Ј"));
        extraChars.put('Ч', Arrays.asList("Ҷ","Ӌ","Ҹ"));
        extraChars.put('Э', Arrays.asList("Э́"));
        extraChars.put('О', Arrays.asList("Ӫ","Ӧ","Ө","О́"));
        extraChars.put('Ы', Arrays.asList("Ы́"));
        extraChars.put('В', Arrays.asList("Ф"));
        extraChars.put('Ш', Arrays.asList("Щ"));
        extraChars.put('Ь', Arrays.asList("Ъ"));
        // Ҕ has a key on every layout but the qwerty one, whose grid has no cell left for it.
        extraChars.put('Г', Arrays.asList("Ҕ"));
    }

    @Override
    public List<String> getExtraCharsList(char text, boolean isSmallTheMode) {
        // Uppercasing through a String turns 'ч' into 'Ч', so it matches its key in extraChars.
        text = String.valueOf(text).toUpperCase().charAt(0);

        List<String> list = new ArrayList<>();
        List<String> extraCharsList = super.getExtraCharsList(text, isSmallTheMode);
        // Outside small mode, or when the base lookup yields null or an empty list, that result
        // goes back unchanged, null included.
        if (!isSmallTheMode || extraCharsList == null || extraCharsList.size() <= 0) {
            return extraCharsList;
        }
        // Each variant is lowercased, so 'Е' in small mode gives ё, ә and е́, with the accent
        // staying attached.
        for (String item : extraCharsList) {
            list.add(item.toLowerCase());
        }
        return list;
    }
}
