/*
 * Draws keyboard keys on a Canvas from a layout held in a static KbData, so all instances share
 * one layout. init must run first: it builds the PressAnimation, binds it to the layout and sizes
 * it from the key geometry, after which startPress animates a key chosen by its position in the
 * current key list. The drawing helpers read step or hexagon sizes from the layout and ask the
 * controller which key is pressed, so setController must be called before drawing.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;

import java.util.List;

public class KbViewBase {

    public static final String TAG = MainActivity.TAG;
    public static final boolean TRACE = MainActivity.TRACE;

    protected static double scale;
    // данные для хранения клавиатуры
    protected static KbData data;
    // контроллы
    protected KbController controller;
    protected String bitmap;
    protected PressAnimation pressAnimation;
    // текущий размер отмасштабированого изображения.
    public int scaleBitmapWidth = 0;
    protected double scaleSmile;
    protected double spaceX;
    protected double spaceY = 0;
    protected Rect dst = new Rect();
    private Path _path = new Path();
    private Path _path2 = new Path();
    CornerPathEffect corEffect = new CornerPathEffect(Settings.radiousCorners);
    CornerPathEffect corEffectRect = new CornerPathEffect(10);

    /**
     * Scratch values written by drawHexBoard for each key in turn: the shifted center, the hexagon
     * half-width and half-height, and the lower-case key character.
     */
    double currentX;
    double currentY;
    double currentH;
    double currentA;
    char currentKey;
    Paint currentPaint;

    /**
     * Stores the layout in the static field, which replaces it for all instances; the context is
     * not used and the press animation is only built later by init.
     */
    public KbViewBase(KbData data, Context cnt) {
        this.data = data;
    }

    public void setLayout(KbData data) {
        this.data = data;
    }

    public void setController(KbController controller) {
        this.controller = controller;
    }

    /**
     * Must be called before startPress, which uses the animation created here. In hex style the
     * press image spans 2h by 2a, the same box as the hexagon outlined in drawHexBoard; otherwise
     * it covers three quarters of a grid cell, so stepX 40 and stepY 60 give 30 by 45.
     */
    public void init(Context cntx) {
        if (TRACE) Log.i(TAG, "-------KbViewBase constr ---------");

        pressAnimation = new PressAnimation(cntx);
        pressAnimation.setData(data);
        spaceY = 0;
        spaceX = 0;

        Paints.getPaints().init();
        pressAnimation.stop();

        if (KbData.isHexStyle()) {
            pressAnimation.setSize(data.getH() * 2, 2* data.getA(), cntx, "Images/blankr2.png");
        } else {
            pressAnimation.setSize(data.getStepX() * 0.75f, data.getStepY() * 0.75f, cntx, "Images/blank.png");
        }
    }

    public float measureText(String str) {
        Paint paint = Paints.getPaints().getPaint();
        return paint.measureText(str);
    }

    public void setTextSize(float size) {
        Paint paint = Paints.getPaints().getPaint();
        paint.setTextSize(size);
    }

    /**
     * Ignores indexes outside the current key list, keys marked as not existing and Empty keys, so
     * a touch outside the board or on a gap does nothing.
     */
    public void startPress(int index) {
        if (TRACE) Log.i(TAG, "startPress: " + index);
        if (index < 0 || index >= data.getCurrentKeyboardKeys().size()) return;
        KeyInfo ki = data.getCurrentKeyboardKeys().get(index);

        if (!ki.isExist) return;

        KeyInfo.KeyType type = ki.getKeyType();
        if (type == KeyInfo.KeyType.Empty) return;

        // The first key starts the animation through the overload without a key index; every other
        // key also passes its own index from KeyInfo.
        if (index == 0) {
            ki = data.getCurrentKeyboardKeys().get(index);
            pressAnimation.startAnimation(ki.getX(), ki.getY(), false);
        } else {
            pressAnimation.startAnimation(ki.getX(), ki.getY(), ki.getIndex(), false);
        }
    }

    public void draw(Canvas canvas) {
    }

    public void drawEnd(Canvas canvas) {
    }

    public boolean isNeedDrawEnd() {
        return false;
    }

    public static void reset() {

    }

    public void startDrawLanguage() {
    }

    protected void drawRectSysKey(Canvas canvas, KeyInfo ki) {
        drawRectSysKey(canvas, ki, 0, 0);
    }


    /**
     * Fills a rectangle one stepX wide and one stepY high centered on the key and shifted by delta
     * and deltaY; center (100, 50), steps 40 and 60 and delta 5 give left 85, top 20, right 125,
     * bottom 80. The pressed color is used only while the controller reports a press on this key's
     * index.
     */
    protected void drawRectSysKey(Canvas canvas, KeyInfo ki, int delta, int deltaY) {
        double x = ki.getX();
        double y = ki.getY();

        double stepX = data.getStepX();
        double stepY = data.getStepY();

        dst.left = (int) (x - 0.5 * stepX + delta);
        dst.top = (int) (y - 0.5 * stepY + deltaY);
        dst.right = (int) (x + 0.5 * stepX + delta);
        dst.bottom = (int) (y + 0.5 * stepY + deltaY);

        Paint paint = Paints.getPaints().getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Settings.sysBackColor());
        if (controller.getSelectedIndexRound() == ki.getIndex() && controller.isPressed()) {
            paint.setColor(Settings.pressBackColor());
        }

        canvas.drawRect(dst, paint);
    }

    /**
     * For each non-Empty key, works out whether it is a system key, rebuilds the shared _path as
     * its outline around the center moved by deltaX and deltaY, and stores its lower-case
     * character for the current keyboard type.
     */
    protected void drawHexBoard(Canvas canvas, float deltaX, float deltaY) {
        List<KeyInfo> ls = null;
        KeyInfo.KeyType type;
        KbData.KeyboardType keyboardType = KbData.getKeyboardType();

        ls = data.getCurrentKeyboardKeys();

        for (KeyInfo ki : ls) {
            type = ki.getKeyType();

            boolean isChar = false;
            boolean isExtraChar = false;
            boolean isSystem = false;
            if (type == KeyInfo.KeyType.Empty) continue;

            int index = ki.getIndex();

            if (ki.isChar()) {
                isChar = true;
                if (controller.isPressed() && (controller.getSelectedIndexRound() == ki.getIndex())) {
                }
                isExtraChar = isExtraChar(ki, index);
            } else {
                isSystem = true;
                if (controller.isPressed() && (controller.getSelectedIndexRound() == ki.getIndex())) {
                }
            }

            if (!isSystem) {
                isSystem = isSystemKey(index);
            }

            currentH = data.getH();
            currentA  = data.getA();
            currentX = ki.getX() + deltaX;
            currentY = ki.getY() + deltaY;

            _path.reset();

            if (Settings.isShapeKeyRect()) {
                // Rectangle shape: 2h wide and 1.5a high, so it is shorter than the hexagon, which
                // is 2a high.
                _path.moveTo((float) (currentX + 1* currentH), (float)  (currentY+currentA*0.75));
                _path.lineTo((float) (currentX + 1* currentH), (float)  (currentY-currentA*0.75));
                _path.lineTo((float) (currentX - 1* currentH), (float)  (currentY-currentA*0.75));
                _path.lineTo((float) (currentX - 1* currentH), (float)  (currentY+currentA*0.75));
            } else {
                if (Settings.isShapeKeyCyrcle()) {
                }
                // circle and hex shapes both use the hexagon outline
                if (Settings.isShapeKeyCyrcle() || Settings.isShapeKeyHex()) {
                    // Pointed-top hexagon 2h wide and 2a high: with center (100, 100), h 30 and a
                    // 35 it runs from the bottom point (100, 135) through (130, 117.5), (130,
                    // 82.5), the top (100, 65), (70, 82.5) and (70, 117.5) back to the start.
                    _path.moveTo((float) (currentX + 0 * currentH), (float)  (currentY + currentA - 0));
                    _path.lineTo((float) (currentX + 1 * currentH), (float)  (currentY + currentA * 0.5 + 0));
                    _path.lineTo((float) (currentX + 1 * currentH), (float)  (currentY - currentA * 0.5 + 0-0));
                    _path.lineTo((float) (currentX + 0 * currentH), (float)  (currentY - currentA + 0+0));
                    _path.lineTo((float) (currentX - 1 * currentH), (float)  (currentY - currentA * 0.5 + 0-0));
                    _path.lineTo((float) (currentX - 1 * currentH), (float)  (currentY + currentA * 0.5 + 0));
                    _path.lineTo((float) (currentX + 0 * currentH), (float)  (currentY + currentA - 0));
                } else if (Settings.isShapeKeyHex()) {
                }
            }

            _path.close();

            currentKey = ki.getChar(keyboardType);
            currentKey = Character.toLowerCase(currentKey);
        }

    }

    public boolean isExtraChar(KeyInfo ki, int index) {
        return false;
    }

    public boolean isSystemKey(int index) {
        return false;
    }
}
