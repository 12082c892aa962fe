/*
 * Abstract base for stepper pages, each implementing a boolean next-button handler.
 */
package com.obnevik.androiddialer.tutorial;

import androidx.fragment.app.Fragment;

public abstract class StepperFragment extends Fragment {

    public abstract boolean onNextButtonHandler();
}
