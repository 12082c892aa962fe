/*
 * Process-wide singleton that caches bitmaps loaded from assets, together with shared Paints and
 * lazily created Roboto typefaces. get loads a bitmap on a cache miss through
 * Util.loadBitmapFromAsset, records a source rect covering the whole image and caches the entry.
 * render and drawBitmap fetch by name and draw into a destination rect; they draw nothing when the
 * name is null or loading fails. reset recycles and empties the cache, and later draws reload from
 * assets.
 */
package com.obnevik.androiddialer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.obnevik.androiddialer.keyboard.Paints;

import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {
    private static Typeface fontRoboto;
    private static Typeface fontRobotoBold;

    public static ResourceUtil Instance = new ResourceUtil();

    private Paints paints = new Paints();

    public Paints getPaints() {
        return paints;
    }

    /**
     * Keyed by store key. An entry may hold a recycled bitmap, which get treats as missing and
     * reloads.
     */
    private Map<String, BitmapInfo> bitmaps = new HashMap<String, BitmapInfo>();


    /**
     * Recycles every cached bitmap before clearing the map, so BitmapInfo objects handed out
     * earlier lose their bitmap.
     */
    public void reset() {
        for (BitmapInfo info : bitmaps.values()) {
            if (info != null) {
                info.recycle();
            }
        }
        bitmaps.clear();
    }

    public void load(Context context, String name) {
        load(context, name, name);
    }

    /**
     * Only warms the cache; a failed load is logged and otherwise ignored.
     */
    public void load(Context context, String name, String storeKey) {
        BitmapInfo info = get(context, name, storeKey);
        if (info == null) {
            Log.e("main", "Failed load bitmap: " + name);
        }
    }

    public void free(Context context, String name) {
        BitmapInfo info = bitmaps.get(name);
        if (info != null) {
            info.bitmap.recycle();
            bitmaps.remove(name);
        }
    }

    public BitmapInfo get(Context context, String name) {
        return get(context, name, name);
    }

    /**
     * Looks up by name and stores under storeKey; the two-argument overload passes the same string
     * for both. A null context falls back to the application instance, which render relies on. For
     * a 120x80 image, src becomes Rect(0,0,120,80).
     */
    public BitmapInfo get(Context context, String name, String storeKey) {
        BitmapInfo info = bitmaps.get(name);
        if (info != null && info.bitmap.isRecycled()) {
            info = null;
        }
        if (info == null) {
            info = new BitmapInfo();
            Context c = context;
            if (c == null) {
                c = AppApplication.getInstance();
            }

            info.bitmap = Util.loadBitmapFromAsset(c, name);
            if (info.bitmap == null) {
                return null;
            }
            info.name = name;
            info.src = new Rect(0, 0, info.bitmap.getWidth(), info.bitmap.getHeight());
            bitmaps.put(storeKey, info);
        }
        return info;
    }

    public static void drawBitmap(Canvas canvas, String name, Rect d, Paint paint) {
        Instance.render(canvas, name, d, paint);
    }

    public static void drawBitmap(Canvas canvas, String name, Rect d, Rect s, Paint paint) {
        Instance.render(canvas, name, d, s, paint);
    }

    /**
     * Scales the whole cached bitmap into d.
     */
    public void render(Canvas canvas, String name, Rect d, Paint paint) {
        if (name == null) {
            return;
        }
        BitmapInfo info = get(null, name);
        if (info == null) {
            return;
        }
        canvas.drawBitmap(info.bitmap, info.src, d, paint);
    }

    /**
     * Here s picks a sub-area of the bitmap, which is scaled into d.
     */
    public void render(Canvas canvas, String name, Rect d, Rect s, Paint paint) {
        if (name == null) {
            return;
        }
        BitmapInfo info = get(null, name);
        if (info == null) {
            return;
        }
        canvas.drawBitmap(info.bitmap, s, d, paint);
    }

    /**
     * Does no null checks, so b must hold a loaded, unrecycled bitmap.
     */
    public void render(Canvas canvas, BitmapInfo b, Rect r, Paint paint) {
        canvas.drawBitmap(b.bitmap, b.src, r, paint);
    }

    public class BitmapInfo {
        public Bitmap bitmap;
        public String name;
        Rect src;

        public BitmapInfo() {
            super();
        }

        public Rect getSrc() {
            return src;
        }

        /**
         * Sets bitmap to null afterwards, so a second call does nothing.
         */
        public void recycle() {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /**
     * On first use this needs MainActivity.getInstance() to be non-null.
     */
    public static Typeface getFontRoboto() {
        if (fontRoboto == null) {
            fontRoboto = Typeface.createFromAsset(MainActivity.getInstance().getAssets(), "fonts/Roboto-Regular.ttf");
        }

        return fontRoboto;
    }

    /**
     * Shares the cached field with the overload above, so whichever runs first creates the
     * typeface.
     */
    public static Typeface getFontRoboto(AssetManager assets) {
        if (fontRoboto == null) {
            fontRoboto = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
        }

        return fontRoboto;
    }

    public static Typeface getFontRobotoBold() {
        if (fontRobotoBold == null) {
            fontRobotoBold = Typeface.createFromAsset(MainActivity.getInstance().getAssets(), "fonts/roboto-bold.ttf");

        }
        return fontRobotoBold;
    }
}
