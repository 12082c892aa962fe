/*
 * Supplies the Support24 ad configuration to AdsNHelper: two ordered lists of ad unit IDs (AdMob
 * and Yandex), the preference key under which the rating for this variant is stored, and its
 * starting rating. The class keeps no state of its own beyond these constants, so each override
 * just returns a fixed value. How the lists and rating are walked is decided in AdsNHelper, which
 * reads them through the package-private hooks.
 */
package com.obnevik.androiddialer.ads;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * Instances are made by AdsHelperBase.createAdsHelper whenever no valid ad type has been saved
 * yet, so this is the default helper.
 */
public class Ads24Helper extends AdsNHelper {

    /**
     * Returned by getPrefCurrentRating, so the rating for this variant lives under a key of its
     * own in SharedPreferences rather than a key shared with other helpers.
     */
    public static final String Ads24CurrentRating    = "Ads24CurrentRating";


    /**
     * These constants are public, unlike the Yandex IDs, so other code can refer to a single AdMob
     * unit directly.
     */
    public final static String AdsSupport_1                = "YOUR_ADMOB_AD_UNIT_ID_1";
    public final static String AdsSupport_2                = "YOUR_ADMOB_AD_UNIT_ID_2";
    public final static String AdsSupport_3                = "YOUR_ADMOB_AD_UNIT_ID_3";
    public final static String AdsSupport_4                = "YOUR_ADMOB_AD_UNIT_ID_4";
    public final static String AdsSupport_5                = "YOUR_ADMOB_AD_UNIT_ID_5";
    public final static String AdsSupport_6                = "YOUR_ADMOB_AD_UNIT_ID_6";
    public final static String AdsSupport_7                = "YOUR_ADMOB_AD_UNIT_ID_7";
    public final static String AdsSupport_8                = "YOUR_ADMOB_AD_UNIT_ID_8";
    public final static String AdsSupport_9                = "YOUR_ADMOB_AD_UNIT_ID_9";
    public final static String AdsSupport_10               = "YOUR_ADMOB_AD_UNIT_ID_10";
    public final static String AdsSupport_11               = "YOUR_ADMOB_AD_UNIT_ID_11";
    public final static String AdsSupport_12               = "YOUR_ADMOB_AD_UNIT_ID_12";
    public final static String AdsSupport_13               = "YOUR_ADMOB_AD_UNIT_ID_13";
    public final static String AdsSupport_14               = "YOUR_ADMOB_AD_UNIT_ID_14";
    public final static String AdsSupport_15               = "YOUR_ADMOB_AD_UNIT_ID_15";
    public final static String AdsSupport_16               = "YOUR_ADMOB_AD_UNIT_ID_16";
    public final static String AdsSupport_17               = "YOUR_ADMOB_AD_UNIT_ID_17";
    public final static String AdsSupport_18               = "YOUR_ADMOB_AD_UNIT_ID_18";
    public final static String AdsSupport_19               = "YOUR_ADMOB_AD_UNIT_ID_19";
    public final static String AdsSupport_20               = "YOUR_ADMOB_AD_UNIT_ID_20";
    public final static String AdsSupport_21               = "YOUR_ADMOB_AD_UNIT_ID_21";
    public final static String AdsSupport_22               = "YOUR_ADMOB_AD_UNIT_ID_22";
    public final static String AdsSupport_23               = "YOUR_ADMOB_AD_UNIT_ID_23";
    public final static String AdsSupport_24               = "YOUR_ADMOB_AD_UNIT_ID_24";

    /**
     * Ordered from AdsSupport_24 down to AdsSupport_1, so index 0 holds unit 24 and index 23 holds
     * unit 1. Arrays.asList gives a fixed-size list: get and set work, but add or remove throws
     * UnsupportedOperationException.
     */
    private static final List<String> CurrentList =
            Arrays.asList(  AdsSupport_24,
                    AdsSupport_23,
                    AdsSupport_22,
                    AdsSupport_21,
                    AdsSupport_20,
                    AdsSupport_19,
                    AdsSupport_18,
                    AdsSupport_17,
                    AdsSupport_16,
                    AdsSupport_15,
                    AdsSupport_14,
                    AdsSupport_13,
                    AdsSupport_12,
                    AdsSupport_11,
                    AdsSupport_10,
                    AdsSupport_9,
                    AdsSupport_8,
                    AdsSupport_7,
                    AdsSupport_6,
                    AdsSupport_5,
                    AdsSupport_4,
                    AdsSupport_3,
                    AdsSupport_2,
                    AdsSupport_1);

    /**
     * Private, so these block IDs reach other code only through getYandexList.
     */
    private final static String Yandex_13   = "YOUR_YANDEX_BLOCK_ID_13";
    private final static String Yandex_14   = "YOUR_YANDEX_BLOCK_ID_14";
    private final static String Yandex_15   = "YOUR_YANDEX_BLOCK_ID_15";
    private final static String Yandex_16   = "YOUR_YANDEX_BLOCK_ID_16";
    private final static String Yandex_17   = "YOUR_YANDEX_BLOCK_ID_17";
    private final static String Yandex_18   = "YOUR_YANDEX_BLOCK_ID_18";
    private final static String Yandex_19   = "YOUR_YANDEX_BLOCK_ID_19";
    private final static String Yandex_20   = "YOUR_YANDEX_BLOCK_ID_20";
    private final static String Yandex_21   = "YOUR_YANDEX_BLOCK_ID_21";
    private final static String Yandex_22   = "YOUR_YANDEX_BLOCK_ID_22";
    private final static String Yandex_23   = "YOUR_YANDEX_BLOCK_ID_23";
    private final static String Yandex_24   = "YOUR_YANDEX_BLOCK_ID_24";


    private final static String Yandex_25   = "YOUR_YANDEX_BLOCK_ID_25";
    private final static String Yandex_26   = "YOUR_YANDEX_BLOCK_ID_26";
    private final static String Yandex_27   = "YOUR_YANDEX_BLOCK_ID_27";
    private final static String Yandex_28   = "YOUR_YANDEX_BLOCK_ID_28";
    private final static String Yandex_29   = "YOUR_YANDEX_BLOCK_ID_29";
    private final static String Yandex_30   = "YOUR_YANDEX_BLOCK_ID_30";
    private final static String Yandex_31   = "YOUR_YANDEX_BLOCK_ID_31";
    private final static String Yandex_32   = "YOUR_YANDEX_BLOCK_ID_32";
    private final static String Yandex_33   = "YOUR_YANDEX_BLOCK_ID_33";
    private final static String Yandex_34   = "YOUR_YANDEX_BLOCK_ID_34";
    private final static String Yandex_35   = "YOUR_YANDEX_BLOCK_ID_35";

    /**
     * Listed from the highest number down to the lowest, matching the descending order of
     * CurrentList.
     */
    private static final List<String> YandexList =
            Arrays.asList(  Yandex_35,
                    Yandex_34,
                    Yandex_33,
                    Yandex_32,
                    Yandex_31,
                    Yandex_30,
                    Yandex_29,
                    Yandex_28,
                    Yandex_27,
                    Yandex_26,
                    Yandex_25,
                    Yandex_24,
                    Yandex_23,
                    Yandex_22,
                    Yandex_21,
                    Yandex_20,
                    Yandex_19,
                    Yandex_18,
                    Yandex_17,
                    Yandex_16,
                    Yandex_15,
                    Yandex_14,
                    Yandex_14,
                    Yandex_13);


    /**
     * The only work done here is a log line under the tag "main"; every other value comes from the
     * static lists and the overrides below.
     */
    public Ads24Helper(){
        Log.i("main","Ads24Helper");
    }

    /**
     * Returns the same type as AdsHelperBase's default, and AdsType.Support24 is how this helper
     * is identified in code that switches on the type.
     */
    @Override
    public AdsType getAdsType() { return AdsType.Support24; }

    /**
     * Package-private hook that gives AdsNHelper the static list itself, not a copy, so any set
     * call on it changes what every instance sees.
     */
    @Override
    List<String> getCurrentList() {
        return CurrentList;
    }

    @Override
    public List<String> getYandexList() {
        return YandexList;
    }

    /**
     * Gives AdsNHelper the key defined above, so the stored rating for this variant is kept apart
     * from the ratings of other variants.
     */
    @Override
    String getPrefCurrentRating() { return Ads24CurrentRating; }

    /**
     * Fixed at -1 rather than read from preferences, so the initial rating is the same on every
     * install.
     */
    @Override
    int getStartCurrentRating() { return -1; }




}
