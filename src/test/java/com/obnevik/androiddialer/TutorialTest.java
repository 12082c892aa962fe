/*
 * Robolectric tests that drive TutorialActivity as it is launched from MainActivity or from the
 * settings screen. Each test takes the intent that MainActivity or SettingsActivity2 recorded as
 * started, checks in startTutorial that it names TutorialActivity, and builds the tutorial from
 * it. A page is the view of the fragment at android.R.id.content; swipe sends it a synthetic touch
 * sequence and then idles the looper so that the page change has run. The tests check the page
 * pictures, that finishing starts no other activity, and that the viewed flag is set both in
 * Settings and in the default shared preferences.
 */
package com.obnevik.androiddialer;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obnevik.androiddialer.settings.MainSettingsFragment;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial: shown on the first start, paged by swipes, remembered, and opened again from settings. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    /**
     * Set by startTutorial; page() and swipe() read it, so every test must call startTutorial
     * before touching a page.
     */
    private TutorialActivity tutorial;

    @Before
    public void setUp() throws Exception {
        // Each test starts with a single contact and without calling tutorialSeen, so MainActivity
        // launches the tutorial unless a test marks it seen.
        AppHelper.reset();
        AppHelper.contacts("Anna Berg;+4611111");
    }

    @Test
    public void firstStartOpensTheTutorial() {
        MainActivity main = AppHelper.startMain().get();
        // The tutorial is launched as its own activity, so the test builds it from the intent
        // MainActivity started rather than finding it on the main screen.
        startTutorial(shadowOf(main).getNextStartedActivity());
        // the first of three pages, with its picture
        ImageView image = page().findViewById(R.id.tutorImage1);
        // getCreatedFromResId shows which drawable resource the page's picture was inflated from,
        // here the first tutorial picture.
        assertEquals(R.drawable.tutorial_01, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void swipesPageForwardAndBack() {
        startTutorial(shadowOf(AppHelper.startMain().get()).getNextStartedActivity());
        swipe(false);                       // right on the first page: stays
        assertNotNull(page().findViewById(R.id.tutorImage1));
        swipe(true);
        assertNotNull(page().findViewById(R.id.tutorImage2));
        swipe(false);
        assertNotNull(page().findViewById(R.id.tutorImage1));
        // From page 1, two left swipes reach the third page, which is the last.
        swipe(true);
        swipe(true);
        ImageView image = page().findViewById(R.id.tutorImage3);
        assertEquals(R.drawable.tutorial_03, shadowOf(image.getDrawable()).getCreatedFromResId());
        // a slow or short move is no swipe
        long t = SystemClock.uptimeMillis();
        // Down at x 200 and up at x 150 two seconds later is a 50 px move over 2000 ms, so the
        // page stays and the activity is not finishing.
        page().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        page().dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 150, 200, 0));
        assertFalse(tutorial.isFinishing());
        swipe(true);                        // past the last page
        assertTrue(tutorial.isFinishing());
        // Finishing past the last page starts nothing, so whatever screen started the tutorial
        // shows again.
        assertNull(shadowOf(tutorial).getNextStartedActivity());
    }

    @Test
    public void endOfTheTutorialIsRemembered() throws Exception {
        ActivityController<MainActivity> main = AppHelper.startMain();
        startTutorial(shadowOf(main.get()).getNextStartedActivity());
        // MainActivity is paused and stopped as it would be under the tutorial; restart().resume()
        // below brings it back to the front.
        main.pause().stop();
        // Three left swipes from page 1: two reach page 3 and the third passes the end.
        swipe(true);
        swipe(true);
        swipe(true);
        assertTrue(tutorial.isFinishing());
        // The flag is checked both in memory and in the default preferences, where it outlasts the
        // activity.
        assertTrue(Settings.tutorialViewed);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean(Settings.prefTutorialViewed, false));
        // back on the main screen, and on the next start, the contacts show without the tutorial
        main.restart().resume();
        // On resume MainActivity starts nothing, so the tutorial is not launched a second time.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        AppHelper.reset();
        AppHelper.contacts("Anna Berg;+4611111");
        // A new MainActivity started after AppHelper.reset still starts nothing, so the remembered
        // flag is not undone by that reset.
        assertNull(shadowOf(AppHelper.startMain().get()).getNextStartedActivity());
    }

    @Test
    public void infoTabOpensTheTutorialAgain() {
        // Marking the tutorial seen keeps MainActivity from launching it, so the next started
        // activity is the settings screen.
        AppHelper.tutorialSeen();
        MainActivity main = AppHelper.startMain().get();
        // Keyboard button 1 makes MainActivity start SettingsActivity2, whose intent then builds
        // the settings activity.
        main.getKeyboardView().onButtonPress(1);
        ActivityController<SettingsActivity2> settings =
                Robolectric.buildActivity(SettingsActivity2.class, shadowOf(main).getNextStartedActivity()).setup();
        // Posted work runs for 300 ms of looper time before the tab is clicked, and again
        // afterwards before the fragment views are read.
        AppHelper.idle(300);
        settings.get().findViewById(R.id.tab9).performClick();
        AppHelper.idle(300);
        // The tutorial link lives in the view of MainSettingsFragment's currentFragment shown for
        // tab 9, not in the activity's own views.
        MainSettingsFragment.getInstanceFragment().currentFragment.getView().findViewById(R.id.textTutorial).performClick();
        startTutorial(shadowOf(settings.get()).getNextStartedActivity());
        settings.pause().stop();
        swipe(true);
        swipe(true);
        swipe(true);
        // the tutorial only finishes, so the settings screen below it shows again
        assertTrue(tutorial.isFinishing());
        assertNull(shadowOf(tutorial).getNextStartedActivity());
        settings.restart().resume();
        AppHelper.idle(300);
        assertFalse(settings.get().isFinishing());
        assertNotNull(settings.get().findViewById(R.id.tab9));
    }

    private void startTutorial(Intent intent) {
        // Precondition: the intent must name TutorialActivity; a null intent fails here with a
        // NullPointerException instead of building an activity.
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
        AppHelper.idle(0);
    }

    private View page() {
        // Every tutorial page is the fragment placed at android.R.id.content, so this must be
        // called again after each swipe to get the current page.
        return tutorial.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    /** A quick horizontal fling across the page: left (to the next page) or right. */
    private void swipe(boolean left) {
        View v = page();
        // For a page 1000 px wide, a left swipe runs from x 800 to x 200 and a right swipe from
        // 200 to 800, both at half the height.
        float from = v.getWidth() * (left ? 0.8f : 0.2f), to = v.getWidth() * (left ? 0.2f : 0.8f), y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Four moves 10 ms apart, then the up at 50 ms; for width 1000 the moves pass x 650, 500,
        // 350 and 200, so 600 px in 50 ms makes a quick fling.
        for (int i = 1; i <= 4; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, y, 0));
        // Idling lets the page change run before the next page() call reads the fragment.
        AppHelper.idle(0);
    }
}
