/*
 * Drives in-app billing through an IabHelper2 held by a static singleton. init connects, then
 * queries inventory, and each query or purchase result flows through processAllPurchases. That
 * method verifies signatures and routes each purchase to consumption, acknowledgment or a direct
 * BuyResult call on the BillingProvider. Prices and SkuDetails from queries are cached in static
 * maps guarded by lockObject for the static getters. Billing callbacks are re-posted to the UI
 * thread through an Activity, and afterwards the client is reconnected if it has dropped. doBuy
 * can create the singleton on demand, blocking until initialization reports back or ten seconds
 * pass.
 */
package com.obnevik.androiddialer.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureSpi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingHelper {

    private static final String TAG = "main_Billing";

    /**
     * Request code handed to both purchase launch flows.
     */
    static final int RC_REQUEST = 10001;
    private IabHelper2 mHelper;
    private Activity activity;
    private BillingProvider provider;

    /**
     * Set only when initialization succeeds; restore and doBuyInternal do nothing until it is
     * true.
     */
    private boolean billingSetuped;
    /**
     * Holds the payload argument of the most recent doBuyInternal call.
     */
    private int number;

    private static final boolean TEST = false;
    /**
     * Gates the verbose Log.i calls; getPrices and the subscription getters log regardless of it.
     */
    public static final boolean TRACE = false;

    /**
     * Singleton the static entry points act on. It is set by init and cleared by dispose, and most
     * static calls return early while it is null.
     */
    private static BillingHelper Instance;

    /**
     * Catalog of purchasable items. Positions in it are the indexes used by getPrices, doBuy and
     * BuyResult.
     */
    private static List<BillingHelper.BuyInfo> skuList = new ArrayList<>();
    /**
     * Filled from inventory queries under lockObject, keyed by sku.
     */
    private static Map<String, String> skuPrices = new HashMap<>();
    private static Map<String, SkuDetails> skuDetails = new HashMap<>();

    /**
     * Handshake between init's setup callback, which notifies, and doBuy, which waits.
     */
    private static final Object myMonitorObject = new Object();
    private static Object lockObject = new Object();

    public void init(final Activity act, BillingProvider prov) {
        subscriptionStatus = 0;
        provider = prov;
        Instance = this;
        this.activity = act;
        mHelper = new IabHelper2(activity, BillingConsts.base64EncodedPublicKey);
        mHelper.setDebugLogging(true);

        // Cleared first so repeated init calls do not duplicate entries. SKU_UNLOCK is
        // non-consumable, not a subscription, with a default price of 0.99, so it sits at index 0.
        skuList.clear();
        skuList.add(new BillingHelper.BuyInfo(BillingConsts.SKU_UNLOCK, false, 0.99));

        mHelper.initialize(new IabHelper2.OnIabInitializeFinishedListener() {
            @Override
            public void onIabInitializeFinished(IabResult result) {
                if (result.isSuccess()) {
                    billingSetuped = true;
                    getInfo(act);
                }
                // Notified whether or not setup succeeded, so a waiting doBuy resumes as soon as
                // initialization ends instead of after its ten-second timeout.
                synchronized (myMonitorObject) {
                    myMonitorObject.notify();
                }
            }
        });
    }

    /**
     * Exceptions from the helper are swallowed. Afterwards Instance is null, so onResume, restore
     * and handleActivityResult return early.
     */
    public void dispose() {
        try {
            mHelper.dispose();
            mHelper = null;
            Instance = null;

        } catch (Exception ignore) {
        }
    }


    /**
     * Refreshes inventory and prices when the host activity resumes, provided init has run and
     * dispose has not.
     */
    public void onResume(Activity act) {
        if (Instance == null)
            return;
        if (mHelper == null)
            return;

        if (TRACE)
            Log.i(TAG, "onResume() called. ");

        // запросим актуальное состояние
        getInfo(act);
    }

    public static void restore(final Activity act) {
        if (Instance == null)
            return;
        // Unlike onResume, this also requires that setup succeeded.
        if (!Instance.billingSetuped)
            return;

        if (TRACE)
            Log.i(TAG, "restore() called. ");

        // getInfo is posted to the UI thread, so restore may be called from any thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Instance.getInfo(act);
            }
        });
    }

    /**
     * Starts an inventory query for every sku in skuList. The listener re-posts the result to the
     * UI thread, where onQueryInventoryFinished2 processes it.
     */
    private void getInfo(final Activity act) {
        // Skipped while another async operation runs, so a query never overlaps a purchase or
        // another query.
        if (mHelper.isAsyncInProgress())
            return;

        final List<String> queryList = new ArrayList<>();
        for (BillingHelper.BuyInfo buyInfo : skuList) {
            queryList.add(buyInfo.sku);
        }

        mHelper.queryInventoryAsync(true, queryList, new IabHelper2.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(final IabResult result, final Inventory inv) {
                // The helper may have been disposed before the query returned.
                if (mHelper == null)
                    return;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onQueryInventoryFinished2(result, inv);
                        if (!mHelper.isBillingClientConnected()) {
                            mHelper.reconnect();
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles an inventory query. It bails out on a null or non-zero result; otherwise it
     * processes every owned purchase, caches prices for each catalog sku and tells the provider
     * prices are loaded.
     */
    void onQueryInventoryFinished2(IabResult result, Inventory inv) {
        if (TRACE)
            Log.i(TAG, "onQueryInventoryFinished(" + result.getMessage() + ")");

        // Each early exit calls flagEndAsyncPublic, matching the call processAllPurchases makes on
        // the normal path.
        if (inv == null) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [inv == null]");
            return;
        }

        if (result == null) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [result == null]");
            return;
        }

        if (result.getResponse() != 0) {
            mHelper.flagEndAsyncPublic("onQueryInventoryFinished2() [result != OK]");
            return;
        }

        for (Purchase inapp : inv.getAllPurchases()) {
            if (TRACE) {
                Log.i(TAG, "Inv:" + inapp.getSku() + " Signature:" + inapp.getSignature() + " JS:" + inapp.getOriginalJson());
            }
        }


        // Purchases are processed before prices are cached, so PricesLoaded fires only after
        // BuyResult has been called for owned non-consumable items.
        processAllPurchases(inv.getAllPurchases());

        // установим цены из результата запроса
        synchronized (lockObject) {
            try {
                int n = skuList.size();
                for (int i = 0; i < n; i++) {
                    BillingHelper.BuyInfo buyInfo = skuList.get(i);
                    SkuDetails skuDetail = inv.getSkuDetails(buyInfo.sku);
                    // Skus absent from this result keep their previously cached details and price.
                    if (skuDetail != null) {
                        skuDetails.put(buyInfo.sku, skuDetail);
                        skuPrices.put(buyInfo.sku, skuDetail.getPrice());
                        if (TRACE) {
                            Log.i(TAG, "Sku:" + skuDetail.getSku() + " Currency:" + skuDetail.getPriceCurrencyCode() + " Price:" + skuDetail.getPrice() + " PriceMicros:" + skuDetail.getPriceAmountMicros());
                        }
                    }
                }
            } catch (Exception ignore) {
            }
        }

        // Called even if no sku had details; getPrices then returns empty strings.
        if (provider != null)
            provider.PricesLoaded();
    }

    /**
     * idx must be a valid skuList index, as it goes straight to skuList.get. An empty string means
     * no details are cached yet.
     */
    public static String getCurrency(int idx) {
        synchronized (lockObject) {
            SkuDetails skuDetail = skuDetails.get(skuList.get(idx).sku);
            if (skuDetail != null) {
                return skuDetail.getPriceCurrencyCode();
            } else {
                return "";
            }
        }
    }

    /**
     * Returns the formatted price for the sku at idx, or an empty string when idx is past the end
     * or no price is cached.
     */
    public static String getPrices(int idx) {
        synchronized (lockObject) {
            Log.i(TAG, "getPrices:" + idx);
            if (idx >= skuList.size()) {
                return "";
            }

            Log.i(TAG, "getPrices:" + skuList.get(idx).sku);

            String price = skuPrices.get(skuList.get(idx).sku);
            if (price == null) {
                return "";
            }

            // Replaces the ruble sign (U+20BD) with the Cyrillic letter Er (U+0420), so "99 ₽"
            // comes back as "99 Р".
            String ret = price.replace('\u20bd', '\u0420');
            Log.i(TAG, "getPrices::" + ret);
            return ret;
        }
    }

    /**
     * Converts micro-units to hundredths: 990000 micros / 10000 = 99. -1 means no details are
     * cached, and idx must be a valid index.
     */
    public static long getPriceMicros(int idx) {
        synchronized (lockObject) {
            SkuDetails skuDetail = skuDetails.get(skuList.get(idx).sku);
            if (skuDetail != null) {
                return skuDetail.getPriceAmountMicros() / 10000;
            } else {
                return -1;
            }
        }
    }

    /**
     * Bounds-checked lookup that returns null for any index outside skuList.
     */
    public static BillingHelper.BuyInfo getSku(int idx) {
        if (idx >= 0 && idx < skuList.size())
            return skuList.get(idx);
        return null;
    }

    public static String getSkuString(int idx) {
        if (idx >= 0 && idx < skuList.size())
            return skuList.get(idx).sku;
        return null;
    }

    /**
     * Linear search returning the first matching position, or -1 for an unknown or null sku.
     */
    public static int getIndex(String str) {
        for (int i = 0; i < skuList.size(); i++) {
            if (skuList.get(i).sku.equals(str)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Entry point for buying the item at index. Without a singleton it builds one and blocks the
     * calling thread for up to ten seconds until init's callback notifies myMonitorObject. The
     * purchase is then launched on the UI thread, and any exception from it is swallowed.
     */
    public static void doBuy(final Activity act, final BillingProvider prov, final int index, final int payload) {
        if (Instance == null) {

            BillingHelper h = new BillingHelper();
            h.init(act, prov);
            Instance = h;

            // ждем обновления данных об инвентаре
            synchronized (myMonitorObject) {
                try {
                    myMonitorObject.wait(10 * 1000);
                } catch (InterruptedException e) {
                }
            }
        }

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Instance.doBuyInternal(act, index, payload);
                } catch (Exception ignored) {
                }
            }
        });
    }


    /**
     * Launches the purchase flow for the sku at index, choosing the subscription flow from its
     * BuyInfo flag. It returns silently for an unknown index, before setup, or while another async
     * operation runs.
     */
    public void doBuyInternal(final Activity act, final int index, int payload) {
        number = payload;
        BillingHelper.BuyInfo skuBuy = getSku(index);
        if (skuBuy == null)
            return;

        if (!billingSetuped)
            return;

        if (mHelper.isAsyncInProgress())
            return;

        if (TRACE)
            Log.i(TAG, "doBuyInternal() called. ");
        // sd is null if no inventory query has cached details for this sku yet; it is passed on as
        // is.
        SkuDetails sd = skuDetails.get(skuList.get(index).sku);

        if (skuList.get(index).subscription) {  //  для подписки иначе
            mHelper.launchSubscriptionPurchaseFlow(act, sd, RC_REQUEST,
                    mPurchaseFinishedListener, developerPayload);
        } else {
            mHelper.launchPurchaseFlow(act, sd, RC_REQUEST,
                    mPurchaseFinishedListener, developerPayload);
        }
    }

    /**
     * Submits one purchase for consumption through the singleton, and the result arrives in
     * mConsumeMultiFinishedListener. Instance must already be set.
     */
    public static void handlePurchase(Purchase purchase) {
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        Instance.mHelper.consumeAsync(list, Instance.mConsumeMultiFinishedListener);
    }

    private String developerPayload = "kdlf'sfswgdsdg12`eadawd";

    // Callback for when a purchase is finished
    IabHelper2.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper2.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(final IabResult result, final List<Purchase> list) {
            if (TRACE) {
                Log.i(TAG, "onIabPurchaseFinished( Result : " + result.getMessage() + ")");
            }

            // With no activity, the result cannot be posted to the UI thread and is dropped.
            Activity act = provider.getActivity();
            if (act == null)
                return;

            // onIabPurchaseFinished2 runs first, then the client is reconnected if it dropped.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onIabPurchaseFinished2(result, list);

                    if (!mHelper.isBillingClientConnected()) {
                        mHelper.reconnect();
                    }
                }
            });
        }
    };

    // Callback for when a consume is finished
    IabHelper2.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper2.OnConsumeMultiFinishedListener() {
        @Override
        public void onConsumeMultiFinished(final List<Purchase> purchases, final List<IabResult> results, final List<Purchase> purchasesSub, final List<IabResult> resultsSub) {
            if (TRACE) {
                Log.i(TAG, "onConsumeMultiFinished");
            }

            // Same handling as the purchase callback: with no activity, the consume results are
            // dropped.
            Activity act = provider.getActivity();
            if (act == null)
                return;

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onConsumeMultiFinished2(purchases, results, purchasesSub, resultsSub);

                    if (!mHelper.isBillingClientConnected()) {
                        mHelper.reconnect();
                    }
                }
            });
        }
    };

    /**
     * Reports the result as handled whenever a helper exists; the arguments are only logged under
     * TRACE.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (Instance == null) return false;
        if (Instance.mHelper == null) return false;
        if (TRACE)
            Log.i(TAG, "handleActivityResult() called. requestCode:" + requestCode +
                    " resultCode:" + resultCode);
        return true; // никаких активити тут не будет
    }


    /**
     * Catalog entry. consume sends a purchase to consumption and defers BuyResult to the consume
     * callback. subscription selects the subscription purchase flow and branch. defaultPrice is
     * what getDefaultPrice returns.
     */
    static class BuyInfo {
        public String sku;
        public boolean consume;
        public double defaultPrice;
        public boolean subscription;

        /**
         * This form always creates a non-subscription entry.
         */
        BuyInfo(String _sku, boolean _consume, double _defaultPrice) {
            sku = _sku;
            consume = _consume;
            defaultPrice = _defaultPrice;
            subscription = false;
        }

        BuyInfo(String _sku, boolean _consume, double _defaultPrice, boolean subscr) {
            sku = _sku;
            consume = _consume;
            defaultPrice = _defaultPrice;
            subscription = subscr;
        }
    }

    /**
     * Order id and sku of the last purchase examined by processAllPurchases or
     * onConsumeMultiFinished2; after a batch they hold the final one.
     */
    public static String LastOrderId;
    public static String LastSku;

    /**
     * Sorts purchases from a query or a purchase flow. Each non-null purchase must pass both
     * signature checks, match a catalog sku and be in PURCHASED state. Consumable ones are then
     * queued for consumption. The rest go to the provider's BuyResult and are queued for
     * acknowledgment if not yet acknowledged. One status code per purchase is recorded in
     * responseConsume.
     */
    private void processAllPurchases(List<Purchase> list) {
        List<Purchase> skusConsume = new ArrayList<>();
        List<Purchase> skusAcknowledge = new ArrayList<>();
        List<Integer> responseConsume = new ArrayList<>();

        // Both a null and an empty list count as owning nothing.
        if (list == null || list.isEmpty()) {
            provider.onNonBuys();
        }

        if (list == null) {
            responseConsume.add(6); // эта ошибка не учитывается
        } else {
            for (Purchase purchase : list) {
                if (TRACE)
                    Log.i(TAG, "onIabPurchaseFinished " + purchase.getSku());

                if (purchase == null) {
                    responseConsume.add(6); // эта ошибка не учитывается
                    continue;
                }

                LastOrderId = purchase.getOrderId();
                LastSku = purchase.getSku();

                logEvent("PurchaseProcess");

                // The key is rebuilt for each purchase, and both verifiers must accept the
                // original JSON and signature.
                PublicKey pk = Security.generatePublicKey(BillingConsts.base64EncodedPublicKey);
                boolean v1 = verify1(pk, purchase.getOriginalJson(), purchase.getSignature());
                boolean v2 = verify2(pk, purchase.getOriginalJson(), purchase.getSignature());
                if (!v1 || !v2) {
                    logFakeBuy(false, purchase);

                    responseConsume.add(-1003);
                    continue;
                }

                // A validly signed purchase for a sku outside skuList is skipped.
                int index = getIndex(purchase.getSku());
                if (index < 0){
                    responseConsume.add(-1008);
                    continue;
                }

                boolean doConsume = skuList.get(index).consume;
                boolean subscription = skuList.get(index).subscription;

                if (TRACE)
                    Log.i(TAG, "consume: " + doConsume);

                // Any state other than PURCHASED is skipped without acknowledgment.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    if (TRACE)
                        Log.i(TAG, "onIabPurchaseFinished(Sku: " + purchase.getSku() + ") Purchase canceled - Purchase state - " + purchase.getPurchaseState());

                    responseConsume.add(8);
                    continue;
                }

                // For consumables, BuyResult is called later in onConsumeMultiFinished2, and only
                // after consumption succeeds.
                if (doConsume) {
                    skusConsume.add(purchase);
                    responseConsume.add(0);
                    continue;
                }

                // A subscription that BuyResult rejects is neither acknowledged nor tracked.
                // Accepted subscriptions skip TrackPurchase, unlike the one-time branch below.
                if(subscription) {
                    if (!provider.BuyResult(getIndex(purchase.getSku()), purchase.getOriginalJson(), purchase.getSignature())) {
                        if (TRACE)
                            Log.i(TAG, "onIabPurchaseFinished(Sku: " + purchase.getSku() + ") onBuyResult Error. Received Json/Signature invalid");

                        responseConsume.add(-1003);
                        continue;
                    }

                    if (!purchase.isAcknowledged()){
                        skusAcknowledge.add(purchase);
                    }

                    responseConsume.add(0);
                }else {
                    if (!provider.BuyResult(getIndex(purchase.getSku()), purchase.getOriginalJson(), purchase.getSignature())) {
                        logFakeBuy(true, purchase);

                        if (TRACE)
                            Log.i(TAG, "onIabPurchaseFinished(Sku: " + purchase.getSku() + ") onBuyResult Error. Received Json/Signature invalid");

                        responseConsume.add(-1003);
                        continue;
                    }

                    TrackPurchase(purchase);

                    responseConsume.add(0);

                    if (!purchase.isAcknowledged()){
                        skusAcknowledge.add(purchase);
                    }
                }
            }
        }

        // The helper may have been nulled by dispose meanwhile; then nothing is flagged or sent.
        if(mHelper == null) return;
        mHelper.flagEndAsyncPublic("processAllPurchases()");

        // потребляемые покупки и неподтверждённые покупки обрабатываются в обратном вызове
        if (!skusConsume.isEmpty() || !skusAcknowledge.isEmpty()) {
            // One call covers both lists, and either may be empty.
            mHelper.consumeAsync(skusConsume, skusAcknowledge, mConsumeMultiFinishedListener);
        }
    }


    public static void logEvent(String event) {
        logEvent(event, null);
    }

    /**
     * Logs only under TRACE; params is ignored.
     */
    public static void logEvent(String event, Map<String, String> params) {
        if (TRACE)
            Log.i(TAG, "logEvent(" + event + ")");
    }

    /**
     * Handles a purchase-flow result. A failure, a null list or a list of only nulls ends the
     * async operation; response 1 is also reported to the provider as CancelBuy. Otherwise the
     * purchases go through processAllPurchases.
     */
    void onIabPurchaseFinished2(IabResult result, List<Purchase> list) {
        if (result.isFailure()) {
            if (result.getResponse() == 1) {
                provider.logBillingEvent("CancelBuy", "0", "0");
            }

            if (TRACE)
                Log.i(TAG, "onIabPurchaseFinished2(Sku: " + "0"
                        + ") Purchase failed. Result - " + result.getMessage());

            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [result isFailure]");
            return;
        }

        if (list == null) {
            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [list == null]");
            return;
        }

        // Example: [null, purchase] proceeds, while [null, null] or an empty list stops here.
        boolean emptyError = true;
        for (Purchase inapp : list) {
            if (inapp != null) {
                emptyError = false;
                break;
            }
        }
        if(emptyError){
            mHelper.flagEndAsyncPublic("onIabPurchaseFinished2() [purchases emptyError]");
            return;
        }

        processAllPurchases(list);
    }

    /**
     * Pairs purchases[i] with results[i] by position. Each successfully consumed purchase is
     * checked again through BuyResult and tracked if accepted. purchasesSub and resultsSub are not
     * otherwise examined.
     */
    void onConsumeMultiFinished2(List<Purchase> purchases, List<IabResult> results, final List<Purchase> purchasesSub, final List<IabResult> resultsSub) {
        int purchRequiredNum = purchases.size();
        int resultsNum = results.size();
        purchasesSub.size();
        resultsSub.size();

        if (TRACE)
            Log.i(TAG, "onConsumeMultiFinished2( purchasesRequiredNum: " + purchRequiredNum
                    + " resultsNum: " + resultsNum + ")");

        // при покупке с автоматическим потреблением controlList не используется!
        List<Integer> controlList = new ArrayList<>();

        int i = 0;
        for (Purchase inapp : purchases) {
            // Example: three purchases with two results give the third code 6. i stops advancing
            // here, which makes no difference since every later purchase also lacks a result.
            if (i >= resultsNum) {
                // нет результата потребления: либо не пришел ответ, либо был по другой причине не запрошен
                // сообщим что судьба неизвестна
                controlList.add(6);
                if (TRACE)
                    Log.i(TAG, "controlList.add( ERROR )");
                continue;
            }

            IabResult res = results.get(i);
            if (inapp != null) {
                LastOrderId = inapp.getOrderId();
                LastSku = inapp.getSku();

                if (res.isSuccess()) {
                    if (!provider.BuyResult(getIndex(inapp.getSku()), inapp.getOriginalJson(), inapp.getSignature())) {
                        logFakeBuy(true, inapp);

                        if (TRACE)
                            Log.i(TAG, "onConsumeMultiFinished2( " + inapp.getSku() + " Signature:" + inapp.getSignature() + " ) onBuyResult Error. Received Json/Signature invalid");
                        controlList.add(-1003);
                        if (TRACE)
                            Log.i(TAG, "controlList.add( VERIFICATION_FAILED )");
                    } else {
                        controlList.add(0);
                        if (TRACE)
                            Log.i(TAG, "controlList.add( OK )");

                        TrackPurchase(inapp);
                    }
                } else {
                    controlList.add(res.getResponse());
                    if (TRACE)
                        Log.i(TAG, "controlList.add(result.getResponse())");
                }

                if (res.isSuccess()) {
                    logEvent("PurchaseConsumeFinish");
                } else {
                    logEvent("PurchaseConsumeError");
                }
            } else {
                // A null purchase still uses up its result slot, because i is incremented below.
                controlList.add(-1008);
            }
            i++;
        }
    }

    /**
     * Empty hook, called once BuyResult accepts a one-time purchase or a consumed one.
     */
    public static void TrackPurchase(Purchase inapp) {
    }

    // Checks the signature through SignatureSpi.engineVerify invoked by reflection
    public static boolean verify1(PublicKey publicKey, String signedData, String signature) {
        if (TRACE)
            Log.i(TAG, "verify1. signedData: " + signedData + ".");
        if (TRACE)
            Log.i(TAG, "verify1. signature: " + signature + ".");
        boolean verified;
        // Any exception from lookup, key setup, decoding or the reflective call yields false.
        try {
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());
            Method engineVerify = SignatureSpi.class.getDeclaredMethod("engineVerify", byte[].class);
            engineVerify.setAccessible(true);
            verified = (boolean) engineVerify.invoke(sig, (Object) Base64.decode(signature));
        } catch (Exception e) {
            return false;
        }
        if (!verified) {
            return false;
        }
        return true;
    }

    private final static String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * Verifies the Base64-decoded signature over signedData's platform-default-charset bytes with
     * SHA1withRSA; any exception gives false.
     */
    public static boolean verify2(PublicKey publicKey, String signedData, String signature) {
        if (TRACE)
            Log.i(TAG, "verify2. signedData: " + signedData + ".");
        if (TRACE)
            Log.i(TAG, "verify2. signature: " + signature + ".");
        boolean verified;
        try {
            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(signedData.getBytes());

            verified = sig.verify(Base64.decode(signature));
        } catch (Exception e) {
            return false;
        }
        if (!verified) {
            return false;
        }
        return true;
    }

    /**
     * Fallback price for a sku in skuList, e.g. 0.99 for SKU_UNLOCK; an unknown code gives 0.0.
     */
    public static double getDefaultPrice(String code) {
        for (BillingHelper.BuyInfo bi : skuList) {
            if (bi.sku.equals(code))
                return bi.defaultPrice;
        }
        return 0.0;
    }

    /**
     * Empty hook. emulation is false when signature checks fail and true when the provider's
     * BuyResult rejects the purchase.
     */
    private void logFakeBuy(boolean emulation, Purchase purchase) { // возможно, эмулируется покупка
    }


    /**
     * Reset to 0 by init; getSubscriptionStatus returns it unchanged.
     */
    static int subscriptionStatus = 0;
    static int subscriptionStatusFlag = 0;

    public static int getSubscriptionStatus(){
        Log.i(TAG, "getSubscriptionStatus:" + subscriptionStatus);
        return subscriptionStatus;
    }
    /**
     * Tests one bit of subscriptionStatusFlag. With flag 5 (binary 101), bits 0 and 2 are active
     * and bit 1 is not.
     */
    public static boolean isSubscriptionActive(int bit){
        boolean ret = (subscriptionStatusFlag & (1 << bit)) != 0;
        Log.i(TAG, "isSubscriptionActive(" + bit + ") = " + ret);
        return ret;
    }
}
