/*
 * Holds one remote-config setting written as "key=value;key=value", stored in default
 * SharedPreferences under prefValueConst and parsed into a map. load replaces the stored string
 * from a remote config fetch; otherwise the first accessor parses the stored string or
 * defaultString. Accessors read the keys enable, skip, level, value and locale, and isEnable and
 * getLevel(prefix) keep counters that make some calls return a skip result.
 */
package com.obnevik.androiddialer.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.obnevik.androiddialer.AppApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseSettinsItem {

    /**
     * Separate cycling counter for each prefix passed to getLevel(prefix).
     */
    private Map<String,Integer> callCountMap=new HashMap<>();

    /**
     * Parsed cache. It stays null until load or loadValues succeeds, and once set, loadValues does
     * not reread preferences.
     */
    private Map<String,String> values;

    private final  String firebaseConst;

    private final  String prefValueConst;

    private final  String defaultString;

    public static final FirebaseSettinsItem AdsAatkit=new FirebaseSettinsItem(
            "AdsAatkit", //firebaseConst
            "prefAdsAatkit",//prefValueConst
            "enable=0"
    );

    public FirebaseSettinsItem(String firebaseConst,String prefValueConst,String defaultString) {
        this.firebaseConst=firebaseConst;
        this.prefValueConst=prefValueConst;
        this.defaultString=defaultString;
    }

    /**
     * Example: "enable=1;skip=2" gives enable to 1 and skip to 2. A piece without exactly one '='
     * (such as "a=b=c", or "a=" after split drops the empty tail) is skipped, and a repeated key
     * keeps its last value.
     */
    public static Map<String,String> getParams(String string){
        Map<String,String> map=new HashMap<>();
        if(string==null || string.isEmpty())
            return map;
        String[] lines=string.split(";");
        for(String line:lines){
            if(line==null || line.isEmpty())
                continue;
            String[] pair= line.split("=");
            if(pair.length!=2)
                continue;
            map.put(pair[0],pair[1]);
        }

        return map;
    }

    /**
     * Only a non-empty remote value is saved and parsed. With no application instance nothing
     * changes.
     */
    public void load(Map<String, FirebaseRemoteConfigValue> rcvs){
        if(rcvs.containsKey(firebaseConst)){
            FirebaseRemoteConfigValue valueRemote=rcvs.get(firebaseConst);
            if(valueRemote==null)
                return;
            AppApplication app=AppApplication.getInstance();
            if(app==null)
                return;
            String value=valueRemote.asString();
            if(value==null || value.isEmpty())
                return;
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(prefValueConst,value).apply();

            values=getParams(value);
        }
    }

    private void loadValues(){
        if(values==null){
            AppApplication app=AppApplication.getInstance();
            if(app==null)
                return;
            SharedPreferences sp=PreferenceManager.getDefaultSharedPreferences(app);
            values=getParams(sp.getString(prefValueConst,defaultString));
        }
    }

    /**
     * Cyclic counter for isEnable's skip rule.
     */
    private int callCount;

    /**
     * True only for enable=1. With skip=N>0, the call where the counter equals N returns false and
     * the counter runs modulo N+1. Example with skip=2: true, true, false, then repeats. A bad
     * number is logged and gives false.
     */
    public boolean isEnable() {
        try {
            loadValues();
            if(values==null)
                return false;
            String enable=values.get("enable");
            if(enable==null)
                return false;
            boolean isResult=enable.equals("1");
            if(isResult){
                String skip=values.get("skip");
                if(skip!=null && !skip.isEmpty()){
                    int skipN=Integer.parseInt(skip);
                    if(skipN>0 && skipN==callCount){
                        isResult=false;
                    }
                    callCount++;
                    skipN++;
                    if(skipN>0)
                      callCount=callCount% skipN;
                }
            }
        return isResult;
        }catch(Exception ex){
            Log.e("main","Failed",ex);
        }
       return false;
    }

    /**
     * With skip<prefix>="n/m", the counter for the prefix cycles modulo m and the call returns -1
     * when the counter was at least n. Example "2/3": level, level, -1, then repeat. Otherwise it
     * returns 24 minus the level, so level 3 gives 21. A bad number or m of 0 throws, as nothing
     * is caught here.
     */
    public int getLevel(String prefix) {
        loadValues();
        if(values==null)
            return 0;
        String level=values.get("level"+prefix);
        if(level==null)
            return 0;

        String skip=values.get("skip"+prefix);
        if(skip!=null && !skip.isEmpty()){
            String[] params=skip.split("/");
            if(params.length==2){
                int n=Integer.parseInt(params[0]);
                int m=Integer.parseInt(params[1]);
                Integer count=callCountMap.get(prefix);
                if(count==null){
                    count=0;
                    callCountMap.put(prefix,count);
                }
                boolean isActive=(count>=n);
                count++;
                count=count % m;
                callCountMap.put(prefix,count);
                if(isActive)
                    return -1;
            }
        }
        return 24-Integer.parseInt(level);
    }

    /**
     * Same 24-minus-level rule without the skip counter. 0 when the key is missing.
     */
    public int getLevel() {
        loadValues();
        if(values==null)
            return 0;
        String level=values.get("level");
        if(level==null)
            return 0;
        return 24-Integer.parseInt(level);
    }

    /**
     * 0 when missing. A non-numeric value throws.
     */
    public int getValue() {
        loadValues();
        if(values==null)
            return 0;
        String value=values.get("value");
        if(value==null)
            return 0;
        return Integer.parseInt(value);
    }

    public String getLocale() {
        loadValues();
        if(values==null)
            return null;
        return values.get("locale");
    }


    /**
     * With no locale key, any locale passes. Otherwise each comma-separated entry is "all" or a
     * prefix of the lowercased default locale, so "ru" matches "ru_ru".
     */
    public boolean isEnableLocale() {
        try{

            loadValues();
            if(values==null)
                return false;

            String locasList=values.get("locale");
            if(locasList==null)
                return true;

            String currentLocale=Locale.getDefault().toString().toLowerCase();
            if(currentLocale==null || currentLocale.isEmpty())
                currentLocale= Locale.getDefault().toString().toLowerCase();

            for (String locale: locasList.split(",")){
                if(locale.equals("all") || currentLocale.startsWith(locale))
                    return true;
            }
        } catch(Exception ex){
            Log.e("main","failed",ex);
        }
        return false;
    }
}
