/*
 * Default ad helper for the dialer. It builds an AdMob banner and forwards load results to the
 * current AdsHolderInterface, and it counts loaded ads to decide when the 1C banner is due. The
 * AdMob and Yandex listeners both drop callbacks once the holder is gone or inactive. On success
 * they bump and persist the counter, and on failure they call the onAdFailedToLoad hook only for
 * no-fill style errors. A static session counter cycles on each onStartInputView and drives
 * isNoAdsNow. createAdsHelper and saveAdsType choose the helper subclass from an ad type stored in
 * SharedPreferences and remember that type statically.
 */
package com.obnevik.androiddialer.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obnevik.androiddialer.AppApplication;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequestError;

public class AdsHelperBase implements AdsInterface{

    /**
     * Key names used for the remote ad settings.
     */
    public static final String FirebaseAdsType                    = "ads_type";
    public static final String FirebaseShowBannerAlways           = "ShowBannerAlways";
    public static final String FirebaseSessionCountNoAds          = "SessionCountNoAds";
    public static final String FirebaseCallFacebookManually       = "CallFacebookManually";
    public static final String FirebaseCallYandexManually         = "CallYandexManually";
    public static final String FirebaseNativeAdsSupportNo         = "NativeAdsSupportNo";


    private static String prefShowBannerAlways="prefShowBannerAlways";
    private static String prefSessionCountNoAds="prefSessionCountNoAds";
    private static String prefCallFacebookManually="prefCallFacebookManually";
    private static String prefCallYandexManually="prefCallYandexManually";


    private static String prefTestSupport24OrYa = "prefTestSupport24OrYa";
    private static String prefTestSupport12Or24 = "prefTestSupport12Or24";
    private static String prefTestSupport6Or12 = "prefTestSupport6Or12";

    private static final String prefCurrentAdsType    = "prefCurrentAdsType";
    /**
     * Static, so it is shared by all helpers. It is set only when createAdsHelper parses a stored
     * type or saveAdsType runs, and stays null until then.
     */
    private static AdsType currentAdsType;


    protected AdView mAdView;

    /**
     * Threshold for needShow1CBanner: once 5 ads have loaded since the last 1C banner, the next
     * check returns true.
     */
    private static final int SHOW_1C_BANNER_AFTER_ADS = 5;
    private long LastShowAds = 0;
    private final String LastShowAdsPref = "LastShowAdsPref";
    /**
     * null means the saved counter has not yet been read from preferences. The first
     * onStartInputView reads it and sets this to true.
     */
    private Boolean IsAdsLoaded = null;

    private static Boolean ShowBannerAlways = null;
    private static int SessionCountNoAds    = 5;

    protected AdListener adListener;
    protected AdEventListener adYandexListner;
    protected AdsHolderInterface adsHolder;


    private static Boolean isSupport24OrYa = null;
    private static Boolean isSupport12Or24 = null;
    private static Boolean isSupport6Or12 = null;

    private static Boolean CallFacebookManually = null;
    private static Boolean CallYandexManually = null;

    public static AdsType getCurrentAdsType(){ return currentAdsType; }

    public AdsHelperBase(){

        adListener = new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Ignores callbacks that arrive after the holder was detached or went inactive, so
                // a stale view is never handed back.
                if(adsHolder==null || !adsHolder.isActive()) {
                    return ;
                }

                // The counter is updated before the holder is told, so a needShow1CBanner check
                // made from the holder's callback already counts this ad.
                onAdsLoaded(adsHolder.getContext());
                adsHolder.onAdsLoaded(getAdsView());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                if(adsHolder==null || !adsHolder.isActive()) {
                    Log.i("main", "onAdFailedToLoad out");
                    return ;
                }

                // Only no-fill reaches the subclass hook. Other errors such as network failures
                // are still passed to the holder below, but without the hook.
                if(errorCode==AdRequest.ERROR_CODE_NO_FILL)
                    AdsHelperBase.this.onAdFailedToLoad(adsHolder);

                adsHolder.onAdFailedToLoad(getAdsView());
            }
        };

        adYandexListner = new AdEventListener.SimpleAdEventListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                if(adsHolder==null || !adsHolder.isActive()) {
                    Log.i("main", "onAdLoaded return: "+adsHolder);
                    return ;
                }

                onAdsLoaded(adsHolder.getContext());

                adsHolder.onAdsLoaded(getAdsView());
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                super.onAdFailedToLoad(error);

                if(adsHolder==null || !adsHolder.isActive()) {
                    Log.i("main", "onAdFailedToLoad out " + adsHolder+", "+((adsHolder==null)?"null":adsHolder.isActive()));
                    return ;
                }

                // Yandex error codes 4 and 1
                if (error.getCode() == 4 ||
                        error.getCode() == 1) {
                    AdsHelperBase.this.onAdFailedToLoad(adsHolder);
                }

                adsHolder.onAdFailedToLoad(getAdsView());
            }
        };
    }

    @Override
    public AdsType getAdsType() { return AdsType.Support24; }

    @Override
    public void onStartInputView(Context context){

        if(IsAdsLoaded==null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Math.max keeps whichever count is larger, so loads counted in memory before
            // preferences were read are not lost.
            LastShowAds = Math.max(LastShowAds,prefs.getLong(LastShowAdsPref,0));
            IsAdsLoaded = true;
        }

        // Counts sessions across all helpers because the field is static. With SessionCountNoAds
        // at 5 it runs 1..501, and the next call gives 502, which is above 501, so it resets to 0.
        SessionCountNoAdsCurrent++;
        if(SessionCountNoAdsCurrent> SessionCountNoAds*100+1){
            SessionCountNoAdsCurrent = 0;
        }

    }

    private static int SessionCountNoAdsCurrent=0;
    /**
     * Returns true when the session counter is a multiple of SessionCountNoAds. With 5, that means
     * sessions 0, 5, 10 and so on. A value of 0 returns false before the modulo, which avoids
     * dividing by zero.
     */
    public boolean isNoAdsNow(){
        int session = SessionCountNoAds;
        if(session ==0)
            return false;

        if(SessionCountNoAdsCurrent% session==0)
            return true;

        return false;
    }

    @Override
    public void onFinishInputView(Context context){ }

    public View createAdsView(AdsHolderInterface adsHolder) {

        // The holder is kept for the listeners, and it has to be set before any load result
        // arrives for it to receive callbacks.
        this.adsHolder  = adsHolder;

        mAdView = new AdView(adsHolder.getContext());
        mAdView.setVisibility(View.VISIBLE);
        mAdView.setAdSize(AdSize.BANNER);

        mAdView.setAdListener(adListener);

        return mAdView;
    }

    public View ReCreateAdView(AdsHolderInterface adsHolder){

        this.adsHolder = adsHolder;

        // Destroys the old AdView before dropping the reference, so it releases its resources
        // instead of lingering.
        if(mAdView!=null)
            mAdView.destroy();
        mAdView = null;

        return createAdsView(adsHolder);
    }

    public View getAdsView() { return mAdView; }

    @Override
    public void callRequest(AdsHolderInterface adsHolder, AdRequest adRequest){ }

    @Override
    public void onAdFailedToLoad(AdsHolderInterface adsHolder){ }

    @Override
    public boolean needShow1CBanner(){

        return LastShowAds>=SHOW_1C_BANNER_AFTER_ADS;
    }

    @Override
    public void onShow1CBanner(Context context){

        LastShowAds = 0;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Writes the reset to preferences as well, so the next onStartInputView's Math.max does
        // not bring back the old count.
        prefs.edit().putLong(LastShowAdsPref, LastShowAds).apply();
    }

    @Override
    public void onAdsLoaded(Context context){
        // Counts the load even when context is null. Only the saving to preferences is skipped in
        // that case.
        LastShowAds++;

        if(context==null)
            return ;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putLong(LastShowAdsPref, LastShowAds).apply();

    }

    /**
     * An enabled AATKit setting wins over any stored type. Otherwise a missing stored value (-1)
     * or one that AdsType.parse cannot map falls back to Ads24Helper. In the fallback cases
     * currentAdsType is left unchanged.
     */
    public static AdsHelperBase createAdsHelper(Context context,AdsHelperBase oldAdsHelper){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        int currentAdsTypeMem = prefs.getInt(prefCurrentAdsType,-1);

        if(FirebaseSettinsItem.AdsAatkit.isEnable()) return new AdsAatkit();

        if(currentAdsTypeMem<0) {
           return new Ads24Helper();
        }

        currentAdsType = AdsType.parse(currentAdsTypeMem);

        if(currentAdsType==null)
            return new Ads24Helper();

        return AdsType.create(currentAdsType);
    }

    /**
     * Does nothing when no AppApplication instance exists. When one does, it updates the static
     * type and saves the raw int, which createAdsHelper reads on its next call.
     */
    public static void saveAdsType(int curentAds){
       
        AppApplication application = AppApplication.getInstance();
        if(application==null)
            return ;

        currentAdsType = AdsType.parse(curentAds);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(application);
        prefs.edit().putInt(prefCurrentAdsType, curentAds).apply();
    }

}
