// Stand-in for the Google consent library's ConsentInformation, which no registry here serves:
// there is no consent server, so an update always fails.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    /**
     * Calls back with a failure at once, while the library asks its server before calling back.
     */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("no consent server");
    }

    // With no server the location is unknown.
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
