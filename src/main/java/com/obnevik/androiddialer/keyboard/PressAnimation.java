/*
 * Draws the feedback shown when a key is pressed: a growing, fading outline or tinted bitmap,
 * floating text, and a red blink around one key. Callers queue presses with startAnimation or
 * startTextAnimation, and each PressInfo carries its own scale and fade animations. draw advances
 * those by the time elapsed since that press was last drawn, renders each press as a path, bitmap
 * or text according to Settings, and drops finished presses. One Paint is shared by every style,
 * so each drawing step sets the filter, colour, alpha and stroke it needs. setData must run before
 * drawing because key sizes come from data.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * класс для прорисовки эффекта нажатия и анимации подсветки клавиш
 * 
 */
public class PressAnimation {

	/**
	 * One queued press: its centre, optional text, and the time of its last draw, which draw uses
	 * to measure the next step.
	 */
	class PressInfo {
		private double x;
		private double y;
		private String text;
		private LinearAnimation scaleAnimation;
		private LinearAnimation fadeAnimation;
		private long startAnimation;
		private int index;

		PressInfo(double x, double y) {
			this.x = x;
			this.y = y;
			startAnimation = System.currentTimeMillis();
			// Non-text presses use a fade created from 255 to 0. drawPath and drawBitmap use its
			// value directly as alpha, so the outline fades out completely.
			scaleAnimation = LinearAnimation.create(1, 2, PressTime);
			fadeAnimation = LinearAnimation.create(255, 0, PressTime);
		}

		PressInfo(double x, double y, int index) {
			this(x, y);
			this.index = index;
		}

		PressInfo(double x, double y, String str) {
			this.x = x;
			this.y = y;
			startAnimation = System.currentTimeMillis();
			scaleAnimation = LinearAnimation.create(1, 2, PressTime);
			// Text presses fade only to 100, so the text stays partly visible until the scale
			// animation ends.
			fadeAnimation = LinearAnimation.create(255, 100, PressTime);
			text = str;
		}

		PressInfo(double x, double y, boolean isLastLine) {
			this(x, y);
			this.isLastLine = isLastLine;
		}

		PressInfo(double x, double y, int index, boolean isLastLine) {
			this(x, y, index);
			this.isLastLine = isLastLine;
		}

		private boolean isLastLine;

		public boolean isLastLine() {
			return isLastLine;
		}

		public String getText() {
			return text;
		}
	};

	private List<PressInfo> presses = new ArrayList<PressInfo>();
	private Path path = new Path();

	public static final int PressTime = 500;
	private Paint paint;

	private int colorBlink;
	private int colorBack;
	private ColorFilter filter;
	private double width;
	private double height;

	protected KbData data;

	/**
	 * This is static, so the limit set by one instance applies to all instances. It is 4 in bitmap
	 * mode (roundedCorners of 4 or more) and 3 otherwise.
	 */
	private static int MaxCount = 3;
	CornerPathEffect corEffectRect = new CornerPathEffect(10);

	/**
	 * Recycles the bitmap shared by every instance. A new one is needed after this.
	 */
	public static void reset() {
		if (bitmap != null)
			bitmap.recycle();
		bitmap = null;
	}

	private String bitmapName = "";
	private static Bitmap bitmap;
	protected String bitmapImage;

	public PressAnimation(Context context) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// setColor rebuilds the filter with the blink colour.
		filter = new LightingColorFilter(colorBlink, 0);
		paint.setColorFilter(filter);
	}

	protected boolean ignoreReturn = false;

	public void setData(KbData data) {
		this.data = data;
	}

	public void setData(KbData data, boolean ignoreReturn) {
		this.data = data;
		this.ignoreReturn = ignoreReturn;
	}

	/**
	 * colorBack changes only when exactly one back colour is passed. The new filter reaches the
	 * paint at the next startAnimation or startTextAnimation call, or the next drawBitmap.
	 */
	public void setColor(int blink, int... back) {
		colorBlink = blink;
		filter = new LightingColorFilter(colorBlink, 0);
		if (back != null)
			if (back.length == 1) {
				colorBack = back[0];
			}
	}

	public void setSize(double width, double height, Context context, String image) {
		this.width = width;
		this.height = height;
		// image must not be null. A different name recycles the shared bitmap so the stale one is
		// not kept.
		if (!image.equals(bitmapName)) {
			reset();
			bitmapName = image;
		}
	}

	private Rect src;
	protected Rect dst = new Rect();

	private BlinkAnimation blinkAnimation;

	/**
	 * Builds a rectangle centred on (x, y). For example, x=100, y=100, w=80, h=60 gives Rect(60,
	 * 70, 140, 130). Large keys take 95% of data.swidth as their width instead of the width from
	 * setSize.
	 */
	public void blinkKey(double x, double y, int symbolsToDraw,
										boolean isLargeKey) {
		double w, h;

		if (isLargeKey)
			w = data.swidth * 0.95;
		else
			w = width;

		h = height;

		blinkAnimation = BlinkAnimation.
				create(new Rect((int) (x - w * 0.5), (int) (y - h * 0.5),
																		(int) (x + w * 0.5), (int) (y + h * 0.5)),
						symbolsToDraw, isLargeKey);
	}

	public void startAnimation(double x, double y, boolean isLastLine) {
		MaxCount = Settings.roundedCorners < 4 ? 3 : 4;
		paint.setColorFilter(filter);
		synchronized (presses) {
			presses.add(new PressInfo(x, y, isLastLine));
			// When the queue is full, the oldest press is dropped. With MaxCount 3, a fourth press
			// removes the first one.
			if (presses.size() > MaxCount)
				presses.remove(0);
		}
	}

	public void startAnimation(double x, double y, int index, boolean isLastLine) {
		MaxCount = Settings.roundedCorners < 4 ? 3 : 4;
		paint.setColorFilter(filter);
		synchronized (presses) {
			presses.add(new PressInfo(x, y, index, isLastLine));
			if (presses.size() > MaxCount)
				presses.remove(0);
		}
	}

	/**
	 * MaxCount is not refreshed here, so the limit from the last startAnimation call applies.
	 */
	public void startTextAnimation(double x, double y, String str) {
		paint.setColorFilter(filter);
		synchronized (presses) {
			presses.add(new PressInfo(x, y, str));
			if (presses.size() > MaxCount)
				presses.remove(0);
		}
	}

	public void update(int delta) {
		synchronized (presses) {
			for (int q = 0; q < presses.size(); q++) {
				PressInfo info = presses.get(q);

				info.scaleAnimation.update(delta);
				info.fadeAnimation.update(delta);
			}
		}

		if (blinkAnimation != null) {
			blinkAnimation.update();
		}

	}

	public void stop() {
		synchronized (presses) {
			presses.clear();
		}
	}

	public void draw(Canvas canvas) {
		// Nothing is drawn when highlighting is off, unless ignoreReturn was set through setData.
		if (!Settings.highlight && !ignoreReturn)
			return;

		synchronized (presses) {
			for (int q = 0; q < presses.size(); q++) {
				PressInfo info = presses.get(q);
				if (draw(info, canvas)) {
					presses.remove(info);
					// Steps back after a removal so the element that shifted into slot q is not
					// skipped.
					q--;
				}
			}
		}

		if (blinkAnimation != null) {
			blinkAnimation.update();
			if (blinkAnimation.isDraw()) {
				// Hex keys that are not full get the key bitmap tinted red, and the press filter
				// is restored afterwards. Every other key gets a red rectangle outline at alpha
				// 100.
				if (KbData.isHexStyle() && !blinkAnimation.isFull()) {
					paint.setColorFilter(new LightingColorFilter(0xffff0000, 0));
					ResourceUtil.drawBitmap(canvas, bitmapName, blinkAnimation.getDst(), paint);
					paint.setColorFilter(filter);
				} else {
					paint.setColor(0xffff0000);
					paint.setAlpha(100);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(5);
					canvas.drawRect(blinkAnimation.getDst(), paint);
				}

			}
			if (blinkAnimation.isEnd()) {
				blinkAnimation = null;
			}
		}
	}

	/**
	 * Returns true when the press is finished, so the caller removes it. Otherwise it advances
	 * both animations by the milliseconds since the last draw and then resets startAnimation, so
	 * each frame counts only its own interval.
	 */
	public boolean draw(PressInfo info, Canvas canvas) {
		if (info.scaleAnimation == null)
			return true;

		if (info.scaleAnimation.isEnd())
			return true;

		long curTime = System.currentTimeMillis() - info.startAnimation;
		info.scaleAnimation.update((int) (curTime));
		info.fadeAnimation.update((int) (curTime));
		info.startAnimation = System.currentTimeMillis();

		if (info.scaleAnimation.isEnd())
			return true;

		if (info.getText() != null) {
			drawText(info, canvas);
			return false;
		}
		if (Settings.roundedCorners >= 4)
			drawBitmap(info, canvas);
		else
			drawPath(info, canvas);

		return false;
	}

	/**
	 * The horizontal half-size is data.getH() times scale. The vertical size is data.getA(),
	 * multiplied by Settings.newHeightSpace on the last line, then by scale.
	 */
	void drawPath(PressInfo info, Canvas canvas) {
		double scale = info.scaleAnimation.getScale();
		double kx = data.getH();
		double ky;
		if (info.isLastLine())
			ky = data.getA() * Settings.newHeightSpace;
		else
			ky = data.getA();

		ky *= scale;

		double x = info.x, y = info.y;

		path.reset();

		if (Settings.isShapeKeyRect()) {
			// Rectangle shape: for example, kx=40, ky=30 and scale 1.5 give ky=45 and corners at
			// x±60, y±33.75.
			path.moveTo((float) (x + kx * scale), (float) (y + ky * 0.75));

			path.lineTo((float) (x + kx * scale), (float) (y - ky * 0.75));
			path.lineTo((float) (x - kx * scale), (float) (y - ky * 0.75));
			path.lineTo((float) (x - kx * scale), (float) (y + ky * 0.75));
		} else {
			if (Settings.isShapeKeyCyrcle() || Settings.isShapeKeyHex()) {
				// The hexagon has its top and bottom points at y±ky and its side edges at
				// x±kx*scale, from y-ky/2 to y+ky/2. The 0* terms evaluate to zero. For other
				// shapes the path stays empty after reset.
				path.moveTo((float) (x + 0 * kx), (float) (y + ky - (0 * ky)));
				path.lineTo((float) (x + kx * scale), (float) (y + ky * 0.5 + (0 * ky)));
				path.lineTo((float) (x + kx * scale), (float) (y - ky * 0.5 + (0 * ky)));
				path.lineTo((float) (x + 0 * kx), (float) (y - ky + (0 * ky) + (0 * ky)));
				path.lineTo((float) (x - kx * scale), (float) (y - ky * 0.5 + (0 * ky)));
				path.lineTo((float) (x - kx * scale), (float) (y + ky * 0.5 + (0 * ky)));
				path.lineTo((float) (x + 0 * kx), (float) (y + ky - (0 * ky)));
			}
		}
		path.close();

		if (Settings.isShapeKeyCyrcle()) {
			paint.setPathEffect(new CornerPathEffect(300));
		} else if (Settings.isShapeKeyRect()) {
			paint.setPathEffect(corEffectRect);
		} else {
			paint.setPathEffect(null);
		}

		// The colour filter is cleared so that colorBlink is drawn as is rather than tinted.
		paint.setColorFilter(null);
		paint.setColor(colorBlink);
		paint.setAlpha((int) info.fadeAnimation.getScale());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(10);
		canvas.drawPath(path, paint);
	}

	void drawBitmap(PressInfo info, Canvas canvas) {
		double scale = info.scaleAnimation.getScale();
		if (bitmapImage != null) {
			double x = info.x;
			double y = info.y;
			// The bitmap grows with scale around the press centre. The dst rect is reused for
			// every press and frame.
			double w = data.getStepX() * scale;
			double h = data.getStepY() * scale;
			dst.left = (int) (x - w * 0.5);
			dst.top = (int) (y - h * 0.5);
			dst.right = (int) (x + w * 0.5);
			dst.bottom = (int) (y + h * 0.5);

			paint.setColorFilter(filter);
			paint.setAlpha((int) info.fadeAnimation.getScale());
			ResourceUtil.drawBitmap(canvas, bitmapImage, dst, paint);
		}
	}

	private void drawText(PressInfo info, Canvas canvas) {
		// Changes the text paint shared through Paints, and the colour, alpha, size and alignment
		// stay set after this call.
		Paint p = Paints.getPaints().getPaintText();
		p.setColor(colorBlink);
		p.setAlpha((int) info.fadeAnimation.getScale());
		p.setTextSize((float) (data.getStepY() * 0.7));
		p.setTextAlign(Paint.Align.CENTER);
		double scale = info.scaleAnimation.getScale();
		// The baseline rises as scale grows. With stepY=100, scale 1 gives y-10 and scale 2 gives
		// y-60.
		canvas.drawText(info.getText(), (int) info.x,
				(int) (info.y - scale * data.getStepY() * 0.5 + data.getStepY() * 0.4),
				p);
	}

	public boolean isPlaying() {
		for (int q = 0; q < presses.size(); q++) {
			PressInfo info = presses.get(q);
			if (!info.scaleAnimation.isEnd())
				return true;
		}
		return false;
	}

}
