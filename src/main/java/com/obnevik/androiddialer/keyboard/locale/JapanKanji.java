/*
 * Builds the key sequence strings for this locale's keyboards. Each public method picks a fixed
 * digit and symbol prefix from Settings.isRound and Settings.keyboardType, then appends the
 * keyboardKunyomi letter row. The settings are read on every call, so the layout returned follows
 * whatever they hold at that moment.
 */
package com.obnevik.androiddialer.keyboard.locale;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.HashMap;
import java.util.Map;

public class JapanKanji {
    private final static boolean TRACE = MainActivity.TRACE;
    private final static String TAG = MainActivity.TAG + "";
    private static int[] indexArray = {
            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', ' '};
    private static Map<Integer, String> tagMapper = new HashMap<>();
    private static final String startKeyboard1 = "1234567890+";
    private static final String startKeyboard2S = "";
    private static final String startKeyboard2B = "";

    private final static String keyboardOnyomi =
            "abcdefghijkmnorstuwyz";

    /**
     * Letter row of 22 keys. Every layout below appends it after the digit/symbol prefix, except
     * the round branch of getKeyboardKyes.
     */
    private final static String keyboardKunyomi =
            "abcdefghijkmnoprstuwyz";

    public static String getKeyboardKyes( LocaleType localeType,int classsType, boolean saparateNumber,boolean isUpperCase){
        if( Settings.isRound) return  startKeyboard1+startKeyboard2B + ""  ;
        // Types 0 and 1 get the ten-character prefix ending in a minus key, giving 10 + 22 = 32
        // keys. Every other type gets the eleven-character prefix, giving 11 + 22 = 33 keys.
        if( Settings.keyboardType == 0 || Settings.keyboardType == 1)
            return  "12345678+-" +keyboardKunyomi;
        else
            return  "1234567890+" +keyboardKunyomi;
    }


    private static String doResize(String tem,String para){
        StringBuffer res= new StringBuffer(para.length());
        for(int j=0; j<para.length();j++)
            res.append(' ');
        for(int i=0; i<para.length();i++) {
            int index = tem.indexOf(para.charAt(i));
            if( index >=0 )
                res.setCharAt(index,para.charAt(i));
        }

        return res.toString() ;
    }
    
    
    public static String getKeyboardKyesSimpleAlfa(LocaleType localeType, boolean isUpperCase){
        if( Settings.isRound){
            // On a round screen, types 0, 1 and 4 get the 33-key layout from getRoundKeyboard37.
            // Other round types get the nine-character prefix, giving 9 + 22 = 31 keys.
            if( Settings.keyboardType == 4 || Settings.keyboardType == 1 
                    || Settings.keyboardType == 0 )
                return getRoundKeyboard37(localeType,isUpperCase);
            else
                return "12345678+" +keyboardKunyomi ;
        }
        if( Settings.keyboardType == 0 || Settings.keyboardType == 1)
            return "12345678+"+keyboardKunyomi;
        else
            return  "1234567890+" +keyboardKunyomi ;
    }
    
    public static String getKeyboardKyesSimpleQwerty(LocaleType localeType,  boolean isUpperCase){
        return  "1234567890+" +keyboardKunyomi ;
    }

    public static String getRoundKeyboard37(LocaleType localeType,  boolean isUpperCase){
        return "1234567890+"
                     + keyboardKunyomi;
}
}
