/*
 * A static helper around Firebase, backed by a single eagerly created instance whose analytics
 * field is filled by init. init must run before checkSendEvent, which reads that field. init also
 * starts an asynchronous remote-config fetch. The exception methods pass throwables to Crashlytics
 * as non-fatal reports. checkSendEvent logs one analytics event once the app is at least three
 * days past install, and records a preference flag so the event is sent only once.
 */
package com.obnevik.androiddialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseHelper {
    private static final String prefSend3days = "prefSend3days";
    private static FirebaseHelper instance = new FirebaseHelper();
    public FirebaseAnalytics mFirebaseAnalytics;

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);

        instance.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        instance.mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

        initRemoteConfig(context);
    }

    public static void testCrash() {
    }

    public static void initRemoteConfig(Context context) {
        // This returns early when no FirebaseApp exists, so remote config is never requested
        // before initialization.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Log.e("main", "FirebaseApp.getApps(context).isEmpty");
            return;
        }
        if (MainActivity.TRACE)
            Log.i("main", "FirebaseApp.initRemoteConfig");
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Fetched values are cached for up to 3600 seconds, one hour, before another fetch reaches
        // the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The listener runs later on completion. A failed fetch is only logged, and the values
        // already active stay in use.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (!task.isSuccessful()) {
                            Log.e("main", "Fetch Failed");
                        }
                        mFirebaseRemoteConfig.getAll();
                    }
                });
    }

    public static void uncaughtException(Throwable throwable){
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logExcepcion(final Exception e) {
        FirebaseCrashlytics.getInstance().recordException(e);
    }

    public static void tutorialStart() {

    }

    public static void tutorialEnd() {

    }

    public static void checkSendEvent(Context context) {
        double days = Settings.getDaysArterInstall();
        Log.i("main", "j.getDaysArterInstall()=" + days);
        // For example, 2.9 days returns here without touching preferences, while 3.0 continues.
        if (days < 3) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean send = prefs.getBoolean(prefSend3days, false);
        if (!send) {
            Log.e("FA-main","Send3days event");
            // This relies on init having set the field first.
            FirebaseAnalytics mFirebaseAnalytics = instance.mFirebaseAnalytics;

            mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);

            String eventName = "add_to_wishlist";
            Bundle bundle = new Bundle();

            mFirebaseAnalytics.logEvent(eventName, bundle);
            // The flag is written after the event is logged. apply saves it asynchronously, so
            // later calls skip sending until the preferences are cleared.
            prefs.edit().putBoolean(prefSend3days, true).apply();
        }
    }
}
