package com.obnevik.androiddialer.keyboard.languages.common;

import java.util.List;

/**
 * Per-language keyboard layouts as strings. The boolean selects the compact variant.
 */
public interface LanguageInterface {

    boolean isSupportedLanguage();

    void init();

    boolean isListChars();

    String getFullLocale();

    String getSimpleQwerty(boolean isVerySmall);

    String getQwerty(boolean isVerySmall);

    String getRealRound(boolean isVerySmall);

    String getKeyboardLand(boolean isVerySmall);

    String getABC();

    String getNumberKeyboard(boolean isVerySmall);

    String getNumberKeyboardLand(boolean isVerySmall);

    boolean hasExtraChars();

    /**
     * Returns null when c has no alternates.
     */
    List<String> getExtraCharsList(char c, boolean lowercase);

    void initIndex();
}
