/*
 * Composes and splits Hangul syllables with the Unicode syllable arithmetic, and uses that to
 * rewrite the last typed characters in a keyboard view. putChar runs the tail of the typed text
 * through composeHangul or decomposeHangul and sends the result back through putCharDirect. All
 * lookups use static tables and constants, which no method changes.
 */
package com.obnevik.androiddialer.keyboard.locale;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.keyboard.IKeyboardViewImp;

public class Korean {
    private static final boolean TRACE  = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG + "";
    //초성
    private static char[] initial = {  };
    //종성
    private static char[] finale  = { 0          , 0x3131, 0x3132, 0x3133, 0x3134,
            0x3135, 0x3136, 0x3137, 0x3139, 0x313A, 0x313B, 0x313C, 0x313D, 0x313E,
            0x313F, 0x3140, 0x3141, 0x3142, 0x3144, 0x3145, 0x3146, 0x3147, 0x3148,
            0x314A, 0x314B, 0x314C, 0x314D, 0x314E };

    //중성 복합
    private static char[] dMedial = {  };

    //종성 복합
    private static char[] dFinale = {  };

    // 한글의 유니코드 UCS.2코드 참조
    private static char SBase   = 0xAC00; //한글 '가'의 유니코드 값
    private static char LBase   = 0x1100; //초성 시작 위치
    private static char VBase   = 0x314F; //중성 시작 위치
    private static char TBase   = 0x11A7; //종성 시작 위치

    private static char LCount  = 19;     //초성 개수
    private static char VCount  = 21;     //중성 개수
    private static char TCount  = 28;     //종성 개수

    /**
     * Number of syllable codes that share one initial. A syllable index s splits into initial s /
     * 588, medial (s % 588) / 28 and final s % 28.
     */
    private static char NCount  = (char)(VCount * TCount);//588
    private static char SCount  = (char)(LCount * VCount * TCount);//11172


    /**
     * Returns true only after it has rewritten characters in the view; false means the view was
     * left untouched. A positive ch is appended to the local copy of tem, so the caller's string
     * stays as it was.
     */
    public static boolean putChar(int ch, String tem, IKeyboardViewImp view) {
        if(ch > 0)
            tem += (char)ch;

        if(TRACE) Log.e(TAG,"------- cur: "+ tem);
        // A -1 code with text present removes one jamo from the last character. That character is
        // split, its last jamo is dropped and -1 is sent to the view. What remains is then sent as
        // one jamo or recomposed.
        if(ch == -1 && tem.length()>0) {//delete
            String lastCh = tem.substring(tem.length() - 1, tem.length());
            if(TRACE)  Log.e(TAG, "------- del last: "+lastCh);
            String tmp = decomposeHangul(lastCh);
            if ( tmp.length()==0 )
                return false;
            tmp = tmp.substring(0,tmp.length()-1);
            if(TRACE)  Log.e(TAG, "------- del last: "+lastCh);
            view.putCharDirect(-1);
            if( tmp.length() == 1)
                view.putCharDirect(tmp.charAt(0));
            else {
                tmp = composeHangul(tmp);
                for (int i = 0; i< tmp.length(); i++)
                    view.putCharDirect(tmp.charAt(i));
                }
                return true;

        } else if(tem.length()>=2){
            // Otherwise the last two characters are composed. If they merge into one character, or
            // change into two different characters, they are replaced in the view; an unchanged
            // pair returns false.
            String lastCh = tem.substring(tem.length() - 2, tem.length());
            if(TRACE)  Log.e(TAG, "------- last: "+lastCh);
            String tmp = composeHangul(lastCh);
            if (tmp.length() == 1) {
                if(TRACE)  Log.e(TAG, "------- change ko: "+lastCh+""+tmp);
                view.putCharDirect(-1);
                view.putCharDirect(tmp.charAt(0));
                return true;
            }
            else if(tmp.length() == 2) {
                    if (!tmp.equals(lastCh)) {
                        view.putCharDirect(-1);
                        view.putCharDirect(tmp.charAt(0));
                        view.putCharDirect(tmp.charAt(1));
                        return true;
                    }
            } else if(TRACE)  Log.e(TAG, "------- Unknown char: "+tmp);
         }
        return false;
    }

    /**
     * Takes an int key so it can also search the tables of packed codes of the form first * 100 +
     * second.
     */
    private static int indexOfChar(char[] a, int c) {
        for (int i=0, l=a.length; i < l; ++i) {
            if (a[i]==c) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the string keeping ch1 as the last output character and tries to fold each following
     * ch2 into it. When no rule applies, ch2 is appended and becomes the new ch1; empty input
     * returns an empty string.
     */
    public static String composeHangul(String str) {
        char ch1,ch2;
        int cndx1,cndx2;
        String result = "";
        int inx0 = str.length();
        if(inx0==0) {
            return ("");
        }
        int inx;
        ch1 = str.charAt(0);
        result += ch1;
        for(inx = 1; inx < inx0; inx++) {
            ch2  = str.charAt(inx);
            cndx1 = indexOfChar(initial, ch1);
            if(cndx1!=-1) {
                // An initial followed by a vowel becomes SBase + (initialIndex * 21 + vowelIndex)
                // * 28. For example, initial 1 with vowel 2 gives 0xAC00 + 644.
                cndx2 = ch2-VBase;
                if (cndx2>=0 && cndx2<VCount) {
                    ch1 =	(char)(SBase+(cndx1*VCount+cndx2)*TCount);
                    result = result.substring(0,result.length()-1)+ ch1;
                    continue;
                }
            }
            cndx1 = ch1 - SBase;
            if (cndx1 >= 0 && cndx1 < SCount) {
                // A syllable with no final first tries ch2 as a final by adding its finale index.
                // Failing that, it looks up medialIndex * 100 + vowelOffset in dMedial; a position
                // above zero moves the medial by whole steps of 28.
                if(cndx1 % TCount == 0) {
                    cndx2 = indexOfChar(finale,ch2);
                    if(cndx2!=-1) {
                        ch1 += cndx2;
                        result = result.substring(0, result.length() - 1) + ch1;
                        continue;
                    }
                    cndx2 = (cndx1 % NCount) / TCount;
                    cndx2 = indexOfChar(dMedial, cndx2*100+(ch2-VBase));
                    if(cndx2>0) {
                        ch1 += (cndx2-(cndx1%NCount)/TCount)*TCount;
                        result = result.substring(0, result.length() - 1) + ch1;
                        continue;
                    }
                }
            }
            // When a syllable that has a final is followed by a vowel, the final moves over to
            // start a new syllable. A compound final from dFinale is split instead: value / 100
            // stays on the first syllable and the finale entry at value % 100 moves over.
            if(cndx1>=0 && cndx1 < SCount && (cndx1 % TCount)!=0) {
                cndx2 = (cndx1 % TCount);
                if(cndx2>=0 && cndx2 < TCount) {
                    int cndx3=ch2-VBase;
                    if(cndx3>=0 && cndx3 < VCount) {
                        int cndx4 = indexOfChar(initial, finale[cndx2]);
                        if(cndx4 >= 0 && cndx4 <LCount) {
                            result = result.substring(0, result.length() - 1) + (char)(ch1 - cndx2);
                            ch1 = (char)(SBase + (cndx4*VCount+cndx3)*TCount);
                            result += ch1;
                            continue;
                        } else if(cndx2 < dFinale.length && dFinale[cndx2]!=0 ) {
                            result = result.substring(0, result.length() - 1) + (char)((ch1 - cndx2) + Math.floor(dFinale[cndx2]/100));
                            ch1 = (char)(SBase + (indexOfChar(initial, finale[dFinale[cndx2]%100])*VCount+cndx3)*TCount);
                            result += ch1;
                            continue;
                        }
                    }
                    // When a consonant follows a final, the key finalIndex * 100 +
                    // finaleIndex(ch2) is looked up in dFinale. A position above zero becomes the
                    // new compound final.
                    cndx3 = indexOfChar(dFinale, cndx2*100+indexOfChar(finale, ch2));
                    if(cndx3>0) {
                        ch1 += cndx3-cndx2;
                        result = result.substring(0, result.length() - 1) + ch1;
                        continue;
                    }
                }

            }
            result += ch2;
            ch1 = ch2;
        }
        return (result);
    }



    /**
     * Subtracting SBase from a char wraps any code below it to a large value, so the single range
     * check rejects every non-syllable and passes it through unchanged. For 0xAC00 + 644: initial
     * 644 / 588 = 1, medial (644 % 588) / 28 = 2, and final 0 is omitted because finale[0] is 0.
     */
    public static String decomposeHangul(String str) {
        char ch;
        char cho;  //lead consonant
        char med;  //medial vowel
        char fin;  // final consonant
        String result="";
        int inx0=str.length();
        for(int inx=0; inx<inx0; inx++){
            ch = str.charAt(inx);
            ch -= SBase;
            if(ch>=0 && ch<SCount) {
                cho  = initial[(int)Math.floor(ch/NCount)];
                med = (char)(VBase+(ch%NCount)/TCount);
                fin  = finale[ch%TCount];
                result += String.valueOf(cho);
                result += String.valueOf(med);
                if(fin != 0)
                    result += String.valueOf(fin);
            } else {
                result += String.valueOf(str.charAt(inx));
            }
        }
        return (result);
    }
}
