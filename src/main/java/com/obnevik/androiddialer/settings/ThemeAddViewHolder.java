package com.obnevik.androiddialer.settings;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.androiddialer.R;

/**
 * Holds reference only to the Add-Button; This view don't need any actual data-binding.
 */
public class ThemeAddViewHolder extends RecyclerView.ViewHolder {

    /**
     * The card, not the item root, takes the click, so only taps on the card open the add action.
     */
    public CardView cardView;

    public ThemeAddViewHolder(View itemView) {
        super(itemView);

        cardView = itemView.findViewById(R.id.cardView);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {

        cardView.setOnClickListener(onClickListener);
    }

}
