/*
 * Maps integer codes to a fixed set of ad provider constants and builds the helper for one. getAll
 * lists only Support24 and AdsAatkit, so parse recognises only codes 24 and 51.
 */
package com.obnevik.androiddialer.ads;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class AdsType {
    private int value;

    public AdsType(int value) {
        this.value = value;
    }

    public static final AdsType Support24=new AdsType(24);
    public static final AdsType MyTarget=new AdsType(2);
    public static final AdsType AdsNative=new AdsType(3);
    public static final AdsType AdsAatkit=new AdsType(51);

    public static List<AdsType> getAll(){
        return Arrays.asList(Support24,AdsAatkit);
    }

    /**
     * Any other code, including 2 and 3, is logged and falls back to Support24.
     */
    public static AdsType parse(int type){
        for (AdsType at:getAll()){
           if(at.value==type)
               return at;
        }
        Log.w("main","AdsType not found for "+type);
        return Support24;
    }

    public static AdsHelperBase create(AdsType type){
        // Compares by identity, so only the AdsAatkit constant yields AdsAatkit; every other value
        // gets Ads24Helper.
        if(type==AdsAatkit)
            return new AdsAatkit();
        return new Ads24Helper();
    }

    public int getValue() {
        return value;
    }
}
