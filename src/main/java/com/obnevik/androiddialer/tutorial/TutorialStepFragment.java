/*
 * One tutorial page. It inflates the given layout and turns left and right swipes into next and
 * back calls on the running TutorialActivity. It keeps its layout, image view and drawable ids in
 * plain fields, saves them in the instance state and reads them back when the view is recreated.
 * It sets the drawable on a configuration change and clears it on detach.
 */
package com.obnevik.androiddialer.tutorial;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnevik.androiddialer.AppApplication;

public class TutorialStepFragment extends StepperFragment {

    private int layoutId;
    private int imageId;
    private int drawableId;
    private View rootView;

    /**
     * viewId is kept as imageId, and drawableId is shown in it. These are plain fields,
     * not Bundle arguments, so they are saved in onSaveInstanceState and restored in onCreateView.
     */
    public TutorialStepFragment setArguments(int layoutId, int viewId, int drawableId) {
        this.layoutId = layoutId;
        this.imageId = viewId;
        this.drawableId = drawableId;
        // Returns this so creation and setup fit in one expression.
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // After recreation the fields set by setArguments are gone, so they come from the saved
        // state.
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt("layoutId");
            imageId = savedInstanceState.getInt("imageId");
            // The drawable id is stored under the key "textId"; the same key is used in
            // onSaveInstanceState.
            drawableId = savedInstanceState.getInt("textId");
        }

        rootView = inflater.inflate(layoutId, container, false);
        rootView.setOnTouchListener(new OnSwipeTouchListener(AppApplication.getInstance()) {

            @Override
            public void onSwipeRight() {
                TutorialActivity.getInstance().backFragment();
            }

            @Override
            public void onSwipeLeft() {
                TutorialActivity.getInstance().nextFragment();
            }

        });
        return rootView;
    }

    @Override
    public boolean onNextButtonHandler() {
        // Always returns true; this page has no condition to check.
        return true;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutId", layoutId);
        outState.putInt("imageId", imageId);
        outState.putInt("textId", drawableId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Needs rootView, so onCreateView must have run before this.
        ImageView image = rootView.findViewById( imageId);
        image.setImageResource(drawableId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the drawable from the view so the page drops its reference to it; relies on
        // rootView from onCreateView.
        ImageView image = rootView.findViewById( imageId);
        if( image != null)
            image.setImageDrawable(null);
    }
}
