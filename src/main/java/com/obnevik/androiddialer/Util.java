/*
 * Static helpers that read bytes from assets or private folders and decode them to bitmaps,
 * convert between dp and pixels, work out screen orientation, measure text, format stack traces
 * and pick a foreground color. The most involved path is createGlass. It fetches the theme's glass
 * and button bitmaps through ResourceUtil, then either reuses PNG copies cached in the private
 * imageDir under names keyed by Settings.glassColor, or recolors both with changeHue and writes
 * them there through saveToInternalStorage. getDisplayMetrics keeps one static DisplayMetrics that
 * the first call fills.
 */
package com.obnevik.androiddialer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import com.obnevik.androiddialer.settings.ThemeManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Util {
    /**
     * Suffixes for the cached tinted images. The decimal value of Settings.glassColor is put in
     * front, so each color gets its own pair of files.
     */
    private static final String glassImgFile = "glassImg.bmp";
    private static final String glassButton = "glassBtn.bmp";

    /**
     * Uses the system density rather than a context's, and the cast truncates: at density 2.625,
     * 10 dp gives 26 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
    /**
     * Returns null when the name is null or empty, or when opening or reading fails, which is
     * logged. Otherwise it sizes the buffer from available() and fills it with a single read.
     */
    public static byte[] loadFromAsset(Context context, String filename) {
        byte[] buffer = null;
        if (filename != null && !filename.equals("")) {
            try {
                InputStream is = context.getAssets().open(filename);
                int size = is.available();
                byte[] data = new byte[size];
                is.read(data);
                is.close();
                buffer = data;
            }
            catch (Exception e) {
                Log.e("main", "Failed load asset: '" + filename + "' ", e);
            }
        }
        return buffer;
    }
    /**
     * Reads fileNm from the app-private directory that getDir returns for folder. Any failure,
     * including a missing file, is logged at info level and yields null.
     */
    public static byte[] loadFromFolder(Context context, String folder, String fileNm) {
        byte[] buffer = null;
        try {
            ContextWrapper cw = new ContextWrapper(context);
            File directory = cw.getDir(folder, Context.MODE_PRIVATE);
            InputStream is = new FileInputStream(directory.getAbsolutePath() + "/" + fileNm);
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        }
        catch (Exception e) {
            Log.i("main","loadFromFolder " + e.toString());
            buffer = null;
        }
        return buffer;
    }

    public static Bitmap loadBitmapFromAsset(Context context, String filename) {
        return createBitmap(loadFromAsset(context, filename));
    }
    /**
     * A null input passes straight through, so a failed load becomes a null bitmap. BitmapFactory
     * also returns null for bytes it cannot decode.
     */
    public static Bitmap createBitmap(byte[] data) {
        if (data == null) return null;
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * densityDpi/160 is the scale factor: at 480 dpi, 10 dp becomes 30 px. The cast drops any
     * fraction.
     */
    public static int convertDpToPixel(int dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int)(dp * (metrics.densityDpi / 160f));
    }

    private static DisplayMetrics m_DisplayMetrics;

    /**
     * Filled from the default display of whichever context calls first. Later calls ignore their
     * context and return the same object, so later rotations or display changes are not picked up.
     */
    public static DisplayMetrics getDisplayMetrics(Context context){
        if (m_DisplayMetrics == null) {
            m_DisplayMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(m_DisplayMetrics);
            int w = m_DisplayMetrics.widthPixels;
            int h = m_DisplayMetrics.heightPixels;
            // always report the shorter side as width, regardless of rotation
            m_DisplayMetrics.widthPixels = Math.min(w, h);
            m_DisplayMetrics.heightPixels = Math.max(w, h);
        }
        return m_DisplayMetrics;
    }
    /**
     * The float version keeps the fraction: 2.5 dp at 240 dpi gives 3.75 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    public static float convertPixelToDp(float px, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px * 160f / metrics.densityDpi;
    }

    /**
     * Combines the configuration orientation with the display rotation to choose a reverse
     * variant. For example, a portrait configuration at ROTATION_180 gives REVERSE_PORTRAIT, and a
     * landscape one at ROTATION_270 gives REVERSE_LANDSCAPE. Any other configuration value gives
     * UNSPECIFIED.
     */
    public static int getScreenOrientation(Activity activity)
    {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        }
        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }
    /**
     * True only for the two portrait variants; UNSPECIFIED counts as not portrait.
     */
    public static boolean isPortret(Activity activity) {
        int o = getScreenOrientation(activity);
        return o == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    /**
     * textSize is multiplied by the display density, so it acts as a dp-like unit. A fresh default
     * Paint does the measuring, so the typeface and style of any real view are not taken into
     * account.
     */
    public static int getTextWidth(Context tx, String text, int textSize) {

        // PX
        final float scale = tx.getResources().getDisplayMetrics().density;
        float pixels = textSize * scale;
        Paint textPaint = new Paint();
        textPaint.setTextSize(pixels);
        return (int) textPaint.measureText(text);
    }


    private static final String SEPARATOR = "\n";
    /**
     * Format the given stacktrace.
     * @param stacktrace The stacktrace.
     * @param skip Number of leading elements to skip.
     * @param maxLevel Number of further elements to append after the first one.
     * @return The user friendly string representation of given stacktrace.
     */
    private static StringBuilder formatStackTrace(StackTraceElement[] stacktrace, int skip, int maxLevel) {
        StringBuilder result = new StringBuilder();
        for (StackTraceElement element : stacktrace) {
            if (skip > 0) {
                skip--;
                continue;
            }
            result.append(element);
            result.append(SEPARATOR);
            // The check comes after appending, so maxLevel 2 yields three lines and maxLevel 0
            // still yields one.
            if (maxLevel <= 0)
                break;
            maxLevel--;
        }
        return result;
    }

    /**
     * Drops the first three entries of the current thread's trace, then returns at most maxLevel+1
     * of the rest.
     */
    public static StringBuilder formatCurrentStacktrace(int maxLevel) {
        return formatStackTrace(Thread.currentThread().getStackTrace(), 3 , maxLevel);
    }
    /**
     * Skips nothing and returns at most 101 entries.
     */
    public static StringBuilder formatCurrentStacktrace() {
        return formatStackTrace(Thread.currentThread().getStackTrace(), 0 , 100);
    }
    /**
     * Accepts an optional sign, optional digits, an optional dot and at least one final digit.
     * "-3.5", ".5" and "42" match, while "5." and "" do not. A null argument throws
     * NullPointerException.
     */
    public static boolean isNumeric(String str)
    {
        return  str.matches("[-+]?\\d*\\.?\\d+");
    }

    /**
     * Returns ThemeManager's glass image name, or null when a custom glass bitmap cannot be
     * obtained. A non-custom image returns before any tinting. Otherwise the bitmaps on the two
     * BitmapInfo objects are replaced in place with tinted versions.
     */
    public static String createGlass(Context context, boolean refresh) {
        String imgNm = ThemeManager.getGlassImgReal();
        String img = ThemeManager.getGlassImg();
        ResourceUtil.BitmapInfo glassInfo = ResourceUtil.Instance.get(context, imgNm, img);
        ResourceUtil.BitmapInfo buttonInfo = ResourceUtil.Instance.get(context, ThemeManager.getGlassButtonReal(), ThemeManager.getGlassButton());
        if (ThemeManager.isGlassImgCustom(imgNm) == false) return img;
        if (glassInfo == null) return null;
        // When refresh is true, the cache is skipped and both images are always recolored,
        // overwriting the saved files.
        if (refresh == false) {
            // Tinted copies are cached as PNGs named after Settings.glassColor; both must exist to
            // be reused, otherwise both are regenerated.
            Bitmap cachedGlass = loadImageFromStorage(context, Settings.glassColor + glassImgFile);
            Bitmap cachedButton = loadImageFromStorage(context, Settings.glassColor +  glassButton);
            if (cachedGlass != null && cachedButton != null) {
                // The bitmaps being replaced are recycled before the cached copies take their
                // place.
                glassInfo.bitmap.recycle();
                glassInfo.bitmap = cachedGlass;
                buttonInfo.bitmap.recycle();
                buttonInfo.bitmap = cachedButton;
                return img;
            }
        }
        // Only the hue of Settings.glassColor is used, and each pixel keeps its own saturation and
        // brightness. For example, 0xFF0000FF gives hue 240, so every colored pixel becomes a
        // shade of blue. colorToHSV gives a hue in [0, 360), so changeHue's range check passes.
        float[] hsv = new float[3];
        Color.colorToHSV(Settings.glassColor, hsv);

        glassInfo.bitmap = changeHue(glassInfo.bitmap, hsv[0]);
        saveToInternalStorage(glassInfo.bitmap, context, Settings.glassColor + glassImgFile);
        buttonInfo.bitmap = changeHue(buttonInfo.bitmap, hsv[0]);
        saveToInternalStorage(buttonInfo.bitmap, context, Settings.glassColor + glassButton);
        return img;
    }


    /**
     * Recycles the original, so callers must use only the returned copy. The outer loop runs over
     * rows.
     */
    public static Bitmap hue(Bitmap original, float hue) {
        Bitmap resultBitmap = original.copy(original.getConfig(), true);
        int width = resultBitmap.getWidth();
        int height = resultBitmap.getHeight();

        float hsv[] = new float[3];
        // Maps each distinct source color to its recolored value, so each color goes through the
        // HSV conversion only once. Images with few distinct colors then cost mostly map lookups.
        Map<Integer, Integer> map = new HashMap<>();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int col = resultBitmap.getPixel(x, y);
                Integer ncol = map.get(col);
                if (ncol != null) {
                    resultBitmap.setPixel(x, y, ncol);
                    continue;
                }
                Color.colorToHSV(col, hsv);
                // Only the hue changes, and alpha is carried over. Gray pixels have zero
                // saturation, so they stay gray.
                hsv[0] = hue;
                ncol = Color.HSVToColor(Color.alpha(col), hsv);
                map.put(col, ncol);
                resultBitmap.setPixel(x, y, ncol);
            }
        }

        original.recycle();
        return resultBitmap;
    }



    /**
     * Does the same recoloring as hue, but with one bulk getPixels into an int array and a new
     * bitmap, and it leaves the input untouched. Returns null for a null bitmap or for a hue
     * outside 0–360, such as 361 or -1; both 0 and 360 are accepted.
     */
    public static Bitmap changeHue(Bitmap bitmap, float hue) {
        if (bitmap == null)
            return null;
        float dst[] = new float[3];
        if (hue < 0 || hue>360)
            return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixel buffer used as both source and destination
        int [] allpixels = new int [width * height];
        // A stride of width makes the array row-major: pixel (x, y) sits at index y*width+x.
        bitmap.getPixels(allpixels, 0, width, 0, 0, width, height);

        Map<Integer, Integer> map = new HashMap<>();
        int dstColor;
        for (int i = 0; i < allpixels.length; i++) {
            int col = allpixels[i];
            Integer ncol = map.get(col);
            if (ncol != null)
                allpixels[i] = ncol;
            else {
                Color.colorToHSV(col, dst);
                dst[0] = hue;
                dstColor =  Color.HSVToColor(Color.alpha(col), dst);
                allpixels[i] = dstColor;
                map.put(col, dstColor);
            }
        }

        // The result is always ARGB_8888, whatever the input's config.
        return  Bitmap.createBitmap(allpixels, width, height, Bitmap.Config.ARGB_8888);

    }

    /**
     * Writes a PNG into imageDir through the application context, overwriting any file with the
     * same name. Failures are printed rather than thrown, and the directory path is returned
     * either way.
     */
    private static String saveToInternalStorage(Bitmap bitmapImage, Context context, String fileNm){
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        // path to the app's private imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath=new File(directory,fileNm);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }
    /**
     * Returns null when the file is missing or reading fails. decodeStream can also return null
     * for undecodable data, which createGlass treats as a cache miss.
     */
    private static Bitmap loadImageFromStorage(Context context, String fileNm)
    {
        ContextWrapper cw = new ContextWrapper(context.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File f = new File(directory, fileNm);
        if (f.exists() == false) return null;
        try (FileInputStream fis = new FileInputStream(f)) {
            return BitmapFactory.decodeStream(fis);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Weighted brightness from red, green and blue, ignoring alpha. The weights sum to 1, so white
     * gives 255, black 0, pure blue 66 and pure green 211.
     */
    private static int getBrightness(int color) {
        int b = color&0xff;
        int g = (color >> 8)&0xff;
        int r = (color >> 16)&0xff;
        return (int)Math.sqrt(r*r*.241 + g*g*.691 + b*b*.068);
    }
    /**
     * Returns a color resource id, not a color value, so callers must resolve it. Pure blue (66)
     * is below 130 and gets colorPrimaryDark; pure green (211) gets colorPrimary.
     */
    public static int getForeGroundColorBasedOnBGBrightness(int color) {
        int brightness = getBrightness(color);
        if (brightness < 130)
            return R.color.colorPrimaryDark;
        else
            return R.color.colorPrimary;
    }



}
