package com.obnevik.androiddialer.billing;

import android.app.Activity;

public interface BillingProvider {

    void PricesLoaded();

    Activity getActivity(); // for runOnUi

    /**
     * Returning false marks the purchase rejected: no acknowledgement and no tracking.
     */
    boolean BuyResult(int index, String json, String signature); // beware of no Activity

    void onNonBuys();

    void logBillingEvent(String eventName, String isTest, String orderId);

    void onSubscription();// отреагировать на изменение статуса подписки
}
