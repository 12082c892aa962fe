/*
 * Receives contact-list touches: a press at x,y, possibly long, and swipes.
 */
package com.obnevik.androiddialer.contacts;

public interface ContactListHandler {
    boolean isButtonPress(int x, int y, boolean longPress);

    void onContactSwipe(boolean right);
}
