/*
 * Compound tab view that inflates its layout into itself and fills the icon and label from the
 * ButtonTab styled attributes. It shows selection by coloring the icon background.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnevik.androiddialer.R;

public class ButtonTab extends LinearLayout {

    LinearLayout background;
    //label buttonTab
    AutoResizeTextView textView;
    //img buttonTab
    ImageView imageView;
  

    boolean isSelected = false;

    public ButtonTab(Context context, AttributeSet attrs ) {
        super(context, attrs );

        // The layout must be inflated into this view before initViews runs, because initViews
        // finds the children with findViewById.
        LayoutInflater.from(context).inflate(R.layout.button_tab_layout, this);
        initViews(attrs);
    }


    void initViews(AttributeSet attrs){
        background = findViewById(R.id.backgroundButtonTab);
        imageView = findViewById(R.id.imageButtonTab);
        textView = findViewById(R.id.titleButtonTab);
        

        //add atributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonTab, 0, 0);
        //pass drawable from attributes to image view
        imageView.setImageDrawable( typedArray.getDrawable(0));
        //pass text from attributes to textview
        textView.setText(typedArray.getText(1));
        // Recycled only after the drawable at index 0 and the text at index 1 have been read.
        typedArray.recycle();
    }

    /**
     * Keeps selection in its own field without calling super, and isSelected reports that field. A
     * selected tab gets a white icon background; any other gets the primary color.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
        imageView.setBackgroundColor(
                isSelected? getContext().getResources().getColor(R.color.white)
                        : getContext().getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
