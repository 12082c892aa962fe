/*
 * Looks up and applies colour themes for the dialer. Built-in themes are rows across parallel
 * arrays indexed by theme number. Custom themes live in Settings.customThemesArray as consecutive
 * blocks of ThemeItemCount ints, selected by theme minus MAX_THEME. saveTheme copies a theme's
 * five colours into Settings, persists them with the theme number and redraws the keyboard, while
 * getTheme only reads them. The glass image helpers pick an asset by matching Settings.glassColor
 * against the built-in glass colours.
 */
package com.obnevik.androiddialer.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;

public class ThemeManager {

    private static ThemeManager instance = null;

    /**
     * Parallel arrays: entry i of each belongs to built-in theme i, so all of them must keep the
     * same length.
     */
    private static int[] backColors = {0xFFD9DDC2, 0xFF000000, 0xFF635CA1};
    private static int[] keyColors = {0xFF782355, 0xFF5EB3B3, 0xFF73DBDB};
    private static int[] colorContacts = {0xFF252525, 0xFFFFFFFF, 0xFFFFFFFF};
    private static int[] glassColor = {0xFFBBFBE4, 0xFFFEFC6F, 0xFF1FC6EA};
    private static int[] colorContactsSel = {0xFFE2001E, 0xFFE2001E, 0xFFE2001E};
    private static String[] glassImg = {"Images/glass_result01.png", "Images/glass_result02.png", "Images/glass_result03.png"};
    private static String[] keyImg = {"Images/glass_cyrc_result04.png", "Images/glass_cyrc_result05.png", "Images/glass_cyrc_result06.png"};
    /**
     * Fallback glass image for a glass colour that matches no built-in one; isGlassImgCustom
     * detects it.
     */
    private static String glassImgBase = "Images/glass_result00.png";

    /**
     * Creates the single instance lazily on the first call; every other member is static.
     */
    public static ThemeManager getInstance() {

        if (instance == null) {
            instance = new ThemeManager();
        }

        return instance;
    }

    public static String getGlassImg() {
        return getGlassImg(Settings.theme);
    }

    public static String getGlassImg(int theme) {
        // Appends the glass colour to the path, since the tint depends only on it. Glass colour
        // 0xFFFEFC6F gives "Images/glass_result02.png-66449".
        return getGlassImgReal() + Settings.glassColor;
    }

    public static String getGlassImgReal() {
        // The first built-in theme whose glass colour equals the current one wins; with no match,
        // the base image is returned.
        for (int i = 0; i < glassImg.length; i++) {
            if (Settings.glassColor == glassColor[i]) {
                return glassImg[i];
            }
        }
        return glassImgBase;
    }

    public static boolean isGlassImgCustom(String glassImg) {
        return glassImgBase.equals(glassImg);
    }

    public static String getGlassButtonReal() {
        for (int i = 0; i < keyImg.length; i++) {
            if (Settings.glassColor == glassColor[i]) {
                return keyImg[i];
            }
        }
        // Unlike the glass image, an unmatched colour falls back to the first built-in key image
        // rather than a separate base image.
        return keyImg[0];
    }

    public static String getGlassButton() {
        // Adding the glass colour as a suffix makes the name differ per colour, the same pattern
        // getGlassImg uses.
        return getGlassButtonReal() + Settings.glassColor;
    }

    public static void saveTheme(int theme) {

        Settings.theme = theme;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance());
        SharedPreferences.Editor editor = pref.edit();
        // The theme number is stored as a string, while the colours below are stored as ints.
        editor.putString("prefTheme", String.valueOf(theme));

        // Custom theme pos reads entries pos*ThemeItemCount through pos*ThemeItemCount+4; pos 2
        // starts at 2*ThemeItemCount. A built-in theme number must be a valid index into the
        // three-entry arrays.
        if (theme >= Settings.MAX_THEME) {
            int pos = (theme - Settings.MAX_THEME);
            Settings.backColor = Settings.customThemesArray.get(pos * Settings.ThemeItemCount);
            Settings.keyColor = Settings.customThemesArray.get(1 + pos * Settings.ThemeItemCount);
            Settings.colorContacts = Settings.customThemesArray.get(2 + pos * Settings.ThemeItemCount);
            Settings.glassColor = Settings.customThemesArray.get(3 + pos * Settings.ThemeItemCount);
            Settings.colorContactsSel = Settings.customThemesArray.get(4 + pos * Settings.ThemeItemCount);
        } else {
            Settings.backColor = backColors[theme];
            Settings.keyColor = keyColors[theme];
            Settings.colorContacts = colorContacts[theme];
            Settings.glassColor = glassColor[theme];
            Settings.colorContactsSel = colorContactsSel[theme];
        }

        editor.putInt(Settings.prefBackColor, Settings.backColor);
        editor.putInt(Settings.prefKeyColor, Settings.keyColor);
        editor.putInt(Settings.prefColorContacts, Settings.colorContacts);
        editor.putInt(Settings.prefGlassColor, Settings.glassColor);
        editor.putInt(Settings.prefColorContactsSel, Settings.colorContactsSel);

        editor.apply();

        MainActivity mainActivity = MainActivity.getInstance();
        if (mainActivity != null)
            mainActivity.getKeyboardView().updateColor();
    }


    public static int[] getTheme(int theme) {
        // Six slots are allocated but only slots 0 to 4 are filled, in the order back, key,
        // contacts, glass, selected contacts; slot 5 stays 0.
        int[] colors = new int[6];
        if (theme >= Settings.MAX_THEME) {
            int pos = (theme - Settings.MAX_THEME);
            // A custom number past the last stored theme is clamped to the last one: with two
            // themes stored, pos 5 becomes 1.
            if (pos >= (Settings.customThemesArray.size() / Settings.ThemeItemCount))
                pos = (Settings.customThemesArray.size() / Settings.ThemeItemCount) - 1;
            colors[0] = Settings.customThemesArray.get(pos * Settings.ThemeItemCount);
            colors[1] = Settings.customThemesArray.get(1 + pos * Settings.ThemeItemCount);
            colors[2] = Settings.customThemesArray.get(2 + pos * Settings.ThemeItemCount);
            colors[3] = Settings.customThemesArray.get(3 + pos * Settings.ThemeItemCount);
            colors[4] = Settings.customThemesArray.get(4 + pos * Settings.ThemeItemCount);
        } else {
            colors[0] = backColors[theme];
            colors[1] = keyColors[theme];
            colors[2] = colorContacts[theme];
            colors[3] = glassColor[theme];
            colors[4] = colorContactsSel[theme];
        }
        return colors;
    }

    public static int[] getThemeColors(int theme) {
        return getTheme(theme);
    }
}
