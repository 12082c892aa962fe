/*
 * Carries one int id, fixed by the constructor and only readable afterwards through getId.
 */
package com.obnevik.androiddialer.keyboard;

/**
 * Base of the settings stored by number (Settings.ShowExtraCharType, FilterType, SortType).
 */
public class SettingItem {
    private int id;

    public SettingItem(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
