/*
 * Supplies Malay keyboard data to BaseLanguage: init sets the locale fields and layout strings,
 * has each small variant share its full-size string, and registers one alternative for each of six
 * keys. The landscape string and the landscape row count both follow Settings.show123InLandscape
 * as it reads when init and initIndexLand run.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class MalayLanguage extends BaseLanguage {
		
	@Override
	public void init(){
        localeType = LocaleType.Malay;
		fullLocale = "بهاس ملايو";
		locale = "ms";
		abc = "ابج";
		keyboard = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
		// Same String object as keyboard, so the small and full-size layouts always match unless
		// one of them is reassigned.
		keyboardSmall = keyboard;
		keyboardRound = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
		keyboardSmallRound = keyboardRound;
		keyboardQwerty = "\u0642\u0639\u062a\u06a0\u0647\u0634\u0648\u0631\u064a\u0624\u06a4\u0623\u0633\u0641\u062d\u0643\u0626\u0627\u062f\u06ac\u062c\u0644\u0637\u062e\u06cf\u0646\u0645.\u0632\u0686\u0628\u06bd\u0635";
		keyboardSmallQwerty = keyboardQwerty;
		
		// Decided once at init: with the setting on, the ten ASCII digits lead and one character
		// moves ahead of the others; otherwise that character sits later in the sequence.
		if(Settings.show123InLandscape)
			keyboardLand = "0123456789\u0630\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
		else
			keyboardLand = "\u0642\u0648\u0639\u0631\u062a\u064a\u06a0\u0624\u0647\u06a4\u0634\u0623\u0627\u0633\u062f\u0641\u06ac\u062d\u062c\u0643\u0644\u0626\u0630\u0637\u0632\u062e\u0686\u06cf\u0628\u0646\u06bd\u0645\u0635";
		keyboardSmallLand= keyboardLand;
		
		extraChars.put('ز',Arrays.asList("ذ"));
		extraChars.put('ص',Arrays.asList("ض"));
		extraChars.put('ا',Arrays.asList("آ"));
		extraChars.put('س',Arrays.asList("ث"));
		extraChars.put('ئ',Arrays.asList("ء"));
		extraChars.put('ط',Arrays.asList("ظ"));
		
	}
	
	@Override
	public void initIndexPort(){
		countX=6;
		countY=8;
		isTheSameX=false;
		
		initPort();
		
		// Order matters: indexSeparation takes the smile index from initPort before indexSmile
		// moves next to delete. For example, indexSmile 40 and indexDelete 45 give indexSeparation
		// 40 and indexSmile 44.
		indexSeparation=indexSmile;
		indexSmile=indexDelete-1;
	}
	
	@Override
	public void initIndexLand(){
		countX=11;
		countY=Settings.show123InLandscape?5:4;
		
		initLand();
		
		indexSeparation = indexSmile-1;
		
	}
	
	@Override
	public String getNumberKeyboard(boolean small){
	    return super.keyboardNumbers.substring(0,10)+"﴾﴿٪؛؟،"+ super.keyboardNumbers.substring(10);
	}
	
	@Override
	public String getNumberKeyboardLand(boolean small){
		if(Settings.show123InLandscape)
			return "\u066a\ufd3e\ufd3f\u061b\u061f\u060c\ufdfc"+ super.getNumberKeyboardLand(small);
		else
			return super.getNumberKeyboardLand(small).substring(0,10)+"٪﴾﴿؛؟،﷼"+ super.getNumberKeyboardLand(small).substring(10);

	}
	
}
