/*
 * Chooses shift-key behaviour from the active language through LocaleHelper checks. Three separate
 * queries cover what happens after shift is pressed, the initial shift state, and whether classic
 * shift applies. Within each query the checks run in order and the first matching group wins.
 * Settings is consulted only for the classic-shift answer.
 */
package com.obnevik.androiddialer;

import com.obnevik.androiddialer.keyboard.LocaleHelper;

public class ShiftKeyBehavior {

    public static ShiftBehaviorAfterPress getShiftBehaviorAfterPress(){

        // Korean, Hindi, Gujarati and Japanese get no case change after shift. So do the script
        // languages in the next group.
        if(LocaleHelper.isKorean() ||
                LocaleHelper.isIndiaHindi()||
                LocaleHelper.isIndiaGujarati()||
                LocaleHelper.isJapan()){
            return ShiftBehaviorAfterPress.None;
        }

        if(LocaleHelper.isChineseCangjie() ||
                LocaleHelper.isJapanKanji() ||
                LocaleHelper.isThai() ||
                LocaleHelper.isBengali() ||
                LocaleHelper.isPunjabi() ||
                LocaleHelper.isPersian() ||
                LocaleHelper.isMarathi() ||
                LocaleHelper.isAmharic() ||
                LocaleHelper.isBurmese() ||
                LocaleHelper.isKhmer() ||
                LocaleHelper.isLaotian() ||
                LocaleHelper.isMalay() ||
                LocaleHelper.isNepali() ||
                LocaleHelper.isTamil() ||
                LocaleHelper.isSinhala()){
            return ShiftBehaviorAfterPress.None;
        }

        // Bangladesh Bengali is the only language that flips from big to small after a press. All
        // remaining languages fall through to Normal.
        if(LocaleHelper.isBengaliBangladesh()){
            return ShiftBehaviorAfterPress.BigToSmall;
        }

        return ShiftBehaviorAfterPress.Normal;
    }

    public static StartShiftState getStartShiftState(){
        // Bangladesh Bengali starts small and, through getShiftBehaviorAfterPress, turns big to
        // small after a press.
        if(LocaleHelper.isKorean() ||
                LocaleHelper.isIndiaHindi()||
                LocaleHelper.isIndiaGujarati()||
                LocaleHelper.isJapan() ||
                LocaleHelper.isBengaliBangladesh()){
            return  StartShiftState.StartSmall;
        }

        // isJapanKanji is missing from this group, so unless another check matches, it starts
        // Normal even though its after-press behaviour is None.
        if(LocaleHelper.isChineseCangjie() ||
                LocaleHelper.isThai() ||
                LocaleHelper.isBengali() ||
                LocaleHelper.isPunjabi() ||
                LocaleHelper.isPersian() ||
                LocaleHelper.isMarathi() ||
                LocaleHelper.isAmharic() ||
                LocaleHelper.isBurmese() ||
                LocaleHelper.isKhmer() ||
                LocaleHelper.isLaotian() ||
                LocaleHelper.isMalay() ||
                LocaleHelper.isNepali() ||
                LocaleHelper.isTamil() ||
                LocaleHelper.isSinhala()){
            return  StartShiftState.StartBig;
        }
        return StartShiftState.Normal;
    }

    public static boolean isShiftClassic(){
        // These four languages force classic shift. All others follow the user's
        // Settings.isShiftClassic.
        if(LocaleHelper.isKorean() ||
                LocaleHelper.isIndiaHindi()||
                LocaleHelper.isIndiaGujarati()||
                LocaleHelper.isChineseCangjie()){
            return true;
        }

        return Settings.isShiftClassic;
    }

    public enum ShiftBehaviorAfterPress{
        Normal, None, BigToSmall
    }

    public enum StartShiftState{
        Normal, StartSmall, StartBig
    }
}
