/*
 * Builds a compound view from R.layout.color_picker that shows a text label next to a color
 * swatch. Its color, label and centring come from XML attributes when it is created. A click on
 * the label, the swatch or the container all go to the same onClick, which hands this whole view
 * to the registered onClick listener.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obnevik.androiddialer.R;

public class ColorPickerView extends RelativeLayout implements View.OnClickListener {
	public	ColorPickerView(Context context, AttributeSet attrs){
		super(context, attrs);
		inflate(context, R.layout.color_picker, this);
		
		initViews(attrs);
	}
	
	AutoResizeTextView textView;
	ImageView colorImageView;
	LinearLayout backBorder;

	onClick listener;
	int color;

	boolean centerText = false;

	void initViews(AttributeSet attrs){
		colorImageView = findViewById(R.id.colorImageView);
		textView = findViewById(R.id.textColorPicker);
		backBorder = findViewById(R.id.backBorder);

		textView.setOnClickListener(this);
		colorImageView.setOnClickListener(this);
		this.setOnClickListener(this);

		// attribute indices of R.styleable.ColorPickerView: 2 = text, 1 = color, 0 = center text
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorPickerView, 0, 0);
		textView.setText(typedArray.getText(2));
		// With no color attribute, the default 0x00FFFFFF has zero alpha, so the swatch shows as
		// transparent.
		color = typedArray.getColor(1, 0x00FFFFFF);
		centerText = typedArray.getBoolean(0, false);
		// Recycling must come after every attribute read, because the TypedArray can't be used
		// once recycled.
		typedArray.recycle();
		if(centerText){
			textView.setGravity(Gravity.CENTER);
			// In centred mode, the backBorder container is removed from layout so the text can
			// take the view's centre.
			backBorder.setVisibility(View.GONE);
		}
		setColor(color);
	}
	public void setOnSelectListener(onClick listener){
		this.listener = listener;
	}
	public void setColor(int color){
		this.color = color;
		// Keeps the stored color and the swatch background in step, so getColor returns what is
		// shown.
		colorImageView.setBackgroundColor(color);
	}
	public int getColor(){
		return color;
	}
	@Override
	public void onClick(View v) {
		// With no listener, clicks are ignored. The view itself is passed rather than v, so
		// callers can't tell which child was tapped.
		if(listener != null)listener.onSelect(this);		
	}
	
	public interface onClick{
		public void onSelect(View v);
	}

}
