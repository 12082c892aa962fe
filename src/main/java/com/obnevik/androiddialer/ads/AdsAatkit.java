/*
 * Shows banner ads through AATKit instead of an AdMob AdView, using a single 320x53 placement that
 * is created on first use and reused afterwards. onStartInputView resumes AATKit and starts the
 * placement's auto-reload, and onFinishInputView pauses it and stops the reload, so these two must
 * be called in pairs. Because AATKit reloads by itself, callRequest does nothing, and the view
 * handed out is the one AATKit owns for the placement. The remaining callbacks keep the base
 * class's behaviour.
 */
package com.obnevik.androiddialer.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.intentsoftware.addapptr.AATKit;
import com.intentsoftware.addapptr.PlacementSize;

public class AdsAatkit extends AdsHelperBase {


    /**
     * -1 marks that no placement exists yet. Both onStartInputView and createAdsView check it, so
     * whichever runs first creates the placement.
     */
    private int addapptrBannerPlacementId = -1;
    private View addapptrPlacementView;

    @Override
    public AdsType getAdsType() { return AdsType.AdsAatkit; }

    @Override
    public void onStartInputView(Context context){

        super.onStartInputView(context);

        // The context is cast to Activity, so passing any other Context here throws
        // ClassCastException.
        AATKit.onActivityResume((Activity)context);
        if (addapptrBannerPlacementId<0) {
            addapptrBannerPlacementId = AATKit.createPlacement("Banner", PlacementSize.Banner320x53);
            Log.i("main", "addapptrBannerPlacementId=" + addapptrBannerPlacementId);
        }
        // Runs on every start, even when the placement already existed, so reloading resumes after
        // each pause.
        AATKit.startPlacementAutoReload(addapptrBannerPlacementId);
    }

    @Override
    public void onFinishInputView(Context context){

        super.onFinishInputView(context);

        AATKit.onActivityPause((Activity)context);
        // Stops reloading for the placement created earlier. If this runs before any placement was
        // created, the id passed is still -1.
        AATKit.stopPlacementAutoReload(addapptrBannerPlacementId);
    }

    @Override
    public View createAdsView(final AdsHolderInterface adsHolder) {

        // Unlike the base class, this does not store adsHolder, so the base listeners that check
        // adsHolder never fire for this helper.
        if (addapptrBannerPlacementId<0) {
            addapptrBannerPlacementId = AATKit.createPlacement("Banner", PlacementSize.Banner320x53);
            Log.i("main", "addapptrBannerPlacementId=" + addapptrBannerPlacementId);
        }

        // Asks AATKit for the view of the existing placement instead of building a new view, so
        // repeated calls reuse the same placement id.
        addapptrPlacementView = AATKit.getPlacementView(addapptrBannerPlacementId);

        return addapptrPlacementView;
    }

    @Override
    public View ReCreateAdView(final AdsHolderInterface adsHolder){

        // Only the cached reference is cleared. The placement id is kept, so createAdsView fetches
        // the view of the same placement again.
        addapptrPlacementView = null;

        return createAdsView(adsHolder);
    }

    @Override
    public View getAdsView() { return addapptrPlacementView; }

    /**
     * Left empty because auto-reload started in onStartInputView already requests ads.
     */
    @Override
    public void callRequest(AdsHolderInterface adsHolder, AdRequest adRequest){
    }

    @Override
    public void onAdFailedToLoad(AdsHolderInterface adsHolder){
        super.onAdFailedToLoad(adsHolder);
    }

    @Override
    public boolean needShow1CBanner(){
        return super.needShow1CBanner();
    }

    @Override
    public void onShow1CBanner(Context context){

        super.onShow1CBanner(context);
    }

    @Override
    public void onAdsLoaded(Context context){
        super.onAdsLoaded(context);
    }


}
