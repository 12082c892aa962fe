/*
 * Holds one entry of the theme list: a theme number, 0 by default, and a checked flag that starts
 * false and changes only through setIsChecked.
 */
package com.obnevik.androiddialer.settings;

public class ThemeItem {

    public int number = 0;
    private boolean isChecked = false;

    public ThemeItem() {

    }

    public ThemeItem(int number) {
        this();
        this.number = number;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public int getNumber() {
        return number;
    }
}
