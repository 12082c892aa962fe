/*
 * Builds a dialog that shows a ColorPicker starting at a given color and reports the picker's
 * current color through OnColorSelectedListener when OK is pressed. The constructor nests the
 * picker, a 240dp square centred in a RelativeLayout, inside a vertical LinearLayout that becomes
 * the dialog's view, then wires OK and Cancel to one shared click handler. The listener passed in
 * must be non-null, because the OK branch calls it without a check.
 */
package com.obnevik.androiddialer.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {

	private ColorPicker colorPickerView;
	private final OnColorSelectedListener onColorSelectedListener;
	ColorPicker.OnCurrentColorListener changeColorListener = new ColorPicker.OnCurrentColorListener() {
		@Override
		public void onColorChanged(int color) {
		}
	};

	int typeColor = 0;
	
	public void setTypeColor(int typeColor, int[] themeColors){
		this.typeColor = typeColor;
		this.themeColors = themeColors;
	}

	int[] themeColors;

	void initColorThemePreview(){

	}

	/**
	 * Integer casts truncate rather than round, so at density 2.75, pxToDp(100) gives 36.36, which
	 * becomes 36.
	 */
	public static int pxToDp(int px) {
		return (int) (px / Resources.getSystem().getDisplayMetrics().density);
	}
	public static int dpToPx(int dp) {
		// At density 2.75, dpToPx(240) gives 660 pixels, the side length used for the picker.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public ColorPickerDialog(Context context, int initialColor, int typeColor, int[] themeColors, OnColorSelectedListener onColorSelectedListener) {
		super(context);
		this.onColorSelectedListener = onColorSelectedListener;
		LinearLayout linLayout = new LinearLayout(context);
		linLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams(dpToPx(240),  RelativeLayout.LayoutParams.MATCH_PARENT);
		linLayout.setLayoutParams(linParams);

		setTypeColor(typeColor, themeColors);
		initColorThemePreview();

		LinearLayout.LayoutParams parPrev = new LinearLayout.LayoutParams(dpToPx(240), dpToPx(120));
		parPrev.gravity = Gravity.CENTER;
		RelativeLayout pickerPlace = new RelativeLayout(context);

		RelativeLayout.LayoutParams pickerParams = new RelativeLayout.LayoutParams(dpToPx(240),  dpToPx(240));
		pickerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		colorPickerView = new ColorPicker(context);
		colorPickerView.setColor(initialColor);
		// Registers the picker's change listener, whose callback does nothing, so the color is
		// read from the picker only when OK is pressed.
		colorPickerView.setColorListener(changeColorListener);
		pickerPlace.addView(colorPickerView, pickerParams);

		linLayout.addView(pickerPlace);

		// onClickListener is already set here because Java runs field initializers before the
		// constructor body, even though the field is declared further down.
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), onClickListener);
		setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), onClickListener);
		setView(linLayout);
	}

	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				case BUTTON_POSITIVE:
					// Reads the picker's color at click time, so the listener gets the last color
					// the user chose, not initialColor.
					onColorSelectedListener.onColorSelected(colorPickerView.getColor());
					break;
				case BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
			}
		}
	};

	public static interface OnColorSelectedListener {

		public void onColorSelected(int color);

	}
}
