/*
 * Pairs a character with a use counter that starts at one and grows through addUse.
 */
package com.obnevik.androiddialer.contacts;

public class CharUseInfo {
	private char ch;
	private int use=1;
	public CharUseInfo(char ch){
		this.ch=ch;
	}
	
	public char getCh() {
		return ch;
	}
	public int getUse() {
		return use;
	}
	public void addUse(int count){
		this.use+=count;
	}
}
