/*
 * Exercises the main screen: how it asks for READ_CONTACTS with and without a rationale popup, how
 * the contact list is built and ordered, and how the sort order and the test contacts chosen in
 * settings reach it. Settings is opened and closed by driving both activity controllers in the
 * lifecycle order of a real switch, so the main screen is resumed anew after each visit. Contacts
 * come from the provider stub, and use counts are written straight to the history file before the
 * first start.
 */
package com.obnevik.androiddialer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.contacts.HistoryHelper;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.stubs.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        AppHelper.tutorialSeen();
    }

    /** The rationale popup as MainActivity shows it, after a start without READ_CONTACTS. */
    private static PopupWindow startWithRationale() {
        // The contact exists but the permission is not granted; with a rationale due, the app
        // shows its popup instead of asking, and the list stays empty.
        ContactsProviderStub.addContact("Anna Berg", "+4611111");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        MainActivity main = AppHelper.startMain().get();
        // The popup is read from the activity's private popupWindow field.
        PopupWindow popup = ReflectionHelpers.getField(main, "popupWindow");
        assertTrue(popup.isShowing());
        assertEquals(main.getString(R.string.PermissionRationaleRead),
                ((TextView) popup.getContentView().findViewById(R.id.message)).getText().toString());
        assertEquals(0, AppHelper.list(main).getAdapter().getCount());
        // Only the popup is returned; callers reach the activity through MainActivity.getInstance.
        return popup;
    }

    @Test
    public void rationaleOkAsksAgainAndTheGrantFillsTheList() {
        PopupWindow popup = startWithRationale();
        MainActivity main = MainActivity.getInstance();
        // Nothing is requested while the popup shows; only its positive button asks.
        assertNull(shadowOf(main).getLastRequestedPermission());

        popup.getContentView().findViewById(R.id.positiveButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
        assertFalse(popup.isShowing());

        // The grant is set in the shadow application as well as passed in the result, so a later
        // permission check by the app also succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Anna Berg"), AppHelper.names(main));
    }

    @Test
    public void rationaleExitClosesTheApp() {
        PopupWindow popup = startWithRationale();
        MainActivity main = MainActivity.getInstance();
        popup.getContentView().findViewById(R.id.negativeButton).performClick();
        // The negative button finishes the activity without ever asking.
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void withoutRationaleItAsksAtOnceAndADenialLeavesTheListEmpty() {
        ContactsProviderStub.addContact("Anna Berg", "+4611111");
        MainActivity main = AppHelper.startMain().get();
        // With no rationale due, the popup is never created.
        assertNull(ReflectionHelpers.getField(main, "popupWindow"));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));

        // A denial leaves the adapter with no rows.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0, AppHelper.list(main).getAdapter().getCount());
    }

    @Test
    public void theListHasOneRowPerContactWithANumberUnderTheKeyboard() {
        // Entries are name;number...; the entry without a number gets no row, and the one with two
        // numbers gets a single row.
        AppHelper.contacts("Boris Lind;+4622222", "Dana Holm", "Carl Ek;+4633333;+4644444", "Anna Berg;+4611111");
        MainActivity main = AppHelper.startMain().get();

        // With no use history the rows come in alphabetical order.
        assertEquals(Arrays.asList("Anna Berg", "Boris Lind", "Carl Ek"), AppHelper.names(main));
        ListView l = AppHelper.list(main);
        assertEquals(3, l.getChildCount());
        assertEquals("Carl Ek", ((TextView) l.getChildAt(2).findViewById(R.id.text1)).getText().toString());
        // The list is the first child of mainView and the keyboard the second.
        assertTrue(((ViewGroup) main.findViewById(R.id.mainView)).getChildAt(1) instanceof KeyboardView);
    }

    /** Opens settings as the app does (MainActivity.showSettings) and taps a tab. */
    private static ActivityController<SettingsActivity2> openSettings(ActivityController<MainActivity> main, int tab) {
        // Steps run in the order of a real switch: the main screen is paused before settings is
        // created and stopped after settings is set up.
        main.get().showSettings();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        ActivityController<SettingsActivity2> settings = Robolectric.buildActivity(SettingsActivity2.class, intent).setup();
        main.stop();
        // The tab click is followed by an idle, so that the tab's page is in place before the
        // caller taps in it.
        settings.get().findViewById(tab).performClick();
        AppHelper.idle(300);
        return settings;
    }

    private static void closeSettings(ActivityController<SettingsActivity2> settings, ActivityController<MainActivity> main) {
        // The reverse of openSettings: settings pauses, the main screen restarts and resumes, and
        // only then is settings stopped and destroyed.
        settings.pause();
        main.restart().resume();
        settings.stop().destroy();
        AppHelper.idle(0);
    }

    @Test
    public void sortAbcAndFriqFromSettings() {
        AppHelper.contacts("Anna Berg;+4611111", "Boris Lind;+4622222", "Carl Ek;+4633333;+4644444");
        // Two uses for id 3, which matches the third entry, as the first order shows by putting
        // that contact ahead of the alphabetical order.
        ContactListItem carl = new ContactListItem("Carl Ek");
        carl.setId("3");
        carl.addUse(2);
        HistoryHelper.writeHistory(RuntimeEnvironment.getApplication(), Arrays.asList(carl));
        ActivityController<MainActivity> main = AppHelper.startMain();
        assertEquals(Arrays.asList("Carl Ek", "Anna Berg", "Boris Lind"), AppHelper.names(main.get()));

        ActivityController<SettingsActivity2> settings = openSettings(main, R.id.tab8);
        // Sort1 saves the Abc id and the list goes alphabetical; Sort2 below saves Friq and the
        // used contact leads again.
        settings.get().findViewById(R.id.radioButtonSort1).performClick();
        closeSettings(settings, main);
        assertEquals(Arrays.asList("Anna Berg", "Boris Lind", "Carl Ek"), AppHelper.names(main.get()));
        assertEquals(Settings.SortType.Abc.getId(), PreferenceManager.getDefaultSharedPreferences(main.get()).getInt(Settings.prefSortType, -1));

        settings = openSettings(main, R.id.tab8);
        settings.get().findViewById(R.id.radioButtonSort2).performClick();
        closeSettings(settings, main);
        assertEquals(Arrays.asList("Carl Ek", "Anna Berg", "Boris Lind"), AppHelper.names(main.get()));
        assertEquals(Settings.SortType.Friq.getId(), PreferenceManager.getDefaultSharedPreferences(main.get()).getInt(Settings.prefSortType, -1));
    }

    @Test
    public void testContactsFromSettingsReplaceThePhonesAndGoBack() {
        AppHelper.contacts("Anna Berg;+4611111", "Boris Lind;+4622222");
        ActivityController<MainActivity> main = AppHelper.startMain();

        ActivityController<SettingsActivity2> settings = openSettings(main, R.id.tab4);
        // Turning the box on swaps the phone's contacts for the built-in test list, with one row
        // per entry of contacts.Test.names. One entry's real phone is checked through its adapter
        // item.
        settings.get().findViewById(R.id.checkbox_test_contacts).performClick();
        closeSettings(settings, main);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main.get()).getBoolean(Settings.prefUseTestContacts, false));
        List<String> shown = AppHelper.names(main.get());
        assertEquals(com.obnevik.androiddialer.contacts.Test.names.length, shown.size());
        assertTrue(shown.contains("Alice Morgan"));
        assertFalse(shown.contains("Anna Berg"));
        ContactListItem ben = (ContactListItem) AppHelper.list(main.get()).getAdapter().getItem(shown.indexOf("Ben Carter"));
        assertEquals("+15550100001", ben.getRealPhone());

        settings = openSettings(main, R.id.tab4);
        // A second click turns the box off again, and the phone's own contacts return.
        settings.get().findViewById(R.id.checkbox_test_contacts).performClick();
        closeSettings(settings, main);
        assertFalse(Settings.useTestContacts);
        assertEquals(Arrays.asList("Anna Berg", "Boris Lind"), AppHelper.names(main.get()));
    }
}
