/*
 * Holds five Unicode-escaped key strings and no code. Each character is one key, so a string's
 * length is its key count, and reordering a string moves characters between keys.
 */
package com.obnevik.androiddialer.keyboard.locale;

/**
 * Gujarati key strings for IndiaGujaratiLanguage, in the shape of the Devanagari (InScript)
 * strings of IndiaHindiLanguage: Big and Small are 33 keys each, three rows of 11, Big the shifted
 * layer (vowels, aspirates) and Small the plain one (vowel signs, consonants). Gujarati has no
 * letters for Devanagari's RRA and NNNA, so vocalic R and candra E take their keys. The Ext strings
 * are 7 keys appended after those, so a layout is 40 keys: SmallExt punctuation, BigExt the letters
 * and signs left over. Digit holds ૧ to ૯ then ૦, in the order of "1234567890".
 */
public class Hindi {
    /**
     * Big and Small end in the same two characters, so those last two keys read alike on both
     * layers.
     */
    public final static String keyboardGujaratiBig = "\u0a94\u0a90\u0a86\u0a88\u0a8a\u0aad\u0a83\u0a98\u0aa7\u0a9d\u0aa2\u0a93\u0a8f\u0a85\u0a87\u0a89\u0aab\u0a8b\u0a96\u0aa5\u0a9b\u0aa0\u0a91\u0a81\u0aa3\u0a8d\u0ab3\u0ab6\u0ab7\u0ac3\u0a9e\u0964,";
    public final static String keyboardGujaratiSmall = "\u0acc\u0ac8\u0abe\u0ac0\u0ac2\u0aac\u0ab9\u0a97\u0aa6\u0a9c\u0aa1\u0acb\u0ac7\u0acd\u0abf\u0ac1\u0aaa\u0ab0\u0a95\u0aa4\u0a9a\u0a9f\u0ac9\u0a82\u0aae\u0aa8\u0ab5\u0ab2\u0ab8\u0aaf\u0abc\u0964,";
    public final static String keyboardGujaratiBigExt = "\u0a99\u0ac5\u0abd\u0ad0\u0ae0\u0ac4\u0af1";
    /**
     * Plain ASCII, seven characters, matching the seven of BigExt.
     */
    public final static String keyboardGujaratiSmallExt = "!?@:;'\"";
    /**
     * Ten characters, one per digit key.
     */
    public final static String keyboardGujaratiDigit = "\u0ae7\u0ae8\u0ae9\u0aea\u0aeb\u0aec\u0aed\u0aee\u0aef\u0ae6";
}
