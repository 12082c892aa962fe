/*
 * Compound row that inflates radio_button_right into itself and takes its label from the first
 * attribute of the RadioButtonRight styleable. A click on the row, the label or the radio checks
 * the radio and reports this view's id to a single listener.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.obnevik.androiddialer.R;

public class RadioButtonRight extends RelativeLayout implements View.OnClickListener {

    /**
     * Set through setOnSelectListener. onClick calls it on every click, so it must be set before
     * the row can be clicked.
     */
    onSelectListener listener;

    public interface onSelectListener {
        void onSelect(int buttonId);
    }

    RadioButton radioButton;
    AutoResizeTextView textView;
    public RadioButtonRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.radio_button_right, this);
        initViews(attrs);
    }

    void initViews(AttributeSet attrs) {
        radioButton = findViewById(R.id.radioButton);
        radioButton.setOnClickListener(this);
        textView = findViewById(R.id.textRadioButton);
        textView.setOnClickListener(this);
        this.setOnClickListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.RadioButtonRight, 0, 0);
        // Index 0 is the first attribute declared in the RadioButtonRight styleable, and the array
        // is recycled right after reading it.
        textView.setText(typedArray.getText(0));
        typedArray.recycle();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setSelect(boolean isSelect) {
        radioButton.setChecked(isSelect);
    }

    @Override
    public void onClick(View view) {
        // A click only ever checks the radio. Unchecking the other rows of a group is left to
        // setSelect.
        radioButton.setChecked(true);
        listener.onSelect(getId());
    }
}
