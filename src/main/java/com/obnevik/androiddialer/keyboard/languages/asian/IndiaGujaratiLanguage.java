/*
 * Builds a Gujarati layout entirely from string constants in Hindi, adds multi-character
 * long-press alternatives to extraChars, and moves the smile and separation key indexes after the
 * base layout pass. The landscape letter page and the landscape number page are arranged so the
 * digit set shown on one is not repeated on the other.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.keyboard.locale.Hindi;

import java.util.Arrays;

public class IndiaGujaratiLanguage extends BaseLanguage
{
    public void init()
    {
        localeType = LocaleType.IndiaGujarati;
        fullLocale = "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0 (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)";
        locale = "gu";
        abc = "રપક";
        keyboard = Hindi.keyboardGujaratiBig + Hindi.keyboardGujaratiSmallExt;
        keyboardSmall = Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt;
        keyboardRound = Hindi.keyboardGujaratiBig + Hindi.keyboardGujaratiSmallExt;
        keyboardSmallRound = Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt;
        // Only keyboardQwerty pairs the big letters with keyboardGujaratiBigExt; its small
        // counterpart uses keyboardGujaratiSmallExt like the other strings.
        keyboardQwerty = Hindi.keyboardGujaratiBig + Hindi.keyboardGujaratiBigExt;
        keyboardSmallQwerty = Hindi.keyboardGujaratiSmall + Hindi.keyboardGujaratiSmallExt;

        // Inserts '.' before the last three characters, e.g. a string ABCDEFG would become
        // ABCD.EFG; the Qwerty strings need at least three characters or substring throws.
        String kb = keyboardQwerty.substring(0, keyboardQwerty.length() - 3) + "." + keyboardQwerty.substring(keyboardQwerty.length() - 3);
        String kbs = keyboardSmallQwerty.substring(0, keyboardSmallQwerty.length() - 3) + "." + keyboardSmallQwerty.substring(keyboardSmallQwerty.length() - 3);
        if (Settings.show123InLandscape)
        {
            keyboardLand = Hindi.keyboardGujaratiDigit + kb;
            keyboardSmallLand = Hindi.keyboardGujaratiDigit + kbs;
        }
        else
        {
            keyboardLand = kb;
            keyboardSmallLand = kbs;
        }
        initExtras();
    }

    @Override
    public void initIndexPort()
    {
        countX = 6;
        countY = 7;
        initPort();
        // indexSeparation takes indexSmile's old value before indexSmile moves to one before
        // indexDelete, and swapping the two lines would give both indexDelete - 1. If initPort
        // left indexSmile 30 and indexDelete 34, separation becomes 30 and smile 33.
        indexSeparation = indexSmile;
        indexSmile = indexDelete - 1;
    }

    @Override
    public void initIndexLand()
    {
        countX = 10;
        // The digit row adds one row, six instead of five.
        countY = Settings.show123InLandscape ? 6 : 5;
        initLand();
        // In landscape only indexSeparation moves, to the slot just before indexSmile.
        indexSeparation = indexSmile - 1;
    }

    @Override
    public String getNumberKeyboardLand(boolean shift)
    {
        // With keyboardGujaratiDigit already on the letter page the number page starts with
        // 1234567890, and otherwise it starts with keyboardGujaratiDigit, so one of the two digit
        // sets always leads it.
        if (Settings.show123InLandscape)
        {
            return "1234567890" + super.getNumberKeyboardLand(shift);
        }
        return Hindi.keyboardGujaratiDigit + super.getNumberKeyboardLand(shift);
    }

    void initExtras()
    {
        extraChars.put('ક', Arrays.asList("\u0a95\u0acd\u0aa8", "\u0a95\u0acd\u0a9a", "\u0a95\u0acd\u0a9b", "\u0a95\u0acd\u0aac", "\u0a95\u0acd\u0ab2", "\u0a95\u0acd\u0aaf", "\u0a95\u0acd\u0aae", "\u0a95\u0acd\u0ab0", "\u0a95\u0acd\u0ab6", "\u0a95\u0acd\u0ab5", "\u0a95\u0acd\u0ab8"));
        extraChars.put('છ', Arrays.asList("\u0a9b\u0acd\u0aaf"));
        extraChars.put('જ', Arrays.asList("\u0a9c\u0acd\u0aa8", "\u0a9c\u0acd\u0a9e", "\u0a9c\u0acd\u0a9c", "\u0a9c\u0acd\u0aae", "\u0a9c\u0acd\u0ab5", "\u0a9c\u0acd\u0aaf", "\u0a9c\u0acd\u0ab0"));
        extraChars.put('ટ', Arrays.asList("\u0a9f\u0acd\u0aa0", "\u0a9f\u0acd\u0a95", "\u0a9f\u0acd\u0a9f", "\u0a9f\u0acd\u0aaf", "\u0a9f\u0acd\u0ab5", "\u0a9f\u0acd\u0ab0", "\u0a9f\u0acd\u0ab2", "\u0a9f\u0acd\u0ab8"));
        extraChars.put('ઠ', Arrays.asList("\u0aa0\u0acd\u0aa0", "\u0aa0\u0acd\u0aaf"));
        extraChars.put('ડ', Arrays.asList("\u0aa1\u0acd\u0ab8", "\u0aa1\u0acd\u0ab5", "\u0aa1\u0acd\u0ab0", "\u0aa1\u0acd\u0aa1", "\u0aa1\u0acd\u0aaf"));
        extraChars.put('ઢ', Arrays.asList("\u0aa2\u0acd\u0aa2", "\u0aa2\u0acd\u0aaf"));
        extraChars.put('ણ', Arrays.asList("\u0aa3\u0acd\u0aaf"));
        extraChars.put('ત', Arrays.asList("\u0aa4\u0acd\u0a95", "\u0aa4\u0acd\u0a96", "\u0aa4\u0acd\u0aa4", "\u0aa4\u0acd\u0aa5", "\u0aa4\u0acd\u0aa8", "\u0aa4\u0acd\u0aae", "\u0aa4\u0acd\u0aaa", "\u0aa4\u0acd\u0aaf", "\u0aa4\u0acd\u0ab0", "\u0aa4\u0acd\u0ab5", "\u0aa4\u0acd\u0ab8"));
        extraChars.put('થ', Arrays.asList("\u0aa5\u0acd\u0aa5", "\u0aa5\u0acd\u0aaf", "\u0aa5\u0acd\u0ab0", "\u0aa5\u0acd\u0ab2", "\u0aa5\u0acd\u0ab5", "\u0aa5\u0acd\u0ab8"));
        extraChars.put('દ', Arrays.asList("\u0aa6\u0acd\u0aa6", "\u0aa6\u0acd\u0a97", "\u0aa6\u0acd\u0a98", "\u0aa6\u0acd\u0aa7", "\u0aa6\u0acd\u0aae", "\u0aa6\u0acd\u0aa8", "\u0aa6\u0acd\u0aad", "\u0aa6\u0acd\u0aaf", "\u0aa6\u0acd\u0ab5", "\u0aa6\u0acd\u0ab0", "\u0aa6\u0acd\u0ab2"));
    }
}
