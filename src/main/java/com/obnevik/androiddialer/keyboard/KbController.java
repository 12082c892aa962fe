/*
 * Turns one tracked pointer's down, move, up and cancel events into keyboard actions on a
 * KbLayoutBase: key selection, horizontal and vertical swipes, delete auto-repeat and long press.
 * handleActionDown stores the start point and calls onStartPress, which picks the key, plays
 * feedback and posts a delayed long-press message to pressHandler. handleActionMove follows the
 * finger across keys and detects swipes. handleActionUp passes the release to the layout. The skip
 * flag kept in KbData is shared state: swipes and the delete key set it so that the later release
 * does not also type a key. Touches above KbData.offsetY or left of KbData.offsetX go to the
 * contact list instead of the keys.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.SoundManager;
import com.obnevik.androiddialer.Util;
import com.obnevik.androiddialer.contacts.ContactListHandler;

public class KbController {
	/**
	 * The "what" codes of pressHandler messages; handleMessage acts on LONG_PRESS_ACTION and
	 * DELETE_KEY_ACTION.
	 */
	public static final int DELETE_KEY_ACTION = 2;
	public static final int LONG_PRESS_ACTION = 1;
	public static final int PRESS_ACTION = 0;
	public static final String TAG = "main";
	public static final boolean TRACE = false;

	private int selX;
	private int selY;
	/**
	 * Index of the key under the finger within the current page's key list; handleActionCancel
	 * sets it to -1.
	 */
	private int selectedIndexRound;
	private int currentKeyIndex;
	/**
	 * prevKeyIndex is the key of the press before the latest one, and it is handed to
	 * layout.handleActionUp on release.
	 */
	private int prevKeyIndex;
	private int lastKeyIndex;
	/**
	 * Counts deletions during one hold of the delete key; once it passes 10, doDeleteChar is
	 * called with true.
	 */
	public static int deleteCounter;
	/**
	 * lastPressStart holds the start time of the previous press, or 0 when that press was on a
	 * different key, so the layout can compare two presses of the same key.
	 */
	private long lastPressIndex;
	private long lastPressStart;
	private boolean isPressed;
	private boolean isSlide;
	private long pressStart;
	private float pressStsrtX;
	private float pressStsrtY;
	/**
	 * Seconds to wait before the next delete repeat; it starts at 0.5.
	 */
	private double deleteTimeTimer;
	private int longPressIndex;
	private boolean skeepUpdateCusor;
	/**
	 * Minimum horizontal travel in pixels for a swipe; set by reset.
	 */
	private int swipePixels;

	private KbLayoutBase layout;
	private KbData data;
	private SwipeAction swipeAction = null;
	private ContactListHandler contactListHandler = null;

	public void setLayout(KbLayoutBase layout) {
		this.data = layout;
		this.layout = layout;
	}

	public void setContactListHandler(ContactListHandler contactListHandler) {
		this.contactListHandler = contactListHandler;
	}

	/**
	 * Needs setLayout first because it reads data. The swipe distance is
	 * Util.convertDpToPixel(128) capped at two row steps: if that call gives 256 and stepY is 100,
	 * swipePixels becomes 200.
	 */
	public void reset(Context context) {
		this.swipePixels = Util.convertDpToPixel(128, context);
		if (swipePixels > this.data.getStepY() * 2) {
			this.swipePixels = (int) (this.data.getStepY() * 2);
		}
		this.isPressed = false;
	}
	
	public boolean isPressed() {
		return isPressed;
	}

	public int getSelectedIndexRound() {
		return selectedIndexRound;
	}

	public void setSwipeAction(SwipeAction swipeAction) {
		this.swipeAction = swipeAction;
	}

	/**
	 * The contact-area test runs before the animation check, so handleActionUp can still see where
	 * the press began even when the press itself is ignored.
	 */
	public boolean handleActionDown(int id, float x, float y) {
		
		isContactTouch = (isContactTouch(x, y));
		isContactTouchPress = isContactTouch;

		if (data.isKeyboardAnimation) { // если проигрывается анимация
			return true;
		}

		firstPressIndex = -1;

		touchId = id;
		isSlide = false;
		isPressed = true;
		skeepUpdateCusor = true;
		pressStsrtX = x;
		pressStsrtY = y;

		onStartPress();

		return !isContactTouch;
	}

	/**
	 * Besides returning the result, this also assigns the isContactTouch field.
	 */
	private boolean isContactTouch(float x, float y) {
		isContactTouch = y < KbData.offsetY || x < KbData.offsetX;

		// a press on a contact-list button is not treated as a contact touch
		if (isContactTouch && contactListHandler != null)
			isContactTouch = !contactListHandler.isButtonPress((int) x, (int) y, false);

		return isContactTouch;
	}

	public boolean handleActionMove(int id, float x, float y) {
		
		isContactTouch = y < KbData.offsetY || x < KbData.offsetX;

		if (data.isKeyboardAnimation) { // если проигрывается анимация
			return true;
		}

		// The nearest key is computed before the pointer check, so moves of other pointers also
		// update currentKeyIndex.
		currentKeyIndex = findSelectedRound(x, y);

		if (touchId != id)
			return false;

		if (pressStsrtX == x && pressStsrtY == y)
			return true;

		if (this.data.isSkeepProcessKeyPress())
			return true;

		long pressTime = System.currentTimeMillis() - pressStart;
		if (pressTime < 2000 && Math.abs(x-pressStsrtX) > swipePixels) {
			if (isContactTouch) {
				if (contactListHandler != null)
					contactListHandler.onContactSwipe(x < pressStsrtX);
				this.data.setSkeepProcessKeyPress(true);
				return true;
			} else {
				layout.swipeHorizontal(x < pressStsrtX);
				
				if (swipeAction != null)
					swipeAction.onSwipeX(x < pressStsrtX);
				this.data.setSkeepProcessKeyPress(true);
				return true;
			}
		}
		
		// A vertical swipe needs more than 1.5 times swipePixels (300 px when swipePixels is 200)
		// within 300 ms. Unlike a horizontal swipe it does not return, so the selection update
		// below still runs.
		if (pressTime < 300 && Math.abs(y-pressStsrtY) > swipePixels * 1.5) {
			layout.swipeVertical(y < pressStsrtY);
			if (swipeAction != null)
				swipeAction.onSwipeY(y < pressStsrtY);
			this.data.setSkeepProcessKeyPress(true);
		}

		int sx = (int) (x / data.getStepX());
		int sy = (int) (y / data.getStepY());

		boolean isMove = false;
		if(KbData.isHexStyle()) {
			isMove = selectedIndexRound != findSelectedRound(x, y);
			selectedIndexRound = findSelectedRound(x, y);
		} else {
			isMove = sx != selX || sy != selY;
		}
		
		// Moving onto another key cancels the pending long press and the delete repeat; on the
		// grid the key under the finger becomes the selected one, as at the press.
		if (isMove) {
			stopAllActions();
			selX = sx;
			selY = sy;
			if (!KbData.isHexStyle())
				selectedIndexRound = Math.min(sx, data.getCountX() - 1) + Math.min(sy, data.getCountY() - 1) * data.getCountX();

			layout.keyboard.drawOnce();
		}

		return !isContactTouch;
	}

	/**
	 * During an animation, or for another pointer, the result depends only on whether the press
	 * began in the contact area.
	 */
	public boolean handleActionUp(int id, float x, float y) {

		isContactTouch = isContactTouch(x, y);

		if (data.isKeyboardAnimation) { // если проигрывается анимация
			return !isContactTouchPress;
		}

		if (touchId != id)
			return !isContactTouchPress;

		touchId = -1;

		stopAllActions();

		isPressed = false;

		// A non-negative firstPressIndex is released first, with no previous key and no previous
		// press time, and the skip flag is then cleared.
		if (firstPressIndex >= 0) {
			layout.handleActionUp(firstPressIndex, -1, pressStart, -1L);
			firstPressIndex = -1;
			data.setSkeepProcessKeyPress(false);
		}

		if (isContactTouch || isContactTouchPress) {
			return !isContactTouchPress;	
		}
		
		// A release on a contact-list button is consumed when the finger has moved less than two
		// columns sideways.
		if (contactListHandler != null &&
				Math.abs(x-pressStsrtX) < layout.stepX * 2 && contactListHandler.isButtonPress((int) x, (int) y, true))
			return true;

		if (data.isSkeepProcessKeyPress())
			return true;

		layout.handleActionUp(selectedIndexRound, prevKeyIndex, pressStart, lastPressStart);

		return true;
	}

	public void handleActionCancel() {

		stopAllActions();

		selectedIndexRound = -1;
		stopAllActions();
		selectedKeyEnd();
		isPressed = false;

		firstPressIndex = -1;

		return;
	}

	public void handleActionCancel(int[] ids, float[] xs, float[] ys) {
		handleActionCancel();
	}

	/**
	 * Returns the index of the key whose centre is closest, by squared distance. The start bound
	 * 2^24-1 means a key more than about 4096 px away is never chosen. An empty list gives 0, and
	 * on a tie the first key wins.
	 */
	public int findSelectedRound(float x, float y) {
		double mlen = (1 << 24) - 1;
		int mindex = 0;
		for (KeyInfo ki : this.data.getCurrentKeyboardKeys()) {
			double dx = ki.getX() - x;
			double dy = ki.getY() - y;
			double len = (dx) * (dx) + (dy) * (dy);
			if (len < mlen) {
				mlen = len;
				mindex = ki.getIndex();
			}
		}
		return mindex;
	}

	/**
	 * The flag passed is true when the finger moved toward smaller x (onSwipeX) or smaller y
	 * (onSwipeY).
	 */
	interface SwipeAction {
		void onSwipeY(boolean right);
		void onSwipeX(boolean right);
	}

	private int touchId = -1;

	/**
	 * Pending actions are stopped before a new long press is scheduled. lastPressStart must be
	 * copied before pressStart is overwritten. The grid cell is clamped to the last column and
	 * row, so touches past the edge select the edge keys.
	 */
	private void onStartPress() {
		if (!isContactTouch) {
			onStartPressOld();
		}

		stopAllActions();

		lastPressStart = pressStart;
		pressStart = System.currentTimeMillis();
		selX = (int) (pressStsrtX / this.data.getStepX());
		selY = (int) (pressStsrtY / this.data.getStepY());
		if (selX >= this.data.getCountX())
			selX = this.data.getCountX() - 1;
		if (selY >= this.data.getCountY())
			selY = this.data.getCountY() - 1;

		if (KbData.isHexStyle()) {
			selectedIndexRound = findSelectedRound(pressStsrtX, pressStsrtY);
		} else {
			selectedIndexRound = selX + selY * this.data.getCountX();
		}

		if (lastPressIndex != selectedIndexRound)
			lastPressStart = 0;

		lastPressIndex = selectedIndexRound;

		selectedKeyEnd();

		if (!isContactTouch && KbData.offsetX == 0) {
			layout.getView().startPress(selectedIndexRound);
		}
		
		int index = selectedIndexRound;

		prevKeyIndex = lastKeyIndex;
		lastKeyIndex = index;

		// The skip flag from an earlier gesture is cleared only when no firstPressIndex is
		// pending.
		if (firstPressIndex < 0) {
			this.data.setSkeepProcessKeyPress(false);
		}

		if (isContactTouch) {
			return;
		}

		// Pressing delete deletes at once and starts the repeat, and the skip flag keeps the
		// release from deleting again.
		if (index == this.data.getIndexDelete()) {
			onDelete();
			this.data.setSkeepProcessKeyPress(true);
		}

		if (Settings.playSound && Settings.soundVolume > 0 && KbData.offsetX == 0) {
			if (index == data.getIndexDelete()) {
				SoundManager.playSfx(SoundManager.TapDeleteSound);
			} else {
				// index must be valid for the current page. The tap sound depends on whether the
				// key is marked as existing by updateIsExistKeys.
				if (data.getCurrentKeyboardKeys().get(index).isExist)
					SoundManager.playSfx(SoundManager.TapKeySound);
				else
					SoundManager.playSfx(SoundManager.TapSpaceSound);
			}
		}

		if (Settings.vibration && KbData.offsetX == 0 && data.getCurrentKeyboardKeys().get(index).isExist) {
			SoundManager.vibrate(Settings.vibrationForce / 2);
		}

		longPressIndex = index;
		pressHandler.removeMessages(LONG_PRESS_ACTION);
		pressHandler.sendMessageDelayed(getMessage(LONG_PRESS_ACTION), Settings.LongPressTime);
	}

	private boolean isContactTouch = false;
	private boolean isContactTouchPress = false;

	public int firstPressIndex = -1;

	private void onStartPressOld() {
	}

	private void selectedKeyEnd() {
	}

	/**
	 * The first repeat is scheduled only while the key is still held, 500 ms after the first
	 * deletion.
	 */
	private void onDelete() {
		deleteCounter = 1;
		layout.doDeleteChar(false);
		if (isPressed) {
			pressHandler.sendMessageDelayed(getMessage(DELETE_KEY_ACTION), 500);
			deleteTimeTimer = 0.5;
		}
	}
	
	/**
	 * deleteCounter is reset only when a delete repeat was still pending.
	 */
	private void stopAllActions() {
		pressHandler.removeMessages(LONG_PRESS_ACTION);
		if (pressHandler.hasMessages(DELETE_KEY_ACTION)) {
			pressHandler.removeMessages(DELETE_KEY_ACTION);
			deleteCounter = 0;
		}
	}

	private void onLongPressPoint(float x, float y) {
		layout.onLongPressPoint(x, y);
	}

	private void onLongPress() {
		layout.onLongPress(longPressIndex);
	}

	/**
	 * The long press is reported at the press start point rather than the current finger position.
	 */
	Handler pressHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == LONG_PRESS_ACTION) {
				onLongPressPoint(pressStsrtX, pressStsrtY);
				onLongPress();
			} else if (msg.what == DELETE_KEY_ACTION) {
				doProcessDeleteAction();
			}

			return true;
		}
	});

	/**
	 * Each repeat schedules the next one. The delay is cut by 0.1 s per repeat while it is above
	 * 0.1 s, otherwise it is set to 0.1 s. deleteCounter starts at 1 in onDelete, so the 10th
	 * repeat (counter 11) is the first to pass true.
	 */
	private void doProcessDeleteAction() {
		deleteCounter++;
		layout.doDeleteChar(deleteCounter > 10);

		try {
			pressHandler.sendMessageDelayed(getMessage(DELETE_KEY_ACTION), (int) (deleteTimeTimer * 1000));
			if (deleteTimeTimer > 0.1)
				deleteTimeTimer -= 0.1;
			else
				deleteTimeTimer = 0.1;
		} catch (Exception e) {

		}
	}

	/**
	 * Message.obtain takes the message from the platform's pool instead of allocating a new one.
	 */
	Message getMessage(int what) {
		Message message = Message.obtain();
		message.what = what;
		return message;
	}

	public int getSelX() {
		return selX;
	}

	public int getSelY() {
		return selY;
	}

}
