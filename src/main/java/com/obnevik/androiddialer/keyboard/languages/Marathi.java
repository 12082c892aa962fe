/*
 * Provides static keyboard data for one language: it picks the key string for the current layout
 * from the global Settings flags, marks the leading keys of the keyboard pages as SmallAndBig
 * extra-character keys, and tests characters against two fixed sets. Its only fields are
 * constants, so its methods can be called in any order.
 */
package com.obnevik.androiddialer.keyboard.languages;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.List;

public class Marathi {
	private final static boolean TRACE = MainActivity.TRACE;
	private final static String TAG = MainActivity.TAG + ".mr";

	private static final String startKeyboard1 = "\u0905\u0906\u0907\u0908\u0909\u090a\u090f\u0910\u0913\u0914";
	private static final String startKeyboard2 = "\u0905\u0907\u0909\u090f\u0913\u0906\u0908\u090a\u0910\u0914";
	/**
	 * Appended after startKeyboard1 for the round layout, giving 10 + 37 = 47 characters, and used
	 * by isMask as its match set.
	 */
	private static final String startKeyboard2S = "\u0915\u0916\u0917\u0918\u091a\u091b\u091c\u091d\u093c\u0902\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0932\u0935\u0936\u0933\u0937\u0938\u0939\u091e\u094d\u0942";
	private static final String maskKeyboard  = "  \u093e \u093f \u0940 \u0941 \u0942 \u0947 \u0948 \u094b \u094c";
	/**
	 * Match set for isMaskNull, ending in a space and a newline.
	 */
	private static final String maskKeyboard2 = "\u093c\u0902\u094d \n";

	/**
	 * Settings.isRound takes precedence over keyboardType; types 0 and 1 yield the fixed digit and
	 * sign string, and any other type yields startKeyboard1, whatever the arguments.
	 */
	public static String getKeyboardKyes(LocaleType localeType, boolean isShort) {
		String key  = "";

		if (Settings.isRound) {
			key = startKeyboard1 + startKeyboard2S;
		} else
			if (Settings.keyboardType == 0 ||
				Settings.keyboardType == 1) {

				key = "12345678+-";
			
			} else
			{	key = startKeyboard1;
			}

		return key;
	}

	public static void initExtraKeys(List<List<KeyInfo>> pages) {
		if (TRACE) Log.i(TAG, "initExtraKeys, pages=" + pages.size());

		// The default of 10 flagged keys applies to every page unless a branch below flags page 0
		// itself and sets the count to zero. Example: round with keyboardType 2 flags keys 0 to 9
		// of page 0 only, and non-round with keyboardType 2 flags keys 0 to 10 of page 0 only.
		int nExtraChars = 10;
		if (Settings.isRound) {
			if (Settings.keyboardType == 2 ||
				Settings.keyboardType == 3)
  			{	List<KeyInfo> page = pages.get(0);
  				for (int n = 0; n < nExtraChars; n++) {
					page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
				}
				nExtraChars = 0;
  			}
		} else 
			if (Settings.keyboardType != 0 &&
				Settings.keyboardType != 1) {
				if (Settings.keyboardType == 2 ||
					Settings.keyboardType == 3) {
					
					nExtraChars = 11;
					List<KeyInfo> page = pages.get(0);
					for (int n = 0; n < nExtraChars; n++) {
						page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
					}
					nExtraChars = 0;
				}
			}

		// Every page needs at least nExtraChars keys, or get(n) throws IndexOutOfBoundsException.
		if (nExtraChars > 0) {
			for (final List<KeyInfo> page : pages) {
				for (int n = 0; n < nExtraChars; n++) {
					page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
				}
			}
		}
		// With tracing on, pages and its first page must be non-empty.
		if (TRACE)Log.i(TAG, "isExtraChar=" + pages.get(0).get(0).isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
	}

	/**
	 * Returns startKeyboard1 whatever the arguments, as does getRoundKeyboard37 below.
	 */
	public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}

	public static String getRoundKeyboard37(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}

    /**
     * Linear scan that is true only for characters of maskKeyboard2, including the space and
     * newline.
     */
    static boolean isMaskNull(char c) {

        char[] mask = maskKeyboard2.toCharArray();
        int count = mask.length;
        boolean isMask = false;

        for (int n = 0; n < count; n++)
            if (c == mask[n]) {
                isMask = true;
                break;
            }

        return isMask;
    }

   /**
    * True only for characters of startKeyboard2S, the row that the round layout adds.
    */
   static boolean isMask(char c) {

       char[] mask = startKeyboard2S.toCharArray();
       int count = mask.length;
       boolean isMask = false;

       for (int n = 0; n < count; n++)
           if (c == mask[n]) {
               isMask = true;
               break;
           }

       return isMask;
   }

   public static String getSuggestion(int keyIndex, int page) {
        return null;
	}
}
