/*
 * Fills the layout strings declared by BaseLanguage, deriving most lower-case sets from their
 * upper-case ones so that each pair matches position for position; the remaining overrides return
 * null or do nothing.
 */
package com.obnevik.androiddialer.keyboard.languages;

import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

public class FinnishLanguage extends BaseLanguage {
	@Override
	public void init() {
		localeType = LocaleType.Finnish;
		fullLocale = "Suomi";
		locale = "fi";
		keyboard = "ЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮЁ";
		// Deriving the small set with toLowerCase keeps it the same length and order as keyboard,
		// so one index picks the matching key in either case.
		keyboardSmall = keyboard.toLowerCase();

		keyboardRound = "ЦКНЩЙУЕШХЫАРГЗЪФВПОЛДЭЯСИЬЮЖЧМТБЁ";
		keyboardSmallRound = keyboardRound.toLowerCase();

		keyboardQwerty = "ЙУЕГЩХЦКНШЗЪФВПОДЭЫАРЛЖ.ЯСИЬЮЁЧМТБ," ;
		keyboardSmallQwerty = keyboardQwerty.toLowerCase();

		keyboardLand = "Ё1234567890.ЙЦУКЕНГШЩЗХЪ'ФЫВАПРОЛДЖЭ?ЯЧСМИТЬБЮ";
		// Written out by hand rather than derived, so it must be edited together with keyboardLand
		// to stay aligned character for character.
		keyboardSmallLand = "ё1234567890.йцукенгшщзхъ'фывапролджэ?ячсмитьбю";
	}

	@Override
	public void initIndexPort() {
	}

	@Override
	public void initIndexLand() {
	}

	/**
	 * Returns null whatever the flag, as do the getters below it.
	 */
	@Override
	public String getRealRound(boolean lowercase) {
		return null;
	}

	@Override
	public String getQwerty(boolean lowercase) {
		return null;
	}

	@Override
	public String getSimpleQwerty(boolean lowercase) {
		return null;
	}

	@Override
	public String getKeyboardLand(boolean lowercase) {
		return null;
	}

	@Override
	public String getFullLocale() {
		return null;
	}
}
