/*
 * Sets up a Gurmukhi keyboard by filling fields inherited from BaseLanguage. init sets the locale
 * names, one shared layout string and two qwerty strings, turns suggestions on and then fills the
 * long-press map. The two index methods set grid counts before calling initPort or initLand and
 * then take indexSeparation from indexSmile. Both number keyboards put two extra characters ahead
 * of the digits.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;

import java.util.Arrays;

public class PunjabiLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType=LocaleType.Punjabi;
        fullLocale="ਪੰਜਾਬੀ";
        locale="pa";
        abc="ਅੳ";
        keyboard="\u0a05\u0a06\u0a07\u0a08\u0a09\u0a0a\u0a0f\u0a10\u0a13\u0a14\u0a73\u0a72\u0a38\u0a39\u0a15\u0a16\u0a17\u0a18\u0a70\u0a02\u0a1a\u0a1b\u0a1c\u0a1d\u0a1f\u0a20\u0a21\u0a22\u0a23\u0a71\u0a24\u0a25\u0a26\u0a27\u0a28\u0a2a\u0a2b\u0a2c\u0a2d\u0a2e\u0a2f\u0a30\u0a32\u0a35\u0a5c\u0a4d\u0a3c|";
        // The next five assignments point every non-qwerty layout at this one string. A change to
        // keyboard therefore alters the plain, small, round, small round, landscape and small
        // landscape layouts together.
        keyboardSmall=keyboard;
        keyboardRound=keyboard;
        keyboardSmallRound=keyboard;
        // The qwerty layouts are separate strings holding different letter sets, and only the
        // small one ends with the |:; tail.
        keyboardQwerty="\u0a05\u0a07\u0a09\u0a0f\u0a13\u0a06\u0a08\u0a0a\u0a10\u0a14\u0a73\u0a38\u0a15\u0a17\u0a70\u0a72\u0a39\u0a16\u0a18\u0a02\u0a1a\u0a1c\u0a1f\u0a21\u0a23\u0a1b\u0a1d\u0a20\u0a22\u0a71";
        keyboardSmallQwerty="\u0a05\u0a07\u0a09\u0a0f\u0a13\u0a06\u0a08\u0a0a\u0a10\u0a14\u0a24\u0a26\u0a28\u0a2b\u0a2d\u0a25\u0a27\u0a2a\u0a2c\u0a2e\u0a2f\u0a32\u0a5c\u0a4d\u0a3c\u0a30\u0a35|:;";
        keyboardLand=keyboard;
        keyboardSmallLand=keyboard;
        hasSuggestion=true;
        initExtras();
    }

    @Override
    public void initIndexPort() {
        countX=5;
        countY=8;
        initPort();
        indexSeparation=indexSmile--;
    }

    @Override
    public void initIndexLand() {
        countX=10;
        countY=6;
        initLand();
        // In landscape, indexSeparation sits one slot before indexSmile, and indexSmile keeps the
        // value initLand gave it.
        indexSeparation=indexSmile-1;
    }

    @Override
    public String getNumberKeyboardLand(boolean isVerySmall) {
        // Puts the two escaped signs in front of whatever the parent builds for landscape.
        return "\u0a74\u0a03"+super.getNumberKeyboardLand(isVerySmall);
    }

    @Override
    public String getNumberKeyboard(boolean isVerySmall) {
        // Ignores isVerySmall. The result is KbLayout.keyboardNumbersPunjabi, then the same two
        // signs, then keyboardNumbers from index 10 on. substring throws if keyboardNumbers has
        // fewer than 10 characters.
        return KbLayout.keyboardNumbersPunjabi+"\u0a74\u0a03"+keyboardNumbers.substring(10);
    }

    /**
     * Maps each key letter to clusters built from that letter, the sign ੍ and a second letter, and
     * ਨ also offers two single letters. put replaces any list already stored for a key, so a
     * repeated call leaves the same map.
     */
    void initExtras() {
        extraChars.put('ਸ', Arrays.asList("ਸ੍ਵ","ਸ੍ਹ","ਸ੍ਰ","ਸ੍ਯ","ਸ੍ਤ"));
        extraChars.put('ਹ', Arrays.asList("ਹ੍ਯ","ਹ੍ਰ","ਹ੍ਵ"));
        extraChars.put('ਕ', Arrays.asList("ਕ੍ਕ","ਕ੍ਵ","ਕ੍ਹ","ਕ੍ਰ","ਕ੍ਯ"));
        extraChars.put('ਖ', Arrays.asList("ਖ੍ਵ","ਖ੍ਹ","ਖ੍ਰ","ਖ੍ਯ"));
        extraChars.put('ਗ', Arrays.asList("ਗ੍ਵ","ਗ੍ਹ","ਗ੍ਰ","ਗ੍ਯ"));
        extraChars.put('ਘ', Arrays.asList("ਘ੍ਯ","ਘ੍ਵ","ਘ੍ਹ","ਘ੍ਰ"));
        extraChars.put('ਚ', Arrays.asList("ਚ੍ਹ","ਚ੍ਰ","ਚ੍ਵ","ਚ੍ਯ","ਚ੍ਚ"));
        extraChars.put('ਜ', Arrays.asList("ਜ੍ਵ","ਜ੍ਹ","ਜ੍ਰ","ਜ੍ਯ"));
        extraChars.put('ਟ', Arrays.asList("ਟ੍ਵ","ਟ੍ਹ","ਟ੍ਰ","ਟ੍ਯ"));
        extraChars.put('ਡ', Arrays.asList("ਡ੍ਵ","ਡ੍ਹ","ਡ੍ਰ","ਡ੍ਯ"));
        extraChars.put('ਤ', Arrays.asList("ਤ੍ਹ","ਤ੍ਰ","ਤ੍ਵ","ਤ੍ਯ"));
        extraChars.put('ਥ', Arrays.asList("ਥ੍ਹ","ਥ੍ਰ","ਥ੍ਵ","ਥ੍ਯ"));
        extraChars.put('ਦ', Arrays.asList("ਦ੍ਵ","ਦ੍ਹ","ਦ੍ਰ","ਦ੍ਯ"));
        extraChars.put('ਧ', Arrays.asList("ਧ੍ਵ","ਧ੍ਹ","ਧ੍ਰ","ਧ੍ਯ"));
        extraChars.put('ਨ', Arrays.asList("ਨ੍ਵ","ਨ੍ਹ","ਨ੍ਰ","ਨ੍ਯ","ਨ੍ਹ੍ਹ","\u0A19","\u0A1E"));
        extraChars.put('ਪ', Arrays.asList("ਪ੍ਵ","ਪ੍ਹ","ਪ੍ਰ","ਪ੍ਨ","ਪ੍ਯ","ਪ੍ਭ"));
        extraChars.put('ਫ', Arrays.asList("ਫ੍ਵ","ਫ੍ਹ","ਫ੍ਰ","ਫ੍ਯ"));
        extraChars.put('ਬ', Arrays.asList("ਬ੍ਯ","ਬ੍ਵ","ਬ੍ਹ","ਬ੍ਰ"));
        extraChars.put('ਭ', Arrays.asList("ਭ੍ਯ","ਭ੍ਵ","ਭ੍ਰ","ਭ੍ਹ"));
        extraChars.put('ਮ', Arrays.asList("ਮ੍ਵ","ਮ੍ਰ","ਮ੍ਹ","ਮ੍ਯ","ਮ੍ਮ","ਮ੍ਹ੍ਹ"));
        extraChars.put('ਰ', Arrays.asList("ਰ੍ਹ","ਰ੍ਵ","ਰ੍ਯ","ਰ੍ਭ","ਰ੍ਗ"));
        extraChars.put('ਲ', Arrays.asList("ਲ੍ਵ","ਲ੍ਹ","ਲ੍ਰ","ਲ੍ਸ","ਲ੍ਯ","ਲ੍ਮ"));
        extraChars.put('ਵ', Arrays.asList("ਵ੍ਯ","ਵ੍ਹ","ਵ੍ਰ"));
        extraChars.put('ੜ', Arrays.asList("ੜ੍ਹ"));
    }
}
