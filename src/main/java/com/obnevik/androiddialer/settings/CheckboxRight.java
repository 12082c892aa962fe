/*
 * Settings row with a label and a checkbox that reports clicks to a listener. The hide attribute
 * removes the checkbox, hides the divider and attaches no click handlers. Otherwise clicks on the
 * box, the label or the row all reach onClick, which flips the box and notifies the listener while
 * the row is enabled.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevik.androiddialer.R;

public class CheckboxRight extends RelativeLayout implements View.OnClickListener {


    boolean isHide;

    CheckBox checkBox;

    AutoResizeTextView textView;

    LinearLayout separateLine;

    onSelectListener listener;

    boolean  isEnabled = true;

    public interface onSelectListener {
        void onSelect(int id, boolean isSelected);
    }

    public CheckboxRight(Context context, AttributeSet attrs ) {
        super(context, attrs );

        LayoutInflater.from(context).inflate(R.layout.check_box_right, this);

        initViews(attrs);
    }


    void initViews(AttributeSet attrs){
        checkBox = findViewById(R.id.checkbox);
        textView = findViewById(R.id.textCheckbox);

        //add atributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CheckboxRight, 0, 0);

        // Attribute index 0 is the hide flag, false when absent; index 1 is the label text.
        isHide = typedArray.getBoolean(0,false);

        textView.setText(typedArray.getText(1));
        typedArray.recycle();

        //for divider
        separateLine = findViewById(R.id.separateLine);

        if(isHide){
            checkBox.setVisibility(GONE);
            separateLine.setVisibility(INVISIBLE);
        } else {
            checkBox.setOnClickListener(this);
            textView.setOnClickListener(this);
            setOnClickListener(this);
        }
    }

    public void setOnSelectListener(onSelectListener onSelectListener){
        listener = onSelectListener;
    }

    /**
     * Ignored while disabled, and it never calls the listener, which hears only clicks.
     */
    public void setSelect(boolean select){
        if(isEnabled)
            checkBox.setChecked(select);
    }

    /**
     * Does not call super, so the row still receives clicks; onClick checks isEnabled instead.
     */
    @Override
    public void setEnabled(boolean isEnabled){
        this.isEnabled = isEnabled;
        checkBox.setEnabled(isEnabled);
    }

    @Override
    public void onClick(View v) {
        if(isHide || !isEnabled)
            return;

        // A CheckBox toggles itself before its click listener runs, so only clicks on the label or
        // the row flip it here. The listener then gets this view's id and the new state.
        if(v.getId() !=  R.id.checkbox)
            checkBox.setChecked(!checkBox.isChecked());


        if(listener!=null){
            listener.onSelect(getId(),checkBox.isChecked());
        }

    }
}
