// Stand-in for the Google consent library's ConsentStatus, which no registry here serves.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, PERSONALIZED, NON_PERSONALIZED
}
