/*
 * Reuses the English layouts with lowercase letters and Chinese punctuation, and adds extra
 * symbols to both number pages.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageUtils;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

public class PinyinLanguage extends EnglishLanguage {

    @Override
    public void init() {
        super.init();

        this.localeType = LocaleType.Pinyin;
        this.fullLocale = "中文 (Pinyin)";
        this.locale = "zh-pn";
        this.abc = "返回";
        this.keyboardQwerty = LanguageUtils.toLowerCase("QETUOWRYIPADGJLSFHK、ZCBM.XVN。，");
        this.keyboardSmallQwerty = this.keyboardQwerty;
    }

    @Override
    public String getSimpleQwerty(boolean lowercase) {
        // Lowercases whatever the inherited method returns, so the lowercase flag only affects the
        // inherited code.
        return LanguageUtils.toLowerCase(super.getSimpleQwerty(lowercase));
    }

    @Override
    public String getKeyboardLand(boolean lowercase) {
        // Always passes true, so lowercase has no effect on the letter part; 11 punctuation keys
        // follow.
        return super.getKeyboardLand(true) + "。、•,!\"-:@_%";
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // Seven symbols go between the first ten characters of keyboardNumbers and the rest.
        return this.keyboardNumbers.substring(0, 10)
                + "\u2022\u3002\u3001\uff1f\uff01\uff1a\uff1b"
                + this.keyboardNumbers.substring(10);
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        // The inherited page is built twice, once for each half, so both calls must return the
        // same string; four symbols go after its first ten characters.
        return super.getNumberKeyboardLand(isVerySmall).substring(0, 10)
                + "\uff1f\uff01\uff1a\uff1b"
                + super.getNumberKeyboardLand(isVerySmall).substring(10);
    }
}
