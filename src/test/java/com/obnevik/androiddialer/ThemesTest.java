/*
 * Drives the theme tab of the settings through taps, long-presses and dialogs, as a user would.
 * Each test starts from reset statics with one contact, and openThemes goes from the main screen
 * to the theme list. The helpers card, pick, menu and choose then act on that list. Results are
 * checked in the Settings statics, the default preferences and the views of the main screen.
 * customThemesArray holds five ints per theme, and theme n uses indexes (n-3)*5 up to (n-3)*5+5.
 * Their roles are background, keys, contact text, glass and selected contact, as the asserts show.
 */
package com.obnevik.androiddialer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.androiddialer.keyboard.KbView;
import com.obnevik.androiddialer.settings.ColorPicker;
import com.obnevik.androiddialer.settings.ColorPickerView;
import com.obnevik.androiddialer.settings.CustomThemeFragment;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.settings.ThemeManager;
import com.obnevik.androiddialer.settings.ThemeViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings > themes. A fresh install holds the three built-in themes as custom themes 3, 4, 5 (theme 4
 * selected); the list shows the selected one first: 4, 3, 5, then the add card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ThemesTest {
    /**
     * Set by openThemes; controller is kept so a test can pause and resume the settings activity.
     */
    private MainActivity main;
    private ActivityController<SettingsActivity2> controller;
    private SettingsActivity2 settings;

    @Before
    public void setUp() throws Exception {
        // reset rebuilds the Settings statics from the stored preferences, which the restart at
        // the end of one test and the seeded preferences of another rely on.
        AppHelper.reset();
        AppHelper.tutorialSeen();
        // One contact in the form "name;phone", so that the main list has a row 0 whose text
        // colour can be read.
        AppHelper.contacts("Anna Berg;+4611111");
    }

    @Test
    public void tappingACardOrItsPreviewSelectsItsTheme() {
        openThemes();
        // Position 2 is theme 5 in the order 4, 3, 5.
        card(2).itemView.performClick();
        AppHelper.idle(300);

        assertEquals(5, Settings.theme);
        assertEquals("5", prefs().getString(Settings.prefTheme, null));
        // 0xFF635CA1 is theme 5's first int, its background.
        assertEquals(0xFF635CA1, prefs().getInt(Settings.prefBackColor, 0));
        assertTrue(card(2).radioButton.isChecked());
        assertFalse(card(0).radioButton.isChecked());
        // the main screen follows: background, keys, contact text
        ListView contacts = (ListView) ((ViewGroup) main.findViewById(R.id.mainView)).getChildAt(0);
        assertEquals(0xFF635CA1, ((ColorDrawable) contacts.getBackground()).getColor());
        // 0xFF73DBDB and 0xFFFFFFFF are theme 5's second and third ints: keys and contact text.
        assertEquals(0xFF73DBDB, KbView.filterSystemKeys.getColorMultiply());
        assertEquals(0xFFFFFFFF, ((TextView) contacts.getChildAt(0).findViewById(R.id.text1)).getCurrentTextColor());

        // Position 1 is theme 3; its fourth int, 0xFFBBFBE4, is the glass colour.
        card(1).imageView.performClick();
        AppHelper.idle(0);
        assertEquals(3, Settings.theme);
        assertEquals(0xFFBBFBE4, Settings.glassColor);
        assertTrue(card(1).radioButton.isChecked());
        assertFalse(card(2).radioButton.isChecked());
    }

    @Test
    public void makingAThemeStoresFiveColoursOfOwnAndSelectsIt() throws Exception {
        openThemes();
        // Position 3 comes after the three themes.
        list().findViewHolderForAdapterPosition(3).itemView.performClick();   // the add card
        AppHelper.idle(300);
        int[] ids = {R.id.colorPicker1, R.id.colorPicker2, R.id.colorPicker3, R.id.colorPicker4, R.id.colorPicker5};
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Row i is touched at (0.1 + 0.2i, 0.8 − 0.15i), from (0.1, 0.8) for i = 0 to (0.9,
            // 0.2) for i = 4, so every touch stays inside the square.
            colours.add(pick(ids[i], 0.1f + 0.2f * i, 0.8f - 0.15f * i));
            // The preview's arrColor follows each pick at once, and its index i matches row i.
            int[] preview = ReflectionHelpers.getField(settings.findViewById(R.id.themePreview), "arrColor");
            assertEquals((int) colours.get(i), preview[i]);
        }
        controller.pause().resume();   // e.g. a dialog of another app over the screen: the picks stay
        AppHelper.idle(0);
        assertEquals((int) colours.get(0), ((ColorPickerView) settings.findViewById(ids[0])).getColor());
        settings.findViewById(R.id.buttonSave).performClick();
        AppHelper.idle(300);

        assertEquals("Theme saved", ShadowToast.getTextOfLatestToast());
        // A fourth theme is numbered 3 + 3 = 6, so its ints sit at (6-3)*5 = 15 up to 20.
        assertEquals(6, Settings.theme);
        assertEquals(colours, Settings.customThemesArray.subList(15, 20));
        assertEquals((int) colours.get(0), Settings.backColor);
        // Four themes plus the add card; the new, selected theme is listed first.
        assertEquals(5, list().getAdapter().getItemCount());
        assertTrue(card(0).radioButton.isChecked());

        AppHelper.reset(); // a restart: the statics go, the preferences stay
        // A count of 4 read back from preferences shows the save was stored.
        assertEquals(4, Settings.countCustomThemes);
        assertEquals(6, Settings.theme);
        assertEquals(colours, Settings.customThemesArray.subList(15, 20));
        assertEquals((int) colours.get(4), Settings.colorContactsSel);
    }

    @Test
    public void editingAThemeStoresTheChange() {
        openThemes();
        // Position 1 is theme 3 because the selected theme 4 is listed first; 0xFF782355 is theme
        // 3's second int.
        menu(1, R.id.action_edit);   // theme 3, the built-in first theme's colours
        assertEquals("Edit theme", ((TextView) settings.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(0xFF782355, ((ColorPickerView) settings.findViewById(R.id.colorPicker2)).getColor());
        int key = pick(R.id.colorPicker2, 0.9f, 0.1f);
        settings.findViewById(R.id.buttonSave).performClick();
        AppHelper.idle(300);

        assertEquals("Theme changed", ShadowToast.getTextOfLatestToast());
        // Only the second int of theme 3's slice changes; the other four keep the fresh-install
        // values.
        assertEquals(Arrays.asList(0xFFD9DDC2, key, 0xFF252525, 0xFFBBFBE4, 0xFFE2001E), Settings.customThemesArray.subList(0, 5));
        assertEquals(3, Settings.countCustomThemes);
        assertEquals(3, Settings.theme);
        assertEquals(key, Settings.keyColor);
    }

    @Test
    public void deletingTheSelectedThemeSelectsAnother() {
        openThemes();
        // Position 0 is theme 4, because the selected theme is listed first.
        menu(0, R.id.action_delete);   // theme 4, the selected one

        assertEquals(2, Settings.countCustomThemes);
        // theme 3 stays, theme 5 becomes 4
        assertEquals(Arrays.asList(0xFFD9DDC2, 0xFF782355, 0xFF252525, 0xFFBBFBE4, 0xFFE2001E,
                0xFF635CA1, 0xFF73DBDB, 0xFFFFFFFF, 0xFF1FC6EA, 0xFFE2001E), Settings.customThemesArray);
        assertEquals(3, Settings.theme);
        assertEquals("3", prefs().getString(Settings.prefTheme, null));
        assertEquals(0xFFD9DDC2, Settings.backColor);
        // Two themes plus the add card.
        assertEquals(3, list().getAdapter().getItemCount());
        assertTrue(card(0).radioButton.isChecked());

        // Two menu items (Edit, Delete) are offered; position 1 is now theme 4, the former theme
        // 5.
        assertEquals(2, menu(1, R.id.action_delete));
        assertEquals(1, Settings.countCustomThemes);
        // With one item and no Delete id in the menu, the loop in choose clicks nothing.
        assertEquals(1, menu(0, R.id.action_delete));   // the last theme offers Edit only
        assertEquals(1, Settings.countCustomThemes);
    }

    @Test
    public void deletingAnotherThemeKeepsTheSelection() throws Exception {
        StringBuilder themes = new StringBuilder();   // eight themes of the user's, 3 to 10; 9 selected
        // 40 ints make 8 themes of 5. commit() writes at once, so the reset below reads them.
        for (int i = 0; i < 40; i++) themes.append(0xFF102030 + i * 0x050403).append(',');
        prefs().edit().putInt(Settings.prefCountCustomThemes, 8).putString(Settings.prefCustomThemes, themes.toString())
                .putString(Settings.prefTheme, "9").commit();
        // Loads the seeded preferences into the statics, as a restart would.
        AppHelper.reset();
        openThemes();   // the list: 9, 3, 4, ... 8, 10
        // Kept so the removed card's views can still be tapped after the menu acts.
        ThemeViewHolder three = card(1);
        // choose rather than menu, so the taps land before the looper runs the list's relayout.
        choose(1, R.id.action_delete);
        // taps on the card that is going away do nothing
        three.cardView.performClick();
        three.imageView.performClick();
        AppHelper.idle(300);

        assertEquals(7, Settings.countCustomThemes);
        // Theme 9 had one theme before it removed, so it becomes 8.
        assertEquals(8, Settings.theme);   // the same theme, renumbered
        assertEquals("8", prefs().getString(Settings.prefTheme, null));
        assertTrue(card(0).radioButton.isChecked());
        // The list is now 8, 3, 4, 5, 6, 7, 9; position 6 is the former theme 10. Scrolling is
        // needed so the RecyclerView binds a holder there.
        list().scrollToPosition(6);   // theme 10, now 9, shows unselected
        AppHelper.idle(0);
        assertFalse(card(6).radioButton.isChecked());
    }

    @Test
    public void leavingAnUnsavedThemeAsksFirst() {
        openThemes();
        list().findViewHolderForAdapterPosition(3).itemView.performClick();   // the add card
        AppHelper.idle(300);
        // Leaves an unsaved change in the editor.
        pick(R.id.colorPicker1, 0.5f, 0.5f);
        CustomThemeFragment editor = (CustomThemeFragment) settings.getFragmentManager().findFragmentById(R.id.fragmentContainer);

        // Three ways out are tried (tab2, buttonBack, system back), and each must ask first.
        settings.findViewById(R.id.tab2).performClick();
        AppHelper.idle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave without saving the theme?"));
        answer(editor, false);    // Cancel stays
        assertEquals(editor, settings.getFragmentManager().findFragmentById(R.id.fragmentContainer));

        settings.findViewById(R.id.buttonBack).performClick();
        AppHelper.idle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer(editor, false);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fragmentLayout).getVisibility());

        settings.onBackPressed();
        AppHelper.idle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answer(editor, true);     // OK leaves without saving
        assertEquals(View.GONE, settings.findViewById(R.id.fragmentLayout).getVisibility());
        // Leaving without saving adds nothing: still three themes, and theme 4 selected.
        assertEquals(3, Settings.countCustomThemes);
        assertEquals(4, Settings.theme);
    }

    @Test
    public void theStoredListKeepsFiveIntsPerThemeAndRenumbersOnRemoval() throws Exception {
        Robolectric.buildActivity(SettingsActivity2.class).setup();   // editing and removing store through it
        List<Integer> first = new ArrayList<>(Settings.customThemesArray.subList(0, 5));

        // The index is 0-based: index 2 is theme 5, stored at 10 up to 15.
        Settings.editCustomTheme(2, Arrays.asList(1, 2, 3, 4, 5));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Settings.customThemesArray.subList(10, 15));
        assertEquals(first, Settings.customThemesArray.subList(0, 5));

        Settings.theme = 5;      // a selected theme after the removed one moves down
        // Removing index 1 (theme 4) shifts the edited slice from 10..15 to 5..10.
        Settings.removeCustomTheme(1);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Settings.customThemesArray.subList(5, 10));
        assertEquals(2, Settings.countCustomThemes);
        assertEquals(4, Settings.theme);
        Settings.theme = 3;      // one before it stays
        // Index 1 now holds the edited theme, so only theme 3's original slice remains.
        Settings.removeCustomTheme(1);
        assertEquals(3, Settings.theme);
        assertEquals(1, Settings.countCustomThemes);

        // Only the first slice and theme 3 come back, which shows each removal was stored.
        AppHelper.reset();
        assertEquals(first, Settings.customThemesArray);
        assertEquals(3, Settings.theme);
    }

    @Test
    public void eachThemeShowsItsOwnGlassAfterADeletion() {
        openThemes();
        menu(1, R.id.action_edit);   // theme 3
        // x = 0.8 × width × 1.2 = 0.96 of the width, which lies on the hue strip.
        pick(R.id.colorPicker4, 1.2f, 0.33f);   // on the hue strip: a green glass
        settings.findViewById(R.id.buttonSave).performClick();
        AppHelper.idle(300);
        menu(2, R.id.action_edit);   // theme 5 (the list: 3, 4, 5)
        int blue = pick(R.id.colorPicker4, 1.2f, 0.66f);
        settings.findViewById(R.id.buttonSave).performClick();
        AppHelper.idle(300);
        // By now the list is 5, 3, 4. Deleting theme 3 renumbers 5 to 4, and card 0 is that theme.
        menu(1, R.id.action_delete);   // theme 3 (the list: 5, 3, 4); 5 becomes 4
        card(0).itemView.performClick();
        AppHelper.idle(300);

        assertEquals(4, Settings.theme);
        // Hues may differ by up to 10 degrees.
        assertEquals(hue(blue), hue(glass()), 10f);   // the glass the keyboard draws
        // The glass must still match once the activity is rebuilt.
        main.recreate();   // turning the phone
        AppHelper.idle(0);
        assertEquals(hue(blue), hue(glass()), 10f);
    }

    // --- the user's way in and about --------------------------------------------------------

    /** The main screen opens the settings; the theme tab is tapped. */
    private void openThemes() {
        main = AppHelper.startMain().get();
        main.showSettings();
        // showSettings only fires an intent; it is replayed here into a real SettingsActivity2.
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(SettingsActivity2.class, intent).setup();
        settings = controller.get();
        AppHelper.idle(300);
        settings.findViewById(R.id.tab3).performClick();
        AppHelper.idle(300);
    }

    private RecyclerView list() {
        return settings.findViewById(R.id.recycler_view_theme);
    }

    private ThemeViewHolder card(int position) {
        return (ThemeViewHolder) list().findViewHolderForAdapterPosition(position);
    }

    /** Taps a colour row, touches the picker at (fx, fy) of its square, presses OK; returns the colour shown. */
    private int pick(int row, float fx, float fy) {
        ColorPickerView view = settings.findViewById(row);
        view.performClick();
        AppHelper.idle(0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPicker picker = find(dialog.getWindow().getDecorView(), ColorPicker.class);
        long t = SystemClock.uptimeMillis();
        // Scaling by 0.8 keeps fx ≤ 1 within the left 80% of the picker; fx above 1 reaches
        // further right, as the glass picks use.
        float x = picker.getWidth() * 0.8f * fx, y = picker.getHeight() * fy;   // left of the hue strip
        // One DOWN and one UP at the same point and time make a tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHelper.idle(0);
        // After OK, the row must show the colour the picker ended on.
        assertEquals(picker.getColor(), view.getColor());
        return view.getColor();
    }

    /** Long-presses the preview of the card at position, then taps the menu item if offered; returns the count offered. */
    private int menu(int position, int itemId) {
        int n = choose(position, itemId);
        AppHelper.idle(300);
        return n;
    }

    /** As menu, but returns at once, before the list is laid out again. */
    private int choose(int position, int itemId) {
        card(position).imageView.performLongClick();
        AppHelper.idle(0);
        // The popup is read from the adapter's private field optionsMenu.
        MenuPopupHelper popup = ReflectionHelpers.getField(list().getAdapter(), "optionsMenu");
        ListView items = ReflectionHelpers.callInstanceMethod(popup.getPopup(), "getListView");
        // Clicks every item whose id matches; when none matches, nothing is clicked, but the count
        // is still returned.
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (items.getAdapter().getItem(i) instanceof android.view.MenuItem
                    && ((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId)
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
        return items.getAdapter().getCount();
    }

    private static void answer(CustomThemeFragment editor, boolean ok) {
        // Reads the editor's leave-confirmation dialog from its private materialDialog field.
        MaterialDialog dialog = ReflectionHelpers.getField(editor, "materialDialog");
        (ok ? dialog.getPositiveButton() : dialog.getNegativeButton()).performClick();
        AppHelper.idle(300);
    }

    private static float hue(int colour) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        return hsv[0];
    }

    /** The middle pixel of the glass image that KeyboardView draws. */
    private static int glass() {
        // Reads the bitmap that ResourceUtil returns for ThemeManager's current glass image; the
        // middle pixel is used to stay clear of the edges.
        Bitmap b = ResourceUtil.Instance.get(null, ThemeManager.getGlassImg()).bitmap;
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static <T extends View> T find(View v, Class<T> c) {
        // Depth-first search; returns the first view of class c, or null.
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        return null;
    }
}
