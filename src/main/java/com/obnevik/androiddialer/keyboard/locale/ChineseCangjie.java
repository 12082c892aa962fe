/*
 * Builds the key-label strings for a Cangjie keyboard. Each string starts with the eleven-key
 * digit row, followed by either the 26 Latin letters (compact) or the 26 radicals. Each builder
 * picks a layout from the global Settings (round, or keyboard type 0/1). Other shapes hand the
 * arrangement to KeyboardHelper.
 */
package com.obnevik.androiddialer.keyboard.locale;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KeyboardHelper;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.HashMap;
import java.util.Map;

public class ChineseCangjie {


	private static final boolean TRACE = MainActivity.TRACE;
	private static final String TAG = MainActivity.TAG + ".zh";
	
	
	private static int indexArray[] = new int[] {
		49,50,51,52,53,54,55,56,57,48,32	
	};
	

	// Cangjie radical code point -> latin key letter
	private static Map<Integer, String> tagMapper = new HashMap<Integer, String>() {{
		put(20154,"o");
		put(20013,"l");
		put(22823,"k");
		put(21313,"j");
		put(31481,"h");
		put(22303,"g");
		put(28779,"f");
		put(26408,"d");
		put(23608,"s");
		put(26085,"a");
		
		put(24339,"n");
		put(26376,"b");
		put(22899,"v");
		put(37329,"c");
		put(38627,"x");
		put(24515,"p");
		put(25096,"i");
		put(21340,"y");
		put(30000,"w");
		put(25163,"q");
	
		put(21475,"r");
		put(27700,"e");
		put(23665,"u");
		put(24319,"t");
		put(19968,"m");
	}};
	
	public static String startKeyboard1 = "1234567890+";
	public static String startKeyboard2S = "qwertyuiopasdfghjklzxcvbnm";
	/**
	 * Holds 26 characters, the same count as startKeyboard2S, so switching compact on or off never
	 * changes the layout length.
	 */
	private static String startKeyboard2B = "手田水口廿卜山戈人心日尸木火土竹十大中重難金女月弓一";
	

	
	
	public static  String getKeyboardKyes(LocaleType localeType, int keyboardType, boolean upper, boolean compact) {
	
		String cangjieKeys = "";
		if (compact) {
			cangjieKeys = startKeyboard2S;
		} else {
			cangjieKeys = startKeyboard2B;
		}
		
		if (Settings.isRound) {
			return startKeyboard1 + (compact ? startKeyboard2S : startKeyboard2B);
		} else if (Settings.keyboardType  == 0 || Settings.keyboardType  == 1) {
			if (keyboardType  == 6) {
				// Splits the 26 keys after the 19th and repeats the digit row between the parts,
				// giving 11 + 19 + 11 + 7 = 48 labels.
				return  startKeyboard1 + cangjieKeys.substring(0,19) + startKeyboard1 + cangjieKeys.substring(19);
			}			
		}
	
		String latinKeys = KeyboardHelper.getKeyboardKeys(LocaleType.English, keyboardType, upper, false);

		
		// Other layouts fetch the English key string for this keyboardType and let resizeQwerty
		// place the chosen keys into it, behind the digit row.
		return startKeyboard1 + KeyboardHelper.resizeQwerty(KeyboardHelper.getKeyboardLatinQ0(), latinKeys, cangjieKeys);
	
	}
	

	
	
	public static  String getKeyboardKyesSimpleAlfa(LocaleType localeType, boolean compact) {
	
		String cangjieKeys = "";
		if (compact) {
			cangjieKeys = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase();
		} else {
			// In full mode the radicals go through resizeQwerty with the QWERTY and alphabetical
			// letter orders before being laid out.
			cangjieKeys = KeyboardHelper.resizeQwerty(startKeyboard2S, "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toLowerCase(), startKeyboard2B);
		}
		
		if (Settings.isRound) {
			return startKeyboard1 + cangjieKeys;
		
		} else if(Settings.keyboardType  == 0 || Settings.keyboardType  == 1) {
			return startKeyboard1 + cangjieKeys.substring(0,19) + startKeyboard1 + cangjieKeys.substring(19);
		
		} else {
			// This branch uses the fixed QWERTY-ordered strings rather than cangjieKeys.
			return startKeyboard1 + (compact ? startKeyboard2S : startKeyboard2B);
			
		}
	
	}
	


	public static String getRoundKeyboard37(LocaleType localeType, boolean compact) {
		String cangjieKeys = "";
		if (compact) {
			cangjieKeys = startKeyboard2S;
		} else {
			cangjieKeys = startKeyboard2B;
		}
	
		// The split point is 37 - 11 - 5 = 21, so the result is digits, 21 keys, digits again,
		// then the last 5 keys.
		return startKeyboard1 + cangjieKeys.substring(0, 37 -  startKeyboard1.length() - 5) + startKeyboard1 + cangjieKeys.substring(37 -  startKeyboard1.length() - 5);
		
	}
	
	
	
	
	

}
