package com.obnevik.androiddialer.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Wraps BillingClient behind callback interfaces. Only one async operation per helper may run at a
 * time, tracked by mAsyncInProgress. querySkuDetails, consume and acknowledge turn the client's
 * async calls into blocking ones and must run on a worker thread.
 */
public class IabHelper2 implements PurchasesUpdatedListener {
    // Billing response codes
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;

    // Debug tag, for logging
    private boolean mDebugLog = false;
    private String mDebugTag = "main_Billing_2";

    // Is setup done?
    private boolean mSetupDone = false;

    // Is subscriptions supported?
    private boolean mSubscriptionsSupported = false;

    // Request code used to launch purchase flow
    private int mRequestCode;

    // The item type of the current purchase flow
    private String mPurchasingItemType;

    // Public key for verifying signature, in base64 encoding
    private String mSignatureBase64 = null;

    // Billing client
    private BillingClient mBillingClient;

    // Indicates if mBillingClient is correctly configured
    private boolean mBillingClientConnected = false;

    // Context we were passed during initialization
    private Context mContext;

    // The listener registered on launchPurchaseFlow, which we have to call back when
    // the purchaseFlow ends.
    OnIabPurchaseFinishedListener mPurchaseListener;

    // Indicates if we're in async mode or not.
    private boolean mAsyncInProgress = false;

    // Description of the operation that's in progress - used to give nice error messages
    private String mAsyncOperation = "";

    // Local reconnect when fails
    private int reconnectTry = 0;
    private final int reconnectTryMax = 10;

    // ### querySkuDetails
    private ReentrantLock mutex_querySkuDetails = new ReentrantLock();
    private Condition cv_querySkuDetails = mutex_querySkuDetails.newCondition();
    private BillingResult res_querySkuDetails = null;
    private List<SkuDetails> sku_querySkuDetails = null;
    private boolean b_querySkuDetails = false;

    // ### consumePurchase
    private ReentrantLock mutex_consumePurchase = new ReentrantLock();
    private Condition cv_consumePurchase = mutex_consumePurchase.newCondition();
    private BillingResult res_consumePurchase = null;
    private String tkn_consumePurchase = null;
    private boolean b_consumePurchase = false;

    // ### acknowledgeSub
    private ReentrantLock mutex_acknowledgeSub = new ReentrantLock();
    private Condition cv_acknowledgeSub = mutex_acknowledgeSub.newCondition();
    private BillingResult res_acknowledgeSub = null;
    private boolean b_acknowledgeSub = false;

    // ########################################################################################################/
    // Guards mAsyncInProgress and mAsyncOperation
    private static Object lockObject = new Object();

    // For log
    private boolean use_arena2019_log1 = true;
    private boolean use_arena2019_log2 = true;
    private String use_arena2019_log2_msg = "";
    private boolean use_arena2019_log3 = true;
    private boolean use_arena2019_log4 = true;
    private int test_int = 0;

    // Constructor
    public IabHelper2(Context ctx, String base64PublicKey) {
        // Only the application context is kept, so the helper does not hold on to an Activity.
        mContext = ctx.getApplicationContext();
        // Passed to Security.verifyPurchase for each purchase checked in onPurchasesUpdated and
        // queryPurchases.
        mSignatureBase64 = base64PublicKey;
        logDebug("IabHelper2 created.");
    }

    // Enables or disables debug logging through LogCat.
    public void setDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    private void logDebug(String msg) {
        if (mDebugLog) {Log.d(mDebugTag, msg);}
    }
    private void logError(String msg) {
        Log.e(mDebugTag, "In-app billing error: " + msg);
    }
    private void logWarn(String msg) {
        Log.w(mDebugTag, "In-app billing warning: " + msg);
    }

    /**
     * Callback for setup process. This listener's {@link #onIabInitializeFinished} method is called
     * when the setup process is complete.
     */
    public interface OnIabInitializeFinishedListener {
        /**
         * Callback for IabHelper2.initialize
         *
         * @param result The result of the setup process.
         */
        public void onIabInitializeFinished(IabResult result);
    }

    /**
     * Starts async operation.
     * Throws IllegalStateException if another async operation is already in progress.
     */
    private void flagStartAsync(String refresh) {
        String lastOp = "";
        boolean errorSts = false;
        // lockObject is static and shared by all instances, while the flags it guards belong to
        // each instance.
        synchronized (lockObject) {
            if (mAsyncInProgress) {
                lastOp = mAsyncOperation;
                errorSts = true;
            } else {
                mAsyncOperation = refresh;
                mAsyncInProgress = true;
                logDebug("IabHelper2 : flagStartAsync() start operation: " + refresh);
            }
        }
        // Thrown after leaving the synchronized block. lastOp was copied inside it, so the message
        // names the operation that was running at that moment.
        if (errorSts) {
            throw new IllegalStateException("Can't start async operation (" +
                    refresh + ") because another async operation(" + lastOp + ") is in progress.");
        }
    }

    // Ends async operation
    private void flagEndAsync() {
        synchronized (lockObject) {
            // Ending with nothing in progress is only logged. The flags are reset anyway, so an
            // extra call changes nothing.
            if (!mAsyncInProgress) {
                logError("IabHelper2 : flagEndAsync() error: no op in progress!");
            }
            logDebug("IabHelper2 : flagEndAsync() end operation: " + mAsyncOperation);
            mAsyncOperation = "";
            mAsyncInProgress = false;
        }
    }

    // Ends async operation
    public void flagEndAsyncPublic(String fromInfo) {
        logDebug("IabHelper2 : flagEndAsyncPublic() public call from caller: " + fromInfo);
        // launchPurchaseFlow sets the busy flag and onPurchasesUpdated does not clear it. Code
        // outside this class ends it here before starting the next async operation.
        flagEndAsync();
    }

    // ########################################################################################################/
    // checkBillingClientStatus() : is Connected
    public boolean isBillingClientConnected() {
        // Returns false before initialize, after dispose and until a reconnect finishes, since
        // dispose clears mSetupDone.
        if (mBillingClient == null) return false;
        if (!mSetupDone) {return false;}
        boolean conn_status = mBillingClient.isReady();
        if (conn_status) reconnectTry = 0;
        return conn_status;
    }
    // checkBillingClientStatus() : is Connected and throw exception
    private void checkSetupDone(String operation) throws IllegalStateException {
        // mBillingClient is read before mSetupDone is tested. Before initialize or after dispose
        // this throws NullPointerException instead of IllegalStateException, and the callers here
        // catch Exception either way.
        mBillingClientConnected = mBillingClient.isReady();
        logDebug("checkSetupDone() : mSetupDone = " + mSetupDone + ", mBillingClientConnected = " + mBillingClientConnected + ".");
        if (!mSetupDone) {
            logError("checkSetupDone() : Illegal state for operation (" + operation + "): IabHelper2 is not initialized.");
            throw new IllegalStateException("IabHelper2 is not initialized. " + "Can't perform operation: " + operation);
        }
        if (!mBillingClientConnected) {
            throw new IllegalStateException("IabHelper2 is not connected. " + "Can't perform operation: " + operation);
        }
    }

    /**
     * Returns a human-readable description for the given response code.
     *
     * @param code The response code
     * @return A human-readable string explaining the result code.
     * It also includes the result code numerically.
     */
    public static String getResponseDesc(int code) {
		// Codes outside -3 to 8, such as IABHELPER_VERIFICATION_FAILED and
		// IABHELPER_UNKNOWN_ERROR, get the default text with the number.
		switch (code) {
            case -3: return "Code -3 : SERVICE_TIMEOUT"; //The request has reached the maximum timeout before Google Play responds. (BILLING_UNAVAILABLE)
            case -2: return "Code -2 : FEATURE_NOT_SUPPORTED"; //Requested feature is not supported by Play Store on the current device. (BILLING_UNAVAILABLE)
            case -1: return "Code -1 : SERVICE_DISCONNECTED"; //Play Store service is not connected now - potentially transient state. (BILLING_UNAVAILABLE)
            case 0: return "Code 0 : OK"; //Success (OK)
            case 1: return "Code 1 : USER_CANCELED"; //User pressed back or canceled a dialog (USER_CANCELED)
            case 2: return "Code 2 : SERVICE_UNAVAILABLE"; //Network connection is down (SERVICE_UNAVAILABLE)
            case 3: return "Code 3 : BILLING_UNAVAILABLE"; //Billing API version is not supported for the type requested (BILLING_UNAVAILABLE)
            case 4: return "Code 4 : ITEM_UNAVAILABLE"; //Requested product is not available for purchase (ITEM_UNAVAILABLE)
            case 5: return "Code 5 : DEVELOPER_ERROR"; //Invalid arguments provided to the API. This error can also indicate that the application was not correctly signed or properly set up for in-app billing in Google Play, or does not have the necessary permissions in its manifest (DEVELOPER_ERROR)
            case 6: return "Code 6 : ERROR (undefined)"; //Fatal error during the API action (ERROR)
            case 7: return "Code 7 : ITEM_ALREADY_OWNED"; //Failure to purchase since item is already owned (ITEM_ALREADY_OWNED)
            case 8: return "Code 8 : ITEM_NOT_OWNED"; //Failure to consume since item is not owned (ITEM_NOT_OWNED)
			default: return "Code " + (code) + " : unknown";
		}
    }
    // END ########################################################################################################/

    /**
     * Starts the billing client setup and listener for product purchases
     */
    public void initialize(final OnIabInitializeFinishedListener listener) {
        // Only a completed setup blocks a second call. After a failed setup or after dispose,
        // initialize runs again and builds a new client.
        if (mSetupDone) {
            throw new IllegalStateException("IabHelper2 initialize() failed : already initialized.");
        }
        logDebug("initialize() : start");
        // Built with this helper as the PurchasesUpdatedListener, so purchase results arrive in
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(mContext)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                logDebug("initialize() : Billing service disconnected.");
                // Only the connected flag is updated and mSetupDone stays true. checkSetupDone
                // then fails with "not connected" until the client is ready again.
                mBillingClientConnected = mBillingClient.isReady();
            }
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                logDebug("initialize() : Billing service connected.");
                int responseCode = -1;
                try {
                    responseCode = billingResult.getResponseCode();
                    logDebug("initialize() code = " + responseCode + ", msg = " + billingResult.getDebugMessage());
                    // On a non-OK code mSetupDone stays false, but the listener is still called
                    // below with that code.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        BillingResult billingResult_isFeatureSupported = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                        int code2 = billingResult_isFeatureSupported.getResponseCode();
                        logDebug("initialize() subscr code = " + code2 + ", msg = " + billingResult_isFeatureSupported.getDebugMessage());
                        if (code2 == BillingClient.BillingResponseCode.OK) {
                            mSubscriptionsSupported = true;
                        } else {
                            logDebug("initialize() subscriptions NOT AVAILABLE : " + getResponseDesc(code2));
                            mSubscriptionsSupported = false;
                        }

                        mSetupDone = true;
                        mBillingClientConnected = true;
                    } else {
                        logDebug("initialize() code not OK : " + getResponseDesc(responseCode));
                    }
                } catch (Exception e) {
                    // An exception reports ERROR and returns, so the listener is called once on
                    // either path.
                    if (listener != null) {
                        listener.onIabInitializeFinished(new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception while IabHelper2 initialize()"));
                    }
                    e.printStackTrace();
                    return;
                }
                if (listener != null) {
                    listener.onIabInitializeFinished(new IabResult(responseCode, "Initialize finished."));
                }
            }
        });
    }

    /**
     * Cleanup (call before being destroyed).
     */
    public void dispose() {
        logDebug("dispose()");
        mSetupDone = false;
        if (mBillingClient != null) {
            logDebug("dispose() : Unbinding from service.");
            mBillingClient.endConnection();
        }
        mBillingClient = null;
        mBillingClientConnected = false;
    }

    /**
     * Disposes the billing client and connects a new one.
     */
    public void reconnect(){
        // The busy flag is held for the whole reconnect and released in either connection
        // callback. This keeps other async operations off the client while it is rebuilt.
        try {
            flagStartAsync("reconnect()");
        } catch (Exception e){
            logError("reconnect() : can't do, async in progress, exit...");
            return;
        }
        logDebug("reconnect() : try " + reconnectTry);
        // dispose clears mSetupDone first, so calls that check setup fail until
        // onBillingSetupFinished sets it again.
        dispose();
        mBillingClient = BillingClient.newBuilder(mContext)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                logDebug("reconnect() : Billing service disconnected.");
                flagEndAsync();
            }
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                logDebug("reconnect() : Billing service connected.");
                try {
                    int responseCode = billingResult.getResponseCode();
                    logDebug("reconnect() code = " + responseCode + ", msg = " + billingResult.getDebugMessage());
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // Support found earlier is kept without asking the client again.
                        if (!mSubscriptionsSupported) {
                            BillingResult billingResult_isFeatureSupported = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
                            int code2 = billingResult_isFeatureSupported.getResponseCode();
                            logDebug("reconnect() subscr code = " + code2 + ", msg = " + billingResult_isFeatureSupported.getDebugMessage());
                            if (code2 == BillingClient.BillingResponseCode.OK) {
                                mSubscriptionsSupported = true;
                            } else {
                                logDebug("reconnect() subscriptions NOT AVAILABLE : " + getResponseDesc(code2));
                                mSubscriptionsSupported = false;
                            }
                        }

                        mSetupDone = true;
                        mBillingClientConnected = true;
                        reconnectTry = 0;
                    } else {
                        logDebug("reconnect() code not OK : " + getResponseDesc(responseCode));
                    }
                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions, so a failed setup still releases
                    // the busy flag.
                    flagEndAsync();
                }
            }
        });
    }

    // ########################################################################################################/
    // ###### onPurchasesUpdated - When purchases are updated
    /**
     * Listener that notifies when a purchase is updated.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        IabResult result;
        try {
            // This runs first. When the helper is not set up or the client is not ready, the
            // purchase listener gets ERROR with null purchases, whatever Play reported.
            checkSetupDone("onPurchasesUpdated()");
            int code = billingResult.getResponseCode();
            logDebug("onPurchasesUpdated() code = " + code + ", msg = " + billingResult.getDebugMessage());
            if (code == BillingClient.BillingResponseCode.OK) {
                logDebug("onPurchasesUpdated() : code OK");
                if (purchases == null) {
                    logError("onPurchasesUpdated() code OK , purchases == null");
                    // An OK code with a null list is reported as ERROR.
                    result = new IabResult(BillingClient.BillingResponseCode.ERROR, "Null purchases.");
                    purchases = null;
                } else {
                    List<Purchase> verifiedPurchases = new ArrayList<>();
                    boolean verificationFailed = false;
                    for (Purchase purchase : purchases) {
                        String signature = purchase.getSignature();
                        String purchaseInfoJson = purchase.getOriginalJson();
                        if (Security.verifyPurchase(mSignatureBase64, purchaseInfoJson, signature)) {
                            verifiedPurchases.add(purchase);
                        } else {
                            logWarn("Purchase signature verification **FAILED**. Not adding item.");
                            logDebug("   Purchase data: " + purchaseInfoJson);
                            logDebug("   Signature: " + signature);
                            verificationFailed = true;
                        }
                    }
                    // Only purchases whose signature verifies are passed on. If any fails, the
                    // result is IABHELPER_VERIFICATION_FAILED, but the verified purchases still
                    // reach the listener.
                    purchases = verifiedPurchases;
                    if (verificationFailed) {
                        result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
                    } else {
                        result = new IabResult(code, "Purchases Updated.");
                    }
                }
            } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                logDebug("onPurchasesUpdated() : code USER_CANCELED");
                result = new IabResult(code, "User canceled.");
                purchases = null;
            } else {
                // Handle any other error codes.
                logDebug("onPurchasesUpdated() code not OK : " + getResponseDesc(code));
                result = new IabResult(code, "Result code error " + getResponseDesc(code));
                purchases = null;
            }
        } catch (Exception e) {
            if (mPurchaseListener != null) {
                mPurchaseListener.onIabPurchaseFinished(new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception while IabHelper2 onPurchasesUpdated()"), null);
            }
            e.printStackTrace();
            return;
        }
        // mPurchaseListener is the one stored by the last launchPurchaseFlow. With none set, the
        // update is dropped.
        if (mPurchaseListener != null) {
            mPurchaseListener.onIabPurchaseFinished(result, purchases);
        }
    }

    // ########################################################################################################/
    // ######## Inventory / QuerySkuDetails (information about available items)

    // Queries all purchases (Synch, must be called in background)
    private int queryPurchases(Inventory inv, String itemType) {
        logDebug("queryPurchases() start, item type: " + itemType);
        Purchase.PurchasesResult purchases_result = mBillingClient.queryPurchases(itemType);
        BillingResult billingResult = purchases_result.getBillingResult();
        List<Purchase> purchases = purchases_result.getPurchasesList();
        int code = billingResult.getResponseCode();
        logDebug("queryPurchases() code = " + code + ", msg = " + billingResult.getDebugMessage());
        boolean verificationFailed = false;

        if (code == BillingClient.BillingResponseCode.OK) {
            // The list is read only when the code is OK.
            for (Purchase purchase : purchases) {
                String signature = purchase.getSignature();
                String purchaseInfoJson = purchase.getOriginalJson();
                boolean verifyPurchase = Security.verifyPurchase(mSignatureBase64, purchaseInfoJson, signature);
                if (verifyPurchase) {
                    inv.addPurchase(purchase);
                } else {
                    logWarn("Purchase signature verification **FAILED**. Not adding item.");
                    logDebug("   Purchase data: " + purchaseInfoJson);
                    logDebug("   Signature: " + signature);
                    verificationFailed = true;
                }
            }
        } else {
            logDebug("queryPurchases() code not OK : " + getResponseDesc(code));
        }
        // One failed signature turns the whole call into ERROR, even though verified purchases
        // were already added to inv. queryInventory then throws and inv is not returned.
        int isCode = verificationFailed ? BillingClient.BillingResponseCode.ERROR : code;
        logDebug("queryPurchases() end");
        return isCode;
    }

    // Synch, must be called in background
    private int querySkuDetails(String itemType, Inventory inv, List<String> moreSkus) {
        logDebug("querySkuDetails() start, item type: " + itemType);
        ArrayList<String> skuList = new ArrayList<>();
        skuList.addAll(inv.getAllOwnedSkus(itemType));
        if (moreSkus != null) {
            skuList.addAll(moreSkus);
        }

        // With no owned SKUs and no extra SKUs, the billing client is not called and the result is
        // OK with nothing added.
        if (skuList.size() == 0) {
            logDebug("querySkuDetails() : skuList empty, exit...");
            return BillingClient.BillingResponseCode.OK;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(itemType);
        BillingResult billingResult = null;
        List<SkuDetails> skuDetails = null;
        try {
            logDebug("querySkuDetails() -> mBillingClient.querySkuDetailsAsync() -> start (lock...)");
            mutex_querySkuDetails.lock();
            logDebug("querySkuDetails() -> mBillingClient.querySkuDetailsAsync() -> start (locked)");
            b_querySkuDetails = true;
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                            try {
                                logDebug("@@@ -> onSkuDetailsResponse() -> start (lock...)");
                                mutex_querySkuDetails.lock();
                                logDebug("@@@ -> onSkuDetailsResponse() -> start (locked)");
                                res_querySkuDetails = billingResult;
                                sku_querySkuDetails = skuDetails;
                            } catch (Exception e) {
                                logError("Exception while IabHelper2 querySkuDetails() @@@ -> onSkuDetailsResponse()");
                                e.printStackTrace();
                            } finally {
                                // The flag is cleared and the waiter signalled in finally, so an
                                // exception while storing the result still ends the wait. The
                                // waiter then sees a null result and returns ERROR.
                                b_querySkuDetails = false;
                                logDebug("@@@ -> onSkuDetailsResponse() -> finish (signal)");
                                cv_querySkuDetails.signal();
                                logDebug("@@@ -> onSkuDetailsResponse() -> finish (unlock)");
                                mutex_querySkuDetails.unlock();
                            }
                        }
            });

            // Wait for the callback to deliver the result
            long tempo_in = System.nanoTime();
            // The lock is held from before querySkuDetailsAsync until await releases it, and the
            // callback must take the same lock. So the callback cannot store its result or clear
            // the flag until this thread is waiting. The loop checks the flag again, so a spurious
            // wakeup does not end the wait early.
            while (b_querySkuDetails){
                logDebug("querySkuDetails() -> mBillingClient.querySkuDetailsAsync() -> wait in (unlock)");
                // await has no timeout. If the callback is never delivered, or is delivered on the
                // thread blocked here, this never returns, so the method must run on a worker
                // thread.
                cv_querySkuDetails.await();
                logDebug("querySkuDetails() -> mBillingClient.querySkuDetailsAsync() -> wait out (lock) duration ms = " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-tempo_in));
            }
            billingResult = res_querySkuDetails;
            skuDetails = sku_querySkuDetails;
        } catch (Exception e){
            logError("Exception while IabHelper2 querySkuDetails()");
            e.printStackTrace();
        } finally {
            logDebug("querySkuDetails() -> mBillingClient.querySkuDetailsAsync() -> finish (unlock)");
            // Cleared before unlocking, so the next call cannot read this call's result.
            res_querySkuDetails = null;
            sku_querySkuDetails = null;
            mutex_querySkuDetails.unlock();
        }
        // Null means the callback never stored a result, after an exception or an interrupted
        // await.
        if (billingResult == null){
            logError("querySkuDetails() : @NonNull billingResult empty, exit...");
            return BillingClient.BillingResponseCode.ERROR;
        }
        // A null details list counts as OK with nothing added, whatever the response code was.
        if (skuDetails == null){
            logDebug("querySkuDetails() : @Nullable skuDetails empty, exit...");
            return BillingClient.BillingResponseCode.OK;
        }

        int code = billingResult.getResponseCode();
        logDebug("querySkuDetails() code = " + code + ", msg = " + billingResult.getDebugMessage());
        if (code == BillingClient.BillingResponseCode.OK) {
            for(SkuDetails sd : skuDetails) {
                inv.addSkuDetails(sd);
            }
        } else {
            logDebug("querySkuDetails() code not OK : " + getResponseDesc(code));
        }
        logDebug("querySkuDetails() end");
        return code;
    }

    // Public methods to query inventory

    /**
     * Returns the current inventory of in-app items and subscriptions.
     * This method may block or take long to execute. Do not call from the UI thread.
     * For that, see {@link #queryInventoryAsync}.
     *
     * @return The inventory object containing all items and subscriptions the user owns.
     */
    private Inventory queryInventory(boolean queryDetails, List<String> moreItemSkus)
            throws IabException {
        return queryInventory(queryDetails, moreItemSkus, null);
    }

    /**
     * Implements functionality for {@link #queryInventory}.
     * The extra SKUs in moreItemSkus are queried for both in-app items and subscriptions;
     * moreSubsSkus is not used.
     */
    private Inventory queryInventory(boolean queryDetails, List<String> moreItemSkus, List<String> moreSubsSkus)
            throws IabException {
        int code;
        try {
            checkSetupDone("queryInventory()");

            // let's do inapp items first
            logDebug("queryInventory() : queryPurchases() [SkuType.INAPP]");
            Inventory inv = new Inventory();
            code = queryPurchases(inv, BillingClient.SkuType.INAPP);
            // Each step stops the query at the first non-OK code, so later steps and types are not
            // queried after a failure.
            if (code != BillingClient.BillingResponseCode.OK) {
                throw new IabException(code, "Error refreshing inventory [SkuType.INAPP] (querying owned items).");
            }
            if (queryDetails) {
                logDebug("queryInventory() : querySkuDetails() [SkuType.INAPP]");
                code = querySkuDetails(BillingClient.SkuType.INAPP, inv, moreItemSkus);
                if (code != BillingClient.BillingResponseCode.OK) {
                    throw new IabException(code, "Error refreshing inventory [SkuType.INAPP] (querying prices of items).");
                }
            }
            // then do subscription items, if subscriptions are supported.
            if (mSubscriptionsSupported) {
                logDebug("queryInventory() : queryPurchases() [SkuType.SUBS]");
                code = queryPurchases(inv, BillingClient.SkuType.SUBS);
                if (code != BillingClient.BillingResponseCode.OK) throw new IabException(code, "Error refreshing inventory [SkuType.SUBS] (querying owned subscriptions).");
                if (queryDetails) {
                    logDebug("queryInventory() : querySkuDetails() [SkuType.SUBS]");
                    code = querySkuDetails(BillingClient.SkuType.SUBS, inv, moreItemSkus);
                    if (code != BillingClient.BillingResponseCode.OK) throw new IabException(code, "Error refreshing inventory [SkuType.SUBS] (querying prices of subscriptions).");
                }
            }
            return inv;
        }
        catch (Exception e) {
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "Exception while IabHelper2 queryInventory()", e);
        }
    }

    /**
     * Listener that notifies when an inventory query operation completes.
     */
    public interface QueryInventoryFinishedListener {
        /**
         * Called to notify that an inventory query operation completed.
         *
         * @param result    The result of the operation.
         * @param inventory The inventory.
         */
        public void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /**
     * Asynchronous wrapper for inventory query. This will perform an inventory
     * query as described in {@link #queryInventory}, but will do so asynchronously
     * and call back the specified listener upon completion. This method is safe to
     * call from a UI thread.
     *
     * @param querySkuDetails as in {@link #queryInventory}
     * @param moreSkus        as in {@link #queryInventory}
     * @param listener        The listener to notify when the refresh operation completes.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus, final QueryInventoryFinishedListener listener) {
        try {
            // Not set up, not connected or already busy: all return without calling the listener.
            checkSetupDone("queryInventoryAsync()");
            flagStartAsync("queryInventoryAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 queryInventoryAsync() -> checkSetupDone()");
            return;
        }
        // The Handler binds to the calling thread's Looper, so the listener runs on that thread.
        // The caller must have a Looper.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                IabResult result = new IabResult(BillingClient.BillingResponseCode.OK, "Inventory refresh successful.");
                Inventory inv = null;
                try {
                    inv = queryInventory(querySkuDetails,moreSkus);
                } catch (IabException ex) {
                    // The listener then gets the exception's own result with a null inventory.
                    result = ex.getResult();
                } catch (Exception e) {
                    // Any other exception clears the busy flag and returns without calling the
                    // listener.
                    flagEndAsync();
                    return;
                }
                logDebug("queryInventoryAsync() " + IabHelper2.getResponseDesc(result.getResponse()) + ", inv = " + inv);
                final IabResult result_f = result;
                final Inventory inv_f = inv;
                handler.post(new Runnable() {
                    public void run() {
                        listener.onQueryInventoryFinished(result_f, inv_f);
                    }
                });
            }
        }).start();
    }


    // ########################################################################################################/
    // ######## Service (purchasing flow)

    /**
     * Callback that notifies when a purchase is finished.
     */
    public interface OnIabPurchaseFinishedListener {
        /**
         * Called to notify that an in-app purchase finished.
         *
         * @param result    The result of the purchase.
         * @param purchases The purchase information (null if purchase failed)
         */
        public void onIabPurchaseFinished(IabResult result, List<Purchase> purchases);
    }

    /**
     * Initiate the UI flow for an in-app purchase. Call this method to initiate an in-app purchase,
     * which will involve bringing up the Google Play screen. The result will be delivered to the
     * given listener via {@link #onPurchasesUpdated}.
     *  @param act        The calling activity.
     * @param sku        The sku of the item to purchase.
     * @param requestCode A request code (stored, not passed to the billing flow).
     * @param listener   The listener to notify when the purchase process finishes
     */
    public void launchPurchaseFlow(Activity act, SkuDetails sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        launchPurchaseFlow(act, sku, requestCode, listener, "");
    }

    /**
     * Calls {@link #launchPurchaseFlow(Activity, SkuDetails, int, OnIabPurchaseFinishedListener)}
     * with an additional extraData parameter, which is not used.
     */
    public void launchPurchaseFlow(Activity act, SkuDetails sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // These overloads always use INAPP. Subscriptions go through
        // launchSubscriptionPurchaseFlow.
        launchPurchaseFlow(act, sku, BillingClient.SkuType.INAPP, requestCode, listener, extraData);
    }

    /**
     * Initiate the UI flow for an in-app subscription purchase. Call this method to initiate
     * an in-app subscription purchase, which will involve bringing up the Google Play screen.
     * The result will be delivered to the given listener via {@link #onPurchasesUpdated}.
     *
     * @param act        The calling activity.
     * @param sku        The SKU of the item to purchase.
     * @param requestCode A request code (stored, not passed to the billing flow).
     * @param listener   The listener to notify when the purchase process finishes
     */
    public void launchSubscriptionPurchaseFlow(Activity act, SkuDetails sku,
                                               int requestCode, OnIabPurchaseFinishedListener listener) {
        launchSubscriptionPurchaseFlow(act, sku, requestCode, listener, "");
    }

    /**
     * Calls {@link #launchSubscriptionPurchaseFlow(Activity, SkuDetails, int,
     * OnIabPurchaseFinishedListener)} with an additional extraData parameter, which is not used.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, SkuDetails sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener, String extraData) {
        launchPurchaseFlow(act, sku, BillingClient.SkuType.SUBS, requestCode, listener, extraData);
    }

    /**
     * Common implementation of {@link #launchPurchaseFlow(Activity, SkuDetails, int,
     * OnIabPurchaseFinishedListener)} and {@link #launchSubscriptionPurchaseFlow(Activity,
     * SkuDetails, int, OnIabPurchaseFinishedListener)} for the given item type.
     */
    private void launchPurchaseFlow(Activity act, SkuDetails skuDetails, String itemType, int requestCode,
                                    OnIabPurchaseFinishedListener listener, String extraData) {
        try {
            checkSetupDone("launchPurchaseFlow()");
            flagStartAsync("launchPurchaseFlow()");
            // Unsupported subscriptions are reported to the listener on the calling thread as
            // ITEM_UNAVAILABLE, and no billing flow starts.
            if (itemType.equals(BillingClient.SkuType.SUBS) && !mSubscriptionsSupported) {
                IabResult r = new IabResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "Subscriptions are not available.");
                if (listener != null) listener.onIabPurchaseFinished(r, null);
                return;
            }
            mRequestCode = requestCode;
            // Stored before launchBillingFlow because the result comes back through
            // onPurchasesUpdated, which reads this field.
            mPurchaseListener = listener;
            mPurchasingItemType = itemType;
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            mBillingClient.launchBillingFlow(act, billingFlowParams);
        } catch (Exception e) {
            logError("Exception while launchPurchaseFlow() for sku = " + skuDetails);
            e.printStackTrace();
            int code = BillingClient.BillingResponseCode.ERROR;
            IabResult r = new IabResult(code, "Failed to launchPurchaseFlow() -> mBillingClient.launchBillingFlow()");
            if (listener != null) listener.onIabPurchaseFinished(r, null);
        }
    }

    // ########################################################################################################/
    // ######## Consuming

    /**
     * Callback that notifies when a consumption operation finishes.
     */
    public interface OnConsumeFinishedListener {
        /**
         * Called to notify that a consumption has finished.
         *
         * @param purchase The purchase that was (or was to be) consumed.
         * @param result   The result of the consumption operation.
         */
        public void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /**
     * Callback that notifies when a multi-item consumption operation finishes.
     */
    public interface OnConsumeMultiFinishedListener {
        /**
         * Called to notify that a consumption of multiple items has finished.
         *
         * @param purchases    The purchases that were (or were to be) consumed.
         * @param results      The results of each consumption operation, corresponding to each
         *                     sku.
         * @param purchasesSub The subscriptions that were (or were to be) acknowledged.
         * @param resultsSub   The results of each acknowledge operation.
         */
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results, List<Purchase> purchasesSub, List<IabResult> resultsSub);
    }

    // Consume Async Multi
    public void consumeAsync(List<Purchase> purchases, final OnConsumeMultiFinishedListener listener) {
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        List<Purchase> purchasesSub = new ArrayList<>();
        // An empty list, not null, so the listener receives an empty purchasesSub and resultsSub.
        consumeAsyncInternal(purchases, purchasesSub, null, listener);
    }
    public void consumeAsync(List<Purchase> purchases, List<Purchase> purchasesSub, final OnConsumeMultiFinishedListener listener) {
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        consumeAsyncInternal(purchases, purchasesSub, null, listener);
    }
    // Consume Async Single
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        try {
            checkSetupDone("consumeAsync()");
        } catch (Exception e) {
            logError("Exception while IabHelper2 consumeAsync()");
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        // Only the single listener is set. purchasesSub is null, so no acknowledgements run.
        consumeAsyncInternal(purchases, null, listener, null);
    }

    // Consume async
    // This can be a single or multiple consumable items; subscriptions are acknowledged
    private void consumeAsyncInternal(final List<Purchase> purchases, final List<Purchase> purchasesSub,
                                      final OnConsumeFinishedListener singleListener,
                                      final OnConsumeMultiFinishedListener multiListener) {
        // Outside any try, so a busy helper throws IllegalStateException to the public
        // consumeAsync caller.
        flagStartAsync("consumeAsyncInternal()");
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            public void run() {
                final List<IabResult> results = new ArrayList<>();
                IabResult r = null;
                final List<IabResult> resultsSub = new ArrayList<>();
                IabResult rSub = null;
                // Each purchase adds exactly one entry to results at the same index, success or
                // not. A failure does not stop the loop.
                for (Purchase purchase : purchases) {
                    try {
                        consume(purchase);
                        r = new IabResult(BillingClient.BillingResponseCode.OK, "Successful consume of sku: " + purchase.getSku());
                        logDebug("consumeAsyncInternal() consumed sku: " + purchase.getSku());
                    } catch (IabException e) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSku());
                        e.printStackTrace();
                        r = e.getResult();
                    } catch (Exception e) {
                        logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSku());
                        e.printStackTrace();
                        r = new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception error: " + e.getMessage());
                    }
                    results.add(r);
                }
                // Null only in the single-item path, where no acknowledgements run and resultsSub
                // stays empty.
                if (purchasesSub != null) {
                    for (Purchase purchase : purchasesSub) {
                        try {
                            acknowledge(purchase);
                            rSub = new IabResult(BillingClient.BillingResponseCode.OK, "Successful acknowledge of sku: " + purchase.getSku());
                            logDebug("consumeAsyncInternal() acknowledge sku: " + purchase.getSku());
                        } catch (IabException e) {
                            logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSku());
                            e.printStackTrace();
                            rSub = e.getResult();
                        } catch (Exception e) {
                            logError("Exception while consumeAsyncInternal() for sku: " + purchase.getSku());
                            e.printStackTrace();
                            rSub = new IabResult(BillingClient.BillingResponseCode.ERROR, "Exception error: " + e.getMessage());
                        }
                        resultsSub.add(rSub);
                    }
                }
                // Cleared before the callbacks are posted, so a listener may start another async
                // operation.
                flagEndAsync();
                if (singleListener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            // The single path always passes a one-element list, so index 0 holds
                            // its purchase and result.
                            singleListener.onConsumeFinished(purchases.get(0), results.get(0));
                        }
                    });
                }
                if (multiListener != null) {
                    handler.post(new Runnable() {
                        public void run() {
                            multiListener.onConsumeMultiFinished(purchases, results, purchasesSub, resultsSub);
                        }
                    });
                }
            }
        }).start();
    }

    // Consume a single item.
    // This method can only be used for consumable (in-app) items.
    // Blocks until the billing client answers, must be called in background.
    private void consume(Purchase itemInfo) throws IabException {
        String sku = itemInfo.getSku();
        logDebug("consume() sku = " + sku);
        checkSetupDone("consume()");
        String itemType = Inventory.getPurchaseType(itemInfo);
        // Subscriptions are acknowledged instead, see acknowledge.
        if (!itemType.equals(BillingClient.SkuType.INAPP)) {
            logError("consume() : Items of type '" + itemType + "' can't be consumed.");
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "Items of type '" + itemType + "' can't be consumed.");
        }
		String token = itemInfo.getPurchaseToken();
		// An empty token is rejected like a missing one, before any billing call.
		if (token == null || token.equals("")) {
			logError("consume() : can't consume " + sku + ". No token.");
			throw new IabException(BillingClient.BillingResponseCode.ERROR, "PurchaseInfo is missing token for sku: " +
                    sku + " " + itemInfo);
		}
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        int responseCode = -1;
        String purchasesToken = null;
        BillingResult billingResult = null;
        // Accumulated wait time in ms
        int timeout_acc = 0;
        try {
            logDebug("consume() -> mBillingClient.consumeAsync() -> start (lock...)");
            mutex_consumePurchase.lock();
            logDebug("consume() -> mBillingClient.consumeAsync() -> start (locked)");
            // Set under the lock before the async call, so the wait loop cannot treat the call as
            // done before the callback has run.
            b_consumePurchase = true;
            mBillingClient.consumeAsync(consumeParams,
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            try {
                                logDebug("@@@ -> onConsumeResponse() -> start (lock...)");
                                // Blocks until the waiting thread calls await, which releases the
                                // lock. Only then can the result be stored.
                                mutex_consumePurchase.lock();
                                logDebug("@@@ -> onConsumeResponse() -> start (locked)");
                                res_consumePurchase = billingResult;
                                tkn_consumePurchase = purchaseToken;
                            } catch (Exception e) {
                                logError("Exception while IabHelper2 consume() @@@ -> onConsumeResponse()");
                                e.printStackTrace();
                                use_arena2019_log2_msg = e.getMessage();
                            } finally {
                                // Cleared in finally so the waiter always wakes, even if storing
                                // the result failed.
                                b_consumePurchase = false;
                                logDebug("@@@ -> onConsumeResponse() -> finish (signal)");
                                cv_consumePurchase.signal();
                                logDebug("@@@ -> onConsumeResponse() -> finish (unlock)");
                                mutex_consumePurchase.unlock();
                            }
                        }
                    });

            // Wait for the callback to deliver the result
            long tempo_in = System.nanoTime();
            while (b_consumePurchase){
                logDebug("consume() -> mBillingClient.consumeAsync() -> wait in (unlock)");
                cv_consumePurchase.await();
                long timeout = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-tempo_in);
                // Each pass adds the whole time elapsed since tempo_in, not just that pass.
                // Wakeups at 4000 ms and 7000 ms give timeout_acc = 11000. The += narrows the long
                // to int without a cast.
                timeout_acc += timeout;
                logDebug("consume() -> mBillingClient.consumeAsync() -> wait out (lock) duration ms = " + timeout + " / " + timeout_acc);
            }
            billingResult = res_consumePurchase;
            purchasesToken = tkn_consumePurchase;
        } catch (Exception e){
            logError("Exception while IabHelper2 consume()");
            e.printStackTrace();
            use_arena2019_log2_msg = e.getMessage();
        } finally {
            logDebug("consume() -> mBillingClient.consumeAsync() -> finish (unlock)");
            // Cleared before unlocking, so the next consume cannot read this call's result or
            // token.
            res_consumePurchase = null;
            tkn_consumePurchase = null;
            mutex_consumePurchase.unlock();
        }
        // Only a null result throws here. A null token with a non-null result falls through to the
        // check below.
        if (billingResult == null || purchasesToken == null){
            if (billingResult == null){
                logError("consume() : @NonNull billingResult empty, exit...");
                throw new IabException(BillingClient.BillingResponseCode.ERROR, "consume @NonNull billingResult empty.");
            }
        }
        if (purchasesToken == null){
            logError("consume() : @NonNull tokenResult empty, exit...");
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "consume @NonNull tokenResult empty.");
        }
        responseCode = billingResult.getResponseCode();
        logDebug("consume() code = " + responseCode + ", msg = " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // On an OK result a different token is only logged, and the method still returns
            // normally.
            if (!purchasesToken.equals(token)) {
                logError("consume() tokenResult (1) != (2) purchaseToken  : " + "(1)=" + purchasesToken + ", (2)=" + token);
			} else {
                logDebug("consume() successfully consumed sku: " + sku);
            }
		} else {
            logDebug("consume() Error consuming consuming sku " + sku + ". " + getResponseDesc(responseCode));
            // A long wait with the same token is not treated as a failure
            if (timeout_acc>10000 && purchasesToken.equals(token)){
                logError("consume() troubleshooting sku: " + sku);
                if (use_arena2019_log4){
                    use_arena2019_log4 = false;
                }
            }  else {
                if (use_arena2019_log3){
                    use_arena2019_log3 = false;
                }
                throw new IabException(responseCode, "consume() Error consuming sku " + sku);
            }
		}
        logDebug("consume() end");
    }

    // ########################################################################################################/
    // ######## Ack Subscriptions

    // Acknowledge a specific subscription
    private void acknowledge(Purchase itemInfo) throws IabException {
        String sku = itemInfo.getSku();
        logDebug("acknowledge() sku = " + sku);
        checkSetupDone("acknowledge()");
		String token = itemInfo.getPurchaseToken();
		if (token == null || token.equals("")) {
			logError("acknowledge() : can't acknowledge " + sku + ". No token.");
			throw new IabException(BillingClient.BillingResponseCode.ERROR, "PurchaseInfo is missing token for sku: " +
                    sku + " " + itemInfo);
		}
        AcknowledgePurchaseParams consumeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        int responseCode = -1;
        BillingResult billingResult = null;
        // Accumulated wait time in ms
        int timeout_acc = 0;
        try {
            logDebug("acknowacknowledge()ledge() -> mBillingClient.consumeAsync() -> start (lock...)");
            mutex_acknowledgeSub.lock();
            logDebug("acknowledge() -> mBillingClient.consumeAsync() -> start (locked)");
            b_acknowledgeSub = true;
            mBillingClient.acknowledgePurchase(consumeParams,
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                            try {
                                logDebug("@@@ -> onAcknowledgePurchaseResponse() -> start (lock...)");
                                mutex_acknowledgeSub.lock();
                                logDebug("@@@ -> onAcknowledgePurchaseResponse() -> start (locked)");
                                res_acknowledgeSub = billingResult;
                            } catch (Exception e) {
                                logError("Exception while IabHelper2 consume() @@@ -> onAcknowledgePurchaseResponse()");
                                e.printStackTrace();
                            } finally {
                                // Cleared in finally so the waiter always wakes, even if storing
                                // the result failed.
                                b_acknowledgeSub = false;
                                logDebug("@@@ -> onAcknowledgePurchaseResponse() -> finish (signal)");
                                cv_acknowledgeSub.signal();
                                logDebug("@@@ -> onAcknowledgePurchaseResponse() -> finish (unlock)");
                                mutex_acknowledgeSub.unlock();
                            }
                        }
            });
            // Wait for the callback to deliver the result
            long tempo_in = System.nanoTime();
            while (b_acknowledgeSub){
                logDebug("acknowledge() -> mBillingClient.consumeAsync() -> wait in (unlock)");
                cv_acknowledgeSub.await();
                long timeout = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()-tempo_in);
                timeout_acc += timeout;
                logDebug("acknowledge() -> mBillingClient.consumeAsync() -> wait out (lock) duration ms = " + timeout + " / " + timeout_acc);
            }
            billingResult = res_acknowledgeSub;
        } catch (Exception e){
            logError("Exception while IabHelper2 consume()");
            e.printStackTrace();
        } finally {
            logDebug("acknowledge() -> mBillingClient.consumeAsync() -> finish (unlock)");
            // Cleared before unlocking, so the next acknowledge cannot read this call's result.
            res_acknowledgeSub = null;
            mutex_acknowledgeSub.unlock();
        }
        // A null result means the callback never stored one, for example after an exception before
        // or during the wait.
        if (billingResult == null && billingResult == null) {
            logError("acknowledge() : @NonNull billingResult empty, exit...");
            throw new IabException(BillingClient.BillingResponseCode.ERROR, "acknowledge @NonNull billingResult empty.");
        }
        responseCode = billingResult.getResponseCode();
        logDebug("acknowledge() code = " + responseCode + ", msg = " + billingResult.getDebugMessage());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            logDebug("acknowledge() successfully acknowledged sku: " + sku);
        } else {
            logDebug("acknowledge() Error acknowledge sku " + sku + ". " + getResponseDesc(responseCode));
            // A long wait is not treated as a failure
            if (timeout_acc>10000){
                logError("acknowledge() troubleshooting sku: " + sku);
            }  else {
                throw new IabException(responseCode, "acknowledge() Error acknowledge sku " + sku);
            }
        }
        logDebug("acknowledge() end");
    }


    // ########################################################################################################/
    // ### Others

    public String getAsyncOperation() {
        return mAsyncOperation;
    }

    public boolean isAsyncInProgress() {
        return mAsyncInProgress;
    }

    public boolean subscriptionsSupported(){return mSubscriptionsSupported;}

}
