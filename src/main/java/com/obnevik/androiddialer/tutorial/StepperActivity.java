/*
 * Keeps a list of steps and the index of the one shown. onCreate hands over to initApp, which must
 * call setFragment before init, since init and both navigation methods read the list. Each move
 * replaces whatever fills the content view.
 */
package com.obnevik.androiddialer.tutorial;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Shows one StepperFragment at a time in the activity's content frame. Going on past the last
 * step calls onStepperCompleted; going back from the first does nothing.
 */
public abstract class StepperActivity extends AppCompatActivity {

    private List<StepperFragment> fragments;
    private int currentStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApp(savedInstanceState);
    }

    /**
     * Builds the steps, passes them to setFragment and calls init.
     */
    public abstract void initApp(Bundle savedInstanceState);

    public abstract void onStepperCompleted();

    public void setFragment(List<StepperFragment> fragments) {
        this.fragments = fragments;
    }

    public void init() {
        showFragment();
    }

    public void nextFragment() {
        // The step decides whether it may be left.
        if (!fragments.get(currentStep).onNextButtonHandler())
            return;
        // The index stays on the last step, so another press calls onStepperCompleted again.
        if (currentStep == fragments.size() - 1) {
            onStepperCompleted();
            return;
        }
        currentStep++;
        showFragment();
    }

    public void backFragment() {
        if (currentStep == 0)
            return;
        currentStep--;
        showFragment();
    }

    /**
     * An empty list fails here on get(0).
     */
    void showFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragments.get(currentStep))
                .commit();
    }
}
