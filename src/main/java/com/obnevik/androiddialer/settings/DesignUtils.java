/*
 * Helpers that load a string resource and upper-case it with the system locale.
 * setUpperLocaleString leaves text unchanged for the language code "mr", while
 * getUpperLocaleString always upper-cases.
 */
package com.obnevik.androiddialer.settings;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import java.util.Locale;

public class DesignUtils {

    public static void setUpperLocaleString(Context context, TextView textView, int resource) {
        // The locale comes from the system configuration, not from the given context, so it
        // follows the device language.
        Locale current = Resources.getSystem().getConfiguration().locale;
        String text = context.getResources().getString(resource);

        if(!current.getLanguage().equals("mr"))
            text = text.toUpperCase(current);

        textView.setText(text);
    }

    public static String getUpperLocaleString(Context context, int resource) {
        Locale current = Resources.getSystem().getConfiguration().locale;
        String text = context.getResources().getString(resource);

        return  text.toUpperCase(current);
    }
}
