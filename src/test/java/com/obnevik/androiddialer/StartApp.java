/*
 * Boots the app under Robolectric the way a phone would and reports what it shows. Contacts are
 * loaded and the provider is registered, and read permission is granted, all before the activity
 * is built, so that its first query already sees the data. The launcher activity is then started,
 * the main looper is run, and the first ListView in the window is found and its rows printed.
 * Last, the whole decor view is drawn into a PNG file.
 */
package com.obnevik.androiddialer;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.stubs.ContactsProviderStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in Robolectric as a phone would (the Application and the LAUNCHER activity
 * of the manifest, READ_CONTACTS granted, the contacts stand-in filled from -Dcontacts=FILE), prints
 * the rows of the list and writes the screen to -Dshot=FILE (target/screen.png by default).
 * Not a test: surefire runs it only when named, see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ContactsProviderStub.load(System.getProperty("contacts"));
        Robolectric.setupContentProvider(ContactsProviderStub.class, "com.android.contacts");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so changing the launcher
        // activity needs no edit here. asSubclass throws ClassCastException if that class is not
        // an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start and resume; the focus change then lets views that wait for
        // window focus act as on a device.
        Activity activity = Robolectric.buildActivity(main, launch).setup().windowFocusChanged(true).get();
        // Runs the main-looper tasks due within 1000 ms of fake time, so that posted loading and
        // layout finish before the rows are read.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);

        View root = activity.getWindow().getDecorView();
        ListView list = findList(root);
        ListAdapter rows = list.getAdapter();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            // Every adapter item must be a ContactListItem, or the cast throws.
            ContactListItem item = (ContactListItem) rows.getItem(i);
            System.out.println("row " + i + ": " + item.getName() + " " + item.getPhones());
        }

        // The bitmap size is the decor view's laid-out size; for example, a full-width decor at
        // w360dp and xhdpi (factor 2) is 720 px wide.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " written to " + shot);
    }

    /**
     * Depth-first search in child order; returns the first ListView met, or null when the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ListView l = findList(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
