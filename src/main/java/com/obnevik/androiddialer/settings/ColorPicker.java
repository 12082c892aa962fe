/*
 * Keeps the colour as one HSV triple: setColor fills it, touches rewrite it, onDraw paints the
 * square, strip and markers from it, and getColor converts it back. Only touches notify the
 * listener, on every event of a gesture; setColor only redraws.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * A saturation/value square for the current hue, with a hue strip on its right. Touching either
 * picks the colour under the finger and reports it to the listener.
 */
public class ColorPicker extends View {

    public interface OnCurrentColorListener {
        void onColorChanged(int color);
    }

    /**
     * Seven evenly spaced stops with red at both ends, so the strip runs from hue 0 at the top to
     * 360 at the bottom, 60 degrees per stop.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    /**
     * Hue is in degrees, and saturation and value run from 0 to 1; the triple starts as pure red.
     */
    private final float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int stripWidth = ColorPickerDialog.dpToPx(30);
    private final int gap = ColorPickerDialog.dpToPx(8);
    private OnCurrentColorListener listener;
    // Set on touch down: a drag that starts on the hue strip keeps changing the hue.
    private boolean onStrip;

    public ColorPicker(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(ColorPickerDialog.dpToPx(2));
        markerPaint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColorListener(OnCurrentColorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The square fills the width left of the gap and the strip, and the strip sits flush
        // right.
        int w = getWidth() - stripWidth - gap;
        int h = getHeight();

        // Saturation grows to the right, value falls downwards.
        int pureHue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        // Multiplying a white-to-hue row by a white-to-black column gives white at top-left, the
        // pure hue at top-right and black along the bottom.
        paint.setShader(new ComposeShader(
                new LinearGradient(0, 0, w, 0, Color.WHITE, pureHue, Shader.TileMode.CLAMP),
                new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP),
                PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, w, h, paint);

        paint.setShader(new LinearGradient(0, 0, 0, h, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(getWidth() - stripWidth, 0, getWidth(), h, paint);
        paint.setShader(null);

        // Markers: a ring at the chosen saturation/value, a bar at the chosen hue.
        canvas.drawCircle(hsv[1] * w, (1f - hsv[2]) * h, ColorPickerDialog.dpToPx(6), markerPaint);
        // Hue 180 on a 300 px tall view puts the bar at y 150.
        float y = hsv[0] / 360f * h;
        canvas.drawRect(getWidth() - stripWidth, y - 2, getWidth(), y + 2, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth() - stripWidth - gap;
        // Anything right of the square, gap included, counts as the strip.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            onStrip = event.getX() > w;

        float x = Math.max(0f, Math.min(1f, event.getX() / w));
        float y = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        if (onStrip) {
            hsv[0] = y * 360f;
        } else {
            // On a 400 by 300 square, a touch at (100, 75) gives saturation 0.25 and value 0.75,
            // the inverse of where onDraw puts the ring.
            hsv[1] = x;
            hsv[2] = 1f - y;
        }
        invalidate();
        if (listener != null)
            listener.onColorChanged(getColor());
        // Consuming the down event is what brings the following moves here.
        return true;
    }
}
