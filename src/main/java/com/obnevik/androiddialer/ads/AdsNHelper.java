/*
 * Picks which banner ad unit ID to load from an ordered list by keeping a list index in default
 * SharedPreferences and moving it after each load result. callRequest rereads the stored index and
 * an optional search range (dihMin/dihMax), clamps the index, fills a fallback queue (callBanners)
 * and loads the ID at the index. onAdFailedToLoad either moves the index up within the range or
 * takes the next queued banner, via a Timer that spaces requests at least CALL_TIMEOUT ms apart
 * and then calls callRequestNew. onAdsLoaded moves the range or the index down. SessionStart makes
 * each callback handle only the first result of an outstanding load; subclasses supply the ID
 * list, its preference key and the starting index.
 */
package com.obnevik.androiddialer.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.obnevik.androiddialer.MainActivity;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AdsNHelper extends AdsHelperBase {

    /**
     * Minimum gap in ms between the start of one load and the next fallback load. onAdFailedToLoad
     * waits CALL_TIMEOUT minus the elapsed time before callRequestNew runs.
     */
    public   static int CALL_TIMEOUT=2500;
    public static final boolean TRACE_ADS=false;

    private AdView mYandexView;
    private String adsId;

    /**
     * Time of the last loadAd call that did not throw, used to work out the retry delay.
     */
    private  long startCall=0;
    /**
     * True while a load is outstanding. Each result callback returns early when it is false and
     * clears it, so a later duplicate result is ignored.
     */
    private  boolean SessionStart=true;
    /**
     * Pending delayed retry. stopTimer cancels it and sets it to null.
     */
    private Timer callAdsRequest=null;


    final private String prefDihMin="prefDihMin";
    /**
     * dihMin/dihMax bound a search over list indices, stored under prefDihMin/prefDihMax, and -1
     * for both means no search. A failure raises dihMin to the index and moves halfway up; a
     * success lowers dihMax to the index and takes the midpoint. Example: range 0..10 at index 5
     * fails, giving min 5 and index 7; success at 7 gives max 7 and index 6.
     */
    private int dihMin=-1;
    final private String prefDihMax="prefDihMax";
    private int dihMax=-1;

    /**
     * createAdsView picks the view class by this value, and onAdsLoaded changes the index only
     * when it is AdMob.
     */
    NextBanner curBanner=NextBanner.AdMob;
    /**
     * Fallback queue filled by callRequest and consumed head first by callRequestNew.
     */
    private List<NextBannerInfo> callBanners=new ArrayList<>();

    enum NextBanner{
        AdMob,
        Yandex,
        Facebook,
        AdMobNative
    }

    /**
     * callRequest reads the entries at the index, index+1 and index+2, so the list needs at least
     * three entries.
     */
    abstract List<String> getCurrentList();

    /**
     * Index used when nothing is stored. A negative value makes callRequest start at the middle of
     * the list with the whole list as the search range.
     */
    abstract int getStartCurrentRating();

    abstract String getPrefCurrentRating();

    /**
     * Reloaded from preferences on each callRequest and written back by updateRating.
     */
    private  int  CurrentRatingN=5;
    /**
     * Counts fallback loads whose queue head was AdMob since the last callRequest. onAdsLoaded
     * treats 0 (the first load) and 2 differently.
     */
    private  int  CurrentRatingNLocal=0;

    /**
     * When set, callRequest mixes IDs from getYandexList into the queue. It is cleared while a
     * search range is active.
     */
    private  boolean supportYandex =false;
    private boolean supportFacebook=false;

    /**
     * Each input session starts with no outstanding retry and the counter reset. Yandex is
     * switched on and Facebook off at every start.
     */
    @Override
    public void onStartInputView(Context context) {
            CurrentRatingNLocal=0;
            SessionStart = true;
            stopTimer();
            super.onStartInputView(context);
            getCurrentList();
            Locale.getDefault().toString().toLowerCase();
            supportYandex = true;
            supportFacebook = false;

            Log.w("main",  "supportYandex="+supportYandex);
    }

    /**
     * Clearing SessionStart makes late callbacks do nothing. Cancelling the timer keeps a queued
     * fallback from loading after the view finishes.
     */
    @Override
    public void onFinishInputView(Context context) {
        super.onFinishInputView(context);
        SessionStart=false;
        stopTimer();
    }

    private  void stopTimer(){
        try {
            if(callAdsRequest!=null) {
                callAdsRequest.cancel();
                callAdsRequest = null;
            }
        }catch(Exception ex) {
            Log.i("main", "stopTimer failed", ex);
        }
    }


    public List<String> getYandexList(){ return null; }

    /**
     * IndexOutOfBoundsException if i is outside c.
     */
    private NextBannerInfo getAdMobInfo(List<String> c,int i){
        return new NextBannerInfo(NextBanner.AdMob,c.get(i));
    }

    /**
     * One queue entry: the banner type and the ID to load. Facebook entries carry the fixed ID
     * "1".
     */
    class NextBannerInfo{
            NextBanner type;
            String id;
            public  NextBannerInfo(NextBanner type,String id){
                 this.type=type;
                 this.id=id;
            }

        @Override
        public String toString() {
            return "NextBannerInfo{" +
                    "type=" + type +
                    ", id='" + id + '\'' +
                    '}';
        }
    }

    /**
     * Synchronized with onAdFailedToLoad and callRequestNew, which also read and change the queue
     * and index.
     */
    @Override
    public synchronized void callRequest(AdsHolderInterface adsHolder, com.google.android.gms.ads.AdRequest adRequest) {
        super.callRequest(adsHolder,adRequest);

            if(adsHolder==null)
                return;

            List<String> c=getCurrentList();
            int currentListSize=c.size();

            // The index and range are reread on every call, so they persist across sessions and
            // processes.
            SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(adsHolder.getContext());
            CurrentRatingN=sp.getInt(getPrefCurrentRating(),getStartCurrentRating());
            dihMin=sp.getInt(prefDihMin, -1);
            dihMax=sp.getInt(prefDihMax, -1);

            // Example with 10 IDs and a negative stored index: the index becomes 5 and the range
            // 0..10, which is stored at once.
            if(CurrentRatingN<0){
                CurrentRatingN =currentListSize/2;
                dihMin=0;
                dihMax=currentListSize;
                updateDih(adsHolder.getContext());
            }


            // The stored index is checked before it is clamped. With no stored range (-1,-1) the
            // width is 0, so this branch also runs and stores -1 again.
            if((dihMin>=0 && dihMax>0 && CurrentRatingN > currentListSize-3) ||
                    (dihMax-dihMin<2)
                    ) {
                dihMin = -1;
                dihMax = -1;
                updateDih(adsHolder.getContext());
            }


            // Clamps to 0..size-3 so the index+2 entries exist. Example: 10 IDs and a stored 9
            // give 7. The min runs last, so fewer than three IDs leave a negative index.
            CurrentRatingN =Math.max(0,CurrentRatingN);
            CurrentRatingN =Math.min(currentListSize-3,CurrentRatingN);


            // While a range is active, every queued fallback is AdMob.
            if(dihMin>=0 && dihMax>0) {
                supportFacebook=false;supportYandex=false;
            }



            CurrentRatingNLocal=0;
            curBanner=NextBanner.AdMob;

            callBanners.clear();

            // With Yandex the order is Y[i], A[i+1], Y[i+1], Y[i+2], optional Facebook, A[i+2];
            // without it, A[i+1], optional Facebook, A[i+2]. The ID at i itself is loaded directly
            // below and is not queued.
            if(supportYandex){
                List<String> cYandex=getYandexList();
                callBanners.add(new NextBannerInfo(NextBanner.Yandex,cYandex.get( CurrentRatingN)));
                callBanners.add(getAdMobInfo(c,CurrentRatingN+1));
                callBanners.add(new NextBannerInfo(NextBanner.Yandex,cYandex.get(CurrentRatingN +1)));
                callBanners.add(new NextBannerInfo(NextBanner.Yandex,cYandex.get(CurrentRatingN +2)));
                if(supportFacebook)
                    callBanners.add(new NextBannerInfo(NextBanner.Facebook,"1"));
                callBanners.add(getAdMobInfo(c,CurrentRatingN+2));
            } else {
                callBanners.add(getAdMobInfo(c,CurrentRatingN+1));
                if(supportFacebook)
                    callBanners.add(new NextBannerInfo(NextBanner.Facebook,"1"));
                callBanners.add(getAdMobInfo(c,CurrentRatingN+2));
            }


            curBanner=NextBanner.AdMob;

            adsId = c.get(CurrentRatingN);


            // If there is still no view after asking the holder to create one, the request is
            // dropped.
            if(getAdsView()==null)
                adsHolder.ReCreateAdView(null);
            if(getAdsView()==null){
                Log.e("main","error!");
                return;
            }





            // An empty unit ID means a fresh view, so the ID is set directly. A different ID is
            // set only after the view is recreated, because a Google AdView accepts its ad unit ID
            // once.
            String currentId=getAdUnitId();
            if (currentId == null || currentId.isEmpty())
                setAdUnitId(adsId);
            else{
                if (!adsId.equals(currentId)) {
                    adsHolder.ReCreateAdView(getAdsView());
                    if(getAdsView()==null)
                        return;

                    try {
                        setAdUnitId(adsId);
                    } catch (Exception ex) {
                        Log.e("main", "setAdUnitId afiled", ex);
                        return;
                    }
                }
            }
                // SessionStart is set before loadAd so the result callback is handled. startCall
                // is updated only when loadAd does not throw.
                SessionStart = true;
                try {
                    loadAd(adRequest);
                    startCall = System.currentTimeMillis();
                } catch (Exception ex) {
                    Log.e("main", "loadAd failed", ex);
                }
    }


    /**
     * Skipped for a null context. apply writes asynchronously.
     */
    private void updateDih(Context context) {
        if(context==null)
            return;
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(prefDihMin, dihMin)
                .putInt(prefDihMax, dihMax)
                .apply();
    }


    @Override
    public synchronized void onAdFailedToLoad(AdsHolderInterface adsHolder) {
        super.onAdFailedToLoad(adsHolder);

            if(!SessionStart) {
                Log.w("main", "onAdFailedToLoad skeep");
                return;
            }

            SessionStart=false;

            if(adsHolder==null)
                return;

            Boolean useDih=false;

            // With an active range, a width under 2 ends the search and steps the index up by one,
            // capped at size-1. Otherwise the failing index becomes dihMin and the index moves
            // halfway to dihMax. Example: range 5..10 failing at 7 gives min 7 and index 8.
            if((dihMin>=0 && dihMax>0)){
                useDih=true;
                if(dihMax-dihMin<2) {
                    dihMin = -1;
                    dihMax = -1;
                    if(CurrentRatingN <getCurrentList().size()-1)
                        CurrentRatingN++;
                } else {
                    dihMin= CurrentRatingN;
                    CurrentRatingN +=(dihMax-dihMin)/2;
                }
            }


            // After a search step the new index is stored, and every queued entry is replaced by
            // the AdMob ID at that index. The queue length stays the same, so the remaining
            // fallbacks retry the new index.
            if(useDih){
                CurrentRatingN = Math.max(0, CurrentRatingN);
                CurrentRatingN = Math.min(getCurrentList().size()-1, CurrentRatingN);

                updateDih(adsHolder.getContext());
                updateRating(adsHolder.getContext());

                String id=getCurrentList().get(CurrentRatingN);
                int callBannersTotal=callBanners.size();
                callBanners.clear();
                for(int i=0;i<callBannersTotal;i++)
                    callBanners.add(new NextBannerInfo(NextBanner.AdMob,id));
            }

            // Example: a failure 1000 ms after startCall schedules the next entry 1500 ms later.
            // Past 2500 ms it runs at once on this thread, where the reentrant lock is already
            // held.
            if (callBanners.size() > 0) {
                if(callBanners.get(0).type==NextBanner.AdMob)
                    CurrentRatingNLocal++;
                long ms=System.currentTimeMillis()-startCall;
                if(ms>CALL_TIMEOUT){
                    callRequestNew(adsHolder);
                } else {
                    stopTimer();
                    callAdsRequest = new Timer();
                    callAdsRequest.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            callRequestNew(adsHolder);
                        }
                    }, CALL_TIMEOUT- ms);
                }
            } else {
                // Queue used up with no search: the index moves up by one, or by up to three when
                // there are at least 12 IDs, never beyond size-3. Example: 12 IDs at index 7 end
                // at 9.
                if(!useDih){
                    if(CurrentRatingN < getCurrentList().size() - 3) {
                        CurrentRatingN ++;

                        int currentListSize=getCurrentList().size();
                        if(currentListSize>=12) {
                            if (CurrentRatingN < currentListSize - 3) {
                                CurrentRatingN++;
                                if (CurrentRatingN < currentListSize - 3) {
                                    CurrentRatingN++;
                                }
                            }
                        }

                        updateRating(adsHolder.getContext());
                    }

                }
            }
    }

    /**
     * Not synchronized, unlike the failure path. A result from a non-AdMob banner changes nothing.
     */
    @Override
    public void onAdsLoaded(Context context) {
        super.onAdsLoaded(context);

        if(!SessionStart)
            return;

        SessionStart=false;

        int clSize= getCurrentList().size();


        if(curBanner!=NextBanner.AdMob)
            return;


        boolean useDih=(dihMin>=0 && dihMax>0);
        // With an active range, a width under 2 ends the search. Otherwise the loaded index
        // becomes dihMax and the index moves to the midpoint. Example: range 5..10 loaded at 7
        // gives max 7 and index 6.
        if(useDih){
            if(dihMax-dihMin<2) {
                dihMin = -1;
                dihMax = -1;
                updateDih(context);
            }else {
                dihMax= CurrentRatingN;

                CurrentRatingN =dihMin+(dihMax-dihMin)/2;
                CurrentRatingN = Math.max(0, CurrentRatingN);
                CurrentRatingN = Math.min(getCurrentList().size()-1, CurrentRatingN);
                updateDih(context);
                updateRating(context);
            }
        } else {

            // Loaded by the first request with no search: the index steps down by one, or by two
            // when there are at least 12 IDs, never below 0. Example: 12 IDs at index 4 give 2.
            if (CurrentRatingNLocal == 0 && CurrentRatingN > 0) {
                CurrentRatingN--;

                if (clSize >= 12) {
                    if (CurrentRatingN > 0)
                        CurrentRatingN--;
                }

                updateRating(context);
                return;
            }

            // Loaded by the second AdMob fallback with at least 12 IDs: the index steps up one,
            // capped at size-3.
            if (CurrentRatingNLocal == 2 && clSize >= 12) {
                if (CurrentRatingN < clSize - 3) {
                    CurrentRatingN++;
                    updateRating(context);
                }
            }
        }
    }


    /**
     * Skipped for a null context. The stored value is read back by the next callRequest.
     */
    private void updateRating(Context context) {
        if(context==null)
            return;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(getPrefCurrentRating(), CurrentRatingN).apply();
    }




    /**
     * Runs on the Timer thread, so the view work is posted through runOnGLThread. The head of the
     * queue is removed before loading, so each entry is tried at most once per callRequest. It
     * holds the same lock as callRequest and onAdFailedToLoad, which also change the queue.
     */
    private synchronized void callRequestNew(AdsHolderInterface adsHolder){
            // Covers a timer that fires after the holder stopped being active.
            if(adsHolder==null || ! adsHolder.isActive()) {
                Log.i("main","skeep loadAds");
                return;
            }



            if(callBanners.size()==0)
                return;

                NextBannerInfo bannerInfo = callBanners.get(0);

                // curBanner is set before the view is recreated so that createAdsView builds the
                // right view class for this entry.
                curBanner=bannerInfo.type;
                adsId= bannerInfo.id;

                callBanners.remove(0);

                // The head entry is already removed, so if no request can be built this entry is
                // skipped for good.
                AdRequest ar=MainActivity.createAdRequest();  if(ar==null) return;
               final AdRequest adRequest=ar;


                adsHolder.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {

                        String currentId=getAdUnitId();
                        if(currentId==null || currentId.isEmpty())
                            setAdUnitId(adsId);
                        else {
                            // The view is recreated, and for banners other than Facebook and
                            // AdMobNative recreated once more if it still has an ID. If an ID
                            // still remains, this entry is dropped without loading.
                            if (!adsId.equals(currentId)) {
                                adsHolder.ReCreateAdView(getAdsView());
                                currentId = getAdUnitId();
                                if (currentId!=null &&!currentId.isEmpty() && curBanner!=NextBanner.Facebook && curBanner!=NextBanner.AdMobNative){
                                    adsHolder.ReCreateAdView(getAdsView());
                                    currentId = getAdUnitId();
                                }
                                if (currentId!=null && !currentId.isEmpty() && curBanner!= NextBanner.Facebook && curBanner!= NextBanner.AdMobNative)
                                    return;
                                else {
                                    try {
                                        setAdUnitId(adsId);
                                    } catch (Exception ex) {
                                        Log.e("main", "setAdUnitId afiled", ex);
                                        return;
                                    }
                                }
                            }
                        }

                            SessionStart = true;

                            try {
                                loadAd(adRequest);
                                startCall = System.currentTimeMillis();
                            } catch (Exception ex) {
                                Log.e("main", "loadAd failed", ex);
                            }
                    }
                });

    }

    /**
     * Stores the holder and builds a 320x50 Yandex view when curBanner is Yandex, otherwise a
     * Google banner.
     */
    @Override
    public View createAdsView(AdsHolderInterface context) {
        if(context==null || context.getContext()==null)
            return null;
            adsHolder=context;
            if(curBanner==NextBanner.Yandex){
                mYandexView = new AdView(context.getContext());
                mYandexView.setAdSize(AdSize.BANNER_320x50);
                mYandexView.setAdEventListener(adYandexListner);
                return mYandexView;
            } else {
                NextBanner next=NextBanner.Facebook;
                mAdView = new com.google.android.gms.ads.AdView(context.getContext());
                mAdView.setVisibility(View.VISIBLE);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdListener(adListener);
                return mAdView;
            }
    }

    /**
     * Destroys and clears both views so that getAdsView and getAdUnitId see only the new one.
     */
    @Override
    public View ReCreateAdView(AdsHolderInterface context) {
            if(mAdView!=null)
                mAdView.destroy();
            if(mYandexView!=null)
                mYandexView.destroy();
            mAdView=null;
            mYandexView=null;
            return createAdsView(context);
    }

    /**
     * The Yandex view takes precedence whenever it exists.
     */
    @Override
    public View getAdsView() {
            if(mYandexView!=null)
                return mYandexView;
            return mAdView;
    }


    /**
     * The ID helpers and loadAd route to the Yandex view if present, else to mAdView, so a view
     * must exist first.
     */
    private String getAdUnitId(){
            if(mYandexView!=null)
                return  mYandexView.getBlockId();
            return mAdView.getAdUnitId();
        }

    private void setAdUnitId(String id){
            if(mYandexView!=null)
                mYandexView.setBlockId(id);
            else mAdView.setAdUnitId(id);
    }

    /**
     * The Yandex path builds its own empty request and does not use adRequest.
     */
    private void loadAd(final AdRequest adRequest){
            if (mYandexView!=null) {

                com.yandex.mobile.ads.AdRequest yandexRequest = com.yandex.mobile.ads.AdRequest.builder()
                        .build();

                mYandexView.loadAd(yandexRequest);
            }
            else
                mAdView.loadAd(adRequest);
    }
}
