/*
 * Supplies Lao keyboard data to the shared BaseLanguage code: init fills the locale fields and
 * layout strings, then initExtra registers one alternative character for each of nine keys.
 * initIndexPort and initIndexLand fix the grid size before delegating to the base layout code, and
 * the number-keyboard methods splice local characters into the base numeric strings.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class LaotianLanguage extends BaseLanguage {
	
	@Override
	public void init(){
        localeType = LocaleType.Laotian;
		fullLocale = "ພາສາລາວ";
		locale = "lo";
		abc = "\u0ed7\u0e82\u0e84";
		keyboard = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u201d^\u20ad\u0ecb\u0eaf.,";
		keyboardSmall = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87\u0e94\u0ec9\u0eb2\u0ea7.,";
		// Identical to keyboard, and keyboardSmallRound is identical to keyboardSmall, so the
		// round layouts show the same characters as the plain ones.
		keyboardRound = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u201d^\u20ad\u0ecb\u0eaf.,";
		keyboardSmallRound = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87\u0e94\u0ec9\u0eb2\u0ea7.,";
		keyboardQwerty = "\u0e9c\u0ec1\u0eb6\u0e97\u0ec3\u0e9b\u0ead\u0eb7\u0ea1\u0e9d\u0ed1\u0ed3\u0ecc\u0ed5\u0ed7\u0ed9\u0ed2\u0ed4\u0ebc\u0ed6\u0ed8\u0eb3\u0edc\u0eab\u0ed0\u0eca\u0ea3\u0ebd\u20ad\u0ecb\u0eaf\u0ea7";
		keyboardSmallQwerty = "\u0ea2\u0ec2\u0eb8\u0e84\u0e88\u0e8a\u0e9f\u0e96\u0eb9\u0e95\u0e82\u0ecd\u0ebb\u0eb0\u0eb5\u0e99\u0e9a\u0ec4\u0e9e\u0eb4\u0eae\u0e8d\u0ea5\u0eb1\u0e81\u0ec0\u0ec8\u0eaa\u0e87\u0e94\u0ec9\u0eb2";
		keyboardLand = "\u0ea2\u0e9f\u0ec2\u0e96\u0eb8\u0eb9\u0e84\u0e95\u0e88\u0e82\u0e8a\u0ec4\u0eb3\u0e9e\u0eb0\u0eb5\u0eae\u0e99\u0e8d\u0e9a\u0ea5\u0eb1\u0eab\u0e81\u0e94\u0ec0\u0ec8\u0eb2\u0eaa\u0ea7\u0e87\u201c\u0e9c\u0e9b\u0ec1\u0ead\u0e97\u0ea1\u0ec3\u0e9d";
		keyboardSmallLand="\u0ed1\u0ed2\u0ed3\u0ed4\u0ecc\u0ebc\u0ed5\u0ed6\u0ed7\u0ed8\u0ed9\u0ec8\u0ebb\u0ed0\u0eb3\u0ec9+\u0eb4\u0ea3\u0edc\u0ebd\u0eab\u201d\u0eca\u0ecb%=\u201c\u20ad(\u0eaf\u0eb6\u0eb7\u0ec6\u0edd$)\u0ecd^`";

        initExtra();
	}
	
	@Override
	public void initIndexPort(){
		// A 6 by 7 portrait grid, 42 cells; the counts are set before initPort so that initPort
		// sees them.
		countX=6;
		countY=7;
		
		initPort();
		
		// Assigned after initPort, so this value is the one left no matter what initPort stored in
		// indexCap.
		indexCap=30;
	}

	void initExtra(){
		//extra chars
		extraChars.put('ຢ',Arrays.asList("໑"));
		extraChars.put('ຟ',Arrays.asList("໒"));
		extraChars.put('ໂ',Arrays.asList("໓"));
		extraChars.put('ຖ',Arrays.asList("໔"));
		extraChars.put('ຄ',Arrays.asList("໕"));
		extraChars.put('ຕ',Arrays.asList("໖"));
		extraChars.put('ຈ',Arrays.asList("໗"));
		extraChars.put('ຂ',Arrays.asList("໘"));
		extraChars.put('ຊ',Arrays.asList("໙"));
	}
	
	@Override
	public void initIndexLand(){
		countX=11;
		countY=5;
				
		initLand();
	}
	
	@Override
	public String getNumberKeyboard(boolean small){
		// The small flag is ignored; twelve characters go in after the first ten of the base
		// string, so a base of length N yields N+12 characters with its tail shifted right by 12.
		return super.keyboardNumbers.substring(0,10)+"()໑໒໓໔໕໖໗໘໙໐"+super.keyboardNumbers.substring(10);
	}
	
	@Override
	public String getNumberKeyboardLand(boolean small){
		// Checked on every call, so the landscape number keys follow the current setting; the
		// ASCII digits appear only when the setting is on.
		if(Settings.show123InLandscape)
			return "໑໒໓໔໕໖໗໘໙໐\\"+"1234567890"+ super.getNumberKeyboardLand(small);
		else
			return "໑໒໓໔໕໖໗໘໙໐\\"+ super.getNumberKeyboardLand(small);
	}
	
}
