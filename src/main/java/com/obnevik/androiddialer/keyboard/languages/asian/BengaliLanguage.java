/*
 * Configures the Bengali input language: init() fills the letter strings for each keyboard shape
 * and the map of extra strings per key. The two index methods set a grid size before running the
 * base layout setup, then place the separator index next to the smiley index. The two number
 * methods splice Bengali digits and ten currency and fraction signs into the inherited number
 * layouts. All state used here is inherited, except the constant sign string.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.Bengali;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class BengaliLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.Bengali;
        fullLocale = "বাংলা";
        locale = "bn";
        abc = "অক";
        // The danda and the nukta sign are appended after whatever the shared Bengali key string
        // holds, so they sit at the end of the portrait layout.
        keyboard = Bengali.getKeyboardKyes(null, false) + "।়";//bengali full kyes + other kyes
        // Small, round and small-round portrait layouts all reuse the same string, so they show
        // identical keys.
        keyboardSmall = keyboard;
        keyboardRound = keyboard;
        keyboardSmallRound = keyboard;
        // The QWERTY letters are split over two strings: independent vowels and the first
        // consonants end with the danda, and the remaining consonants, the virama and the danda go
        // in the small variant.
        keyboardQwerty = "অআইঈউঊএঐওঔকখগঘঙচছজঝঞটঠডঢণতথদধ।";
        keyboardSmallQwerty = "অআইঈউঊএঐওঔপফবভমযরলশষসহ\u09dc\u09ddৎঋন়্।";
        // Landscape fits every letter on one string, so the small landscape variant simply shares
        // it.
        keyboardLand = "অআইঈউঊএঐওঔকখগঘঙচছজঝঞটঠডঢণতথদধনপফবভমযরলশষসহ\u09dc\u09ddৎঋ্";
        keyboardSmallLand = keyboardLand;

        hasSuggestion = true;

        // Runs last and touches only extraChars, so it does not depend on the strings set above.
        initExtas();
    }

    @Override
    public void initIndexPort() {
        // The grid size is assigned before initPort() so that the call runs with a 5 by 8 grid.
        countX = 5;
        countY = 8;
        initPort();
        // Separation takes the smiley index left by initPort() and the smiley moves back one, e.g.
        // 39 becomes separation 39 and smiley 38.
        indexSeparation = indexSmile;
        indexSmile--;
    }

    @Override
    public void initIndexLand() {
        countX = 10;
        countY = 6;
        initLand();
        // Unlike portrait, the smiley index stays put and the separator lands one before it.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboard(boolean small) {
        // The small flag is ignored; characters 24 to 33 of keyboardNumbers, ten in all, are
        // replaced by the ten Bengali signs, so keyboardNumbers must hold at least 34 characters.
        return KbLayout.keyboardNumbersBengali + keyboardNumbers.substring(0, 24) + numberKyesBengali + keyboardNumbers.substring(34);
    }

    @Override
    public String getNumberKeyboardLand(boolean small) {
        // The inherited landscape layout is split at index 24 and the ten signs are inserted
        // without dropping anything, so it needs at least 24 characters.
        String numberLand = super.getNumberKeyboardLand(small);

        // With the setting on, ASCII digits precede the Bengali digits, giving both rows.
        if (Settings.show123InLandscape)
            return "1234567890" + KbLayout.keyboardNumbersBengali + numberLand.substring(0, 24) + numberKyesBengali + numberLand.substring(24);

        return KbLayout.keyboardNumbersBengali + numberLand.substring(0, 24) + numberKyesBengali + numberLand.substring(24);
    }

    // Bengali currency and fraction signs
    final String numberKyesBengali = "৲৳৴৵৶৷৸৹৺৻";

    /**
     * Each put replaces any earlier list for that key; every consonant key gets conjuncts formed
     * with the virama, for example ক offers ক্ষ.
     */
    void initExtas() {
        extraChars.put('।', Arrays.asList("॥"));
        // The virama key gathers visarga, anusvara, candrabindu and a few other signs and
        // conjuncts.
        extraChars.put('্', Arrays.asList("ঃ", "ং", "ঁ", "জ্ঞ", "ক্ষ", "়", "ঽ", "৺"));
        extraChars.put('ক', Arrays.asList("ক্ষ", "ক্ত", "ক্র", "ক্য", "ক্স", "ক্ল", "ক্ট", "ক্ষ্য", "ক্ক", "ক্ষ্ম", "ক্ব", "ক্ট্র", "ক্র্য", "ক্ষ্ণ", "ক্ল্য", "ক্ষ্ন", "ক্ফ"));
        extraChars.put('গ', Arrays.asList("গ্ন", "গ্ট্", "গ্ধ", "গ্ব", "গ্ৰ", "গ্ৰ্য", "গ্ল", "গ্য", "গ্ল্য", "গ্ম", "গ্স", "গ্গ্ণ"));
        extraChars.put('ঘ', Arrays.asList("ঘ্য", "ঘ্র", "ঘ্ন", "ঘ্ত"));
        extraChars.put('ঙ', Arrays.asList("ঙ্ঘ", "ঙ্খ", "ঙ্গ", "ঙ্ক", "ঙ্ক্ষ", "ঙ্ক্র", "ঙ্ব", "ঙ্ক্ত", "ঙ্গ্য", "ঙ্ম", "ঙ্র", "ঙ্খ্য", "ঙ্চ", "ঙ্ঘ্য", "ঙ্ট"));
        extraChars.put('চ', Arrays.asList("চ্ছ্র", "চ্ড", "চ্ছ", "চ্চ", "চ্ছ্ব", "চ্ল", "চ্ড", "চ্র", "চ্ছ্য", "চ্ঞ", "চ্চ্চ", "চ্ক্য়", "চ্ড়"));
        extraChars.put('ছ', Arrays.asList("ছ্ন্দ", "ছ্য", "ছ্ছ", "ছ্ন"));
        extraChars.put('জ', Arrays.asList("জ্জ্ব", "জ্ব", "জ্য", "জ্ঞ", "জ্জ", "জ্ন্য", "জ্দ", "জ্গ", "জ্র", "জ্ঞ্য", "জ্জ্য", "জ্ঝ", "জ্ল", "জ্প", "জ্ড", "জ্স", "জ্জ্জ", "জ্জ্ল"));
        extraChars.put('ঝ', Arrays.asList("ঝ্ত", "ঝ্ঝ", "ঝ্য"));
        extraChars.put('ঞ', Arrays.asList("ঞ্জ", "ঞ্চ", "ঞ্ছ", "ঞ্ঝ"));
        extraChars.put('ট', Arrays.asList("ট্র", "ট্ট", "ট্য", "ট্র্য", "ট্স", "ট্ক", "ট্ক", "ট্ট্র", "ট্র্ফ", "ট্চ"));
        extraChars.put('ঠ', Arrays.asList("ঠ্য", "ঠ্ব", "ঠ্ল"));
        extraChars.put('ড', Arrays.asList("ড্য", "ড্র", "ড্ড", "ড্র্য", "ড্ড্র", "ড্স", "ড্থ"));
        extraChars.put('ঢ', Arrays.asList("ঢ্য"));
        extraChars.put('ণ', Arrays.asList("ণ্ণ", "ণ্ঠ", "ণ্ড", "ণ্য", "ণ্ট", "ণ্ট্র", "ণ্ত", "ণ্ম", "ণ্ড্র", "ণ্ব", "ণ্প", "ণ্ত্র", "ণ্স", "ণ্ধ"));
        extraChars.put('ত', Arrays.asList("ত্ম", "ত্ত", "ত্র", "ত্য", "ত্ব", "ত্ক", "ত্স", "ত্ত্ব", "ত্ন", "ত্থ", "ত্ত্য", "ত্ম্য", "ত্প", "ত্র্য", "ত্ক্", "ত্দ", "ত্স্যষ"));
        extraChars.put('থ', Arrays.asList("থ্ব", "থ্য", "থ্র", "থ্থ"));
        extraChars.put('দ', Arrays.asList("দ্দ", "দ্র", "দ্ব", "দ্ধ", "দ্য", "দ্দ্য", "দ্ব্য", "দ্র্দ্ভ", "দ্ম", "দ্গ", "দ্ঘ", "দ্ধ্য", "দ্ভ্র", "দ্গ্র", "দ্দ্ব", "দ্ট"));
        extraChars.put('ধ', Arrays.asList("ধ্ম", "ধ্র", "ধ্ব", "ধ্য", "ধ্য়", "ধ্ন্য", "ধ্চ"));
        extraChars.put('ন', Arrays.asList("ন্ত", "ন্য", "ন্দ", "ন্ন", "ন্ধ", "ন্ট", "ন্ত্র", "ন্ড", "ন্স", "ন্দ্র", "ন্ম", "ন্থ", "ন্ধ্য", "ন্ব", "ন্ঠ", "ন্দ্ব", "ন্ট্র", "ন্ড্র"));
        extraChars.put('প', Arrays.asList("প্র", "প্ত", "প্ল", "প্য", "প্ন", "প্ট", "প্প", "প্ল্য", "প্র্য", "প্স", "প্র্ত", "প্র্র", "প্ণ"));
        extraChars.put('ফ', Arrays.asList("ফ্র", "ফ্য", "ফ্ল", "ফ্ল্য", "ফ্ট", "ফ্ফ", "ফ্র্য", "ফ্ত", "ফ্স", "ফ্য্য"));
        extraChars.put('ব', Arrays.asList("ব্ল", "ব্য", "ব্র", "ব্দ", "ব্ব", "ব্ল্য", "ব্ধ", "ব্র্য", "ব্জ", "ব্ন", "ব্হ", "ব্দ্য", "ব্স", "ব্ছ", "ব্স্থ", "ব্শ্য", "ব্ক্ত"));
        extraChars.put('ভ', Arrays.asList("ভ্ল", "ভ্য", "ভ্র", "ভ্ন্ন", "ভ্য়", "ভ্ভ", "ভ্ড"));
        extraChars.put('ম', Arrays.asList("ম্ভ", "ম্ম", "ম্প", "ম্য", "ম্ব", "ম্ভ্র", "ম্র", "ম্প্র", "ম্ন", "ম্ল", "ম্ব্র", "ম্স", "ম্ফ", "ম্প্য", "ম্র্প", "ম্প্ল", "ম্ক"));
        // Every entry here starts with র followed by the virama.
        extraChars.put('র', Arrays.asList("র্থ", "র্ম", "র্ত", "র্য", "র্ব", "র্জ", "র্ট", "র্ক", "র্ণ", "র্শ", "র্ন", "র্দ", "র্ষ", "র্ড", "র্ভ", "র্ধ", "র্স", "র্ঘ"));
        extraChars.put('ল', Arrays.asList("ল্প", "ল্ল", "ল্য", "ল্ট", "ল্ড", "ল্ম", "ল্ক", "ল্গ", "ল্ব", "ল্ট্র", "ল্ল্য", "ল্ফ", "ল্স", "ল্থ", "ল্ভ", "ল্ত", "ল্ড্র", "ল্র"));
        extraChars.put('শ', Arrays.asList("শ্ব", "শ্র", "শ্য", "শ্চ", "শ্ন", "শ্ল", "শ্ম", "শ্ছ", "শ্ত", "শ্ক", "শ্প", "শ্ট", "শ্চ্য়", "শ্খ", "শ্ত্র", "শ্ফ"));
        extraChars.put('ষ', Arrays.asList("ষ্ট", "ষ্ঠ", "ষ্ক", "ষ্য", "ষ্ট্র", "ষ্ণ", "ষ্ট্য", "ষ্প", "ষ্ম", "ষ্ক্র", "ষ্প্র", "ষ্ফ", "ষ্ঠ্য", "ষ্ঞ", "ষ্ন", "ষ্ত", "ষ্ট্ব"));
        extraChars.put('স', Arrays.asList("স্ত", "স্থ", "স্ব", "স্ট", "স্য", "স্ক", "স্প", "স্ত্র", "স্ম", "স্ট্র", "স্থ্য", "স্র", "স্ন", "স্ট্য", "স্ক্র", "স্ফ", "স্ল", "স্হ"));
        extraChars.put('হ', Arrays.asList("হ্য", "হ্ব", "হ্ন", "হ্র", "হ্ম", "হ্ল", "হ্য়", "হ্ণ", "হ্ক", "হ্হ", "হ্জ", "হ্প", "হ্ত", "হ্হ্হ", "হ্স", "হ্দ", "হ্ফ", "হ্ছ"));
        // The nukta key offers clusters built on ড়, and the য key below offers clusters built on
        // য়.
        extraChars.put('়', Arrays.asList("ড়্গ্য", "ড়্গ", "ড়্য"));
        extraChars.put('য', Arrays.asList("য়্ন", "য়্ল", "য়্য", "য়্ত", "য়্ক্ফ", "য়্স", "য়্গ", "য়্ল্য", "য়্ম"));
        // ঋ offers its long form and the two vowel-sign forms.
        extraChars.put('ঋ', Arrays.asList("ৠ", "ৃ", "ৄ"));
    }
}
