/*
 * Callbacks a keyboard view implementation provides: swipes, drawing, animation, character input,
 * shift state, announcements and speech input.
 */
package com.obnevik.androiddialer.keyboard;

public interface IKeyboardViewImp {
	public void onSwipe(boolean topToDown);
	public void drawOnce();
	public void startAnimation(int time, double maxRadius);
	public void putCharDirect(int codeChar);
	public void announceKeyboard(String str);
	public void putChar(int codeChar);
	public boolean isShiftedNow();
	public char getLatsChar();
	public void onSpeechInput();

}
