/*
 * Draws the contact suggestions above the on-screen keyboard, plus two glass buttons
 * (open-keyboard and settings) in the left margin. init must run after setLayout and before draw,
 * drawEnd or isButtonPress, because it derives the list's start height, the button size and the
 * button positions from the layout's row step. draw lists names taken from the ContactsFilter, and
 * drawEnd paints the buttons. isButtonPress hit-tests the same rectangles that drawEnd paints, and
 * both reuse one scratch Rect.
 */
package com.obnevik.androiddialer.contacts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.KbView;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.Paints;
import com.obnevik.androiddialer.settings.ThemeManager;

import java.util.List;

public class ContactsView {
	public static boolean TRACE = false;
	public static String TAG = "main";
	private ContactsFilter contactsFilter;
	private KbLayout layout;
	/**
	 * Static, so every instance shares the baseline of the first contact row that init computes.
	 */
	public static float startY;
	/**
	 * Upper limit on the contact rows drawn; draw uses one fewer while ads are loaded and not
	 * unlocked.
	 */
	public int maxContacts = 4;
	private int keyW;
	private int keyH;
	private KeyInfo keySettings;
	private KeyInfo keyOpenKeyboard;
	/**
	 * Scratch rectangle reused by drawKey and doIsButtonPress, so neither keeps its value between
	 * calls.
	 */
	private final Rect keyRect = new Rect();

	public ContactsView() {
		super();
	}

	public void setContactsFilter(ContactsFilter fltr) {
		this.contactsFilter = fltr;
	}

	public void setLayout(KbLayout layout) {
		this.layout = layout;
	}

	public void init() {
		startY = layout.getStepY() * 0.5f;

		float markY = layout.getStepY() * 0.5f;
        // With no keys, startY keeps the half-step value set above and the button fields stay
        // unset.
        if(layout.getCurrentKeyboardKeys().size() == 0) {
            return;
        }
		// move up row by row while another row still fits above the limit
		float maxYNoContacts = (float)layout.getCurrentKeyboardKeys().get(0).getY() - markY;
		float end = maxYNoContacts - layout.getStepY();
		while((end - markY * 0.6) >= 0) {
			end -= layout.getStepY();
			maxYNoContacts -= layout.getStepY();
		}

		startY = maxYNoContacts;
		// The button is 1.5 row steps high and as wide as the glass bitmap's aspect ratio allows:
		// a step of 100 and a 200x100 bitmap give 150 high by 300 wide.
		keyH = (int) (layout.getStepY() * 1.5);

		ResourceUtil.BitmapInfo glassBtn = ResourceUtil.Instance.get(null, ThemeManager.getGlassButton());
		keyW = (int) ((float)keyH * glassBtn.bitmap.getWidth() / glassBtn.bitmap.getHeight());

		int rowNumber = Settings.isBigKeyboard ? 4 : 6;
		// An x of -keyW puts each button just left of offsetX when drawn. The settings button sits
		// rowNumber steps above the screen bottom (four on the big keyboard, six otherwise), and
		// the open-keyboard button sits 1.1 button heights above it.
		keySettings = new KeyInfo(1, -keyW, KbData.screenHeight - layout.getStepY() * rowNumber + KbData.offsetY);
		keyOpenKeyboard = new KeyInfo(0, -keyW, keySettings.getY() - keyH * 1.1);
	}

	public void draw(Canvas canvas) {
		Paint paintContacts = Paints.getPaints().getPaintContacts(); 
	    
		paintContacts.setTextSize(layout.getStepY() * 0.4f * Settings.contactFontSizeScale);
		
		float x;
		float y = startY;
		Rect r = this.bounds;
		
		// r.top is negative (above the baseline), so subtracting half of it lowers the baseline by
		// half the text height, which centres the text on startY.
		paintContacts.getTextBounds("123Aa", 0, 5, r);
		y -= (int)(r.top / 2.0f);
		
		List<ContactListItem> list = contactsFilter.getPhones();
		
		int m = maxContacts;
		if(!Settings.isAdsUnlock) {
			if(MainActivity.adsLoadedNow) m--;
		}
		int n = Math.min(m, list.size());
		
		for(int i=0; i<n; i++) {			
	    	ContactListItem item = list.get(i);

	    	// Only the first entry is drawn piece by piece, with matched parts in the selection
	    	// colour; other entries are drawn whole in the plain colour.
	    	if (item.getStartSel().size() != 0 && i == 0) {
	    		x = KbData.swidth * 0.07f;
				for(ContactListItem.PartInfo part : item.getStartSel()) {
					paintContacts.setColor(part.selected ? Settings.colorContactsSel : Settings.colorContacts);
					
					canvas.drawText(part.str, x, (int)y, paintContacts);
					// Each part's width is measured once and then cached on the part.
					if(part.width == 0) {
						part.width = paintContacts.measureText(part.str);
					}
					x += part.width;
				}
			}
	    	else {
	    		paintContacts.setColor(Settings.colorContacts);
	    		x = KbData.swidth * 0.07f;
				canvas.drawText(item.getName(), x, (int)y, paintContacts);
			}
	    	
			y += layout.getStepY();
		}
	}



	/**
	 * The caller's paint draws the glass background and the filtered iconPaint draws the icon.
	 */
	public void drawEnd(Canvas canvas, Paint paint) {
		// The buttons are drawn only when there is a left margin to hold them.
		if(KbData.offsetX > 0) {
			Paint iconPaint = Paints.getPaints().getPaint();
			iconPaint.setAntiAlias(true);
			iconPaint.setDither(true);
			iconPaint.setFilterBitmap(true);
			iconPaint.setColorFilter(KbView.filterSystemKeys);
			drawKey(canvas, "Images/sys_search.png", keyOpenKeyboard, iconPaint, paint);
			drawKey(canvas, "Images/settings.png", keySettings, iconPaint, paint);
		}
	}

	private void drawKey(Canvas canvas, String name, KeyInfo keyInfo, Paint iconPaint, Paint glassPaint) {
		int x = (int)(KbData.offsetX + keyInfo.getX());
		int y = (int)keyInfo.getY();

		keyRect.set(x, y, x + keyW, y + keyH);
		ResourceUtil.drawBitmap(canvas, ThemeManager.getGlassButton(), keyRect, glassPaint);

		ResourceUtil.BitmapInfo bmpInfo = ResourceUtil.Instance.get(null, name);
		if(bmpInfo == null) return;

		// The icon is scaled to 70% of the button width, keeping its aspect ratio, and centred: a
		// 100x80 icon on a 300-wide button becomes 210x168.
		double kf = 0.7;
		double scale = keyW * kf / bmpInfo.getSrc().width();
		double outWidth = scale * bmpInfo.getSrc().width();
		double outHeight = scale * bmpInfo.getSrc().height();
		x = (int)(KbData.offsetX + keyInfo.getX() + keyW * 0.5);
		y = (int)(keyInfo.getY() + keyH * 0.5);
		keyRect.left = (int) (x - outWidth * 0.5);
		keyRect.top = (int) (y - outHeight * 0.5);
		keyRect.right = (int) (x + outWidth * 0.5);
		keyRect.bottom = (int) (y + outHeight * 0.5);
		ResourceUtil.drawBitmap(canvas, bmpInfo.name, keyRect, iconPaint);
	}

	public int isButtonPress(int pointerX, int pointerY) {
		return doIsButtonPress(pointerX, pointerY);
	}

	/**
	 * Checks the open-keyboard button first and returns its index (0), then the settings button
	 * (1); returns -1 when the point hits neither.
	 */
	private int doIsButtonPress(int pointerX, int pointerY) {
		int x = (int)(KbData.offsetX + keyOpenKeyboard.getX());
		int y = (int)keyOpenKeyboard.getY();
		keyRect.set(x, y, x + keyW, y + keyH);
		if(keyRect.contains(pointerX, pointerY)) return keyOpenKeyboard.getIndex();

		x = (int)(KbData.offsetX + keySettings.getX());
		y = (int)keySettings.getY();
		keyRect.set(x, y, x + keyW, y + keyH);
		if(keyRect.contains(pointerX, pointerY)) return keySettings.getIndex();
		return -1;
	}

	private Rect bounds = new Rect();

	public void updateColor() {
	}
}
