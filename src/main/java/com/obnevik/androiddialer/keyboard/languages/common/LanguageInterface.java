/*
 * Declares what a keyboard language exposes: a locale and a support flag, letter layouts in
 * several shapes, number and symbol layouts, per-key alternate characters, and the init and
 * initIndex steps that prepare it.
 */
package com.obnevik.androiddialer.keyboard.languages.common;

import java.util.List;

/**
 * Per-language keyboard layouts as strings. The letter layouts' boolean selects the lowercase variant.
 */
public interface LanguageInterface {

    boolean isSupportedLanguage();

    void init();

    boolean isListChars();

    String getFullLocale();

    String getSimpleQwerty(boolean lowercase);

    String getQwerty(boolean lowercase);

    String getRealRound(boolean lowercase);

    String getKeyboardLand(boolean lowercase);

    String getABC();

    String getNumberKeyboard(boolean isVerySmall);

    String getNumberKeyboardLand(boolean isVerySmall);

    boolean hasExtraChars();

    List<String> getExtraCharsList(char c, boolean lowercase);

    void initIndex();
}
