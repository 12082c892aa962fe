/*
 * Holds the views of one theme card: the preview image, its card container and the radio button
 * that shows selection.
 */
package com.obnevik.androiddialer.settings;

import android.view.View;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.androiddialer.R;

public class ThemeViewHolder extends RecyclerView.ViewHolder {

    public ThemePreviewImage imageView;
    public CardView cardView;
    public RadioButton radioButton;

    public ThemeViewHolder(View v) {
        super(v);
        imageView = v.findViewById( R.id.theme_image);
        radioButton = v.findViewById(R.id.theme_selected);
        // findViewById returns null when the layout lacks this id; the adapter checks cardView for
        // null before using it.
        cardView = v.findViewById( R.id.cardView);
    }

    /**
     * Forces a redraw of the preview after the adapter has set its theme and corner shape.
     */
    public void updateImage(){
        imageView.invalidate();
    }
}
