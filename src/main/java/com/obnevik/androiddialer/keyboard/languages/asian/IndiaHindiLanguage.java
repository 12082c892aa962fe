/*
 * Defines the Hindi keyboard. init() fills the layout strings and the map of alternative
 * characters. initIndexPort() and initIndexLand() then set the grid size for each orientation and
 * hand off to the inherited initPort() and initLand(). Each of the four hand-written layout
 * strings holds 33 characters, and each QWERTY string holds the same characters as its landscape
 * counterpart in a different order. The default and round layouts reuse the landscape strings, and
 * the default ones get extra punctuation at the end.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class IndiaHindiLanguage extends BaseLanguage {
    @Override
    public void init() {
        localeType = LocaleType.IndiaHindi;
        fullLocale = "हिन्दी";
        locale = "hi";
        abc = "कखग";
        keyboardSmallLand = "\u094c\u0948\u093e\u0940\u0942\u092c\u0939\u0917\u0926\u091c\u0921\u094b\u0947\u094d\u093f\u0941\u092a\u0930\u0915\u0924\u091a\u091f\u0949\u0902\u092e\u0928\u0935\u0932\u0938\u092f\u093c\u0964.";
        keyboardLand = "\u0914\u0910\u0906\u0908\u090a\u092d\u0903\u0918\u0927\u091d\u0922\u0913\u090f\u0905\u0907\u0909\u092b\u0931\u0916\u0925\u091b\u0920\u0911\u0901\u0923\u0929\u0933\u0936\u0937\u0943\u091e\u0964.";
        keyboardSmallQwerty = "\u094c\u093e\u0942\u0939\u0926\u0921\u0948\u0940\u092c\u0917\u091c\u094b\u094d\u0941\u0930\u0924\u091f\u0947\u093f\u092a\u0915\u091a\u0949\u092e\u0935\u0938\u093c.\u0902\u0928\u0932\u092f\u0964";
        keyboardQwerty = "\u0914\u0906\u090a\u0903\u0927\u0922\u0910\u0908\u092d\u0918\u091d\u0913\u0905\u0909\u0931\u0925\u0920\u090f\u0907\u092b\u0916\u091b\u0911\u0923\u0933\u0937\u091e.\u0901\u0929\u0936\u0943\u0964";
        // Appends nine punctuation characters, so keyboard and keyboardSmall each hold 33 + 9 = 42
        // characters, while the round layouts below take the 33-character landscape strings
        // unchanged.
        keyboard = keyboardLand + ".,!?@:;'\"";
        keyboardSmall = keyboardSmallLand + ".,!?@:;'\"";
        keyboardRound = keyboardLand;
        keyboardSmallRound = keyboardSmallLand;

        // Each key is a character taken from the layouts above and maps to the strings offered as
        // alternatives for it. A value may be a sequence of several characters, such as the key
        // character followed by another one. The lists come from Arrays.asList, so they are
        // fixed-size and cannot grow or shrink in place.
        extraChars.put('\u094c', Arrays.asList("\u094c\u0902", "\u0967"));
        extraChars.put('\u0948', Arrays.asList("\u0948\u0902", "\u0968"));
        extraChars.put('\u093e', Arrays.asList("\u0969", "\u093e\u0902", "\u093e\u0901"));
        extraChars.put('\u0940', Arrays.asList("\u0940\u0902", "\u096a"));
        extraChars.put('\u0942', Arrays.asList("\u096b", "\u0942\u0902", "\u0942\u0901"));
        extraChars.put('\u092c', Arrays.asList("\u092c\u0952", "\u096c"));
        extraChars.put('\u0939', Arrays.asList("\u096d"));
        extraChars.put('\u0917', Arrays.asList("\u0917\u0952", "\u091c\u094d\u091e", "\u0917\u093c", "\u096e"));
        extraChars.put('\u0926', Arrays.asList("\u096f"));
        extraChars.put('\u091c', Arrays.asList("\u0966", "\u091c\u093c", "\u091c\u094d\u091e", "\u091c\u0952"));
        extraChars.put('\u0921', Arrays.asList("\u0921\u093c", "\u0921\u0952"));
        extraChars.put('\u0947', Arrays.asList("\u094b\u0902", "\u0949", "\u094a"));
        extraChars.put('\u0947', Arrays.asList("\u0947\u0902"));
        extraChars.put('\u093f', Arrays.asList("\u093f\u0902"));
        extraChars.put('\u0941', Arrays.asList("\u0941\u0902", "\u0941\u0901"));
        extraChars.put('\u0930', Arrays.asList("\u0960", "\u090b", "\u0930\u093c"));
        extraChars.put('\u0915', Arrays.asList("\u0915\u093c"));
        extraChars.put('\u0924', Arrays.asList("\u0924\u094d\u0930"));
        extraChars.put('\u092e', Arrays.asList("\u0950"));
        extraChars.put('\u0928', Arrays.asList("\u0928\u093c", "\u091e", "\u0919"));
        extraChars.put('\u0932', Arrays.asList("\u090c", "\u0961"));
        extraChars.put('\u092f', Arrays.asList("\u095f"));
        extraChars.put('\u093c', Arrays.asList("\u093d", "\u0970", "\u097d"));
        extraChars.put('\u0914', Arrays.asList("\u0912\u0902"));
        extraChars.put('\u0910', Arrays.asList("\u0910\u0902"));
        extraChars.put('\u0906', Arrays.asList("\u0906\u0902", "\u0906\u0901"));
        extraChars.put('\u0908', Arrays.asList("\u0908\u0902"));
        extraChars.put('\u090a', Arrays.asList("\u090a\u0902", "\u090a\u0901"));
        extraChars.put('\u0927', Arrays.asList("\u0915\u094d\u0937", "\u0936\u094d\u0930"));
        extraChars.put('\u0913', Arrays.asList("\u0913\u0902", "\u0912", "\u0911"));
        extraChars.put('\u090f', Arrays.asList("\u090f\u0902", "\u090f\u0901", "\u090d", "\u090e"));
        extraChars.put('\u0905', Arrays.asList("\u0905\u0902", "\u0905\u0901"));
        extraChars.put('\u0907', Arrays.asList("\u0907\u0902", "\u0907\u0901"));
        extraChars.put('\u0909', Arrays.asList("\u0909\u0902", "\u0909\u0901"));
        extraChars.put('\u092b', Arrays.asList("\u092b\u093c"));
        extraChars.put('\u0931', Arrays.asList("\u094d\u0930", "\u0930\u094d"));
        extraChars.put('\u0916', Arrays.asList("\u0916\u093c"));
        extraChars.put('\u0901', Arrays.asList("\u0945"));
        extraChars.put('\u0933', Arrays.asList("\u0934"));
        extraChars.put('\u0943', Arrays.asList("\u0944"));
        extraChars.put('\u094b', Arrays.asList("\u094b\u0902", "\u0949", "\u094a"));
    }

    @Override
    public void initIndexPort() {
        countX = 6;
        countY = 8;
        isTheSameX = false;
        initPort();
    }

    @Override
    public void initIndexLand() {
        countX = 11;
        countY = 4;
        initLand();
    }
}
