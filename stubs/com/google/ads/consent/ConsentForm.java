// Stand-in for the Google consent library's ConsentForm, which no registry here serves: there is
// no consent server, so the form never loads and load() reports an error to the listener.
package com.google.ads.consent;

import android.content.Context;
import android.util.Log;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Every load here ends in onConsentFormError; the library loads the form page and calls
        // onConsentFormLoaded when it opens.
        if (listener != null) listener.onConsentFormError("no consent server");
    }

    public void show() {
        Log.w("ConsentForm", "show: form not loaded");
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public Builder withAdFreeOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
