/*
 * Builds and drives the key grid of a hexagonal or rectangular on-screen keyboard, and turns
 * touches on it into typed text or layout changes. initLayoutInternal reads the shared Settings
 * (locale, input type, IME action), then calls initWidthRound or initRectKeyboard to place KeyInfo
 * cells and fill in their characters. It then calls initKeyboardType and updateKeyHeight to settle
 * the layout type and the text size. The touch callbacks processKeyPress, onLongPress and
 * onDoubleTap map a key index to typed characters through updateCursorPosition or
 * keyboard.putCharDirect, or switch between letters and digits, case and language. extraChars is
 * shared state: while fillExtraChars has filled it, the next tap's index picks an alternate
 * instead of a key, and every tap clears it. Much of the state sits in static fields of Settings,
 * KbData and this class, so the layout and input paths read and write the same globals.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.ShiftKeyBehavior;
import com.obnevik.androiddialer.ShiftKeyBehavior.ShiftBehaviorAfterPress;
import com.obnevik.androiddialer.ShiftKeyBehavior.StartShiftState;
import com.obnevik.androiddialer.SoundManager;
import com.obnevik.androiddialer.keyboard.KbData.KeyboardType;
import com.obnevik.androiddialer.keyboard.KbData.ShiftState;
import com.obnevik.androiddialer.keyboard.languages.AmharicHelperLanguage;
import com.obnevik.androiddialer.keyboard.languages.Bengali;
import com.obnevik.androiddialer.keyboard.languages.Punjabi;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageSuggestion;
import com.obnevik.androiddialer.settings.SettingsActivity2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class KbLayout extends KbLayoutBase {

	/**
	 * Masks Settings.inputType with TYPE_MASK_CLASS and reports true only for the number, datetime
	 * and phone classes, so every text class gives false.
	 */
	public static boolean isNumberInputType() {
		int ioClass = Settings.inputType & InputType.TYPE_MASK_CLASS;
		return (ioClass == InputType.TYPE_CLASS_NUMBER) || (ioClass == InputType.TYPE_CLASS_DATETIME) || (ioClass == InputType.TYPE_CLASS_PHONE);
	}

	/**
	 * Static countdown read by initKeyboardType: each call decrements it and returns early while
	 * the old value was above zero, so with 2 the first two calls leave the layout type alone and
	 * the third call normalises it.
	 */
	public static int countResize = 2;

	/**
	 * Index in the current key list of the key turned into the ".com" string key for URI fields;
	 * -1 until initWidthRound finds the ',' key. The isCom checks read get(indexCom) only after
	 * seeing KEY_USE_STRING.
	 */
	public static int indexCom = -1;
	// Hexagon side and half-width, copied to cellWidth/rowHeight, which getA()/getH() return.
	private double a, h;
	
	/**
	 * The constructor builds no keys; initLayoutInternal does that once KbData.swidth is non-zero.
	 */
	public KbLayout(IKeyboardViewImp keyboard_) {
		super(keyboard_);
	}
		
	/**
	 * Symbols appended after the letters in the round layout, in key order. isSimbol also uses
	 * this set to tell symbols from letters.
	 */
	public static String keyboardSimbols2 = ".,?!'\"-:@_()<>/\\;~#$%^&*=+"
			+ "1234567890№{}[]|¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾"
			+ "°`~";

	/**
	 * The email variant puts '.' and '@' first so they get the first symbol keys; getSimbols picks
	 * it when Settings.isEmailInputType() is true.
	 */
	private static String keyboardSimbolsEmail = ".@,?!'\"-:_()<>/\\;~#$%^&*=+" 
			+ "1234567890№{}[]|¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾"
			+ "°";



	/**
	 * Punctuation placed right after the letters for actions other than GO. initWidthRound
	 * recomputes it as the Const copy minus characters already on letter keys, so the Const copy
	 * keeps the full set across rebuilds.
	 */
	private static String strEditExtraBig = ".,!?@";
	private static String strEditExtraBigConst = ".,!?@";

	private static String strEditExtraSmall = ".,";
	/**
	 * Same scheme as strEditExtraBig, used when the enter key action is IME_ACTION_GO (URL-style
	 * fields).
	 */
	private static String strGoExtraBig = ".,_-/";
	private static String strGoExtraBigConst = ".,_-/";
	private static String strGoExtraSmall = "./";

	/**
	 * Set from Settings.isEmoji on every initLayoutInternal.
	 */
	static private boolean isSmileKeyboard = true;

	/**
	 * True after a character typed from a digit layout; reset to false on each layout init.
	 */
	boolean enterDigit = false;
	/**
	 * Counts initLayoutInternal calls. A call with readFromSettings that follows at least one
	 * earlier call resets the count to 0 and turns key text drawing back on.
	 */
	int countInit = 0;
	/**
	 * Special-key indexes copied from the current language by initIndexLayout; -1 means the layout
	 * has no such key.
	 */
	int indexKeyboardType = -1;
	int indexSpeech = -1;
	int indexChangeLang = -1;

	/**
	 * Digit layouts; each Port string holds the same symbols as its landscape partner, reordered
	 * for the portrait grid.
	 */
	public static String keyboardNumbers = "1234567890=-#*+/.,^";
	public static String keyboardNumbersPort = "*123-#456+/789=.0,^";
	public static String keyboardNumbersBengali = "\u09E7\u09E8\u09E9\u09EA\u09EB\u09EC\u09ED\u09EE\u09EF\u09E6";
	public static String keyboardNumbersBengaliPort = "*\u09E7\u09E8\u09E9-#\u09EA\u09EB\u09EC+/\u09ED\u09EE\u09EF=.\u09E6,^";
	public static String keyboardNumbersLaotian = "\u0ED1\u0ED2\u0ED3\u0ED4\u0ED5\u0ED6\u0ED7\u0ED8\u0ED9\u0ED0";
	public static String keyboardNumbersAmharic = "\u1369\u136B\u136D\u136F\u1371\u136A\u136C\u136E\u1370\u1372";
	public static String keyboardNumbersBurmese = "\u1041\u1042\u1043\u1044\u1045\u1046\u1047\u1048\u1049\u1040";
	public static String keyboardNumbersPersian = "۱۲۳۴۵۶۷۸۹۰";
	public static String keyboardNumbersPersianPort = "*۱۲۳-#۴۵۶+/۷۸۹=.۰,^";
	public static String keyboardNumbersPunjabi = "\u0A67\u0A68\u0A69\u0A6A\u0A6B\u0A6C\u0A6D\u0A6E\u0A6F\u0A66";
	public static String keyboardNumbersPunjabiPort = "*\u0A67\u0A68\u0A69-#\u0A6A\u0A6B\u0A6C+/\u0A6D\u0A6E\u0A6F=.\u0A66,^";
	public static String keyboardNumbersMarathi = "\u0967\u0968\u0969\u096A\u096B\u096C\u096D\u096E\u096F\u0966";
	public static String keyboardNumbersMarathiPort = "*\u0967\u0968\u0969-#\u096A\u096B\u096C+/\u096D\u096E\u096F=.\u0966,^";
	public static String keyboardNumbersArabic =      "١٢٣٤٥٦٧٨٩٠";
	private static String keyboardSimbolsOnly = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"
			+ "¡¢£€¤¥¦§¨©ª«»®±µ¶¿º¼½¾°"
			+ "αβγδεζηθικλνξοπρςστυφɶ";

	/**
	 * Page of a list-chars keyboard saved when processKeyPress typed a non-symbol from page N != 0
	 * and snapped KbData.numberPage back to 0. onDoubleTap uses it to look up the same page, then
	 * puts numberPage back to it.
	 */
	private static int lastNumberPage;

	private Timer processCapAction;



	/**
	 * Runs after a layout rebuild. DigitBig goes back to Big without the flag, and Small and
	 * DigitSmall go to Small; Big is kept. A rebuild therefore always ends on a letter layout once
	 * the countResize countdown has run out.
	 */
	private void initKeyboardType() {
		if (countResize-- > 0) {
			return;
		}
		if (getKeyboardType() == KeyboardType.KeyboardTypeDigitBig)
			setNewKeyboardType(KeyboardType.KeyboardTypeBig, false);
		else if (getKeyboardType() == KeyboardType.KeyboardTypeSmall
				|| getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall)
			setNewKeyboardType(KeyboardType.KeyboardTypeSmall);
	}

	/**
	 * ABC/123 toggle. From a letter layout it always goes to DigitBig; leaving Big first sets a
	 * one-shot Pressed shift unless caps lock is on. Coming back, a forced start state decides the
	 * case. With autoCap, Big is chosen if shift is HardShift or Pressed or isLastDot() is true.
	 * Without autoCap, only HardShift gives Big.
	 */
	private void switchKeyboardType() {
		if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
			if (shiftState != ShiftState.HardShift)
				setShiftState(ShiftState.Pressed);
		}
		if (getKeyboardType() == KeyboardType.KeyboardTypeBig
				|| getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
			setNewKeyboardType(KeyboardType.KeyboardTypeDigitBig, true);
		} else {
			if (startShiftState == StartShiftState.StartBig) {
				setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
			} else if (startShiftState == StartShiftState.StartSmall) {
				setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
			} else if (Settings.autoCap) {
				if (shiftState == ShiftState.HardShift || shiftState == ShiftState.Pressed) {
					setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
				} else {
					if (isLastDot()) {
						setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
					} else {
						setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
					}
				}
			} else {
				if (shiftState == ShiftState.HardShift) {
					setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
				} else {
					setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
				}
			}
		}
	}

	/**
	 * Alternates shown in the popup. While it is non-empty, the touched index i selects
	 * extraChars.get(i) instead of key i; each tap handler clears it.
	 */
	private List<String> extraChars = new ArrayList<String>();

	/**
	 * Base character and punctuation of the open popup, saved so updateExtraChar can rebuild it
	 * after the case changes.
	 */
	private char extraCharsCurChar;
	
	private char extraCharsLongPress; 

	public List<String> getExtraChars() {
		return extraChars;
	}
	@Override
	public void onLongPress(int i) {
		// After a long press has been handled and the flag set, further long presses do nothing
		// until the flag is cleared elsewhere.
		if (isSkeepProcessKeyPress())
			return;
		// Captured before anything changes: an open popup means the long press picks an alternate
		// and does not start speech.
		boolean isExtraEx = !extraChars.isEmpty();
		if (i >= 0 && getCurrentKeyboardKeys().size() > i) {
			KeyInfo key = getCurrentKeyboardKeys().get(i);
			if (key.getKeyType() != KeyInfo.KeyType.Delete) {
				if (key.getLongPressAction() == KeyInfo.LongPressAction.Speech
						&& (getKeyboardType() == KeyboardType.KeyboardTypeSmall || getKeyboardType() == KeyboardType.KeyboardTypeBig)
						&& !isExtraEx) {
					keyboard.onSpeechInput();
				} else if (key.getKeyType(getKeyboardType()) == KeyInfo.KeyType.Char) {

					char ch = key.getChar(getKeyboardType());

					// A popup is already open, so long pressing cell i types the i-th alternate
					// character by character if it exists. It returns without animation whether or
					// not one existed.
					if (!extraChars.isEmpty()) {
						String curExtra = null;
						if (i < extraChars.size()) {
							curExtra = extraChars.get(i);
						}
						if (isExtraEx && curExtra != null) {
							for (int j = 0; j < curExtra.length(); j++) {
								updateCursorPosition(curExtra.charAt(j));
							}
							setSkeepProcessKeyPress(true);
							updateKeyboardType();
						}
						return;
					}

					int c = key.getChar(getKeyboardType());

					boolean isCom = (ch == KeyInfo.KEY_USE_STRING && getCurrentKeyboardKeys().get(indexCom).getCharString(getKeyboardType()).equals(".com"));
					boolean isPoint_ = isPointChar((char)c) && (getKeyboardType() == KeyboardType.KeyboardTypeBig || getKeyboardType() == KeyboardType.KeyboardTypeSmall);
					boolean isPoint= isPointChar((char)c);
					// In LongPress extras mode the long press tries to open a popup of alternates
					// for the key's character.
					if (Settings.showExtraChars == Settings.ShowExtraCharType.LongPress&& (isCom || !isPoint_ || isPoint)) {		
					
						boolean isSmall = getKeyboardType() == KeyboardType.KeyboardTypeSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || LocaleHelper.isPinyin() || LocaleHelper.isJapanKanji();

						
						// No alternates for this character: in portrait letter layouts the key's
						// punctuation, if it has any, is typed instead.
						if (!fillExtraChars(key.getCharPunctuation(), ch, isSmall)) {
							if (key.getCharPunctuation() > 0 && (!Settings.isLanscape)) {
								if (getKeyboardType() == KeyboardType.KeyboardTypeBig || getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
									updateCursorPosition(key.getCharPunctuation());
									setSkeepProcessKeyPress(true);
									updateKeyboardType();
								}
							}			
							return;
						}
						// The popup was filled; animate for 1000 at NORMAL_FPS so it gets drawn,
						// and mark the press handled.
						keyboard.startAnimation(1000, KbData.NORMAL_FPS);
						setSkeepProcessKeyPress(true);
						return;
					}
					// Outside LongPress mode, a key with punctuation types it on letter layouts.
					if (key.getCharPunctuation() > 0 && (getKeyboardType() == KeyboardType.KeyboardTypeBig || getKeyboardType() == KeyboardType.KeyboardTypeSmall)) {			
						updateCursorPosition(key.getCharPunctuation());
						setSkeepProcessKeyPress(true);
						updateKeyboardType();
						return;
					}
					// A forced start case (StartBig or StartSmall) turns off the uppercase long
					// press.
					if (startShiftState != StartShiftState.Normal) {
						return;
					}
					// On the small layout the Big layout's character for the same key is typed,
					// e.g. a long press on 'a' gives the Big layout's 'A'; other layouts type the
					// key's own character.
					int char1 = getKeyboardType() == KeyboardType.KeyboardTypeSmall ? key.getChar(KeyboardType.KeyboardTypeBig) : c;
					updateCursorPosition(char1);
					updateKeyboardType();
					setSkeepProcessKeyPress(true);
				}
			}
			// Delete keys and non-char keys end here too: a short idle-rate animation.
			keyboard.startAnimation(100, KbData.IDLE_FPS);
		}
	}

	/**
	 * Appends alternates for ch to extraChars and returns true. It returns false and leaves the
	 * list untouched only when no list exists and the key is not the .com key. The method appends
	 * without clearing, so callers clear first: onLongPress reaches it only with an empty list,
	 * and onDoubleTap and updateExtraChar clear before calling.
	 */
	private boolean fillExtraChars(char charPunc,  char ch ,boolean isSmall) {

		boolean isCom = (ch == KeyInfo.KEY_USE_STRING && getCurrentKeyboardKeys().get(indexCom).getCharString(getKeyboardType()).equals(".com"));
		boolean isDigit = getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitBig;

		
		// Digit layouts and letter layouts use different alternate tables.
		List<String> list = isDigit ? KeyboardHelper.getExtraForDigits(ch) : KeyboardHelper.getExtraCharsList(ch, false);
		if (isCom) {
			list = new ArrayList<String>();
		} else if (list == null)
			return false;
		// On letter layouts the key's punctuation becomes the first alternate, so it sits at popup
		// index 0.
		if (charPunc > 0 && !isDigit)
			extraChars.add(String.valueOf(charPunc));

		extraChars.addAll(list);
		// && binds tighter than ||: a '.' key under IME_ACTION_GO, or the .com key, replaces the
		// whole list with eight domain endings.
		if (ch == '.' && enterKeyType == EditorInfo.IME_ACTION_GO || isCom) {
			extraChars.clear();
			extraChars.add(".com");
			extraChars.add(".ru");
			extraChars.add(".net");
			extraChars.add(".gov");
			extraChars.add(".org");
			extraChars.add(".edu");
			extraChars.add(".рф");
			extraChars.add(".ua");
		}
		
		extraCharsCurChar = ch;
		extraCharsLongPress = charPunc;
		return true;
	}

	/**
	 * Caps-lock toggle, ignored when a start case is forced. Locking sets HardShift and moves
	 * Small to Big or DigitSmall to DigitBig. Unlocking sets Pressed if isLastDot() and otherwise
	 * None, and a big layout follows, e.g. Big goes to Small when the new state is None.
	 */
	private void doublePressShift() {
		if (startShiftState != StartShiftState.Normal)
			return;
		if (shiftState != ShiftState.HardShift) {
			setShiftState(ShiftState.HardShift);
			if (getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
				setNewKeyboardType(KeyboardType.KeyboardTypeBig);
			} else if (getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall) {
				setNewKeyboardType(KeyboardType.KeyboardTypeDigitBig);
			}

		} else {
			setShiftState(isLastDot() ? KbData.ShiftState.Pressed : KbData.ShiftState.None);
			if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
				setNewKeyboardType(shiftState == KbData.ShiftState.Pressed ? KeyboardType.KeyboardTypeBig : KeyboardType.KeyboardTypeSmall);
			} else if (getKeyboardType() == KeyboardType.KeyboardTypeDigitBig) {

				setNewKeyboardType(shiftState == KbData.ShiftState.Pressed ? KeyboardType.KeyboardTypeDigitBig : KeyboardType.KeyboardTypeDigitSmall);
			}
		}
		updateShiftState();
	}

	/**
	 * Cycles Settings.locale through localesList. With 3 locales, stepping back from index 0 adds
	 * 2 and gives index 2, and stepping forward from index 2 gives 3 % 3 = 0. localeType is
	 * recomputed from the new locale.
	 */
	private void switchLanguage(boolean isNext) {

		// Runs setMessage(false) first so the case rules apply before the language changes.
		setMessage(false);
		int selId = Settings.localesList.indexOf(Settings.locale);
		selId += (isNext ? 1 : selId == 0 ? Settings.localesList.size() - 1 : -1);
		selId %= Settings.localesList.size();
		Settings.locale = Settings.localesList.get(selId);
		Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);

		// Language switches always start a list-chars keyboard on its first page.
		if (KbData.numberPage != 0) {
			KbData.numberPage = 0;
		}
		view.startDrawLanguage();
		// Cangjie is forced to the Big layout.
		if (LocaleHelper.isChineseCangjie())
			setNewKeyboardType(KeyboardType.KeyboardTypeBig);
		// Requests a layout change; initLayoutInternal sets this flag back to 0.
		Settings.needChangeLayout = 1;
		if (MainActivity.TRACE) {
			Log.i("locale", "Settings.locale :" + Settings.locale);	
		}
		LemmaOn();
	}
	void LemmaOn() {
		boolean bChek = Settings.lemmaOn;
	}

	@Override
	public void swipeVertical(boolean isShowChar) {
		KbData.drawKeysText = false;
	}
	@Override
	public void swipeHorizontal(boolean isLeft) {


		// Only right swipes (isLeft false) are passed on to the keyboard.
		if (!isLeft) {
			keyboard.onSwipe(isLeft);
		}

	}

	public static boolean isSmallOval() {
		return Settings.isShapeKeyCyrcle();
	}

	/**
	 * Grid size and the equal-row flag come from the current language, so
	 * KeyboardHelper.initCurrentKeyboard must have run first.
	 */
	void initCountXY() {
		countX = KeyboardHelper.currentLanguage.countX;
		countY = KeyboardHelper.currentLanguage.countY;
		isTheSameX = KeyboardHelper.currentLanguage.isTheSameX;
	}

	/**
	 * Special-key indexes come from the current language; initWidthRound later overrides
	 * indexKeyboardType to indexDelete - 1.
	 */
	void initIndexLayout() {
		indexDelete = KeyboardHelper.currentLanguage.indexDelete;
		indexSmile = KeyboardHelper.currentLanguage.indexSmile;
		indexKeyboardType = KeyboardHelper.currentLanguage.indexKeyboardType;
		indexSpeech = KeyboardHelper.currentLanguage.indexSpeech;
		indexChangeLang = KeyboardHelper.currentLanguage.indexChangeLang;
		indexCap = KeyboardHelper.currentLanguage.indexCap;
	}

	/**
	 * Passes code 2 for a long press and 1 otherwise through updateCursorPosition, the same call
	 * that types characters. All-caps mode then locks shift again.
	 */
	@Override public void doDeleteChar(boolean isLongPress) {
		setHint(null);
		updateCursorPosition(isLongPress ? 2 : 1);
		if (Settings.isAllCap()) {
			setShiftState(KbData.ShiftState.HardShift);
			updateKeyboardType(true);
		}
	}

	/**
	 * Second tap on key i. It returns true only when it has consumed the tap: the Hindi ABC/123
	 * shortcut, typing a popup alternate, typing a multi-character list entry whole, or replacing
	 * the first tap's character with a popup. Otherwise it returns false.
	 */
	@Override public boolean onDoubleTap(int i) {
		boolean isSpace = false;
		if (i >= 0 && i < getCurrentKeyboardKeys().size()) {
			KeyInfo key = getCurrentKeyboardKeys().get(i);

			// The alternate at i is read before the popup is cleared, so a double tap on a popup
			// cell types that alternate.
			String curExtra = null;
			if (i < extraChars.size()) {
				curExtra = extraChars.get(i);
			} 
			{
				extraChars.clear();
				setHint(null);
				if (key.getKeyType() == KeyInfo.KeyType.TypeAbc123) {
					if (LocaleType.IndiaHindi == Settings.localeType && (Settings.keyboardType == 2 || Settings.keyboardType == 3)) {
						setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
						setSkeepProcessKeyPress(true);
						return true;
					}
				} else if (key.getKeyType() == KeyInfo.KeyType.Char) {
					char ch = key.getChar(getKeyboardType());

					if (curExtra != null) {
						for (int j = 0; j < curExtra.length(); j++) {
							updateCursorPosition(curExtra.charAt(j));
						}
						updateKeyboardType();
						return true;
					}

					int c = key.getChar(getKeyboardType());

					boolean isCom = (ch == KeyInfo.KEY_USE_STRING && getCurrentKeyboardKeys().get(indexCom).getCharString(getKeyboardType()).equals(".com"));
					boolean needExtraChars = (getKeyboardType() == KeyboardType.KeyboardTypeBig || getKeyboardType() == KeyboardType.KeyboardTypeSmall);
					if (Settings.showExtraChars == Settings.ShowExtraCharType.DoublePress && key.isListStr() && needExtraChars) {
						// If the first tap snapped the page back to 0, look up the page that tap
						// used, so both taps resolve the same list entry.
						int np = lastNumberPage != 0 ? lastNumberPage : KbData.numberPage;
						
						String strList =  key.getCharByList(np);
						
						ch = strList.charAt(0);
						charTyped = true;
						// This particular list entry is typed whole, and no popup is opened for
						// it.
						if (strList.equals("க்ஷ")) {
							
							
							for (int j = 0; j < strList.length(); j++) {
								updateCursorPosition(strList.charAt(j));
							}
							setSkeepProcessKeyPress(true);
							updateKeyboardType();
							return true;
						}
						// A leading U+FEFF is skipped, so the popup is keyed on the character
						// after it.
						if (ch == 0xfeff && strList.length() > 1) {
							ch = strList.charAt(1);
						}
						
						if (ch == '.') {
							c = '.';
						}
						
						// Puts back the page that processKeyPress left when it snapped to page 0.
						if (lastNumberPage != 0) {
							KbData.numberPage = lastNumberPage;
							lastNumberPage = 0;
						}
					}

					if (Settings.showExtraChars == Settings.ShowExtraCharType.DoublePress && !isPointChar((char)c) && !isCom) {
						// The first call only tests whether alternates exist. Then the character
						// typed by the first tap is removed, and the list is cleared and filled
						// again with the case-aware flag, so no entries are duplicated.
						if (fillExtraChars(key.getCharPunctuation(), ch, false)) {
							if (TRACE) {
                                Log.i(TAG, "onDoubleTap, oldShiftState: " + oldShiftState);
                            }
							// charTyped is true only if the first tap typed something. Pinyin goes
							// through doDeleteChar, and other locales send code 1 to
							// updateCursorPosition.
							if (charTyped) {
								// remove symbol
								if (LocaleHelper.isPinyin()) {
									doDeleteChar(false);
								} else {
									updateCursorPosition(1);
								}
								charTyped = false;
							}
							extraChars.clear();
							boolean isSmall = getKeyboardType() == KeyboardType.KeyboardTypeSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || LocaleHelper.isPinyin() || LocaleHelper.isJapanKanji();

							fillExtraChars(key.getCharPunctuation(), ch, isSmall);
							setSkeepProcessKeyPress(true);
							return true;
						}
					}
				}
				return isSpace;
			}

		}
		return false;
	};

	@Override
	  public void processKeyPress(int i, int oldIndex, long pressStart, long lastPressStart) {
		if (i < 0) {
			return;
		}
		
		charTyped = false;

		String str = null;
		// The popup alternate for this index is captured before the popup is cleared, so a tap
		// while a popup is open types the alternate instead of the key under it.
		if (i < extraChars.size()) {
			str = extraChars.get(i);
		}
		boolean isCountExtra = extraChars != null && !extraChars.isEmpty();
		{
			extraChars.clear();
			setHint(null);

			if (i >= getCurrentKeyboardKeys().size())
				return;
			KeyInfo mKey = getCurrentKeyboardKeys().get(i);
			if (mKey.getKeyType() == KeyInfo.KeyType.Delete) {
				return;
			}

			if (mKey.getKeyType() == KeyInfo.KeyType.TypeAbc123) {
				// The Hindi shortcut applies only when pressStart - lastPressStart is under 400. Otherwise
				// the normal letter/digit toggle runs.
				if (LocaleType.IndiaHindi == Settings.localeType && (Settings.keyboardType == 2 || Settings.keyboardType == 3) && (pressStart - lastPressStart) < 400) {
					setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
					setSkeepProcessKeyPress(true);
					return;
				}
				// Letter/digit switches always restart at keyboard page 0.
				keyboardPage = 0;
				switchKeyboardType();
			} else if (mKey.getKeyType() == KeyInfo.KeyType.Cap) {
				KeyboardType kbType = getKeyboardType();
				// On list-chars languages Cap steps through the pages and wraps, e.g. with
				// maxNumberPage 3: 0, 1, 2, 0. Elsewhere it flips case within the letter pair or
				// the digit pair.
				if (isShowListChars()) {
					KbData.numberPage = ((KbData.numberPage + 1) < KbData.maxNumberPage) ? (KbData.numberPage + 1) : 0;
				}
				else if (kbType == KeyboardType.KeyboardTypeSmall) {
					setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
				} else if (kbType == KeyboardType.KeyboardTypeBig) {
					setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
				} else if (kbType == KeyboardType.KeyboardTypeDigitBig) {
					setNewKeyboardType(KeyboardType.KeyboardTypeDigitSmall, true);
				} else if (kbType == KeyboardType.KeyboardTypeDigitSmall) {
					setNewKeyboardType(KeyboardType.KeyboardTypeDigitBig, true);
				}

			} else if (mKey.getKeyType() == KeyInfo.KeyType.ChangeLanguage) {
				// With a single locale there is nothing to switch to, so the settings screen opens
				// with the SelectLanguage extra. Nothing happens if MainActivity.getInstance()
				// returns null.
				if (Settings.localesList.size() == 1) {
					Context contextMain = MainActivity.getInstance();
					if (contextMain != null) {
						Intent intent = new Intent(contextMain, SettingsActivity2.class);
						intent.putExtra("SelectLanguage", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						contextMain.startActivity(intent);
					}
				} else {
					// Moves to the next locale, then shows its Big layout and requests a redraw.
					switchLanguage(true);

					setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);

					updateKeyboard();
				}

			} else {
				
				// List-chars typing, skipped when a popup was open. A suggestion found on page 0
				// replaces the previous character; otherwise the key's entry for the current page
				// is typed.
				if (isShowListChars() && !isCountExtra) {
					String listS =  (String) LanguageSuggestion.getSuggestion(mKey.getIndex(), ((LanguageListInterface)KeyboardHelper.currentLanguage).getPredictExtras());		
 
					
					if (listS != null && KbData.numberPage == 0) {
						doDeleteChar(false);
					} else {
						
						listS = mKey.getCharByList(KbData.numberPage);
					}
					
					for(int i0 = 0; i0 < listS.length(); i0++)
					{
						keyboard.putCharDirect(listS.charAt(i0));
					}
					// After a non-symbol from a page other than 0, the keyboard returns to page 0
					// and remembers the page for onDoubleTap; a symbol keeps the page.
					if (KbData.numberPage != 0 && !isSimbol(String.valueOf(listS)))
					{
						lastNumberPage = KbData.numberPage;
						KbData.numberPage = 0;
					}
					else {
						lastNumberPage = 0;
					}
					
				} else {
					// A one-shot shift does not carry into digit layouts.
					if (shiftState == ShiftState.Pressed && (getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitBig)) {
						setShiftState(ShiftState.None);
					}
					boolean isSuggestChar = (getKeyboardType() == KeyboardType.KeyboardTypeSmall || getKeyboardType() == KeyboardType.KeyboardTypeBig) && KeyboardHelper.currentLanguage.hasSuggestion;

					char unicodeChar;

					String cur = getChar(mKey); // text
					// For suggestion languages, keys 0–9 type the last character of getChar's
					// suggestion, and Amharic first deletes the previous character so it is
					// replaced. Amharic keys 10 and 11 do the same when there is a suggestion.
					// Without one, they type the key's character in Amharic number mode and
					// otherwise yield ' ', which types nothing below.
					if (isSuggestChar && mKey.getIndex() < 10 && cur.length() > 0) {
						unicodeChar = cur.charAt(cur.length() - 1);
						if (LocaleHelper.isAmharic()) {
							doDeleteChar(false);
						}
					} else if (isSuggestChar && LocaleHelper.isAmharic() && mKey.getIndex() < 12){
						if(cur.length() > 0) {
							unicodeChar = cur.charAt(cur.length() - 1);
							doDeleteChar(false);
						} else {
							if (AmharicHelperLanguage.isAmharicNumber()) {
								unicodeChar = mKey.getChar(getKeyboardType());
							} else unicodeChar = ' ';
						}
					} else {
						unicodeChar = mKey.getChar(getKeyboardType());
					}

					// A tap while the popup was open types only the alternate, if the index fell
					// inside the popup. It returns before charTyped is set, so onDoubleTap has
					// nothing to remove.
					if (isCountExtra) {
						if (str != null) {
							for (int j = 0; j < str.length(); j++) {
								updateCursorPosition(str.charAt(j));
							}
							updateKeyboardType();
						}
						skeepDoublePress = true;
						return;
					}
					charTyped = true;
					// String keys such as the .com key type their whole string directly.
					if (unicodeChar == KeyInfo.KEY_USE_STRING) {// .com
						String strStroka = mKey.getCharString(getKeyboardType());
						for (int j = 0; j < strStroka.length(); j++)
						{
                            keyboard.putCharDirect(strStroka.charAt(j));
                        }
					}
					
					else if (unicodeChar != ' ')
					{
						updateCursorPosition(unicodeChar);
					}

					// A one-shot shift ends after one character.
					if (shiftState == ShiftState.Pressed)
					{
                        setShiftState(ShiftState.None);
                    }
					enterDigit = getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitBig ? true : false;
				}
				
				// All-caps input locks shift again after every character key.
				if (Settings.isAllCap()) {
					setShiftState(KbData.ShiftState.HardShift);
					updateKeyboardType(true);
				}
			}
		}
	}

	
	
	/**
	 * True for languages with list characters, only while a letter layout is showing.
	 */
	boolean isShowListChars() {
		if (KeyboardHelper.currentLanguage.isListChars() && (KbData.getKeyboardType() == KeyboardType.KeyboardTypeSmall 
	    		|| KbData.getKeyboardType() == KeyboardType.KeyboardTypeBig)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Suggestion text for Bengali, Punjabi or Amharic, by key index and keyboard page; "" for
	 * other locales or when there is no suggestion.
	 */
	String getChar(KeyInfo key) {
		String cur = "";

		if (LocaleHelper.isBengali()) {
			cur = Bengali.getSuggestion(key.getIndex(), getKeyboardPage());
		if (cur == null)
			return "";
	} else if (LocaleHelper.isPunjabi()) {
		cur = Punjabi.getSuggestion(key.getIndex(), getKeyboardPage());

			if (cur == null)
				return "";
		} else if (LocaleHelper.isAmharic()) {
			cur = AmharicHelperLanguage.getSuggestion(key.getIndex(), getKeyboardPage());
		if (cur == null)
			return "";
	} 
		
		return cur;
	} 
	
	/**
	 * Requests a layout change, animates for 1500 at NORMAL_FPS and marks the press handled.
	 */
	void updateKeyboard() {
		Settings.needChangeLayout = 1;
		keyboard.startAnimation(1500, KbData.NORMAL_FPS);
		setSkeepProcessKeyPress(true);
	}

	@Override
	public boolean isEditorText() {
		return (Settings.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
	}

	/**
	 * Key font is 0.65 of the row step, less a share for screens taller than InitialHeight, then
	 * scaled by both font factors. E.g. stepY 100, sheight 600, InitialHeight 400: 65 −
	 * 100·0.5·200/600 ≈ 48.3, and with factors 10 and 10 it is ×1.
	 */
	public void updateKeyHeight() {
		double yStep = stepY;
		fontKeyHeight = yStep * 0.65;
		if (KbData.sheight > KbLayout.InitialHeight) {
			fontKeyHeight -= yStep * 0.5 * (KbData.sheight - KbLayout.InitialHeight) / KbData.sheight;
		}
		fontKeyHeight *= (double) Settings.KeyFontHeightFactor * (double) Settings.KeyFontHeightFactor2 / 100.0;
	};
	
	@Override
	public void initLayoutInternal(boolean readFromSettings, Context context) {
		// Without a known screen width no geometry can be computed, so nothing is rebuilt.
		if (KbData.swidth == 0)
			return;
		enterDigit = false;
		if (KbData.numberPage != 0 && readFromSettings) {
			KbData.numberPage = 0;
		}
		
		if (Settings.playSound)
		{
            SoundManager.loadSound(context, "sounds/tap1.ogg", SoundManager.TapSpaceSound);
            SoundManager.loadSound(context, "sounds/tap2.ogg", SoundManager.TapKeySound);
            SoundManager.loadSound(context, "sounds/tap3.ogg", SoundManager.TapDeleteSound);
        }

		if (countInit > 0 && readFromSettings) {
			countInit = 0;
			KbData.drawKeysText = true;
		} else {
			countInit++;
		}

		extraChars.clear();
		isSmileKeyboard = isSmileInputType();
		// The builders' reads of KeyboardHelper.currentLanguage depend on this call.
		KeyboardHelper.initCurrentKeyboard(Settings.localeType);
		shiftBehaviorAfterPress = ShiftKeyBehavior.getShiftBehaviorAfterPress();
		startShiftState = ShiftKeyBehavior.getStartShiftState();
		keyboardKeys.clear();

		// Hex cells for round mode or keyboardType 4; everything else uses the rectangular grid.
		if (Settings.isRound || Settings.keyboardType == 4) {
			isHexStyle = true;
		} else {
			isHexStyle = false;
		}
		Settings.needChangeLayout = 0;
		// Only the action bits of imeOptions are kept; fillExtraChars and initWidthRound compare
		// them with IME_ACTION_GO.
		enterKeyType = Settings.imeOptions & EditorInfo.IME_MASK_ACTION;
		
		if (TRACE) {
			Log.i(TAG, "enterKeyType=" + enterKeyType);
		}

		keyboardPage = 0;

			
			if (isHexStyle) {
				initWidthRound();
			} else {
				initRectKeyboard();
			}

	 

		// Thai first-row keys are shown with their characters padded by a space on each side.
		if (LocaleType.Thai == Settings.localeType && keyboardKeys.size() > 0) {
			List<KeyInfo> firstLine = keyboardKeys.get(0);
			for(KeyInfo key : firstLine) {
				key.setStrings( " " + key.getChar(KeyboardType.KeyboardTypeSmall) + " ", " " + key.getChar(KeyboardType.KeyboardTypeBig) + " ");
			}
		}

		// Non-round layouts get a fixed per-row offset of 3; lineRoundDx needs at least countY
		// slots.
		if (!Settings.isRound) {
			for(int i = 0; i < countY; ++i) {
				lineRoundDx[i] = 3f;
			}
		}

		if (TRACE) {
			Log.i(TAG, "initLayoutInternal " + countX + "x" + countY);
		}

		initKeyboardType();
		updateKeyHeight();
		// Secondary text is half the row step.
		fontTextHeight = stepY * 0.5;

		view.init(context);
		
		if (TRACE) {
			Log.e(TAG, "countX=" + countX + ", countY=" + countY + ", stepX=" + stepX + ", stepY=" + stepY + ", swidth=" + swidth + ", sheight=" + sheight);
		}
		
		isKeyboardAnimation = false;

		// Heavily rounded corners (setting above 3) shrink the extras to 0.8.
		KbView.extraScale = Settings.roundedCorners <= 3 ? 1f : 0.8f;
		
		Settings.MoseCursorSelectionMode = false;

		// collect all keys that are not plain characters
		allChars.clear();
		for(KeyInfo key : getCurrentKeyboardKeys()) {
			boolean isChar = Character.isLetter(key.getChar(KeyboardType.KeyboardTypeSmall));
			if (key.getKeyType(KeyboardType.KeyboardTypeSmall) != KeyInfo.KeyType.Char) {
				allChars.add(key);
			}
		}

	}

	/**
	 * Lays out countX·countY keys row-major in one row list. Width first gives h =
	 * swidth/(2·countX), e.g. 1000 px and 10 columns give h = 50, centres 50, 150, … and stepX
	 * 100. Row centres sit at stepY/2 + y·stepY. a is then recomputed from the height,
	 * sheight/(1.5·countY + 1), and stored as cellWidth.
	 */
	private void initRectKeyboard() {
		indexDelete = -1;
		keyboardKeys.clear();
		List<KeyInfo> mainRow = new ArrayList<KeyInfo>();
		keyboardKeys.add(mainRow);

		stepX = swidth / countX;
		stepY = sheight / (float) countY;

		a = swidth / (2.0 * countX * Math.sqrt(3.0) * 0.5);
		h = a * Math.sqrt(3.0) * 0.5;
		stepX = (int)Math.round(h * 2.0);

		a = sheight / ((countY + 0.0f) * 1.5 + 1.0);
		cellWidth = a;
		rowHeight = h;

		int keyId = 0;
		for(int y = 0; y < countY; ++y) {
			for(int i = 0; i < countX; ++i) {
				KeyInfo key = new KeyInfo(keyId, h * 1.0 + h * 2 * i, stepY * 0.5 + y * stepY * 1.0);
				mainRow.add(key);
				keyId++;
			}
		}

		if (indexKeyboardType != -1) {
			setKeyType(indexKeyboardType, KeyInfo.KeyType.TypeAbc123);
		}
		if (indexDelete != -1) {
			setKeyType(indexDelete, KeyInfo.KeyType.Delete);
		}

		// List-chars languages get their keys from fillKeys(); others get empty symbol and number
		// strings.
		if (isShowListChars()) {
			fillKeys();
			fillNumbers("", "");
		} else {

			String numbersLand = "";
			String numbersPort = "";

			fillKeys("", "", numbersLand, numbersPort);

		}

		updateSystemKeyCount();
	}

	/**
	 * Hex layout. It picks the grid size (from the language, or by fitting the keys into the
	 * screen), computes the hex geometry, places the cells, assigns the special keys, builds the
	 * letter+symbol strings and fills the keys.
	 */
	private void initWidthRound() {
		if (TRACE) {
			Log.i(TAG, "initWidthRound: " + swidth + "x" + sheight);
		}
		// Landscape always uses the QWERTY arrangement.
		if (Settings.isLanscape)
			Settings.isQwerty = true;
		indexKeyboardType = -1;
		indexDelete = -1;
		indexSmile = -1;

		// This fetch for width 5 only gives the letter count: keysCount is the letters plus 3
		// system keys.
		String keyboardLatinCur = KeyboardHelper.getKeyboardKeys(Settings.localeType, 5, isTheSameX, false);
		String keyboardLatinCurS = KeyboardHelper.getKeyboardKeys(Settings.localeType, 5, isTheSameX, true);

		boolean isNum = isEditorText();
		
		int keysCount = keyboardLatinCur.length() + 3;
		if (TRACE) {
			Log.i(TAG, "keysCount=" + keysCount);
		}
		if (TRACE) {
			Log.i(TAG, "+++ keyboardLatinCur=" + keyboardLatinCur + ", keyboardLatinCurS=" + keyboardLatinCurS);
		}
		
		isTheSameX = true;

		String keyboardNumbersLandCur = "";
		String keyboardNumbersPortCur = "";
		
		// Landscape takes layouts, indexes and grid from the language, then shrinks rows so extra
		// space fits. E.g. stepY 100 and newHeightSpace 1.2 give an offset of 20, so with sheight
		// 400 and 4 rows stepY becomes 95.
		if (Settings.isLanscape) {
			
			KeyboardHelper.currentLanguage.initIndex();
			
			keyboardLatinCur = KeyboardHelper.currentLanguage.getKeyboardLand(false);
			keyboardLatinCurS = KeyboardHelper.currentLanguage.getKeyboardLand(true);
			keyboardNumbersLandCur = KeyboardHelper.currentLanguage.getNumberKeyboardLand(false);
			keyboardNumbersPortCur = KeyboardHelper.currentLanguage.getNumberKeyboardLand(true);
			initIndexLayout();
			initCountXY();
			stepX = swidth / (float)this.countX;
			stepY = KbLayout.sheight / (float)KbLayout.countY;
			
			float fOffset = stepY * Settings.newHeightSpace - stepY;
			stepY = (KbLayout.sheight - fOffset) / KbLayout.countY;
			
		}  else {
	    if (Settings.isQwertLayout && KeyboardHelper.isSupportLanguage()) {
	    	isTheSameX = true;
			
			initCountXY();
			keyboardNumbersLandCur  = KeyboardHelper.currentLanguage.getNumberKeyboard(false);
			keyboardNumbersPortCur  = KeyboardHelper.currentLanguage.getNumberKeyboard(true);
			initIndexLayout();
		} else {

			// Searches columns upward from 3, at most 10 tries, sizing rows from hex geometry,
			// then once more with rows scaled by 1.18. E.g. 1080×600 with 29 keys: at 6 columns
			// the rows come to 4 (24 cells, too few), and ×1.18 gives 5 rows (30 ≥ 29), so the
			// grid is 6×5.
			this.countX = 3;


			if (TRACE) {
				Log.i(TAG, "keysCount=" + keysCount + ", keyboardLatinCur=" + keyboardLatinCur);
			}
			if (TRACE) {
				Log.i(TAG, "sheight=" + KbLayout.sheight + ", swidth=" + swidth);
			}

			for (int i = 0; i < 10; i++) {
				KbLayout.countY = (int) Math.round((2 * this.countX * sheight * Math.sqrt(3.0) * 0.5 + sheight * Math.sqrt(3.0) * 0.5 -  0.5 * swidth) / (1.5 * swidth));
				if (TRACE) {
					Log.i(TAG, "i=" + i + ", countY=" + KbLayout.countY + ", countX=" + this.countX);
				}
				if (this.countX * KbLayout.countY > keysCount) {
					break;
				}
				KbLayout.countY = (int) Math.round((2 * this.countX * sheight * Math.sqrt(3.0) * 0.5 + sheight * Math.sqrt(3.0) * 0.5 -  0.5 * swidth) * 1.18f / (1.5 * swidth));
				if (TRACE) {
					Log.i(TAG, "countX=" + this.countX +
							", countY=" + KbLayout.countY);
				}
				if (this.countX * KbLayout.countY >= keysCount) {
					break;
				}
				this.countX++;
			}

			// At least one row, so the divisions below are defined.
			if (KbLayout.countY == 0) {
				KbLayout.countY = 1;
			}

			// Eight or more columns are capped at 7, with rows recomputed from the key count.
			if (this.countX >= 8) {
				this.countX = 7;
				KbLayout.countY = (int)(keysCount / (float) this.countX + 0.49);
			}

			// Spare cells decide staggering. In the 6×5 example there is 1 spare against a minimum
			// of 5/2 = 2 (raised by one only for an even row count), so all rows keep full width.
			// With enough spares, odd rows drop one key; with too many spares a row is removed,
			// and with too few a row is added.
			int spasesCount = this.countX * KbLayout.countY - keysCount;
			int minWidthSpace = KbLayout.countY / 2;
			if (KbLayout.countY % 2 == 0) {
				++minWidthSpace;
			}
			if (spasesCount >= minWidthSpace) {
				isTheSameX = false;
			}

			if (spasesCount - minWidthSpace > this.countX) {
				KbLayout.countY--;
			}

			if (spasesCount < 0) {
				KbLayout.countY++;
			}

			if (Settings.isLanscape) {
				if (Settings.isLanscape) {
					this.countX = 8;
					KbLayout.countY = 2;
				}
			}

			if (TRACE) {
				Log.i(TAG, "countX=" + this.countX +
						", countY=" + KbLayout.countY);
			}

			if (TRACE) {
				Log.i(TAG, "keyboardLatinCur=" + keyboardLatinCur);
			}
			if (TRACE) {
				Log.i(TAG, "keyboardLatinCurS=" + keyboardLatinCurS);
			}
			// Letters are fetched again for the chosen column count and row style.
			keyboardLatinCur = KeyboardHelper.getKeyboardKeys(Settings.localeType, this.countX, isTheSameX, false);
			keyboardLatinCurS = KeyboardHelper.getKeyboardKeys(Settings.localeType, this.countX, isTheSameX, true);
			if (TRACE) {
				Log.i(TAG, "keyboardLatinCur=" + keyboardLatinCur);
			}
			if (TRACE) {
				Log.i(TAG, "keyboardLatinCurS=" + keyboardLatinCurS);
			}
			
	        keyboardNumbersLandCur = KeyboardHelper.currentLanguage.getNumberKeyboard(false);
	        keyboardNumbersPortCur = KeyboardHelper.currentLanguage.getNumberKeyboard(true);
		}
		
		}

		// Hex side a makes countX hexes plus half a hex of stagger span the width; h is the
		// half-width. For staggered rows the width splits evenly. E.g. 1080 px and 6 columns: a ≈
		// 95.9, h ≈ 83.1, stepX 166.
		a = swidth / (2.0 * countX * Math.sqrt(3.0) * 0.5 + Math.sqrt(3.0) * 0.5);
		h = a * Math.sqrt(3.0) * 0.5;

		if (!isTheSameX) {
			h = swidth / (2 * countX);
		}

		stepX = (int) Math.round(h * 2.0);

		roundCellCount = 0;
		{
			// Rows overlap by a quarter hex, so the height holds 1.5a per row plus 0.5a. E.g. 600
			// px and 5 rows: a = 75 and stepY = 113; cellWidth gets this a, not the width-based
			// one.
			a = KbLayout.sheight / (0.5 + KbLayout.countY * 1.5);
			stepY = (int)Math.round(a * 1.5);
		}
		{
			a = KbLayout.sheight / (0.5 + KbLayout.countY * 1.5);
			stepY = (int)Math.round(a * 1.5);
		}
		cellWidth = a;
		rowHeight = h;

		keyboardKeys.clear();
		List<KeyInfo> mainRow = new ArrayList<KeyInfo>();
		keyboardKeys.add(mainRow);

		int keyId = 0;
		int leftDx = countY / 2; 
		// Even rows start at h and odd rows at 2h. With isTheSameX false, odd rows hold countX − 1
		// keys. mainRow.get(keyId) relies on the list having just been cleared, so list index
		// equals keyId.
		for(int y = 0; y < countY; ++y) {
			int countX_ = isTheSameX || y % 2 == 0 ? countX : countX - 1;
			if (TRACE) {
				Log.i(TAG, "Count x: " + countX_);
			}
			for(int i = 0; i < countX_; ++i) {
				if (y % 2 == 0) {
					mainRow.add(new KeyInfo(keyId, h * 1.0 + h * 2 * i, KbLayout.sheight - (a * 1.0 + y * a * 1.5), 0.0f));
				} else {
					mainRow.add(new KeyInfo(keyId, h * 2.0 + h * 2 * i, KbLayout.sheight - (a * 1.0 + y * a * 1.5), 0.0f));
				}

				// mirror vertically and shift by the layout offset
				mainRow.get(keyId).setY(KbLayout.sheight - mainRow.get(keyId).getY() + offsetY);
				// x0 and y0 keep the position before offsetX but after offsetY.
				mainRow.get(keyId).x0 = mainRow.get(keyId).getX();
				mainRow.get(keyId).y0 = mainRow.get(keyId).getY();
				mainRow.get(keyId).setX(mainRow.get(keyId).getX() + offsetX);
				
				keyId++;
			}
		}
		// Real cell count, smaller than countX·countY when odd rows are short;
		// updateSystemKeyCount leaves it alone for hex layouts.
		roundCellCount = keyId;

		int width = this.countX;
		int width2 = this.countX;
		if (!isTheSameX) {
			width2 += 1 - KbLayout.countY % 2;
		}

		if (!isTheSameX) {
			width += 1 - (KbLayout.countY - 1) % 2;
		}

		// Where a letter gets no character key (all keys but cap, ABC/123, delete and language), the
		// last of the marks .,!? between the letters go after them, if every letter then has a key.
		int charKeys = roundCellCount - 2 - (indexCap > 0 ? 1 : 0) - (indexChangeLang > 0 ? 1 : 0);
		boolean lettersFit = !isLetterPast(keyboardLatinCur.replaceAll("[.,!?]", ""), charKeys);
		for (int i = keyboardLatinCur.length() - 1; lettersFit && i >= 0 && isLetterPast(keyboardLatinCur, charKeys); i--) {
			if (".,!?".indexOf(keyboardLatinCur.charAt(i)) != -1) {
				keyboardLatinCur = keyboardLatinCur.substring(0, i) + keyboardLatinCur.substring(i + 1);
				keyboardLatinCurS = keyboardLatinCurS.substring(0, i) + keyboardLatinCurS.substring(i + 1);
			}
		}

		// Punctuation already on a letter key is removed from the extras so no character gets two
		// keys.
		strEditExtraBig = StringUtils.removeStr2FromStr1(strEditExtraBigConst, keyboardLatinCur);
		strGoExtraBig = StringUtils.removeStr2FromStr1(strGoExtraBigConst, keyboardLatinCur);
		String keyboardSimbols;
		String keyboardSimbolsS;

		// GO fields get letters, then the GO extras, then the remaining symbols, each part
		// skipping characters already present.
		if (enterKeyType == EditorInfo.IME_ACTION_GO) {
			keyboardSimbols = keyboardLatinCur + StringUtils.removeStr2FromStr1(strGoExtraBig, keyboardLatinCur, keyboardLatinCur.length());
			keyboardSimbolsS = keyboardLatinCurS + StringUtils.removeStr2FromStr1(strGoExtraBig, keyboardLatinCurS, keyboardLatinCurS.length());

			keyboardSimbols += StringUtils.removeStr2FromStr1(getSimbols(), keyboardSimbols, keyboardSimbols.length());
			keyboardSimbolsS += StringUtils.removeStr2FromStr1(getSimbols(), keyboardSimbolsS, keyboardSimbolsS.length());
		} else if (enterKeyType == EditorInfo.IME_ACTION_NONE  &&  
				enterKeyType == EditorInfo.IME_ACTION_DONE && 
				enterKeyType == EditorInfo.IME_ACTION_UNSPECIFIED)
		{
			if (isNum) {
				keyboardSimbols = keyboardLatinCur + strEditExtraBig + StringUtils.removeStr2FromStr1(getSimbols(), strEditExtraBigConst, strEditExtraBigConst.length());
				keyboardSimbolsS = keyboardLatinCurS + strEditExtraBig+ StringUtils.removeStr2FromStr1(getSimbols(), strEditExtraBigConst, strEditExtraBigConst.length());

			} else {
				keyboardSimbols = keyboardLatinCur + getSimbols();
				keyboardSimbolsS = keyboardLatinCurS + getSimbols();

			}
		} else {
			// Other actions get letters, the edit extras, then symbols minus the full edit set.
			keyboardSimbols = keyboardLatinCur + strEditExtraBig + StringUtils.removeStr2FromStr1(getSimbols(), strEditExtraBigConst, strEditExtraBigConst.length());
			keyboardSimbolsS = keyboardLatinCurS + strEditExtraBig+ StringUtils.removeStr2FromStr1(getSimbols(), strEditExtraBigConst, strEditExtraBigConst.length());

		}

		// Layouts without a portrait digit string reuse the landscape one.
		if (keyboardNumbersPortCur.isEmpty()) {
			keyboardNumbersPortCur = keyboardNumbersLandCur;

		}
        

		if (indexCap > 0) {
			setKeyType(indexCap, KeyInfo.KeyType.Cap);
		}
		// The ABC/123 key is always placed immediately before Delete.
		indexKeyboardType = indexDelete - 1;
		setKeyType(indexKeyboardType, KeyInfo.KeyType.TypeAbc123);
		setKeyType(indexDelete, KeyInfo.KeyType.Delete);

		if (indexChangeLang > 0) {
			setKeyType(indexChangeLang, KeyInfo.KeyType.ChangeLanguage);
		}

		if (isShowListChars()) {
			fillKeys();
			fillNumbers(keyboardNumbersLandCur, keyboardNumbersPortCur);
		} else {
			fillKeys(keyboardSimbols, keyboardSimbolsS, keyboardNumbersLandCur, keyboardNumbersPortCur);
		}

		int inputClass = Settings.inputType & EditorInfo.TYPE_MASK_CLASS;
		int variationType = Settings.inputType & EditorInfo.TYPE_MASK_VARIATION;
		// In URI text fields the first key whose small-layout character is ',' becomes the .com
		// string key, and indexCom records where it is.
		if (inputClass == EditorInfo.TYPE_CLASS_TEXT  && variationType == EditorInfo.TYPE_TEXT_VARIATION_URI) {
			KeyInfo key = null;
			for(KeyInfo k : mainRow) {
				if (k.getChar(KeyboardType.KeyboardTypeSmall) == ',') {
					indexCom = mainRow.indexOf(k);
					key = k;
					break;
				}
			}
			if (key != null) {
				key.setChars(KeyInfo.KEY_USE_STRING, KeyInfo.KEY_USE_STRING);
				key.setStrings(".com", ".com");
			}
		}
		updateSystemKeyCount();
	}

	/** True when a letter of s comes after its first n chars, which the n character keys take. */
	private static boolean isLetterPast(String s, int n) {
		// E.g. s = "abc.d", n = 3: the tail ".d" keeps the letter 'd', so the result is true;
		// \P{L} strips every non-letter.
		return !s.substring(Math.min(n, s.length())).replaceAll("\\P{L}", "").isEmpty();
	}

	/**
	 * Email fields get the set with '.' and '@' first.
	 */
	String getSimbols() {
		if (Settings.isEmailInputType()) {
			return keyboardSimbolsEmail;
		}
		return keyboardSimbols2;
	}
	
	/**
	 * Rectangular grids count every cell; hex grids keep the count from the placement loop.
	 */
	private void updateSystemKeyCount() {
		if (!isHexStyle) {
			roundCellCount = countX * countY;
		}
	}

	private boolean isSmileInputType() {
		return Settings.isEmoji;
	}

	@Override
	public void setMessage(boolean force) {
		KeyboardType newKeyboardType = getKeyboardType();
		if (force) {
			newKeyboardType = KeyboardType.KeyboardTypeSmall;
		}
		if (!force) {
			if (shiftBehaviorAfterPress == ShiftBehaviorAfterPress.BigToSmall) {
				if (getKeyboardType() == KeyboardType.KeyboardTypeBig && shiftState != ShiftState.HardShift && shiftState != ShiftState.Pressed) {
					setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
				}
				return;
			} else if (shiftBehaviorAfterPress == ShiftBehaviorAfterPress.None) {
				return;
			} else {
				if (getKeyboardType() == KeyboardType.KeyboardTypeBig || getKeyboardType() == KeyboardType.KeyboardTypeSmall) { 
					if (shiftState == ShiftState.HardShift) {
						newKeyboardType = KeyboardType.KeyboardTypeBig;
					} else {
						if (isLastDot()) {
							newKeyboardType = KeyboardType.KeyboardTypeBig;
						} else {
							newKeyboardType = KeyboardType.KeyboardTypeSmall;
						}
					}
				}
			}
		} else {
			// Fields flagged CAP_CHARACTERS start with caps lock on.
			if ((Settings.inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0) {
				setShiftState(ShiftState.HardShift);
			} else {
				setShiftState(ShiftState.None);
			}

			Settings.needChangeLayout = LAYOUT_TIMER;
			String newLocale = Settings.chooseLanguage();
			if (!newLocale.isEmpty()) {
				Settings.locale = newLocale;
				Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);
			}

			{
				StartShiftState startShiftState = ShiftKeyBehavior.getStartShiftState();
				if (startShiftState == StartShiftState.StartSmall) {
					newKeyboardType = KeyboardType.KeyboardTypeSmall;
				} else if (startShiftState == StartShiftState.StartBig) {
					newKeyboardType = KeyboardType.KeyboardTypeBig;

				} else {
					if (isLastDot() || shiftState == ShiftState.HardShift) {
						newKeyboardType = KeyboardType.KeyboardTypeBig;
					} else {
						newKeyboardType = KeyboardType.KeyboardTypeSmall;
					}
					
					// With Settings.shifted off, the start is always Small, overriding the
					// isLastDot() choice.
					if (!Settings.shifted) {
						newKeyboardType = KeyboardType.KeyboardTypeSmall;
					}
					
					// A digit layout in use is kept across the forced reset.
					if (getKeyboardType() == KeyboardType.KeyboardTypeDigitBig || getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall) {
						newKeyboardType = getKeyboardType();
					}
					
				}

			}
		}

		if (newKeyboardType != getKeyboardType())
		{
			setNewKeyboardType(newKeyboardType, force);
			keyboard.drawOnce();
		}
	}

	/**
	 * Rebuilds an open popup from the saved characters so it matches the new case; a closed popup
	 * stays closed.
	 */
	public void updateExtraChar() {
		if (!extraChars.isEmpty()) {
			extraChars.clear();
			boolean isSmall = getKeyboardType() == KeyboardType.KeyboardTypeSmall || getKeyboardType() == KeyboardType.KeyboardTypeDigitSmall || LocaleHelper.isPinyin()|| LocaleHelper.isJapanKanji();
			fillExtraChars(extraCharsLongPress, extraCharsCurChar, isSmall);
		}
	}
	
	/**
	 * indexOf(s) matches s as a substring, so a multi-character s counts only if it appears
	 * contiguously in the table. Some scripts also check their own table.
	 */
	public static boolean isSimbol(String s)
	{
		boolean result = keyboardSimbols2.indexOf(s) != -1;
		
		if (!result) {
			if (LocaleHelper.isTamil()) {
				result = "₹ஃ௧௨௩௪௫௬௭௮௯௦".indexOf(s) != -1;
			} else if (LocaleHelper.isKannada()) {
				result = "೧೨೩೪೫೬೭೮೯೦".indexOf(s) != -1;
			} else if (LocaleHelper.isTelugu()) {
				result = "౧౨౩౪౫౬౭౮౯౦".indexOf(s) != -1;
			}
		}

		return result;
	}

}
