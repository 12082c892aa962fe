/*
 * Serves static keyboard data for one language: it picks the key string for the current layout
 * from the global Settings flags, marks the leading keys of the keyboard pages as SmallAndBig
 * extra-character keys, and maps a base character to its variants. maskList is shared static state
 * that initExtraKeys rebuilds, so initExtraKeys must run before getChar. getChar finds a base
 * character's position in allKeyboard and reads the variant string stored at that same position in
 * maskList.
 */
package com.obnevik.androiddialer.keyboard.languages;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.IKeyboardViewImp;
import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.LocaleType;

import java.util.ArrayList;
import java.util.List;

public class AmharicHelperLanguage {
	private final static boolean TRACE = MainActivity.TRACE;
	private final static String TAG = MainActivity.TAG + ".am";

	/**
	 * Ten-character row that most non-round layouts return alone and that the round layout uses as
	 * its prefix.
	 */
	private static final String startKeyboard1 = "\u0905\u0906\u0907\u0908\u0909\u090a\u090f\u0910\u0913\u0914";

	/**
	 * Appended after startKeyboard1 only when Settings.isRound is set, giving a round key string
	 * of 10 + 36 = 46 characters.
	 */
	private static final String startKeyboard2S = "\u0915\u0916\u0917\u0918\u091a\u091b\u091c\u091d\u093c\u0902\u091f\u0920\u0921\u0922\u0923\u0924\u0925\u0926\u0927\u0928\u092a\u092b\u092c\u092d\u092e\u092f\u0930\u0932\u0935\u0936\u0933\u0937\u0938\u0939\u091e\u094d";
	/**
	 * Match set for isMaskNull; besides its three visible characters it holds a space and a
	 * newline, so both of those match too.
	 */
	private static final String maskKeyboard2 = "\u093c\u0902\u094d \n";

	/**
	 * Holds 34 base characters, one for each maskList entry; a character's index here selects its
	 * variant string, so adding or reordering one here needs the same change in initListArray.
	 */
	private static final String allKeyboard = "\u1205\u120d\u1215\u121d\u1225\u122d\u1235\u123d\u1245\u1265\u126d\u1275\u127d\u1285\u1295\u129d\u12a5\u12ad\u12bd\u12cd\u12d5\u12dd\u12e5\u12ed\u12f5\u1305\u130d\u1325\u132d\u1335\u133d\u1345\u134d\u1355";
	// Variants of each base character of allKeyboard, stored at the same index
	private static ArrayList<String> maskList;

	/**
	 * The result depends only on Settings, not on the arguments: the round flag wins over
	 * keyboardType, types 0 and 1 get a fixed digit and sign string, and any other type gets
	 * startKeyboard1.
	 */
	public static String getKeyboardKyes(LocaleType localeType, int kind, boolean isShort, boolean isEmpty) {
		String key = "";

		if (Settings.isRound) {
			key = startKeyboard1 + startKeyboard2S;
		} else
			if (Settings.keyboardType == 0 ||
				Settings.keyboardType == 1) {

				key = "12345678+-";
			
			} else
			{	key = startKeyboard1;
			}

		return key;
	}

	/**
	 * Creates a new list on each call, so a repeated initExtraKeys replaces the entries instead of
	 * appending a second copy; the add order must follow allKeyboard exactly.
	 */
	static void initListArray() {
		maskList = new ArrayList<String>();

		maskList.add("\u1200\u1201\u1202\u1203\u1204\u1206");
		maskList.add("\u1208\u1209\u120a\u120b\u120c\u120e\u120f");
		maskList.add("\u1210\u1211\u1212\u1213\u1214\u1216\u1217");
		maskList.add("\u1218\u1219\u121a\u121b\u121c\u121e\u1359\u121f");
		maskList.add("\u1220\u1221\u1222\u1223\u1224\u1226\u1227");
		maskList.add("\u1228\u1229\u122a\u122b\u122c\u122e\u1358\u122f");
		maskList.add("\u1230\u1231\u1232\u1233\u1234\u1236\u1237");
		maskList.add("\u1238\u1239\u123a\u123b\u123c\u123e\u123f");
		// Entries range from 6 to 11 characters, and that length sets how many subKey values
		// getChar can resolve for the base character.
		maskList.add("\u1240\u1241\u1242\u1243\u1244\u1246\u1248\u124a\u124b\u124c\u124d");

		maskList.add("\u1260\u1261\u1262\u1263\u1264\u1266\u1267");
		maskList.add("\u1268\u1269\u126a\u126b\u126c\u126e\u126f");
		maskList.add("\u1270\u1271\u1272\u1273\u1274\u1276\u1277");
		maskList.add("\u1278\u1279\u127a\u127b\u127c\u127e\u127f");
		maskList.add("\u1280\u1281\u1282\u1283\u1284\u1286\u1288\u128a\u128b\u128c\u128d");
		maskList.add("\u1290\u1291\u1292\u1293\u1294\u1296\u1297");
		maskList.add("\u1298\u1299\u129a\u129b\u129c\u129e\u129f");
		maskList.add("\u12a0\u12a1\u12a2\u12a3\u12a4\u12a6\u12a7");
		maskList.add("\u12a8\u12a9\u12aa\u12ab\u12ac\u12ae\u12b0\u12b2\u12b3\u12b4\u12b5");
		maskList.add("\u12b8\u12b9\u12ba\u12bb\u12bc\u12be\u12c0\u12c2\u12c3\u12c4\u12c5");
		maskList.add("\u12c8\u12c9\u12ca\u12cb\u12cc\u12ce");
		maskList.add("\u12d0\u12d1\u12d2\u12d3\u12d4\u12d6");
		maskList.add("\u12d8\u12d9\u12da\u12db\u12dc\u12de\u12df");
		maskList.add("\u12e0\u12e1\u12e2\u12e3\u12e4\u12e6\u12e7");
		maskList.add("\u12e8\u12e9\u12ea\u12eb\u12ec\u12ee");
		maskList.add("\u12f0\u12f1\u12f2\u12f3\u12f4\u12f6\u12f7");
		maskList.add("\u1300\u1301\u1302\u1303\u1304\u1306\u1307");
		maskList.add("\u1308\u1309\u130a\u130b\u130c\u130e\u1310\u1312\u1313\u1314\u1315");
		maskList.add("\u1320\u1321\u1322\u1323\u1324\u1326\u1327");
		maskList.add("\u1328\u1329\u132a\u132b\u132c\u132e\u132f");
		maskList.add("\u1330\u1331\u1332\u1333\u1334\u1336\u1337");
		maskList.add("\u1338\u1339\u133a\u133b\u133c\u133e\u133f");
		maskList.add("\u1340\u1341\u1342\u1343\u1344\u1346");
		maskList.add("\u1348\u1349\u134a\u134b\u134c\u134e\u135a\u134f");
		maskList.add("\u1350\u1351\u1352\u1353\u1354\u1356\u1357");
	}

	/**
	 * Linear scan over the 34 base characters; it returns true only when ch has a variants entry,
	 * which is the case getChar can look up.
	 */
	static boolean isMask(char ch) {
		char[] mask = allKeyboard.toCharArray();
		int count = mask.length;
		boolean isMask = false;

		for (int n = 0; n < count; n++)
			if (ch == mask[n]) {
				isMask = true;
				break;
			}

		return isMask;
	}

	/**
	 * Same linear scan as isMask, but against maskKeyboard2.
	 */
	static boolean isMaskNull(char ch) {
		char[] mask = maskKeyboard2.toCharArray();
		int count = mask.length;
		boolean isMask = false;

		for (int n = 0; n < count; n++)
			if (ch == mask[n]) {
				isMask = true;
				break;
			}
		return isMask;
	}

	public static void initExtraKeys(List<List<KeyInfo>> pages) {
		initListArray();

		if (TRACE) Log.i(TAG, "initExtraKeys, pages=" + pages.size());

		// Default count of leading keys to flag; each branch below either keeps it for every page
		// or flags page 0 itself and sets it to zero. Round with type 2 or 3 flags keys 0 to 11 of
		// page 0 only, non-round type 2 or 3 flags keys 0 to 12 of page 0, and every other
		// combination flags keys 0 to 11 on each page.
		int nExtraChars = 12;
		if (Settings.isRound) {
			if (Settings.keyboardType == 2 ||
				Settings.keyboardType == 3)
  			{	List<KeyInfo> page = pages.get(0);
  				for (int n = 0; n < nExtraChars; n++) {
					page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
				}
				// Setting the count to zero skips the every-page loop below, so only page 0 is
				// flagged on this path.
				nExtraChars = 0;
  			}
		} else 
			if (Settings.keyboardType != 0 &&
				Settings.keyboardType != 1) {
				if (Settings.keyboardType == 2 ||
					Settings.keyboardType == 3) {

					nExtraChars = 13;
					List<KeyInfo> page = pages.get(0);
					for (int n = 0; n < nExtraChars; n++) {
						page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
					}
					nExtraChars = 0;
				}
			}

		// Each page must hold at least nExtraChars keys, or get(n) throws
		// IndexOutOfBoundsException.
		if (nExtraChars > 0) {
			for (final List<KeyInfo> page : pages) {
				for (int n = 0; n < nExtraChars; n++) {
					page.get(n).setExtraCharType(KeyInfo.ExtraCharType.SmallAndBig);
				}
			}
		}
		// With tracing on, this reads the first key of page 0, so pages and its first page must
		// not be empty.
		if (TRACE)Log.i(TAG, "isExtraChar=" + pages.get(0).get(0).isExtraChar(KbData.KeyboardType.KeyboardTypeBig));
	}

	public static String getSuggestion(int keyIndex, int page) {
        return null;
	}

	/**
	 * Returns an empty string for any input; a null chList still throws at the length call.
	 */
	static String composeNewChars(String chList) {
		String chOut = "";

		int len = chList.length();
		return chOut;
	}

	public static boolean putChar(int keyCode, String keyValue, IKeyboardViewImp keyboardimp) {
		return false;
	}

	/**
	 * Requires initListArray to have run. A character not in allKeyboard makes indexOf return -1,
	 * so maskList.get throws, and a negative subKey makes substring throw. A subKey at or past the
	 * entry's length returns "". Example: the base character at index 8 maps to an 11-character
	 * entry, so subKey 10 returns its last variant and subKey 11 returns "".
	 */
	public static String getChar(char keyValue, int subKey) {
		String key = "";
		final String mask = maskList.get(allKeyboard.indexOf(keyValue));

		if (mask.length() > subKey) {
			key = mask.substring(subKey, subKey + 1);
		}
		return key;
	}

	public static boolean isAmharicNumber() {
		return true;
	}

	/**
	 * Ignores both arguments and returns the same ten-character row as the non-round default.
	 */
	public static String getKeyboardKyesSimpleQwerty(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}

	public static String getRoundKeyboard37(LocaleType localeType, boolean isShort) {
		return startKeyboard1;
	}
}
