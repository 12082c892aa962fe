/*
 * Exercises dialing from the contact list. Each test resets state, marks the tutorial seen, adds
 * contacts and starts MainActivity, then taps rows and reads back the started dial intent and the
 * per-contact use counts kept by HistoryHelper. Rows are tapped through the list's own click path
 * with a freshly built row view, and every step runs the main looper before the next assertion.
 */
package com.obnevik.androiddialer;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.contacts.HistoryHelper;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.KeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialTest {
    private static final String ANNA = "Anna Berg;+4611111";
    private static final String CARL = "Carl Ek;+4633333;+4644444";

    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        AppHelper.tutorialSeen();
    }

    /** Taps the row showing this text. */
    private static void tap(MainActivity main, String name) {
        ListView l = AppHelper.list(main);
        int i = AppHelper.names(main).indexOf(name);
        l.performItemClick(l.getAdapter().getView(i, null, l), i, i);
        AppHelper.idle(0);
    }

    private static String dialed(MainActivity main) {
        // getNextStartedActivity hands out each intent once, so a second call sees only later
        // starts.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        Uri uri = intent.getData();
        assertEquals("tel", uri.getScheme());
        return uri.getSchemeSpecificPart();
    }

    private static int count(String id) {
        // Counts are read back from HistoryHelper's file by contact id, and ids follow the order
        // contacts were added: Anna is "1", Carl "2".
        return HistoryHelper.readFromFile(RuntimeEnvironment.getApplication()).get(id).getUseCount();
    }

    @Test
    public void aContactWithOneNumberIsDialedAndCounted() {
        AppHelper.contacts(ANNA, CARL);
        MainActivity main = AppHelper.startMain().get();
        tap(main, "Anna Berg");
        assertEquals("+4611111", dialed(main));
        assertEquals(1, count("1"));
    }

    @Test
    public void aContactWithSeveralNumbersListsThemAndReturns() {
        AppHelper.contacts(ANNA, CARL);
        Settings.sortType = Settings.SortType.Abc; // the keyboard starts open
        MainActivity main = AppHelper.startMain().get();
        assertEquals(0, KbData.offsetX);

        tap(main, "Carl Ek");
        // Carl has two numbers, so tapping him starts nothing and opens his numbers instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        List<String> rows = AppHelper.names(main);
        assertEquals("Carl Ek", rows.get(0));
        // Carl as the header row, then his two numbers.
        assertEquals(3, rows.size());
        assertTrue(rows.containsAll(Arrays.asList("+4633333", "+4644444")));
        // An offsetX above 0 means the keyboard no longer sits at its open place.
        assertTrue(KbData.offsetX > 0);

        tap(main, "+4644444");
        assertEquals("+4644444", dialed(main));
        assertEquals(1, count("2"));

        tap(main, "Carl Ek"); // the header
        assertEquals(Arrays.asList("Anna Berg", "Carl Ek"), AppHelper.names(main));

        tap(main, "Carl Ek");
        // Back leaves the numbers list, not the activity.
        main.onBackPressed();
        assertEquals(Arrays.asList("Anna Berg", "Carl Ek"), AppHelper.names(main));
        assertFalse(main.isFinishing());

        tap(main, "Carl Ek");
        KeyboardView kv = main.getKeyboardView();
        Object contactsView = ReflectionHelpers.getField(kv, "contactsView");
        KeyInfo button0 = ReflectionHelpers.getField(contactsView, "keyOpenKeyboard");
        int size = ReflectionHelpers.getField(contactsView, "keyH");
        // The centre of the open-keyboard button, shifted by the keyboard's current offset.
        float x = (float) (KbData.offsetX + button0.getX()) + size / 2f, y = (float) button0.getY() + size / 2f;
        long t = SystemClock.uptimeMillis();
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up 50 ms after down at the same point: a short tap.
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHelper.idle(0);
        assertEquals(Arrays.asList("Anna Berg", "Carl Ek"), AppHelper.names(main));
    }

    @Test
    public void withNoDialerTheNotFoundMessageShows() {
        AppHelper.contacts(ANNA);
        MainActivity main = AppHelper.startMain().get();
        // Starting an activity that nothing resolves now fails, so the dial cannot start and the
        // app shows its message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main, "Anna Berg");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.not_found_call), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void countsSurviveARestartAndOrderTheFriqList() {
        AppHelper.contacts(ANNA, CARL);
        ActivityController<MainActivity> first = AppHelper.startMain();
        MainActivity main = first.get();
        // Friq is the sort after reset.
        assertEquals(Settings.SortType.Friq, Settings.sortType);
        // Carl is dialed twice, each time by opening his numbers, dialing one and tapping the
        // header to go back; Anna is dialed once.
        tap(main, "Carl Ek");
        tap(main, "+4644444");
        tap(main, "Carl Ek");
        tap(main, "Carl Ek");
        tap(main, "+4644444");
        tap(main, "Carl Ek");
        tap(main, "Anna Berg");
        // The running activity keeps its order; the counts reorder the list only after a restart.
        assertEquals(Arrays.asList("Anna Berg", "Carl Ek"), AppHelper.names(main));
        // Finished fully before a second activity starts.
        first.pause().stop().destroy();

        main = AppHelper.startMain().get();
        // Carl, with two calls, now leads Anna with one.
        assertEquals(Arrays.asList("Carl Ek", "Anna Berg"), AppHelper.names(main));
        assertEquals(2, ((ContactListItem) AppHelper.list(main).getAdapter().getItem(0)).getUseCount());
    }
}
