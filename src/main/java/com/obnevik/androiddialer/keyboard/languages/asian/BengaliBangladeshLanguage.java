/*
 * Fills in the locale fields inherited from BaseLanguage for one keyboard language: display names,
 * layout strings for each screen shape, and a table of extra strings per key character. init sets
 * these fields. initIndexPort and initIndexLand each set grid dimensions, run the base grid setup,
 * and then override one index from what that setup produced. The two number-keyboard methods build
 * their strings from inherited values, and the landscape one checks a global Settings flag on
 * every call.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

/**
 * Model class for the Bengali (বাংলা) (বাংলাদেশ) keyboard layout.
 */
public class BengaliBangladeshLanguage extends BaseLanguage {

	@Override
	public void init() {
		// The locale type is set first, before any string field, so the object has its identity
		// even if a later assignment fails.
		this.localeType = LocaleType.BengaliBangladesh;

		// special localization properties
		this.fullLocale = "\u09ac\u09be\u0982\u09b2\u09be (\u09ac\u09be\u0982\u09b2\u09be\u09a6\u09c7\u09b6)";
		// A lowercase language-region tag, kept separate from the native-script display name above
		// it.
		this.locale = "bn-bd";
		this.abc = "\u0995\u0996\u0997";
		// The qwerty strings hold one character per key and are read in key order, so reordering
		// characters moves keys.
		this.keyboardQwerty = "\u09a7\u09c7\u09a4\u09c1\u09cb\u0986\u09a5\u09b0\u09df\u09bf\u09aa.\u09be\u09a6\u0997\u099c\u09b2\u0989\u09b8\u09c3\u09cd\u0995\u0987\u09af\u099a\u09ac\u09ae\u0993\u09b7\u09ad\u09a8\u098f";
		this.keyboardSmallQwerty = "\u09a2\u09c8\u099f\u09c2\u09cc\u098b\u09a0\u09dc\u099e\u09c0\u09ab.\u0985\u09a1\u0998\u099d\u09ce\u098a\u09b6\u09dd\u09b9\u0996\u0988\u0964\u099b\u0981\u0982\u0994\u0999\u0983\u09a3\u0990";

		// the landscape layouts are used as the default layouts as well
		this.keyboardSmallLand = "\u09a7\u09a5\u09c7\u09b0\u09a4\u09df\u09c1\u09bf\u09cb\u09aa\u0986\u09be\u09b8\u09a6\u09c3\u0997\u09cd\u099c\u0995\u09b2\u0987\u0989\u09af\u09b7\u099a\u09ad\u09ac\u09a8\u09ae\u098f\u0993";
		// keyboardLand must be assigned before the line below copies it. Swapping these lines
		// would leave keyboard with whatever value it had before init ran.
		this.keyboardLand = "\u09a2\u09a0\u09c8\u09dc\u099f\u099e\u09c2\u09c0\u09cc\u09ab\u098b\u0985\u09b6\u09a1\u09dd\u0998\u09b9\u099d\u0996\u09ce\u0988\u098a\u0964\u0999\u099b\u0983\u0981\u09a3\u0982\u0990\u0994";
		// keyboard and keyboardSmall point at the same String objects as the landscape fields.
		// Since strings are immutable, sharing them is harmless, but a later reassignment of one
		// field does not update the others.
		this.keyboard = this.keyboardLand;
		this.keyboardSmall = this.keyboardSmallLand;
		
		// round devices use the landscape layouts
		this.keyboardRound = this.keyboardLand;
		// Round layouts reuse the same landscape strings, so all three screen shapes offer
		// identical key order.
		this.keyboardSmallRound= this.keyboardSmallLand;
		
		// Extra characters offered for a key
		this.extraChars.put('\u09a7', Arrays.asList("\u09e7", "\u09a7\u09cd\u09ac", "\u09a7\u09cd\u09af", "\u09a7\u09cd\u09b0"));
		// Each entry maps a key character to the strings offered for it. Arrays.asList returns a
		// fixed-size list, so callers cannot add or remove items. The order inside each list is
		// the order the items are offered.
		this.extraChars.put('\u09a5', Arrays.asList("\u09e8", "\u09a5\u09cd\u09af", "\u09a5\u09cd\u09b0"));
		this.extraChars.put('\u09a4', Arrays.asList("\u09a4\u09cd\u09ae", "\u09a4\u09cd\u09a8", "\u09a4\u09cd\u09ac", "\u09a4\u09cd\u09a4", "\u09eb", "\u09ce"));
		this.extraChars.put('\u09df', Arrays.asList("\u09ec"));
		this.extraChars.put('\u09c1', Arrays.asList("\u09ed", "\u0989"));
		this.extraChars.put('\u09bf', Arrays.asList("\u09ee", "\u0987"));
		this.extraChars.put('\u09cb', Arrays.asList("\u09ef", "\u0993"));
		this.extraChars.put('\u09aa', Arrays.asList("\u09aa\u09cd\u09b8", "\u09aa\u09cd\u09b2", "\u09aa\u09cd\u09b0", "\u09aa\u09cd\u09af", "\u09aa\u09cd\u09aa", "\u09aa\u09cd\u09a8", "\u09aa\u09cd\u09a4"));
		this.extraChars.put('\u09be', Arrays.asList("\u0986"));
		this.extraChars.put('\u09b8', Arrays.asList("\u09b8\u09cd\u09ac", "\u09b8\u09cd\u09a4", "\u09b8\u09cd\u099f", "\u09b8\u09cd\u0995", "\u09b8\u09cd\u09aa"));
		this.extraChars.put('\u09a6', Arrays.asList("\u09a6\u09cd\u09ae", "\u09a6\u09cd\u09af", "\u09a6\u09cd\u09b0", "\u09a6\u09cd\u09ac", "\u09a6\u09cd\u09a6", "\u09a6\u09cd\u09a7", "\u09a6\u09cd\u09ad"));
		this.extraChars.put('\u09c3', Arrays.asList("\u098b"));
		this.extraChars.put('\u0997', Arrays.asList("\u0997\u09cd\u09b2", "\u0997\u09cd\u09a7", "\u0997\u09cd\u09b0", "\u0997\u09cd\u09a8"));
		this.extraChars.put('\u099c', Arrays.asList("\u099c\u09cd\u09b0", "\u099c\u09cd\u09af", "\u099c\u09cd\u099e", "\u099c\u09cd\u099c", "\u099c\u09cd\u09ac", "\u09b7", "\u09b7\u09cd\u09a0", "\u09b7\u09cd\u0995", "\u09b7\u09cd\u099f", "\u09b7\u09cd\u09a3", "\u09b7\u09cd\u09ae", "\u09b7\u09cd\u09ab", "\u09b7\u09cd\u09aa"));
		this.extraChars.put('\u0995', Arrays.asList("\u0995\u09cd\u09b0", "\u0995\u09cd\u09b8", "\u0995\u09cd\u09b2", "\u0995\u09cd\u099f", "\u0995\u09cd\u09b7", "\u0995\u09cd\u0995", "\u0995\u09cd\u09a4"));
		this.extraChars.put('\u09b2', Arrays.asList("\u09b2\u09cd\u09b2", "\u09b2\u09cd\u09ae", "\u09b2\u09cd\u09ab", "\u09b2\u09cd\u09ac", "\u09b2\u09cd\u09aa", "\u09b2\u09cd\u09a7", "\u09b2\u09cd\u09a4", "\u09b2\u09cd\u09a6", "\u09b2\u09cd\u09a1", "\u09b2\u09cd\u099f", "\u09b2\u09cd\u0995", "\u09b2\u09cd\u0997"));
		// Some entries offer multi-character sequences rather than single characters, so consumers
		// of extraChars must insert whole strings, not just their first char.
		this.extraChars.put('\u09af', Arrays.asList("\u09cd\u09af"));
		this.extraChars.put('\u09b7', Arrays.asList("\u09b7\u09cd\u09aa", "\u09b7\u09cd\u09ab", "\u09b7\u09cd\u09ae", "\u09b7\u09cd\u09a0", "\u09b7\u09cd\u0995", "\u09b7\u09cd\u099f", "\u09b7\u09cd\u09a3"));
		this.extraChars.put('\u099a', Arrays.asList("\u099a\u09cd\u099a", "\u099a\u09cd\u099b"));
		this.extraChars.put('\u09ad', Arrays.asList("\u09ad\u09cd\u09b2", "\u09ad\u09cd\u09af", "\u09ad\u09cd\u09b0"));
		this.extraChars.put('\u09ac', Arrays.asList("\u09f1", "\u09ac\u09cd\u09ac", "\u09ac\u09cd\u09b2", "\u09f0", "\u09ac\u09cd\u09a7", "\u09ac\u09cd\u099c", "\u09cd\u09ac", "\u09ac\u09cd\u09b0", "\u09ac\u09cd\u09a6"));
		this.extraChars.put('\u09a8', Arrays.asList("\u09a8\u09cd\u09b8", "\u09a8\u09cd\u09ac", "\u09a8\u09cd\u09a1", "\u09a8\u09cd\u09a8", "\u09a8\u09cd\u09ae", "\u09a8\u09cd\u09a7", "\u09a8\u09cd\u099f", "\u09a8\u09cd\u09a4", "\u09a8\u09cd\u09a5", "\u09a8\u09cd\u09a6"));
		this.extraChars.put('\u09ae', Arrays.asList("\u09ae\u09cd\u09ae", "\u09ae\u09cd\u09b0", "\u09ae\u09cd\u09b2", "\u09ae\u09cd\u09ac", "\u09ae\u09cd\u09a8", "\u09ae\u09cd\u09aa", "\u09ae\u09cd\u09ad"));
		this.extraChars.put('\u09c7', Arrays.asList("\u09e9", "\u098f"));
		this.extraChars.put('\u099f', Arrays.asList("\u099f\u09cd\u09ac", "\u09f3", "\u099f\u09cd\u099f", "\u099f\u09cd\u09ae"));
		this.extraChars.put('\u099e', Arrays.asList("\u099e\u09cd\u099c", "\u099e\u09cd\u099a", "\u099e\u09cd\u099b"));
		this.extraChars.put('\u09c2', Arrays.asList("\u098a"));
		this.extraChars.put('\u09c0', Arrays.asList("\u0988"));
		this.extraChars.put('\u09cc', Arrays.asList("\u0994", "\u09d7"));
		this.extraChars.put('\u09ab', Arrays.asList("\u09ab\u09cd\u09b2", "\u09ab\u09cd\u09b0", "\u09ab\u09cd", "\u09ab\u09cd\u099f"));
		this.extraChars.put('\u098b', Arrays.asList("\u09e3", "\u09e2", "\u09f6", "\u09f5", "\u09f4", "\u09e1", "\u098c"));
		this.extraChars.put('\u09b6', Arrays.asList("\u09b6\u09cd\u09ac", "\u09b6\u09cd\u09ae", "\u09b6\u09cd\u09b0", "\u09b6\u09cd\u09b2", "\u09b6\u09cd\u099a", "\u09b6\u09cd\u099b", "\u09b6\u09cd\u09a4", "\u09b6\u09cd\u09a8"));
		this.extraChars.put('\u09a1', Arrays.asList("\u09a1\u09cd\u09a1"));
		this.extraChars.put('\u09b9', Arrays.asList("\u09b9\u09cd\u09ae", "\u09b9\u09cd\u09b0", "\u09b9\u09cd\u09b2", "\u09b9\u09cd\u09a8", "\u09bd", "\u09b9\u09cd\u09a3", "\u09b9\u09cd\u09ac"));
		this.extraChars.put('\u0964', Arrays.asList("\u0965"));
		this.extraChars.put('\u0999', Arrays.asList("\u0999\u09cd\u0997", "\u0999\u09cd\u0995", "\u0999\u09cd\u0996"));
		this.extraChars.put('\u09a3', Arrays.asList("\u09a3\u09cd\u09a3", "\u09a3\u09cd\u099f", "\u09a3\u09cd\u09a1"));
		this.extraChars.put('\u09c8', Arrays.asList("\u0990"));
	}
	
	/**
	 * Portrait uses a 6 by 8 grid, which gives 48 cells for initPort to lay out.
	 */
	@Override
	public void initIndexPort() {
		countX = 6;
		countY = 8;
		// indexCap is assigned only after initPort returns, so the fixed value 29 replaces
		// anything initPort computed for it.
		initPort();

		// fixed position of the caps key in portrait
		indexCap = 29;
	}

	/**
	 * Landscape uses an 11 by 5 grid, which gives 55 cells.
	 */
	@Override
	public void initIndexLand() {
		countX = 11;
		countY = 5;
		// initLand must run first because the next statement reads indexSmile, which is expected
		// to be set by this setup.
		initLand();

		// NOTE: The separation character is not the smile character, but whatever character precedes it
		indexSeparation = indexSmile - 1;
	}
	
	/**
	 * With a keyboardNumbers of 15 characters, for example, the result is keyboardNumbersBengali
	 * followed by the last 5 of those characters.
	 */
	@Override
	public String getNumberKeyboard(boolean isVerySmall) {
		// The first 10 characters of keyboardNumbers are dropped and
		// KbLayout.keyboardNumbersBengali takes their place. If keyboardNumbers is shorter than 10
		// characters, substring throws StringIndexOutOfBoundsException. isVerySmall is ignored here.
		return KbLayout.keyboardNumbersBengali 
			+ this.keyboardNumbers.substring(10);
	}
	
	/**
	 * Settings.show123InLandscape is read on every call, so changing it affects the next layout
	 * built without reinitialising this object. When it is on, the result is exactly ten
	 * characters longer than the base string.
	 */
	@Override
	public String getNumberKeyboardLand(boolean isVerySmall) {
		// Without the 123 row in landscape, use the default layout
		if (!Settings.show123InLandscape)
			return super.getNumberKeyboardLand(isVerySmall);
		
		// Otherwise prepend a row of Latin digits
		return "1234567890" + super.getNumberKeyboardLand(isVerySmall);
	}

}
