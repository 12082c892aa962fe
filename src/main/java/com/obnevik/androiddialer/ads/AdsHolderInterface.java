/*
 * Callbacks an ad helper uses to reach the screen that hosts its ad view.
 */
package com.obnevik.androiddialer.ads;

import android.content.Context;
import android.view.View;

public interface AdsHolderInterface {

    /**
     * Checked by the base listeners, and false makes them drop load results.
     */
    boolean isActive();

    Context getContext();

    void ReCreateAdView(View adView);
    void onAdsLoaded(View adView);
    void onAdFailedToLoad(View adView);
    void runOnGLThread(Runnable runnable);
}
