/*
 * Declares a language with a file name, with landscape and portrait character lists that setChars
 * replaces, plus prediction and mask extras.
 */
package com.obnevik.androiddialer.keyboard.languages.common;

import java.util.List;

public interface LanguageListInterface {

    String getFileName();

    List<String> getListChars();

    List<String> getListCharsLand();

    void setChars(List<String> charsLand, List<String> charsPort);

    int getCountPredictExtras();

    List<String> getPredictExtras();

    List<String> getMaskExtras();

}
