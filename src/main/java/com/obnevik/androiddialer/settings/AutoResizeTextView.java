/*
 * Fits text by search: both size changes and text changes call resizeText, which lays the text out
 * at falling sizes with a scratch paint and applies the first size that fits. Every search starts
 * again from the size read at construction, so text that gets shorter grows back.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text, from the size the layout gives down to a minimum, until it
 * fits its box. The box must be sized by the layout (not wrap_content).
 */
public class AutoResizeTextView extends AppCompatTextView {

    // The layout's text size is the largest size tried.
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        // With a font scale of 1, 8 sp is 8 px at density 1 and 24 px at density 3. getTextSize
        // above is also in px, so the loop compares like units.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeText(w, h);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        resizeText(getWidth(), getHeight());
    }

    void resizeText(int width, int height) {
        // Compound padding also covers drawables beside the text, so w and h are the area the text
        // may use.
        int w = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int h = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Not laid out yet (also while the super constructor sets the text).
        if (w <= 0 || h <= 0 || getText().length() == 0)
            return;

        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(getText(), paint, w, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            // Fits when the wrapped text is no taller than the box and within maxLines
            // (a single-line view wrapping means its text is too wide).
            if (layout.getHeight() <= h && (getMaxLines() < 0 || layout.getLineCount() <= getMaxLines()))
                break;
            size -= 1;
        }
        // If nothing fits, size ends at or under the minimum and is raised to it. From 40.5 with a
        // minimum of 16, sizes 40.5 down to 16.5 are tried, 15.5 ends the loop, and 16 is applied
        // without being tested.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }
}
