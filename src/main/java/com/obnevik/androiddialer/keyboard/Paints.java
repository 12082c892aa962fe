/*
 * Builds and keeps the shared Paint objects for key labels, contact text and bitmap drawing,
 * reached through the instance that ResourceUtil.Instance returns. init must run before any getter
 * or initPaintText, since until then every field is null. Colours and typefaces are read from
 * Settings only inside init, so a later Settings change shows up only after init runs again.
 */
package com.obnevik.androiddialer.keyboard;

import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;

/**
 * класс содержит общие колоры
 *
 */
public class Paints {

	private Paint paintText;
	private Paint paintContacts;
	protected Paint paint;
	private LightingColorFilter filterText;

	public static Paints getPaints() {
		return ResourceUtil.Instance.getPaints();
	}

	public void init() {

		// Key label text uses the bold or regular Roboto typeface depending on Settings.boldKeys,
		// and is coloured with keyColor directly until initPaintText moves that colour into a
		// filter.
		paintText = new Paint();
		paintText.setColor(Settings.keyColor);
		paintText.setAntiAlias(true);
		paintText.setSubpixelText(true);
		if (Settings.boldKeys)
			paintText.setTypeface(ResourceUtil.getFontRobotoBold());
		else
			paintText.setTypeface(ResourceUtil.getFontRoboto());

		paintContacts = new Paint();
		paintContacts.setColor(Settings.colorContacts);
		paintContacts.setAntiAlias(true);
		paintContacts.setSubpixelText(true);
		paintContacts.setTypeface(ResourceUtil.getFontRobotoBold());

		// An add of 0 makes the filter only multiply each channel by the matching channel of
		// keyColor.
		filterText = new LightingColorFilter(Settings.keyColor, 0);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

	}

	public Paint getPaintContacts() {
		return paintContacts;
	}

	public Paint getPaint() {
		return paint;
	}

	public Paint getPaintText() {
		return paintText;
	}

	/**
	 * Throws if called before init, because paintText and filterText are still null.
	 */
	public void initPaintText() {
		// White, so the keyColor filter gives keyColor itself.
		paintText.setColor(0xFFFFFFFF);
		paintText.setColorFilter(filterText);
	}
}
