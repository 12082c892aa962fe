/*
 * Times a blink over a rectangle. create stamps the start time, and each update measures elapsed
 * time, capped at the duration. isDraw is true for the first half of every second, and isEnd
 * reports when the duration is reached.
 */
package com.obnevik.androiddialer.keyboard;

import android.graphics.Rect;

public class BlinkAnimation {
	private Rect dst;
	private int curTime;
	private int time;
	private long startAnimation;
	private boolean full;

	private BlinkAnimation() {
	}

	public static BlinkAnimation create(Rect dst, int time, boolean full) {
		BlinkAnimation animation = new BlinkAnimation();
		animation.dst = dst;
		animation.time = time;
		animation.startAnimation = System.currentTimeMillis();
		animation.full = full;
		return animation;
	}

	public void update() {
		curTime = (int) (System.currentTimeMillis() - startAnimation);
		if(curTime > time)
			curTime = time;
	}

	public boolean isDraw() {
		// Example: at 1250 ms, 1250 % 1000 = 250 < 500, so it draws.
		return curTime%1000 < 500;
	}

	public boolean isEnd() {
		return curTime >= time;
	}

	public Rect getDst() {
		return dst;
	}

	public boolean isFull() {
		return full;
	}
}
