/*
 * Gives each test the same starting state and drives the app as a user would. reset must run
 * first: on its first call it records every non-final static field of the stateful classes, and on
 * each call it restores them, reloads settings and reinstalls an empty contacts stub. Tests then
 * add contacts, start MainActivity, and touch or tap views. Each step is followed by a run of the
 * main looper, so the app's posted work is done before asserting.
 */
package com.obnevik.androiddialer;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obnevik.androiddialer.contacts.ContactListItem;

import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.KeyboardHelper;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.settings.MainSettingsFragment;
import com.obnevik.androiddialer.stubs.ContactsProviderStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: a fresh app state for each test (the app keeps its settings in static fields, which
 * Robolectric keeps between tests), the contacts stand-in, and MainActivity started as Android starts it.
 */
public final class AppHelper {
    private static final Class<?>[] STATEFUL = {Settings.class, KbData.class, KeyboardHelper.class,
            BaseLanguage.class, MainSettingsFragment.class};
    /**
     * Filled on the first reset only, so every later reset restores the values seen at that first
     * call.
     */
    private static Map<Field, Object> defaults;

    /** Puts the static settings back to what a fresh install has, then loads the (empty) preferences. */
    public static void reset() throws Exception {
        if (defaults == null) {
            defaults = new HashMap<>();
            for (Class<?> c : STATEFUL)
                for (Field f : c.getDeclaredFields())
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        defaults.put(f, f.get(null));
                    }
        }
        for (Map.Entry<Field, Object> e : defaults.entrySet()) e.getKey().set(null, e.getValue());
        // The restored value is the very list object held in defaults, so a copy replaces it;
        // otherwise a test changing the list in place would change what later tests start from.
        Settings.localesList = new java.util.ArrayList<>(Settings.localesList);
        Settings.loadSetting(RuntimeEnvironment.getApplication());
        ContactsProviderStub.clear();
        // Registered under the contacts authority, so the app's contact queries reach the stub.
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
    }

    /** Adds contacts as "name;phone;phone..." lines and grants READ_CONTACTS. */
    public static void contacts(String... lines) {
        for (String line : lines) {
            // "Carl Ek;+4633333;+4644444" gives the name Carl Ek and two phones; a line without
            // ';' gives a contact with no phones.
            String[] p = line.split(";");
            ContactsProviderStub.addContact(p[0], java.util.Arrays.copyOfRange(p, 1, p.length));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /** Marks the tutorial as seen, as a user who has been through it. */
    public static void tutorialSeen() {
        // Both the static field and the stored preference are set, so a later loadSetting reads
        // true as well.
        Settings.tutorialViewed = true;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Settings.prefTutorialViewed, true).commit();
    }

    /** Starts MainActivity up to a focused, drawn window, as the launcher does. */
    public static ActivityController<MainActivity> startMain() {
        // setup runs create, start, postCreate, resume and visible; focus is then given as the
        // launcher would.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        idle(0);
        return c;
    }

    /**
     * Lets real time pass (the settings screen uses java.util.Timer) and runs what the main looper has due.
     * Waits twice ms, so that a timer of ms still fires on a loaded machine.
     */
    public static void idle(long ms) {
        try {
            // An ms of 0 skips the sleep and only runs due work.
            if (ms > 0) Thread.sleep(2 * ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The contact list that MainActivity puts under the keyboard. */
    public static ListView list(MainActivity main) {
        // Child 0 of mainView, with the keyboard as child 1 above it.
        return (ListView) ((ViewGroup) main.findViewById(R.id.mainView)).getChildAt(0);
    }

    /** The names in the rows of the contact list. */
    public static List<String> names(MainActivity main) {
        List<String> res = new ArrayList<>();
        ListAdapter a = list(main).getAdapter();
        for (int i = 0; i < a.getCount(); i++) res.add(((ContactListItem) a.getItem(i)).getName());
        return res;
    }

    /** One touch event on the view at (x, y), then what the main looper has due. */
    public static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle(0);
    }

    /** A finger put down on the key and lifted. */
    public static void tap(KeyboardView kv, KeyInfo k) {
        // Touches at KeyInfo's own x and y, without the half-key offset DialTest adds for the
        // contacts button. Each touch gets its own timestamp and its own looper run.
        touch(kv, MotionEvent.ACTION_DOWN, (float) k.getX(), (float) k.getY());
        touch(kv, MotionEvent.ACTION_UP, (float) k.getX(), (float) k.getY());
    }

    public static KbLayout layout(KeyboardView kv) {
        // Read by field name, so renaming KeyboardView's layout field breaks this.
        return ReflectionHelpers.getField(kv, "layout");
    }
}
