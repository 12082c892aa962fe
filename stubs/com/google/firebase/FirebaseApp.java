// Stand-in for the Firebase SDK (FirebaseApp), which no registry here serves: holds one app per
// process once initializeApp has run, with only the members the app calls.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<>();

    public static FirebaseApp initializeApp(Context context) {
        // The context is ignored here; Firebase reads the app's options from its resources through
        // it.
        if (apps.isEmpty()) apps.add(new FirebaseApp());
        return apps.get(0);
    }

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps);
    }
}
