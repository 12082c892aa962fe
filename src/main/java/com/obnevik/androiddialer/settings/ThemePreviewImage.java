/*
 * Draws a small keyboard theme preview: a background fill, a sample word in two colors, a glass
 * image across the lower half, and four letters on top of it. setTheme loads the theme's color
 * array and builds the glass image. setThemeColor changes one color and can replay a press
 * animation, and setShapeKeys picks the key shape. Sizes are filled in once by a pre-draw listener
 * that reads the measured size, so onDraw's layout depends on that listener having run first.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.Util;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.PressAnimation;

public class ThemePreviewImage extends ImageView {

    /**
     * Stays null until startAnimation is called, and every use of it checks for null except
     * isAnimationPlay.
     */
    protected PressAnimation pressAnimation;
    Context context;
    int width;
    int height;
    Paint mPaint;
    /**
     * Theme colors by index as used here: 0 background and outline, 1 keys and letters, 2 main
     * text, 3 glass tint, 4 first example letter, 5 left-aligned text.
     */
    int[] arrColor;
    Path path = new Path();
    Path pathLines = new Path();

    String langQwert = "QETU";
    String exampleText1 = "C";
    String exampleText2 = "ontact";

    CornerPathEffect corEffectRect = new CornerPathEffect(10.0f);
    private Handler mHandler = new Handler();

    /**
     * Measured pixel size of the view, copied in the pre-draw listener; both stay 0 before the
     * first layout.
     */
    int mHeightImage;
    int mWidhtImage;
    int shapeKeys = 0;
    int typeKeys = 0;

    protected String bitmap;
    ResourceUtil.BitmapInfo bitmapSystem;
    protected Rect dst = new Rect();

    public ThemePreviewImage(Context context) {
        super(context);
        initProperties(context);
    }

    public ThemePreviewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProperties(context);
    }

    public ThemePreviewImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProperties(context);
    }

    /**
     * The context is stored before setTheme runs because setTheme passes it to Util.createGlass.
     */
    void initProperties(final Context context) {
        this.context = context;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        Typeface typeface = Typeface.create(ResourceUtil.getFontRoboto(AppApplication.getInstance().getAssets()), Typeface.BOLD);
        mPaint.setTypeface(typeface);

        setTheme(0);

        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself at once, so the sizes are computed only on
                        // the first draw and are not updated if the view is later resized.
                        getViewTreeObserver().removeOnPreDrawListener(this);

                        mHeightImage = getMeasuredHeight();
                        mWidhtImage = getMeasuredWidth();

                        // Half-extents of a preview key. For example, an 800x280 view gives width
                        // 100, height 80 and a text size of 64.
                        width = mWidhtImage / 8;
                        height = (int) (mHeightImage / 3.5);
                        mPaint.setTextSize(height * 0.8f);

                        ResourceUtil.BitmapInfo glassInfo = ResourceUtil.Instance.get(context, ThemeManager.getGlassImg());
                        // Crops the glass bitmap to the aspect ratio of the lower half of the
                        // view. With a 400-pixel-wide glass and an 800x280 view, the height is
                        // 0.5*400*280/800 = 70, so the 400x70 crop matches the 800x140
                        // destination.
                        glassRect.set(0, 0, glassInfo.bitmap.getWidth(), (int) (0.5 * glassInfo.bitmap.getWidth() * mHeightImage / mWidhtImage));
                        return true;
                    }
                });

        try {
            bitmapSystem = ResourceUtil.Instance.get(context, "Images/sys_keyboard_delete0.png");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches the shared paint into one drawing mode per flag. The color filter is cleared every
     * time, but the path effect and stroke width carry over unless a flag sets them: only flags 2
     * and 6 clear the path effect, and flag 1 keeps whatever effect was set before.
     */
    void initPaint(int flag) {
        mPaint.setColorFilter(null);
        if (flag == 0) {
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setColor(arrColor[1]);
            if (shapeKeys == 0) {
                mPaint.setPathEffect(new CornerPathEffect(Settings.radiousCorners));
            } else if (shapeKeys == 2) {
                mPaint.setPathEffect(corEffectRect);
            }
        } else if (flag == 1) {
            mPaint.setColor(arrColor[0]);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(4.0f);
        } else if (flag == 2) {
            mPaint.setPathEffect(null);
            mPaint.setColor(arrColor[2]);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
        } else if (flag == 3) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(arrColor[0]);
        } else if (flag == 4) {
            // The lighting filter multiplies the bitmap's colors by the key color; flag 5 does the
            // same with the glass color.
            mPaint.setColorFilter(new LightingColorFilter(arrColor[1], 0));
        } else if (flag == 5) {
            mPaint.setColorFilter(new LightingColorFilter(arrColor[3], 0));
        } else if (flag == 6) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setPathEffect(null);
            mPaint.setColor(arrColor[5]);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Builds two outlines centered on (x, y). Shape 2 is a rectangle 2*width wide and 1.5*height
     * tall. Any other value gives a hexagon with points at y±height and sides at y±0.5*height. The
     * fill path is inset by about 2 pixels inside pathLines, so a stroke drawn on pathLines frames
     * the fill.
     */
    void initPath(int x, int y) {
        path.reset();
        if (shapeKeys == 2) {
            path.moveTo(x + width * 1 + 1.5f - 2, (float) (y + (height * 0.75) + 2 - 2));
            path.lineTo(x + width * 1 + 1.5f - 2, (float) (y - (height * 0.75) + 2 + 2));
            path.lineTo(x - width * 1 + 1.5f + 2, (float) (y - (height * 0.75) + 2 + 2));
            path.lineTo(x - width * 1 + 1.5f + 2, (float) (y + (height * 0.75) + 2 - 2));
        } else {
            path.moveTo(x + width * 0 + 1.5f, y + height + 2.0f - 2);
            path.lineTo(x + width * 1 + 1.5f - 2, (float) (y + (height * 0.5) + 2 - 2));
            path.lineTo(x + width * 1 + 1.5f - 2, (float) (y - (height * 0.5) + 2 + 2));
            path.lineTo(x + width * 0 + 1.5f, y - height + 2.0f + 2);
            path.lineTo(x - width * 1 + 1.5f + 2, (float) (y - (height * 0.5) + 2 + 2));
            path.lineTo(x - width * 1 + 1.5f + 2, (float) (y + (height * 0.5) + 2 - 2));
            path.lineTo(x + width * 0 + 1.5f, y + height + 2.0f - 2);
        }
        path.close();

        pathLines.reset();
        if (shapeKeys == 2) {
            pathLines.moveTo(x + width * 1 + 1.5f, (float) (y + (height * 0.75) + 2));
            pathLines.lineTo(x + width * 1 + 1.5f, (float) (y - (height * 0.75) + 2));
            pathLines.lineTo(x - width * 1 + 1.5f, (float) (y - (height * 0.75) + 2));
            pathLines.lineTo(x - width * 1 + 1.5f, (float) (y + (height * 0.75) + 2));
        } else {
            pathLines.moveTo(x + width * 0 + 1.5f, y + height + 2.0f);
            pathLines.lineTo(x + width * 1 + 1.5f, (float) (y + (height * 0.5) + 2));
            pathLines.lineTo(x + width * 1 + 1.5f, (float) (y - (height * 0.5) + 2));
            pathLines.lineTo(x + width * 0 + 1.5f, y - height + 2.0f);
            pathLines.lineTo(x - width * 1 + 1.5f, (float) (y - (height * 0.5) + 2));
            pathLines.lineTo(x - width * 1 + 1.5f, (float) (y + (height * 0.5) + 2));
            pathLines.lineTo(x + width * 0 + 1.5f, y + height + 2.0f);
        }
        pathLines.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(arrColor[0]);

        canvas.drawRect(new Rect(0, 0, mWidhtImage, mHeightImage), mPaint);

        // Text here is 30% of the view height with its baseline at 35%, which overrides the size
        // set in the pre-draw listener.
        mPaint.setTextSize(mHeightImage * 0.3f);
        int startText = (int) (mWidhtImage * 0.1);
        mPaint.setColor(arrColor[4]);
        canvas.drawText(exampleText1, startText, (int) (mHeightImage * 0.35), mPaint);
        float textSize = mPaint.measureText(exampleText1);
        mPaint.setColor(arrColor[2]);
        // The second part of the word starts where the first ends, measured in the current font.
        // This makes the two colors read as one word.
        int startText2 = (int) (textSize + startText);
        canvas.drawText(exampleText2, startText2, (int) (mHeightImage * 0.35), mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // The glass covers the bottom half of the view, scaled from the crop computed in the
        // pre-draw listener.
        dst.set(0, (int) (0.5 * mHeightImage), mWidhtImage, mHeightImage);
        ResourceUtil.drawBitmap(canvas, glassImg, dst, glassRect, mPaint);

        mPaint.setColor(arrColor[1]);
        double startPosX = 0.15 * mWidhtImage;
        int startPosY = (int) (mHeightImage * 0.88);
        // Letters start at 15% of the width and are spaced 20% of the width apart, so all four fit.
        for (int i = 0; i < langQwert.length(); i++) {
            String letter = Character.toString(langQwert.charAt(i));
            // For an 800-pixel width, the letters land at x = 120, 280, 440 and 600.
            canvas.drawText(letter, (int) startPosX, startPosY, mPaint);
            startPosX += mWidhtImage * 0.2;
        }

        // While the animation plays, a redraw is scheduled every 20 ms, and each redraw schedules
        // the next, until isPlaying turns false.
        if (pressAnimation != null && pressAnimation.isPlaying()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, 20);
        }
    }

    /**
     * Stretches the shape bitmap over the full key box, 2*width by 2*height, centered on (x, y).
     */
    void drawBitmapKeys(Canvas canvas, int x, int y) {
        dst.left = x - width;
        dst.top = y - height;
        dst.right = x + width;
        dst.bottom = y + height;
        ResourceUtil.drawBitmap(canvas, bitmap, dst, mPaint);
    }

    /**
     * The system key icon is drawn at 70% of the key box, so it sits inside the key outline.
     */
    void drawSystemKey(Canvas canvas, int x, int y) {
        dst.left = x - (int) (width * 0.7f);
        dst.top = y - (int) (height * 0.7f);
        dst.right = x + (int) (width * 0.7f);
        dst.bottom = y + (int) (height * 0.7f);
        ResourceUtil.Instance.render(canvas, bitmapSystem, dst, mPaint);
    }

    private String glassImg = null;
    private Rect glassRect = new Rect();

    /**
     * Values above 3 select a bitmap shape file numbered shapeKeys - 3, so 5 picks keyboard_2.png.
     * Values of 3 or less leave the previous bitmap name unchanged.
     */
    public void setShapeKeys(int shapeKeys) {
        if (shapeKeys > 3) {
            int numsimage = shapeKeys - 3;
            bitmap = "Images/shape/keyboard_" + numsimage + ".png";
        }
        this.shapeKeys = shapeKeys;
        invalidate();
    }

    /**
     * A typeColor of -1 leaves the colors unchanged but still replays the animation with
     * colorValue.
     */
    public void setThemeColor(int typeColor, int colorValue) {
        if (typeColor > -1) {
            arrColor[typeColor] = colorValue;
        }
        if (pressAnimation != null) {
            KbData data = new KbData();
            int divScale = 1;
            // With roundedCorners at 4 or more, the animation key data is doubled in size.
            if (Settings.roundedCorners >= 4) {
                divScale = 2;
            }
            data.setDatas(height * divScale, width * divScale);
            pressAnimation.setData(data, true);
            pressAnimation.setColor(colorValue, arrColor[1]);
            // The press starts at (width*4, height*2.5); for width 100 and height 80 that is (400,
            // 200), the horizontal center of an 800-pixel view.
            pressAnimation.startAnimation(width * 4, height * 2.5, false);
        }
        if (typeColor == 3) {
            // The global glass color and theme are swapped in, because Util.createGlass reads
            // them, and then restored, so the preview does not change the app's real settings.
            int oldColor = Settings.glassColor;
            int oldTheme = Settings.theme;
            Settings.theme = theme;
            Settings.glassColor = colorValue;
            glassImg = Util.createGlass(context, true);
            Settings.glassColor = oldColor;
            Settings.theme = oldTheme;
        }
    }

    private int theme;

    public void setTheme(int th) {
        // Resets the key shape to the global corner setting, which overrides any earlier
        // setShapeKeys call.
        shapeKeys = Settings.roundedCorners;
        theme = th;
        arrColor = ThemeManager.getTheme(th);
        int oldColor = Settings.glassColor;
        int oldTheme = Settings.theme;
        Settings.glassColor = arrColor[3];
        Settings.theme = th;
        glassImg = Util.createGlass(context, false);
        Settings.glassColor = oldColor;
        Settings.theme = oldTheme;
        invalidate();
    }

    public void setTypeKeys(int typeKeys) {
        this.typeKeys = typeKeys;
    }

    /**
     * Creating the animation does not start it; setThemeColor starts it on the next color change.
     */
    public void startAnimation() {
        pressAnimation = new PressAnimation(context);
    }

    /**
     * Must be called only after startAnimation, since the animation field is otherwise null.
     */
    public boolean isAnimationPlay() {
        return pressAnimation.isPlaying();
    }
}
