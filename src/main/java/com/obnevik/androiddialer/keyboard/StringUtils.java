/*
 * Character-level helpers that delete or substitute characters of one string based on the
 * characters of another.
 */
package com.obnevik.androiddialer.keyboard;

public class StringUtils {

	

	
	
	/**
	 * For each character of str2, removes only its first remaining occurrence. For example,
	 * "banana" minus "an" gives "bana".
	 */
	public static String removeStr2FromStr1(String str1, String str2) {
		StringBuilder sb= new StringBuilder(str1);
		for(int count=0; count<str2.length();count++) {
			int index = sb.indexOf(""+str2.charAt(count));
			if(index>=0)
			sb.replace(index, index+1, "");
		}
		return sb.toString();
	}
	
	/**
	 * Each character of str1 that occurs in str2 is replaced, left to right, by the next character
	 * of str3. For example, "abc" with "ac" and "XY" gives "XbY". str3 needs at least as many
	 * characters as there are matches.
	 */
	public static String replaceFromStringStr1toStr2(String str1, String str2, String str3) {
		int count2=0;
		int start=0;
		String newStr=str1;
		for(int count1=0; count1<str1.length();count1++) {
			if(str2.contains(Character.toString((newStr.charAt(count1))))) {
				StringBuilder textString=new StringBuilder(newStr);
				int index = newStr.indexOf(newStr.charAt(count1), start);
				textString.setCharAt(index, str3.charAt(count2));
				newStr=textString.toString();
	
				count2++;
				start=index+1;
			}
		}
		return newStr;
	}

/**
 * Uses only the first length characters of str2, so length must not exceed str2.length().
 */
public static String removeStr2FromStr1(String str1, String str2, int length) {
	StringBuilder sb= new StringBuilder(str1);
	for(int count=0; count<length;count++) {
		int index = sb.indexOf(""+str2.charAt(count));
		if(index>=0) {
			sb.replace(index, index+1, "");
			}
	}
	return sb.toString();
}
}
