/*
 * Provides static keyboard data for one language: it picks the key string for the current layout
 * from the global Settings flags, marks the leading keys of the keyboard pages as SmallAndBig
 * extra-character keys, and offers membership tests against two fixed character sets. It holds no
 * mutable state, so its methods can be called in any order.
 */
package com.obnevik.androiddialer.keyboard.languages;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.List;

public class Bengali {
	private final static boolean TRACE = MainActivity.TRACE;
	private final static String TAG = MainActivity.TAG + ".bn";

	private static final String startKeyboard1 = "\u0985\u0986\u0987\u0988\u0989\u098a\u098f\u0990\u0993\u0994";

	/**
	 * Appended to startKeyboard1 for the round layout, giving 10 + 37 = 47 characters, and used as
	 * the match set of isMask.
	 */
	private static final String startKeyboard2S = "\u0995\u0996\u0997\u0998\u0999\u099a\u099b\u099c\u099d\u099e\u099f\u09a0\u09a1\u09a2\u09a3\u09a4\u09a5\u09a6\u09a7\u09a8\u09aa\u09ab\u09ac\u09ad\u09ae\u09af\u09b0\u09b2\u09b6\u09b7\u09b8\u09b9\u09dc\u09dd\u09ce\u09cd\u098b";
	private static final String maskKeyboard = "\u09cc \u09cb \u09c8 \u09c7 \u09c2 \u09c1 \u09c0 \u09bf \u09be \u09c3";
	/**
	 * Match set for isMaskNull; its last two characters are a space and a newline.
	 */
	private static final String maskKeyboard2 = "\u09cd\u09bc\u09c3\u0981\u0982\u0983 \n";

	/**
	 * Settings.isRound takes precedence over keyboardType; types 0 and 1 yield the fixed digit and
	 * sign string, and any other type yields startKeyboard1. The arguments do not affect the
	 * result.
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

	public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}

	public static String getRoundKeyboard37(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}

   public static String getSuggestion(int keyIndex, int page) {
        return null;
	}
   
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

   public static void initExtraKeys(List<List<KeyInfo>> pages) {
		if (TRACE) Log.i(TAG, "initExtraKeys, pages=" + pages.size());

		// The default of 10 flagged keys applies to every page unless a branch below flags page 0
		// itself and sets the count to zero. Example: non-round with keyboardType 3 flags keys 0
		// to 10 of page 0 only, while non-round with keyboardType 1 flags keys 0 to 9 on all
		// pages.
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
}
