/*
 * Provides case conversion under a fixed locale and loads character lists from app assets.
 * getCharsList reads a UTF-16LE text asset through loadAssetTextAsString. It turns each
 * space-separated token on each line into a list entry padded with one space on each side.
 */
package com.obnevik.androiddialer.keyboard.languages.common;

import android.content.Context;
import android.util.Log;

import com.obnevik.androiddialer.keyboard.LocaleHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageUtils {

    /**
     * Uses an English Locale instead of the device default, so results do not follow
     * locale-specific rules such as the Turkish dotted and dotless i.
     */
    public static String toLowerCase(String s) {
        Locale locale;
        if (LocaleHelper.isTurkish()) {
            locale = new Locale("en", "en");
        } else {
            locale = new Locale("en", "en");
        }
        return s.toLowerCase(locale);
    }

    /**
     * Same fixed English Locale as toLowerCase, for the same reason.
     */
    public static String toUpperCase(String s) {
        Locale locale;
        if (LocaleHelper.isTurkish()) {
            locale = new Locale("en", "en");
        } else {
            locale = new Locale("en", "en");
        }
        return s.toUpperCase(locale);
    }

    /**
     * Reads the whole asset as UTF-16LE and rejoins lines with a single \n, so \r\n endings become
     * \n and a trailing line break is dropped. On an IOException it logs and returns null. The
     * finally block closes the reader either way.
     */
    private static String loadAssetTextAsString(Context context, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is, "UTF-16LE"));

            String str;
            boolean isFirst = true;
            while ((str = in.readLine()) != null) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    buf.append('\n');
                }
                buf.append(str);
            }

            return buf.toString();


        } catch (IOException e) {
            Log.e("main", "Error opening asset " + name);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("main", "Error closing asset " + name);
                }
            }
        }
        return null;
    }

    public static List<String> getCharsList(Context context, String wordsName) {
        List<String> chars = new ArrayList<>();
        String strWords = loadAssetTextAsString(context, wordsName);
        // Example: an asset holding "a b", a line break and "c" gives " a ", " b " and " c ". Two
        // adjacent spaces yield an entry of two spaces from the empty token between them.
        for (String row : strWords.split("\n")) {//each row
            for (String word : row.split(" ")) {
                chars.add(" " + word + " ");
            }
        }
        return chars;
    }

}
