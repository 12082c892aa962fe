/*
 * Opens the settings activity the way the main screen does and works each tab's controls by
 * clicks, slider drags and touches on picker dialogs. Each change is checked three ways: in the
 * static Settings fields, in the default shared preferences, and on the main screen once it
 * resumes, where the keyboard and the contact list are drawn onto a recording canvas. restart
 * stands for a new process, so any value seen after it must have come from the saved preferences.
 * The two controllers are fields because openTab and leave hand the screen back and forth between
 * them, and each test calls them in that order.
 */
package com.obnevik.androiddialer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.settings.ColorPicker;
import com.obnevik.androiddialer.settings.ColorPickerView;
import com.obnevik.androiddialer.settings.MainSettingsFragment;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.stubs.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen as the app opens it (button 1 of the contact area), one test per tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabsTest {
    /**
     * Three contacts, put back on every restart.
     */
    private static final String[] CONTACTS = {"Anna Berg;+4611111", "Boris Lind;+4622222", "Carl Ek;+4633333"};
    /**
     * Controller of the main screen; each restart replaces it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Controller of the settings activity, set by openTab and ended by leave.
     */
    private ActivityController<SettingsActivity2> settings;

    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        AppHelper.tutorialSeen();
        // ABC sort: the keyboard starts open, so its keys can be pressed and drawn
        prefs().edit().putInt(Settings.prefSortType, Settings.SortType.Abc.getId()).commit();
        restart();
    }

    @Test
    public void keyboardViewTab() throws Exception {
        KeyboardView kv = main.get().getKeyboardView();
        // Text draws of the keyboard before any change, kept as a baseline.
        int keysDrawn = new Screen(kv).texts.size();
        int bigKeyboardHeight = KbData.sheight;

        View page = openTab(R.id.tab5);
        // checkbox0 turns off the drawing of empty keys, and radioButton2 turns off the big
        // keyboard, as the asserts below show.
        page.findViewById(R.id.checkbox0).performClick();
        page.findViewById(R.id.radioButton2).performClick();
        // the keyboard on the main screen is resized at once
        assertTrue(KbData.sheight < bigKeyboardHeight);
        double fontBefore = AppHelper.layout(kv).getFontKeyHeight();
        float factorBefore = Settings.KeyFontHeightFactor2;
        // Key size progress 70 shows as "130 %" and gives factor 1.3. Contact size 16 gives 0.3 +
        // 16/70, about 0.529, shown as "52 %", so the label drops the fraction.
        drag(page, R.id.keySizeSeekbar, 70);
        drag(page, R.id.contactSizeSeekbar, 16);
        assertEquals("130 %", text(page, R.id.keySizeTextSeekbar));
        assertEquals("52 %", text(page, R.id.contactSizeTextSeekbar));
        assertFalse(Settings.showEmptyKeys || Settings.isBigKeyboard);
        assertEquals(1.3f, Settings.KeyFontHeightFactor2, 1e-6);
        assertEquals(0.3f + 16 / 70f, Settings.contactFontSizeScale, 1e-6);
        assertFalse(prefs().getBoolean(Settings.prefShowEmptyKeys, true) || prefs().getBoolean(Settings.prefIsBigKeyboard, true));
        assertEquals(Settings.KeyFontHeightFactor2, prefs().getFloat(Settings.prefKeyFontHeightFactor, 0), 0);
        assertEquals(Settings.contactFontSizeScale, prefs().getFloat(Settings.prefContactFontSizeScale, 0), 0);
        leave(true);

        // empty keys are no longer drawn, letters and contact names take the new sizes
        assertTrue(new Screen(kv).texts.size() < keysDrawn);
        // The letter height scales by the ratio of the new factor to the old one.
        assertEquals(1.3f / factorBefore, AppHelper.layout(kv).getFontKeyHeight() / fontBefore, 1e-4);
        TextView row = firstRow();
        // The contact text size is stepY times 0.4 times the contact scale, within one pixel.
        assertEquals(AppHelper.layout(kv).getStepY() * 0.4f * Settings.contactFontSizeScale, row.getTextSize(), 1f);

        // reopened, the page shows the same values and leaves them as they are
        page = openTab(R.id.tab5);
        // Each control is a row that holds the real check box or radio button under an inner id.
        assertFalse(((CheckBox) page.findViewById(R.id.checkbox0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((RadioButton) page.findViewById(R.id.radioButton2).findViewById(R.id.radioButton)).isChecked());
        assertEquals("130 %", text(page, R.id.keySizeTextSeekbar));
        assertEquals(1.3f, Settings.KeyFontHeightFactor2, 1e-6);
        assertEquals(0.3f + 16 / 70f, Settings.contactFontSizeScale, 1e-6);
        leave(false);

        // After a restart the values can only have come from the preferences.
        restart();
        assertFalse(Settings.showEmptyKeys || Settings.isBigKeyboard);
        assertEquals(1.3f, Settings.KeyFontHeightFactor2, 1e-6);
        assertEquals(0.3f + 16 / 70f, Settings.contactFontSizeScale, 1e-6);
    }

    @Test
    public void keyboardViewTabOpenedAndLeftKeepsSizes() throws Exception {
        float textSize = firstRow().getTextSize();
        View page = openTab(R.id.tab5);
        // Opened and left untouched, the page keeps the defaults 0.68 and 0.72 exactly, and the
        // row text size does not change.
        assertEquals("72 %", text(page, R.id.contactSizeTextSeekbar));
        leave(false);
        assertEquals(0.68f, Settings.KeyFontHeightFactor2, 0);
        assertEquals(0.72f, Settings.contactFontSizeScale, 0);
        assertEquals(textSize, firstRow().getTextSize(), 0);
    }

    @Test
    public void coloursTab() throws Exception {
        View page = openTab(R.id.tab4);
        int[] pickers = {R.id.colorPickerBack, R.id.colorPickerKey, R.id.colorPickerText, R.id.colorPickerGlass};
        String[] names = {Settings.prefBackColor, Settings.prefKeyColor, Settings.prefColorContacts, Settings.prefGlassColor};
        for (int i = 0; i < pickers.length; i++) {
            ColorPickerView row = page.findViewById(pickers[i]);
            // The colour before the pick, to show that the pick changed it.
            int before = row.getColor();
            // hue strip first, then saturation/value: a colour of this test's own
            pick(row, 0.9f, 0.15f + 0.2f * i);
            // With null the dialog already open is reused, and its saturation and value area is
            // touched; the positions move with each row, so every picker gets a different colour.
            pick(null, 0.2f + 0.2f * i, 0.3f);
            Dialog d = ShadowDialog.getLatestDialog();
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // OK closes the dialog, saves the colour to its preference, and the row shows that
            // colour.
            AppHelper.idle(0);
            assertFalse(d.isShowing());
            int chosen = prefs().getInt(names[i], 0);
            assertNotEquals(before, chosen);
            assertEquals(chosen, row.getColor());
        }
        // The saved colours, compared later on the main screen and after a restart.
        int back = Settings.backColor, key = Settings.keyColor, text = Settings.colorContacts, glass = Settings.glassColor;
        assertEquals(back, prefs().getInt(Settings.prefBackColor, 0));
        assertEquals(key, prefs().getInt(Settings.prefKeyColor, 0));
        assertEquals(text, prefs().getInt(Settings.prefColorContacts, 0));
        assertEquals(glass, prefs().getInt(Settings.prefGlassColor, 0));
        // Cancel changes nothing
        pick((ColorPickerView) page.findViewById(R.id.colorPickerBack), 0.5f, 0.5f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After Cancel on a new pick, backColor is still the saved colour.
        assertEquals(back, Settings.backColor);

        // Glass progress 3 sets index 3, shown as "4 %".
        drag(page, R.id.glassSeekbar, 3);
        assertEquals(3, Settings.glassIndex);
        assertEquals("4 %", text(page, R.id.glassTextSeekbar));
        assertEquals(3, prefs().getInt(Settings.prefGlassIndex, 0));
        leave(false);

        // The contact list is the first child of mainView, and its background is a ColorDrawable
        // in the back colour.
        ListView list = (ListView) ((ViewGroup) main.get().findViewById(R.id.mainView)).getChildAt(0);
        assertEquals(back, ((ColorDrawable) list.getBackground()).getColor());
        assertEquals(text, firstRow().getCurrentTextColor());
        Screen screen = new Screen(main.get().getKeyboardView());
        // Some keyboard text is drawn in the key colour, and some drawn bitmap has the glass hue
        // at its centre.
        assertTrue(screen.texts.contains(key));
        assertTrue(screen.hasHueOf(glass));

        restart();
        assertEquals(back, Settings.backColor);
        assertEquals(key, Settings.keyColor);
        assertEquals(text, Settings.colorContacts);
        assertEquals(glass, Settings.glassColor);
        assertEquals(3, Settings.glassIndex);
    }

    @Test
    public void touchEffectsTab() throws Exception {
        SoundManager.init();   // a fresh process: no sound loaded yet
        // The sound pool in SoundManager's static sp field is reached through its shadow, whose
        // playedSounds list grows by one with each sound played.
        List<?> played = ReflectionHelpers.getField(Shadow.extract(ReflectionHelpers.getStaticField(SoundManager.class, "sp")), "playedSounds");
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        View page = openTab(R.id.tab6);
        SeekBar sound = page.findViewById(R.id.soundSeekbar);
        // The volume slider stays disabled until sound is turned on.
        assertFalse(sound.isEnabled());
        // checkbox0 turns the highlight off, checkbox1 turns sound on and checkbox2 turns
        // vibration on.
        page.findViewById(R.id.checkbox0).performClick();
        page.findViewById(R.id.checkbox1).performClick();
        page.findViewById(R.id.checkbox2).performClick();
        assertTrue(sound.isEnabled());
        assertTrue(!Settings.highlight && Settings.playSound && Settings.vibration);
        assertTrue(!prefs().getBoolean(Settings.highlightStr, true) && prefs().getBoolean(Settings.prefSoundStr, false)
                && prefs().getBoolean(Settings.prefVibrationStr, false));

        int n = played.size();
        drag(page, R.id.soundSeekbar, 80);
        assertEquals(80, Settings.soundVolume);
        assertEquals(80, prefs().getInt(Settings.prefSoundVolumeStr, 0));
        assertEquals(n + 1, played.size());   // releasing plays the tap
        drag(page, R.id.vibrationSeekbar, 60);
        assertEquals(60, Settings.vibrationForce);
        assertEquals(60, prefs().getInt(Settings.prefVibrationForceStr, 0));
        // The vibrator's shadow holds the last duration asked for, here the slider value in
        // milliseconds.
        assertEquals(60, shadowOf(vibrator).getMilliseconds());
        leave(false);

        // a key press: no highlight, a tap at the set volume, a vibration at half the set force
        KeyboardView kv = main.get().getKeyboardView();
        KeyInfo k = letterKey();
        // Bitmaps drawn before the press; with the highlight off the press adds none.
        int drawn = new Screen(kv).bitmaps.size();
        AppHelper.touch(kv, MotionEvent.ACTION_DOWN, (float) k.getX(), (float) k.getY());
        assertEquals(drawn, new Screen(kv).bitmaps.size());
        AppHelper.touch(kv, MotionEvent.ACTION_UP, (float) k.getX(), (float) k.getY());
        assertEquals(n + 2, played.size());
        // The key's sound plays at 0.8 * 0.6 = 0.48.
        assertEquals(0.8f * 0.6f, ReflectionHelpers.<Float>getField(played.get(n + 1), "leftVolume"), 1e-6);
        // Half the set force of 60.
        assertEquals(30, shadowOf(vibrator).getMilliseconds());
        // the delete key plays its own tap too
        KbLayout layout = AppHelper.layout(kv);
        // getIndexDelete gives the delete key's position among the current keys.
        KeyInfo del = layout.getCurrentKeyboardKeys().get(layout.getIndexDelete());
        AppHelper.tap(kv, del);
        assertEquals(n + 3, played.size());

        restart();
        assertTrue(!Settings.highlight && Settings.playSound && Settings.vibration);
        assertEquals(80, Settings.soundVolume);
        assertEquals(60, Settings.vibrationForce);
    }

    @Test
    public void moreTab() throws Exception {
        View page = openTab(R.id.tab8);
        page.findViewById(R.id.checkbox1).performClick();
        assertFalse(Settings.startAnimation);
        assertFalse(prefs().getBoolean(Settings.prefStartAnimation, true));
        // a new search mode reloads the contacts: a name changed on the phone shows, though the count stays
        ContactsProviderStub.clear();
        AppHelper.contacts("Anna Berg;+4611111", "Bo Lind;+4622222", "Carl Ek;+4633333");
        // The new search mode reloads at once, while settings is still in front.
        page.findViewById(R.id.radioButtonSearch2).performClick();
        assertEquals(Arrays.asList("Anna Berg", "Bo Lind", "Carl Ek"), AppHelper.names(main.get()));
        leave(false);

        // a letter that leaves one contact slides the keyboard away at once, with no animation
        KeyboardView kv = main.get().getKeyboardView();
        KeyInfo k = letterKey();
        AppHelper.tap(kv, k);
        // No frames were drawn, so a positive offsetX right after the tap shows that the slide
        // happened at once.
        assertTrue(KbData.offsetX > 0);

        restart();
        assertFalse(Settings.startAnimation);
    }

    @Test
    public void infoTab() throws Exception {
        View page = openTab(R.id.tab9);
        SettingsActivity2 s = settings.get();
        assertEquals("Version " + BuildConfig.VERSION_NAME, text(page, R.id.textVersion));
        // The ads area stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.adsEeaMain).getVisibility());

        page.findViewById(R.id.textRate).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHelper.idle(0);
        // OK in the rate dialog opens the store page for this app's id.
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, shadowOf(s).getNextStartedActivity().getDataString());
        page.findViewById(R.id.textRate).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHelper.idle(0);
        // Declining leads to the same support mail as the support link.
        assertSupportMail(shadowOf(s).getNextStartedActivity());

        page.findViewById(R.id.textSupport).performClick();
        assertSupportMail(shadowOf(s).getNextStartedActivity());
        page.findViewById(R.id.moreApps).performClick();
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("market://details?id="));
        // No further activity was started.
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    private static void assertSupportMail(Intent chooser) {
        // The started intent is a chooser that carries the mail intent under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@dialer-app.example", mail.getData().getSchemeSpecificPart());
        // The body carries the version name and code and lines for the device and the Android
        // release.
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Version " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")")
                && body.contains("\nDevice: ") && body.contains("\nAndroid: "));
    }

    // --- the app's own route: main screen, button 1 of the contact area, a tab ---

    private static SharedPreferences prefs() {
        // The default preferences of the test application, the same store the app writes.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A new process: settings back to their defaults, then loaded from the saved preferences. */
    private void restart() throws Exception {
        // The main screen is built anew, so it reads the saved preferences again.
        AppHelper.reset();
        AppHelper.contacts(CONTACTS);
        main = AppHelper.startMain();
    }

    private View openTab(int tab) {
        // Button 1 of the contact area starts the settings activity.
        main.get().getKeyboardView().onButtonPress(1);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingsActivity2.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped before settings is created.
        main.pause().stop();
        settings = Robolectric.buildActivity(SettingsActivity2.class, intent).setup();
        AppHelper.idle(300);
        settings.get().findViewById(tab).performClick();
        AppHelper.idle(300);
        // fragmentLayout is visible while a tab page shows; the page returned is the view of
        // MainSettingsFragment's current fragment.
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.fragmentLayout).getVisibility());
        return MainSettingsFragment.getInstanceFragment().currentFragment.getView();
    }

    /** Back (buttonBack or the system's) closes the page, the system back then the screen. */
    private void leave(boolean buttonBack) {
        SettingsActivity2 s = settings.get();
        if (buttonBack)
            s.findViewById(R.id.buttonBack).performClick();
        else
            s.onBackPressed();
        AppHelper.idle(300);
        // The first back hides the page but keeps the activity open; the second back finishes it.
        assertEquals(View.GONE, s.findViewById(R.id.fragmentLayout).getVisibility());
        assertFalse(s.isFinishing());
        s.onBackPressed();
        assertTrue(s.isFinishing());
        // Settings is ended before the main screen restarts and resumes, and the caller then
        // checks the main screen.
        settings.pause().stop().destroy();
        main.restart().resume();
        AppHelper.idle(0);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A drag of the slider's thumb to the given progress, released there. */
    private static void drag(View page, int id, int progress) {
        SeekBar bar = page.findViewById(id);
        // The thumb's position for the progress, measured between the paddings: with a maximum of
        // 100 and progress 70 it lies 70% of the way along the track.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        float y = bar.getHeight() / 2f;
        // Down, move and up at one point, 20 ms apart; the release is what makes the sound slider
        // play its tap.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the colour row's dialog (when given) and touches its picker at a fraction of its size. */
    private static void pick(ColorPickerView row, float fx, float fy) {
        // Given a row, its click opens the dialog first.
        if (row != null) {
            row.performClick();
            AppHelper.idle(0);
        }
        // The picker is looked up in the decor view of the newest dialog.
        ColorPicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        float x = picker.getWidth() * fx, y = picker.getHeight() * fy;
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static ColorPicker find(View v) {
        // Depth-first: the first ColorPicker found is returned, or null when there is none.
        if (v instanceof ColorPicker) return (ColorPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ColorPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    private TextView firstRow() {
        // The first laid-out row of the contact list.
        ListView list = (ListView) ((ViewGroup) main.get().findViewById(R.id.mainView)).getChildAt(0);
        return list.getChildAt(0).findViewById(R.id.text1);
    }

    /** A letter key that some contact name starts with ("Ek": only one contact left after it). */
    private KeyInfo letterKey() {
        for (KeyInfo k : AppHelper.layout(main.get().getKeyboardView()).getCurrentKeyboardKeys())
            if (k.isExist && k.isChar()) return k;
        throw new AssertionError("no key");
    }

    /** Draws a view as the screen does, noting the colour of each text and each bitmap drawn. */
    private static class Screen extends Canvas {
        /**
         * The paint colour of each drawText call that takes a String and coordinates; other
         * drawText overloads are not recorded.
         */
        final List<Integer> texts = new ArrayList<>();
        /**
         * Bitmaps drawn through the overload with source and destination rects.
         */
        final List<Bitmap> bitmaps = new ArrayList<>();

        /**
         * The view is drawn once, in the constructor, onto a bitmap of its own size.
         */
        Screen(View v) {
            super(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
            v.draw(this);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(paint.getColor());
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            bitmaps.add(bitmap);
            super.drawBitmap(bitmap, src, dst, paint);
        }

        boolean hasHueOf(int color) {
            float[] want = new float[3], got = new float[3];
            Color.colorToHSV(color, want);
            for (Bitmap b : bitmaps) {
                // Each bitmap is judged by its centre pixel: a transparent centre does not count,
                // and the hue must lie within 2 degrees of the wanted one.
                Color.colorToHSV(b.getPixel(b.getWidth() / 2, b.getHeight() / 2), got);
                if (Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) > 0 && Math.abs(got[0] - want[0]) < 2)
                    return true;
            }
            return false;
        }
    }
}
