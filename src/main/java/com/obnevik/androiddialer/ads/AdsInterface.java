/*
 * Lifecycle, request and load-result hooks that an ad helper implements, including the counting
 * behind the 1C banner check.
 */
package com.obnevik.androiddialer.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public interface AdsInterface {

    AdsType getAdsType();

    /**
     * Paired with onShow1CBanner, which resets the count that this check compares against.
     */
    boolean needShow1CBanner();
    void onShow1CBanner(Context context);

    void onStartInputView(Context context);
    void onFinishInputView(Context context);

    void callRequest(AdsHolderInterface adsHolder, AdRequest adRequest);
    void onAdsLoaded(Context context);
    void onAdFailedToLoad(AdsHolderInterface adsHolder);

}
