/*
 * Holds keyboard geometry and key state shared by KbController and the layouts: cell and step
 * sizes, grid counts, a KeyInfo list per page, the current page, the delete-key index and the flag
 * that suppresses key processing after swipes. Shift state, keyboard type, row count and screen
 * offsets are static, so every instance sees the same values. The shift state follows the keyboard
 * type unless it is HardShift. updateIsExistKeys asks contactsFilter whether each character key
 * matches a contact, so setContactsFilter must be called before it.
 */
package com.obnevik.androiddialer.keyboard;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.ShiftKeyBehavior;
import com.obnevik.androiddialer.contacts.ContactsFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbData {
	public static final String TAG = MainActivity.TAG;
	public static final boolean TRACE = MainActivity.TRACE;

	private static final int LINES_COUNT = 20;

	/**
	 * The FPS values are frame intervals in seconds: 1/45 is about 0.022 s, and IDLE_FPS is 0.5 s.
	 */
	public static int LAYOUT_TIMER = 2;
	public static double PRESS_FPS = 1. / 45;
	public static double DELETE_FPS = 1. / 30;
	private static double NORMAL2_FPS = 1. / 5;
	public static double NORMAL_FPS = 1. / 15;
	public static double IDLE_FPS = .5 / 1;

	private static KeyboardType keyboardType = KeyboardType.KeyboardTypeBig;

	public int getRoundCellCount() {
		return roundCellCount;
	}

	public static KeyboardType getKeyboardType() {
		return keyboardType;
	}

	public float getStepX() {
		return stepX;
	}

	public float getStepY() {
		return stepY;
	}

	public int getCountX() {
		return countX;
	}

	public int getCountY() {
		return countY;
	}

	public double getA() {
		return cellWidth;
	}

	public double getH() {
		return rowHeight;
	}

	public double getFontTextHeight() {
		return fontTextHeight;
	}

	public double getFontKeyHeight() {
		return fontKeyHeight;
	}

	public double getFontKey2Height() {
		return fontKey2Height;
	}

	public static boolean drawKeysText = true;

	protected static boolean isHexStyle = true;

	public static boolean isHexStyle() {
		return isHexStyle;
	}

	public static boolean isHardBigFont() {
		return shiftState == ShiftState.HardShift;
	}

	public static int indexSmile = -1;

	protected static ShiftState shiftState = ShiftState.None;
	protected static boolean isLastDotNow;

	public int getKeyboardPage() {
		return keyboardPage;
	}

	/**
	 * countY is static while countX is per instance, so the row count is the same for all
	 * instances.
	 */
	protected static int countY;

	/**
	 * rowHeight is derived in setDatas as cellWidth*sqrt(3)/2, for example about 86.6 for a
	 * cellWidth of 100.
	 */
	protected double cellWidth; // for hex
	protected double rowHeight; // for hex

	protected float stepX, stepY;

	protected int countX;

	protected double fontTextHeight;

	protected double fontKeyHeight;

	protected double fontKey2Height;

	protected String fullKeyboardStringB;
	protected String fullKeyboardStringS;

	protected List<List<KeyInfo>> keyboardKeys = new ArrayList<List<KeyInfo>>();

	protected ShiftKeyBehavior.ShiftBehaviorAfterPress shiftBehaviorAfterPress;
	protected int indexCap;
	protected int indexDelete;
	protected int enterKeyType;
	public static int maxNumberPage;

	public static int screenHeight;

	public static int InitialHeight;
	protected boolean isTheSameX;

	protected double roundOffsetY;
	protected float[] lineRoundDx = new float[LINES_COUNT];

	protected String hintMessage;
	protected int roundCellCount;
	protected int keyboardPage = 0;

	public static int numberPage;
	public static int startSelectCursor = -1;
	public static int endSelectCursor = -1;

	public int getIndexDelete() {
		return indexDelete;
	}

	/**
	 * KbController treats touches with y below offsetY or x below offsetX as touches in the
	 * contact area, and plays key feedback only when offsetX is 0.
	 */
	public static int offsetY;
	public static int offsetX;
	public static int sheight;
	public static int swidth;

	public static boolean isBigKeyboard() {
		return shiftState == ShiftState.Pressed
				|| shiftState == ShiftState.HardShift;
	}

	protected void setNewKeyboardType(KbData.KeyboardType type) {
		setNewKeyboardType(type, false);
	}

	/**
	 * Does nothing unless force is true, the shift behaviour after a press is not None, or the
	 * locale is Japanese kanji. The key-existence flags are refreshed only when the type actually
	 * changes.
	 */
	protected void setNewKeyboardType(KbData.KeyboardType type, boolean force) {
		if (!force && shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.None && !LocaleHelper.isJapanKanji())
			return;

		boolean isNew = type != keyboardType;
		keyboardType = type;
		if (shiftState != ShiftState.HardShift) {
			if (keyboardType == KeyboardType.KeyboardTypeBig)
				setShiftState(ShiftState.Pressed, force);
			else if (keyboardType == KeyboardType.KeyboardTypeSmall)
				setShiftState(ShiftState.None, force);
		}

		if (isNew)
			updateIsExistKeys();
	}

	/**
	 * Adds copies of page 0, made with the KeyInfo copy constructor, until pageCount pages exist;
	 * page 0 must already exist, and no page is ever removed.
	 */
	public void setKeyboardPageCount(int pageCount) {
		while (keyboardKeys.size() < pageCount) {
			List<KeyInfo> firstPageKeyInfoList = keyboardKeys.get(0);
			List<KeyInfo> secondPageKeyInfoList = new ArrayList<>();
			for (KeyInfo firstPageKeyInfo : firstPageKeyInfoList)
				secondPageKeyInfoList.add(new KeyInfo(firstPageKeyInfo));

			keyboardKeys.add(secondPageKeyInfoList);
		}
	}

	public List<KeyInfo> getKeyboardKeys(int page) {
		return keyboardKeys.get(page);
	}

	/**
	 * With no pages it logs and returns a new empty list, so callers that index into it must
	 * expect it to be empty.
	 */
	public List<KeyInfo> getCurrentKeyboardKeys() {
		if (keyboardKeys.size() == 0) {
			Log.e(TAG, "getCurrentKeyboardKeys error: keyboardKeys.size() == 0");
			return new ArrayList<>();
		}

		return keyboardKeys.get(keyboardPage);
	}

	/**
	 * Sets the type for the same index on every page, skipping pages that are too short; a
	 * negative index does nothing.
	 */
	public void setKeyType(int index, KeyInfo.KeyType keyType) {
		if (index < 0)
			return;
		for (List<KeyInfo> keys: keyboardKeys) {
			if (index < keys.size())
				keys.get(index).setKeyType(keyType);
		}
	}

	public static void resetShiftState() {
		setShiftState(ShiftState.None);
	}

	public static boolean isPointChar(char c) {
		if (LocaleHelper.isJapan() || LocaleHelper.isJapanKanji()) {
			// Japanese locales use the ideographic full stop U+3002 instead of '.'.
			return c == '\u3002';
		} else {
			return c == '.';
		}
	}

	public static void setShiftState(ShiftState newState) {
		setShiftState(newState, false);
	}

	/**
	 * Only HardShift is stored as given. Any other request becomes Pressed for KeyboardTypeBig and
	 * None for all other types, so setShiftState(None) on the big keyboard still gives Pressed.
	 */
	public static void setShiftState(ShiftState newState, boolean force) {
		shiftState = newState;
		if (shiftState != ShiftState.HardShift) {
			shiftState = keyboardType == KeyboardType.KeyboardTypeBig ?
					ShiftState.Pressed : ShiftState.None;
		}
	}

	public static boolean isLastDotNowF() {
		return isLastDotNow;
	}

	public static void updateShiftState() {
	}

	public static ShiftState getShiftState() {
		return shiftState;
	}

	private ContactsFilter contactsFilter;

	public void setContactsFilter(ContactsFilter contactsFilter) {
		this.contactsFilter = contactsFilter;
	}

	public boolean isEditorText() {
		return false;
	}

	/**
	 * Only the current page is updated. Keys that are not characters always exist; a character key
	 * is upper-cased for the current keyboard type and then checked against contactsFilter.
	 */
	public void updateIsExistKeys() {
		final List<KeyInfo> curKeyboard = getCurrentKeyboardKeys();
		for (KeyInfo key : curKeyboard) {
			key.isExist = true;
			if (key.getKeyType() == KeyInfo.KeyType.Char) {
				String keyChar = String.valueOf(Character.toUpperCase(key.getChar(getKeyboardType())));
				key.isExist = contactsFilter.isKeyExist(keyChar);
			}
		}
	}
	/**
	 * Note the argument order: sh is the row step, and sw sets both the hex cell width and the
	 * column step.
	 */
	public void setDatas(int sh, int sw) {
		this.cellWidth = sw;
		this.rowHeight = cellWidth * Math.sqrt(3) * 0.5;
		this.stepX = sw;
		this.stepY = sh;
	}

	public double getRoundOffsetY() {
		return roundOffsetY;
	}

	/**
	 * x must be below LINES_COUNT (20).
	 */
	public float getLineRoundDx(int x) {
		return lineRoundDx[x];
	}

	public String getHintMessage() {
		return hintMessage;
	}

	public void setHintMessage(String hintMessage) {
		this.hintMessage = hintMessage;
	}

	public boolean isSkeepProcessKeyPress() {
		return skeepProcessKeyPress;
	}

	public void setSkeepProcessKeyPress(boolean skeepProcessKeyPress) {
		this.skeepProcessKeyPress = skeepProcessKeyPress;
	}

	private boolean skeepProcessKeyPress;
	/**
	 * Starts true, so KbController ignores touch input until a layout clears it.
	 */
	public boolean isKeyboardAnimation = true;
	public final Set<KeyInfo> allChars = new HashSet<KeyInfo>();
	public ShiftKeyBehavior.StartShiftState startShiftState;

	public enum ShiftState {
		None,
		Pressed,
		HardShift
	}

	public enum KeyboardType {
		KeyboardTypeBig,
		KeyboardTypeSmall,
		KeyboardTypeDigitBig,
		KeyboardTypeDigitSmall
	}
}
