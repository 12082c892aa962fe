package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class MarathiLanguage extends BaseLanguage {
    public static String KEY_STRING = "\u0915\u094d\u0937";

    @Override
    public void init() {
        this.localeType = LocaleType.Marathi;
        this.fullLocale = "मराठी";
        this.locale = "mr";
        this.abc = "अक";

        this.keyboardSmallQwerty = "\u094c\u093e\u0942\u0939\u0926\u0921\u0948\u0940\u092c\u0917\u091c\u094b\u094d\u0941\u0930\u0924\u091f\u0947\u093f\u092a\u0915\u091a\u0949\u0902\u0928\u0932\u092f.\u0945\u092e\u0935\u0938\u0003";
        this.keyboardQwerty = this.keyboardSmallQwerty;

        this.keyboardSmallLand = "\u094c\u0948\u093e\u0940\u0942\u092c\u0939\u0917\u0926\u091c\u0921\u094b\u0947\u094d\u093f\u0941\u092a\u0930\u0915\u0924\u091a\u091f\u0949\u0945\u0902\u092e\u0928\u0935\u0932\u0938\u092f\u0003";
        this.keyboardLand = this.keyboardSmallLand;
        this.keyboard = this.keyboardLand;
        this.keyboardSmall = this.keyboardSmallLand;
        this.keyboardRound = this.keyboardLand;
        this.keyboardSmallRound = this.keyboardSmallLand;

        this.extraChars.put('ौ', Arrays.asList("१"));
        this.extraChars.put('ै', Arrays.asList("ऐ", "२"));
        this.extraChars.put('ा', Arrays.asList("आ", "३"));
        this.extraChars.put('ी', Arrays.asList("ई", "४"));
        this.extraChars.put('ू', Arrays.asList("ऊ", "५"));
        this.extraChars.put('ब', Arrays.asList("भ", "६"));
        this.extraChars.put('ह', Arrays.asList("७"));
        this.extraChars.put('ग', Arrays.asList("घ", "८"));
        this.extraChars.put('द', Arrays.asList("ध", "९"));
        this.extraChars.put('ज', Arrays.asList("०", "ज्ञ", "झ"));
        this.extraChars.put('ड', Arrays.asList("ढ"));
        this.extraChars.put('ो', Arrays.asList("ओ", ""));
        this.extraChars.put('े', Arrays.asList("ए", ""));
        this.extraChars.put('्', Arrays.asList("अ", ""));
        this.extraChars.put('ि', Arrays.asList("इ", ""));
        this.extraChars.put('ु', Arrays.asList("उ", ""));
        this.extraChars.put('प', Arrays.asList("फ", ""));
        this.extraChars.put('र', Arrays.asList("\u0943", "\u0931", "\u090b"));
        this.extraChars.put('क', Arrays.asList("ख", ""));
        this.extraChars.put('त', Arrays.asList("थ", "त्र"));
        this.extraChars.put('च', Arrays.asList("छ", ""));
        this.extraChars.put('ट', Arrays.asList("ठ", ""));
        this.extraChars.put('ॉ', Arrays.asList("ऑ", ""));
        this.extraChars.put('ॅ', Arrays.asList("ऍ", ""));
        this.extraChars.put('ं', Arrays.asList("ः", "ँ"));
        this.extraChars.put('न', Arrays.asList("ङ", "ण", "ञ"));
        this.extraChars.put('ल', Arrays.asList("ळ", ""));
        this.extraChars.put('स', Arrays.asList("श्र", "श", "ष"));
    }

    @Override
    public void initIndexPort() {
        this.countX = 6;
        this.countY = 8;
        this.isTheSameX = false;
        this.initPort();
    }

    @Override
    public void initIndexLand() {
        this.countX = 11;
        this.countY = 4;
        this.initLand();
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        return KbLayout.keyboardNumbersMarathi + "₹" + this.keyboardNumbers;
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        return KbLayout.keyboardNumbersMarathi + "₹" + this.keyboardNumbers;
    }
}
