/*
 * Runs the first-start tutorial as a stepper of three image pages. A static weak reference lets
 * the page fragments reach the running activity without keeping it alive. On completion it records
 * in memory and in default shared preferences that the tutorial was viewed, then closes.
 */
package com.obnevik.androiddialer.tutorial;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends StepperActivity {

    /**
     * Weak, so a finished activity can be collected; callers of getInstance must allow for null.
     */
    private static WeakReference<TutorialActivity> instance;
    protected List<StepperFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the pages are created, so their swipe handlers can reach this activity.
        instance = new WeakReference<TutorialActivity>(this);
    }

    @Override
    public void initApp(Bundle savedInstanceState) {
        // Each page gets its layout, the image view inside that layout and the drawable to show in
        // it.
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial1,
                R.id.tutorImage1, R.drawable.tutorial_01));
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial2,
                R.id.tutorImage2, R.drawable.tutorial_02));
        fragments.add(new TutorialStepFragment().setArguments(R.layout.tutorial3,
                R.id.tutorImage3, R.drawable.tutorial_03));

        // Add the step fragments
        setFragment(fragments);

        // Called after setFragment, so the page list is in place when init runs.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void backFragment() {
        super.backFragment();
    }

    @Override
    public void nextFragment() {
        super.nextFragment();
    }

    /**
     * Returns null both before the first onCreate and after the activity has been collected.
     */
    public static TutorialActivity getInstance() {
        if( instance == null)
            return null;
        return instance.get();
    }

    @Override
    public void onStepperCompleted() {
        // All steps have been completed; the main screen no longer opens the tutorial.
        Settings.tutorialViewed = true;
        // apply writes the flag in the background; Settings.tutorialViewed is set first so this
        // process sees it at once.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Settings.prefTutorialViewed, true).apply();
        finish();
    }
}
