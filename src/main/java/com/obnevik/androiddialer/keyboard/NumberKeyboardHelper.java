/*
 * Builds the character strings shown on the number keyboard pages from the bit flags in
 * Settings.inputType and, for the extra digit row, from orientation and locale. Each is-type test
 * checks that all bits of an input class are set; getNumberKeyboard gives the first page and
 * getNumberKeyboardPage2 the extra symbols.
 */
package com.obnevik.androiddialer.keyboard;

import android.text.InputType;

import com.obnevik.androiddialer.Settings;

public class NumberKeyboardHelper {

    /**
     * In landscape the first ten characters of keyboardNumbers are replaced by a locale digit
     * string and the rest is kept, so keyboardNumbers must hold at least ten characters; in
     * portrait a whole locale string replaces keyboardNumbersPort. Nepali is checked in landscape
     * and Marathi in portrait, both giving the Marathi strings.
     */
    public static String getExtraNumbers() {
        String s = KbLayout.keyboardNumbers;
        if (Settings.isLanscape) {
            if (LocaleHelper.isBengali()) {
                return KbLayout.keyboardNumbersBengali + s.substring(10);
            }
            if (LocaleHelper.isPunjabi()) {
                return KbLayout.keyboardNumbersPunjabi + s.substring(10);
            }
            if (LocaleHelper.isPersian() || LocaleHelper.isMalay()) {
                return KbLayout.keyboardNumbersPersian + s.substring(10);
            }
            if (LocaleHelper.isNepali()) {
                return KbLayout.keyboardNumbersMarathi + s.substring(10);
            }
        } else {
            s = KbLayout.keyboardNumbersPort;

            if (LocaleHelper.isBengali()) {
                return KbLayout.keyboardNumbersBengaliPort;
            }

            if (LocaleHelper.isPunjabi()) {
                return KbLayout.keyboardNumbersPunjabiPort;
            }

            if (LocaleHelper.isPersian() || LocaleHelper.isMalay()) {
                return KbLayout.keyboardNumbersPersianPort;
            }

            if (LocaleHelper.isMarathi()) {
                return KbLayout.keyboardNumbersMarathiPort;
            }
        }

        return s;
    }

    public static String getNumberKeyboardPage2() {
        StringBuffer sb = new StringBuffer();

        // these are characters (related to numbers) placed on the second page of the number keyboard
        if (isNumberInputType()) {
            if ((Settings.inputType & InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    == InputType.TYPE_NUMBER_FLAG_DECIMAL
                    || (Settings.inputType & InputType.TYPE_NUMBER_FLAG_SIGNED)
                    == InputType.TYPE_NUMBER_FLAG_SIGNED) {
                sb.append("");
            }
        }

        if (isDateTimeInputType()) {
            // Adds "-/" for date-time input unless the time variation bit is set; the class test
            // inside this branch always holds here, so only the time bit decides.
            if (((Settings.inputType & InputType.TYPE_DATETIME_VARIATION_DATE)
                    == InputType.TYPE_DATETIME_VARIATION_DATE)
                    || ((Settings.inputType & InputType.TYPE_CLASS_DATETIME)
                    == InputType.TYPE_CLASS_DATETIME)) {
                if ((Settings.inputType & InputType.TYPE_DATETIME_VARIATION_TIME)
                        != InputType.TYPE_DATETIME_VARIATION_TIME) {
                    sb.append("-/");
                }
            }
        }

        if (isPhoneInputType()) {
            // A phone field gets these symbols on page two; a number field without a date or phone
            // class gets an empty string.
            sb.append(".,-*#()/N;+"); // other phone symbols
        }

        return sb.toString();
    }

    // by default we display this numbers
    public static String getNumberKeyboard() {
        StringBuffer sb = new StringBuffer();

        // Results for some inputs: a signed decimal number gives "1234567890-.", a date field
        // (class 4 with date variation 0x10) gives "1234567890.", a time field gives "1234567890:"
        // and a phone field gives "1234567890+".
        sb.append("1234567890");

        if (isNumberInputType()) {
            if ((Settings.inputType & InputType.TYPE_NUMBER_FLAG_SIGNED)
                    == InputType.TYPE_NUMBER_FLAG_SIGNED) {
                sb.append("-");
            }

            if ((Settings.inputType & InputType.TYPE_NUMBER_FLAG_DECIMAL)
                    == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                sb.append(".");
            }
        }

        if (isDateTimeInputType()) {
            if (((Settings.inputType & InputType.TYPE_DATETIME_VARIATION_TIME)
                    == InputType.TYPE_DATETIME_VARIATION_TIME)
                    || ((Settings.inputType & InputType.TYPE_CLASS_DATETIME)
                    == InputType.TYPE_CLASS_DATETIME)) {
                if ((Settings.inputType & InputType.TYPE_DATETIME_VARIATION_DATE)
                        != InputType.TYPE_DATETIME_VARIATION_DATE) {
                    sb.append(":");
                }
            }

            if ((Settings.inputType & InputType.TYPE_DATETIME_VARIATION_DATE)
                    == InputType.TYPE_DATETIME_VARIATION_DATE) {
                sb.append(".");
            }
        }

        if (isPhoneInputType()) {
            sb.append("+");
        }
        return sb.toString();
    }

    public static boolean isNumberInputType() {
        // Matches when every bit of TYPE_CLASS_NUMBER (2) is set, so a phone field
        // (TYPE_CLASS_PHONE, 3) passes this test too, since 3 & 2 is 2.
        return (Settings.inputType & InputType.TYPE_CLASS_NUMBER)
                == InputType.TYPE_CLASS_NUMBER;
    }

    public static boolean isDateTimeInputType() {
        return (Settings.inputType & InputType.TYPE_CLASS_DATETIME)
                == InputType.TYPE_CLASS_DATETIME;
    }

    public static boolean isPhoneInputType() {
        return (Settings.inputType & InputType.TYPE_CLASS_PHONE)
                == InputType.TYPE_CLASS_PHONE;
    }
}
