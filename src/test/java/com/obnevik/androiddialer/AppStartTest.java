/*
 * Checks that a fresh start with two contacts gives the app's Application class and a mainView
 * holding the contact list under the keyboard, with one row per contact.
 */
package com.obnevik.androiddialer;

import android.view.ViewGroup;
import android.widget.ListView;

import com.obnevik.androiddialer.keyboard.KeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
    }

    @Test
    public void startsWithTheContactListUnderTheKeyboard() {
        // Added before the start, so they are there when MainActivity first reads contacts.
        AppHelper.contacts("Anna Berg;+4611111", "Boris Lind;+4622222");
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);

        MainActivity main = AppHelper.startMain().get();

        ViewGroup mainView = main.findViewById(R.id.mainView);
        assertTrue(mainView.getChildAt(0) instanceof ListView);
        // the keyboard is added after the list, so it is drawn over it
        assertTrue(mainView.getChildAt(1) instanceof KeyboardView);
        ListView list = (ListView) mainView.getChildAt(0);
        // Two rows, one per contact added above.
        assertEquals(2, list.getAdapter().getCount());
    }
}
