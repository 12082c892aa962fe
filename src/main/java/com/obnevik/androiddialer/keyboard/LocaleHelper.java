/*
 * Translates between the keyboard's language codes, the device's default Java locale, the
 * LocaleType enum kept in Settings, and display names read from string-array resources. findLocale
 * asks findLocaleLoc for a semicolon-separated list of candidate codes for the device locale, then
 * keeps only the codes that getFullLocale can name. getLocaleType turns one code into a
 * LocaleType, and the isX predicates test the shared static Settings.localeType against single
 * enum constants. getFullLocale fills a static code-to-name map from the application resources on
 * its first call, so AppApplication.getInstance() must already return a usable context before
 * findLocale or any name lookup runs.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.util.Log;

import com.obnevik.androiddialer.AppApplication;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class contains all application locales
 *
 */
public class LocaleHelper {
	/**
	 * Codes the rest of the class compares by exact string equality. Most are two-letter language
	 * codes, but several are app-specific forms such as "ru_a", "fr-ca", "zh-pn", "ja-kk" or
	 * "tel", so a device locale string cannot be used as a code directly.
	 */
	public static final String LocaleEn = "en";
	public static final String LocaleRu = "ru";
	/**
	 * Equals LocaleRu + AlfabeticalEnd, the form getLocaleType tests for, and it resolves to the
	 * same LocaleType.Russian as plain "ru".
	 */
	public static final String LocaleRuAbc = "ru_a";
	public static final String LocaleUk = "uk";
	public static final String LocaleKaz = "kk";
	public static final String LocaleFr = "fr";
	public static final String LocaleFrAbc = "fr_a";
	/**
	 * Uses a hyphen, while the device string findLocaleLoc checks for this case is "fr_ca" with an
	 * underscore; getLocaleType maps this code to Francais_Qwerty rather than Francais.
	 */
	public static final String LocaleFrCa = "fr-ca";
	public static final String LocaleIt = "it";
	public static final String LocaleItAbc = "it_a";
	public static final String LocaleEs = "es";
	public static final String LocaleEsAbc = "es_a";
	public static final String LocaleDe = "de";
	public static final String LocaleDeAbc = "de_a";
	public static final String LocaleKo = "ko";
	public static final String LocaleSv = "sv";
	public static final String LocaleDa = "da";
	public static final String LocalePt = "pt";
	public static final String LocaleCs = "cs";
	public static final String LocalePl = "pl";
	public static final String LocaleKa = "ka";
	public static final String LocaleAr = "ar";
	public static final String LocaleEl = "el";
	public static final String LocaleTr = "tr";
	public static final String LocaleTh = "th";
	public static final String LocaleFi = "fi";
	public static final String LocaleHu = "hu";
	public static final String LocaleBe = "be";
	public static final String LocaleTt = "tt";
	public static final String LocaleBa = "ba";
	public static final String LocaleNo = "no";
	public static final String LocaleHy = "hy";
	public static final String LocaleKy = "ky";
	public static final String LocaleLv = "lv";
	public static final String LocalePersian = "fa";
	public static final String LocaleLt = "lt";
	public static final String LocaleNl = "nl";
	/**
	 * Checked as a prefix in findLocaleLoc before LocaleNl, because "nl_be" also starts with "nl"
	 * and would otherwise resolve to plain Dutch.
	 */
	public static final String LocaleNlAzerty = "nl_be";
	public static final String LocaleEt = "et";
	public static final String LocaleAz = "az";
	public static final String LocaleTk = "tk";
	public static final String LocaleTg = "tg";
	public static final String LocaleRo = "ro";
	public static final String LocaleUr = "ur";
	public static final String LocaleSr = "sr";
	public static final String LocaleSrLatin = "sr-l";
	public static final String LocaleHe = "he";
	public static final String LocaleIndiaHindi = "hi";
	public static final String LocaleIndiaGujarati = "gu";
	public static final String LocaleJa = "ja";
	/**
	 * Japanese has several codes; findLocaleLoc only ever offers the hiragana and katakana pair,
	 * while getLocaleType also accepts plain "ja" as hiragana and the two kanji codes.
	 */
	public static final String LocaleJaHiragana = "ja-h";
	public static final String LocaleJaKatakana = "ja-k";
	public static final String LocaleJaKanjiKunyomi = "ja-kk";
	public static final String LocaleJaKanjiOnyomi = "ja-ko";
	public static final String LocalePinyin = "zh-pn";
	public static final String LocaleSwahili = "sw";
	public static final String LocaleBengali = "bn";
	public static final String LocaleBengaliBangladesh = "bn-bd";
	/**
	 * The two Cangjie codes are never produced by findLocaleLoc; they are only recognised by
	 * getLocaleType and isChineseCangjie.
	 */
	public static final String LocaleZhTW_CangjieInput = "zh-tw-ci";
	public static final String LocaleZhCN_CangjieInput = "zh-cn-ci";
	public static final String LocalePunjabi = "pa";
	public static final String LocaleMarathi = "mr";
	public static final String LocaleChuvash = "cv";
	public static final String LocaleAlbanian = "sq";
	public static final String LocaleBulgarian = "bg";
	public static final String LocaleIcelandic = "is";
	public static final String LocaleCroatian = "hr";
	public static final String LocaleSlovak = "sk";
	public static final String LocaleChechen = "ce";
	public static final String LocaleSlovene = "sl";
	public static final String LocaleAmharic = "am";
	public static final String LocaleAfrikaans = "af";
	public static final String LocaleBasque = "eu";
	public static final String LocaleBurmese = "my";
	public static final String LocaleVietnamese = "vi";
	public static final String LocaleGalician = "gl";
	public static final String LocaleZulu = "zu";
	public static final String LocaleCatalan = "ca";
	public static final String LocaleKhmer = "km";
	public static final String LocaleLaotian = "lo";
	public static final String LocaleMacedonian = "mk";
	public static final String LocaleMalay = "ms";
	public static final String LocaleMongolian = "mn";
	public static final String LocaleNepali = "ne";
	public static final String LocaleRomansh = "rm";
	/**
	 * Three letters and starting with "fi", so findLocaleLoc must test it before LocaleFi or a
	 * Filipino device would get Finnish.
	 */
	public static final String LocaleFilipino = "fil";
	public static final String LocaleYakut = "sah";
	public static final String LocaleIndonesian = "id";
	/**
	 * The Cyrillic Uzbek code is "uz_c" while the Latin one is plain "uz"; findLocaleLoc returns
	 * "uz_c" only when the device locale string also carries a "cyrl" script tag.
	 */
	public static final String LocaleUzbek = "uz_c";
	public static final String LocaleUzbekLatin = "uz";
	public static final String LocaleKannada = "kn";
	public static final String LocaleTamil = "ta";
	/**
	 * Three letters, so a device locale such as "te_in" never starts with it; findLocaleLoc tests
	 * the prefix "te" and returns this code instead.
	 */
	public static final String LocaleTelugu = "tel";
	public static final String LocaleMalayalam = "ml";
	public static final String LocaleSinhala = "si";
	
	/**
	 * Suffix added to a base code in getLocaleType; for fr, it, es, de and ru the suffixed code
	 * resolves to the same LocaleType as the base code.
	 */
	public static final String AlfabeticalEnd = "_a";
	
	/**
	 * Cache from code to display name, empty until the first getFullLocale call fills it from
	 * resources; it lives for the life of the process and is never cleared.
	 */
	private static Map<String,String> localeNames = new HashMap<String, String>();
	
	/**
	 * Each of these predicates reads the static Settings.localeType on every call, so the answer
	 * follows whatever type was last assigned there, and it compares enum constants by identity.
	 */
	public static boolean isRussian() {
		return Settings.localeType  == LocaleType.Russian;
	}
	
	public static boolean isKazakh() {
		return Settings.localeType  == LocaleType.Kazakh;
	}
	
	public static boolean isCroatian() {
		return Settings.localeType  == LocaleType.Croatian;
	}
	
	public static boolean isSlovak() {
		return Settings.localeType  == LocaleType.Slovak;
	}
	
	public static boolean isSlovene() {
		return Settings.localeType  == LocaleType.Slovene;
	}
	
	public static boolean isGeorgian() {
		return Settings.localeType  == LocaleType.Georgian;
	}
	
	public static boolean isArmenian() {
		return Settings.localeType  == LocaleType.Armenian;
	}
	
	public static boolean isEnglish() {
		return Settings.localeType  == LocaleType.English;
	}

	public static boolean isBasque() {
		return Settings.localeType  == LocaleType.Basque;
	}
		
	public static boolean isBurmese() {
		return Settings.localeType  == LocaleType.Burmese;
	}
	
	public static boolean isYakut() {
		return Settings.localeType  == LocaleType.Yakut;
	}
	
	public static boolean isUzbekLatin() {
		// Separate from isUzbek: "uz" gives UzbekLatin and "uz_c" gives Uzbek in getLocaleType, so
		// each predicate is true for exactly one of the two codes.
		return Settings.localeType  == LocaleType.UzbekLatin;
	}

	public static boolean isUzbek() {
		return Settings.localeType  == LocaleType.Uzbek;
	}
	
	public static boolean isVietnamese() {
		return Settings.localeType  == LocaleType.Vietnamese;
	}
	
	public static boolean isAfrikaans() {
		return Settings.localeType  == LocaleType.Afrikaans;
	}
	
	public static boolean isGalician() {
		return Settings.localeType  == LocaleType.Galician;
	}
	
	public static boolean isCatalan() {
		return Settings.localeType  == LocaleType.Catalan;
	}
	
	public static boolean isKhmer() {
		return Settings.localeType  == LocaleType.Khmer;
	}
	
	public static boolean isIndonesian() {
		return Settings.localeType  == LocaleType.Indonesian;
	}
	
	public static boolean isZulu() {
		return Settings.localeType  == LocaleType.Zulu;
	}
	
	public static boolean isLaotian() {
		return Settings.localeType  == LocaleType.Laotian;
	}
	
	public static boolean isMacedonian() {
		return Settings.localeType  == LocaleType.Macedonian;
	}
	
	public static boolean isMalay() {
		return Settings.localeType  == LocaleType.Malay;
	}
	
	public static boolean isMongolian() {
		return Settings.localeType  == LocaleType.Mongolian;
	}
	
	public static boolean isNepali() {
		return Settings.localeType  == LocaleType.Nepali;
	}
	
	public static boolean isRomansh() {
		return Settings.localeType  == LocaleType.Romansh;
	}
	
	public static boolean isFilipino() {
		return Settings.localeType  == LocaleType.Filipino;
	}
		
	public static boolean isHebrew() {
		return Settings.localeType  == LocaleType.Hebrew;
	}

	public static boolean isBelorussian() {
		return Settings.localeType  == LocaleType.Belorussian;
	}

	public static boolean isTatar() {
		return Settings.localeType  == LocaleType.Tatar;
	}

	public static boolean isBashkir() {
		return Settings.localeType  == LocaleType.Bashkir;
	}

	public static boolean isSerbian() {
		return Settings.localeType  == LocaleType.Serbian;
	}

	public static boolean isFinnish() {
		return Settings.localeType  == LocaleType.Finnish;
	}

	public static boolean isNorwegian() {
		return Settings.localeType  == LocaleType.Norwegian;
	}

	public static boolean isDutch() {
		return Settings.localeType  == LocaleType.Dutch;
	}

	public static boolean isPinyin() {
		return Settings.localeType  == LocaleType.Pinyin;
	}
	
	public static boolean isAlbanian() {
		return Settings.localeType  == LocaleType.Albanian;
	}
	
	public static boolean isBulgarian() {
		return Settings.localeType  == LocaleType.Bulgarian;
	}
	
	public static boolean isIcelandic() {
		return Settings.localeType  == LocaleType.Icelandic;
	}
	
	public static boolean isChuvash() {
		return Settings.localeType  == LocaleType.Chuvash;
	}
	
	public static boolean isSwahili() {
		return Settings.localeType  == LocaleType.Swahili;
	}
	
	public static boolean isAmharic() {
		return Settings.localeType  == LocaleType.Amharic;
	}
	
	public static boolean isBengali() {
		return Settings.localeType  == LocaleType.Bengali;
	}
	
	public static boolean isBengaliBangladesh() {
		return Settings.localeType  == LocaleType.BengaliBangladesh;
	}
	
	public static boolean isPunjabi() {
		return Settings.localeType  == LocaleType.Punjabi;
	}
	
	public static boolean isPersian() {
		return Settings.localeType  == LocaleType.Persian;
	}
	
	public static boolean isMarathi() {
		return Settings.localeType  == LocaleType.Marathi;
	}

	public static boolean isDutchAzerty() {
		// The enum constant is Dutch_Azerty, reached from the code "nl_be"; plain "nl" gives Dutch
		// and makes isDutch true instead.
		return Settings.localeType  == LocaleType.Dutch_Azerty;
	}

	public static boolean isArabic() {
		return Settings.localeType  == LocaleType.Arabic;
	}
	
	public static boolean isGreek() {
		return Settings.localeType  == LocaleType.Greek;
	}
	
	public static boolean isThai() {
		return Settings.localeType  == LocaleType.Thai;
	}
	
	public static boolean isTurkish() {
		return Settings.localeType  == LocaleType.Turkish;
	}
	
	public static boolean isUkrainian() {
		return Settings.localeType  == LocaleType.Ukrainian;
	}
	
	public static boolean isKyrgyz() {
		return Settings.localeType  == LocaleType.Kyrgyz;
	}
	
	public static boolean isLatvian() {
		return Settings.localeType  == LocaleType.Latvian;
	}
	
	public static boolean isLithuanian() {
		return Settings.localeType  == LocaleType.Lithuanian;
	}
	
	public static boolean isEstonian() {
		return Settings.localeType  == LocaleType.Estonian;
	}
	
	public static boolean isAzerbaijan() {
		return Settings.localeType  == LocaleType.Azerbaijan;
	}
	
	public static boolean isTurkmen() {
		return Settings.localeType  == LocaleType.Turkmen;
	}
	
	public static boolean isTajik() {
		return Settings.localeType  == LocaleType.Tajik;
	}
	
	public static boolean isRomanian() {
		return Settings.localeType  == LocaleType.Romanian;
	}
	
	public static boolean isChechen() {
		return Settings.localeType  == LocaleType.Chechen;
	}
	
	public static boolean isDeutsch() {
		return Settings.localeType  == LocaleType.Deutsch;
	}
	
	public static boolean isFrancais() {
		return Settings.localeType  == LocaleType.Francais;
	}
	
	public static boolean isEspanol() {
		return Settings.localeType  == LocaleType.Espanol;
	}
	
	public static boolean isItaliano() {
		return Settings.localeType  == LocaleType.Italiano;
	}
	
	public static boolean isSvenska() {
		return Settings.localeType  == LocaleType.Svenska;
	}
	
	public static boolean isDanish() {
		return Settings.localeType  == LocaleType.Danish;
	}
	
	public static boolean isPortugale() {
		return Settings.localeType  == LocaleType.Portugale;
	}
	
	public static boolean isChezh() {
		return Settings.localeType  == LocaleType.Chezh;
	}
	
	public static boolean isPolska() {
		return Settings.localeType  == LocaleType.Polska;
	}
	
	public static boolean isKorean() {
		return Settings.localeType  == LocaleType.Korean;
	}
	
	public static boolean isKannada() {
		return Settings.localeType  == LocaleType.Kannada;
	}

	public static boolean isTamil() {
		return Settings.localeType  == LocaleType.Tamil;
	}

	public static boolean isTelugu() {
		return Settings.localeType  == LocaleType.Telugu;
	}

	public static boolean isMalayalam() {
		return Settings.localeType  == LocaleType.Malayalam;
	}

	public static boolean isSinhala() {
		return Settings.localeType  == LocaleType.Sinhala;
	}
	
	public static boolean isIndiaHindi() {
		return Settings.localeType  == LocaleType.IndiaHindi;
	}
	
	public static boolean isIndiaGujarati() {
		return Settings.localeType  == LocaleType.IndiaGujarati;
	}

	public static boolean isJapanKanji() {
		// Delegates to the overload so the same kunyomi-or-onyomi test can be applied to a type
		// that is not the current one.
		return isJapanKanji(Settings.localeType);
	}
	
	public static boolean isJapanKanji(LocaleType type) {
		// True for either kanji reading; the hiragana and katakana types are handled by isJapan,
		// so no single Japanese type satisfies both.
		return type  == LocaleType.JapanKanjiOnyomi || type == LocaleType.JapanKanjiKunyomi;
	}


	public static boolean isJapan() {
		// Same pattern as isJapanKanji: the no-argument form checks the current setting, the
		// overload any given type.
		return isJapan(Settings.localeType);
	}
	
	public static boolean isJapan(LocaleType type) {
		// Covers only the kana types; for JapanKanjiOnyomi or JapanKanjiKunyomi this returns
		// false.
		return type  == LocaleType.JapanHiragana || type == LocaleType.JapanKatakana;
	}
	
	public static boolean isJapanKatakana() {
		return  Settings.localeType == LocaleType.JapanKatakana;
	}
	
	public static boolean isChineseCangjie() {
		// The no-argument form checks the current setting, the overload any given type; both
		// accept the Taiwan and mainland Cangjie types alike.
		return isChineseCangjie(Settings.localeType);
	}
	
	public static boolean isChineseCangjie(LocaleType type) {
		return type  == LocaleType.LocaleZhTW_CangjieInput || type == LocaleType.LocaleZhCN_CangjieInput;
	}
	
	public static boolean isUrdu() {
		return Settings.localeType  == LocaleType.Urdu;
	}

	/**
	 * Return application locale
	 */
	public static String findLocale() {
		// findLocaleLoc always returns at least one code, so the split yields one or more entries;
		// for a device locale of "ja_jp" this gives ["ja-h", "ja-k"].
		String[] localeLocs = LocaleHelper.findLocaleLoc().split(";");
		// Holds only the codes that survive the name check, joined with ";" in the order
		// findLocaleLoc gave them.
		StringBuffer locales = new StringBuffer();
		for (String loc : localeLocs) {
			// Drops any candidate that the localeListValues resource does not list, because
			// getFullLocale returns "" for unknown codes. Calling it can also trigger the one-time
			// load of the name cache.
			if (getFullLocale(loc) != null && !getFullLocale(loc).isEmpty()){
				// Adds a separator before every kept code except the first, so "ru;en" with both
				// codes named comes out unchanged and with only "en" named comes out as "en".
				if (locales.length() > 0) {
					locales.append(";");
				}
				locales.append(loc);
			}
		}
		
		// Empty when no candidate had a display name, for example a device locale whose codes are
		// all missing from the resource array.
		if (locales.length() > 0) {
			return locales.toString();
		}
		
		// Falls back to English without checking that "en" itself has a display name.
		return LocaleEn;
	}
	
	private  static String findLocaleLoc() {

		// The default locale's toString is lowercased, giving forms like "de_de", or "uz_uz_#cyrl"
		// with a script; Android gives Hebrew and Indonesian as "iw" and "in". The tests below are
		// on this lowercase string, so the app's own codes such as "zh-pn" never match it.
		String cur = Locale.getDefault().toString().toLowerCase();
		// Debug logging only, guarded by the MainActivity.TRACE flag; it has no effect on the
		// returned value.
		if (MainActivity.TRACE) Log.i(MainActivity.TAG, "findLocale, cur=" + cur);

		// The tests run in order and the first matching prefix wins, so a longer or more specific
		// code must be tested before any shorter code it starts with. For example "fr_ca" comes
		// before "fr", "fil" before "fi", and "nl_be" before "nl".
		if (cur.startsWith(LocaleRu)) {
		    return "ru;en";
		} else if (cur.startsWith(LocaleUk)) {
		    return "uk;en";
		} else if (cur.equals("fr_ca")) {
		    return "fr-ca";
		} else if (cur.startsWith(LocaleFr)) {
		    return LocaleFr;
		} else if (cur.startsWith(LocaleIt)) {
		    return LocaleIt;
		} else if (cur.startsWith(LocaleEs)) {
		    return LocaleEs;
		} else if (cur.startsWith(LocaleDe)) {
		    return LocaleDe;
		} else if (cur.startsWith(LocaleKo)) {
		    return LocaleKo;
		} else if (cur.startsWith(LocaleSv)) {
		    return LocaleSv;
		} else if (cur.startsWith(LocaleDa)) {
		    return LocaleDa;
		} else if (cur.startsWith(LocalePt)) {
		    return LocalePt;
		} else if (cur.startsWith(LocaleCs)) {
		    return LocaleCs;
		} else if (cur.startsWith(LocalePl)) {
		    return LocalePl;
		} else if (cur.startsWith(LocaleEl)) {
		    return LocaleEl;
		} else if (cur.startsWith(LocaleTr)) {
		    return LocaleTr;
		} else if (cur.startsWith(LocaleHe) || cur.startsWith("iw")) {
		    return LocaleHe;
		} else if (cur.startsWith(LocaleAr)) {
		    return LocaleAr;
		} else if (cur.startsWith(LocaleFilipino)) {
		    return LocaleFilipino;
		} else if (cur.startsWith(LocaleFi)) {
		    return LocaleFi;
		} else if (cur.startsWith(LocaleNo) || cur.startsWith("nb")) { 
		    return LocaleNo;
		} else if (cur.startsWith(LocaleIndiaHindi)) { 
		    return LocaleIndiaHindi;
		} else if (cur.startsWith(LocaleIndiaGujarati)) {
		    return LocaleIndiaGujarati;
		} else if (cur.startsWith("ja")) {
		    return LocaleJaHiragana + ";" + LocaleJaKatakana;
		} else if (cur.startsWith(LocaleRu)) {
		    return LocaleRu + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleBe)) {
		    return LocaleBe + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleUk)) {
		    return LocaleUk + ";" + LocaleRu + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleKa)) {
		    return LocaleKa + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleKaz)) {
		    return LocaleKaz + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleUzbekLatin) && cur.contains("cyrl")) {
		    return LocaleUzbek + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleHy)) {
		    return LocaleHy + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleKy)) {
		    return LocaleKy + ";" + LocaleEn;
		} else if (cur.startsWith(LocaleLv)) {
		    return LocaleLv + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleLt)) {
		    return LocaleLt + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleEt)) {
		    return LocaleEt + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleAz)) {
		    return LocaleAz + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleTk)) {
		    return LocaleTk + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleTg)) {
		    return LocaleTg + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleTt)) {
		    return LocaleTt + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleBa)) {
		    return LocaleBa + ";" + LocaleEn; 
		} else if (cur.startsWith(LocaleRo)) {
		    return LocaleRo; 
		} else if (cur.startsWith(LocaleSr)) {
		    return LocaleSr + ";" + LocaleSrLatin;
		} else if (cur.startsWith(LocaleNlAzerty)) {
		    return LocaleNlAzerty; 
		} else if (cur.startsWith(LocaleNl)) {
		    return LocaleNl; 
		} else if (cur.startsWith(LocaleUr)) {
		    return LocaleUr; 
		} else if (cur.startsWith(LocaleTh)) {
		    return LocaleTh; 
		} else if (cur.startsWith(LocaleHu)) {
		    return LocaleHu; 
		} else if (cur.startsWith("zh")) {
		    return LocalePinyin; 
		} else if (cur.startsWith(LocaleSwahili)) {
		    return LocaleSwahili; 
		} else if (cur.startsWith(LocaleBengali)) {
		    return LocaleBengali; 
		} else if (cur.startsWith(LocalePunjabi)) {
		    return LocalePunjabi; 
		} else if (cur.startsWith(LocalePersian)) {
		    return LocalePersian; 
		} else if (cur.startsWith(LocaleMarathi)) {
		    return LocaleMarathi; 
		} else if (cur.startsWith(LocaleChuvash)) {
			return LocaleChuvash;
		} else if (cur.startsWith(LocaleAlbanian)) {
			return LocaleAlbanian;
		} else if (cur.startsWith(LocaleBulgarian)) {
			return LocaleBulgarian;
		} else if (cur.startsWith(LocaleIcelandic)) {
			return LocaleIcelandic;
		} else if (cur.startsWith(LocaleCroatian)) {
			return LocaleCroatian;
		} else if (cur.startsWith(LocaleSlovak)) {
			return LocaleSlovak;
		} else if (cur.startsWith(LocaleChechen)) {
			return LocaleChechen;
		} else if (cur.startsWith(LocaleSlovene)) {
		    return LocaleSlovene; 
		} else if (cur.startsWith(LocaleAmharic)) {
			return LocaleAmharic;
		} else if (cur.startsWith(LocaleAfrikaans)) {
			return LocaleAfrikaans;
		} else if (cur.startsWith(LocaleBasque)) {
			return LocaleBasque;
		} else if (cur.startsWith(LocaleBurmese)) {
			return LocaleBurmese;
		} else if (cur.startsWith(LocaleVietnamese)) {
			return LocaleVietnamese;
		} else if (cur.startsWith(LocaleGalician)) {
			return LocaleGalician;
		} else if (cur.startsWith(LocaleZulu)) {
			return LocaleZulu;
		} else if (cur.startsWith(LocaleCatalan)) {
			return LocaleCatalan;
		} else if (cur.startsWith(LocaleKhmer)) {
		    return LocaleKhmer; 
		} else if (cur.startsWith(LocaleLaotian)) {
		    return LocaleLaotian; 
		} else if (cur.startsWith(LocaleMacedonian)) {
		    return LocaleMacedonian; 
		} else if (cur.startsWith(LocaleMalay)) {
		    return LocaleMalay; 
		} else if (cur.startsWith(LocaleMongolian)) {
		    return LocaleMongolian; 
		} else if (cur.startsWith(LocaleNepali)) {
		    return LocaleNepali; 
		} else if (cur.startsWith(LocaleRomansh)) {
		    return LocaleRomansh; 
		} else if (cur.startsWith(LocaleYakut)) {
		    return LocaleYakut; 
		} else if (cur.startsWith(LocaleIndonesian) || cur.startsWith("in")) {
		    return LocaleIndonesian; 
		} else if (cur.startsWith(LocaleUzbekLatin)) {
		    return LocaleUzbekLatin; 
		} else if (cur.startsWith(LocaleKannada)) {
		    return LocaleKannada; 
		} else if (cur.startsWith(LocaleTamil)) {
		    return LocaleTamil; 
		} else if (cur.startsWith("te")) {
		    return LocaleTelugu; 
		} else if (cur.startsWith(LocaleMalayalam)) {
		    return LocaleMalayalam; 
		} else if (cur.startsWith(LocaleSinhala)) {
		    return LocaleSinhala; 
		} else {
		    // Any locale not matched above, including English itself, gets only "en".
		    return LocaleEn;
		}
		
	}
	
	/**
	 * Get locale type for one locale
	 * @param locale locale code
	 * @return locale type
	 */
	public static LocaleType getLocaleType(String locale){
		// Exact, case-sensitive matching against the code constants; a null argument throws
		// NullPointerException at this first equals. Any unrecognised string, including "" or a
		// code such as "it_a" with stray spaces, falls through to English at the end.
		if (locale.equals(LocaleFr)) {
			return LocaleType.Francais;
		} else if (locale.equals(LocaleFr + AlfabeticalEnd)) {
			return LocaleType.Francais;
		} else if (locale.equals(LocaleFrCa)) {
			// Canadian French is the one French code with its own type, Francais_Qwerty, so
			// isFrancais is false for it.
			return LocaleType.Francais_Qwerty;
		} else if (locale.equals(LocaleIt)) {
			return LocaleType.Italiano;
		} else if (locale.equals(LocaleIt + AlfabeticalEnd)) {
			return LocaleType.Italiano;
		} else if (locale.equals(LocaleEs)) {
			return LocaleType.Espanol;
		} else if (locale.equals(LocaleEs + AlfabeticalEnd)) {
			return LocaleType.Espanol;
		} else if (locale.equals(LocaleDe)) {
			return LocaleType.Deutsch;
		} else if (locale.equals(LocaleDe + AlfabeticalEnd)) {
			return LocaleType.Deutsch;
		} else if (locale.equals(LocaleKo)) {
			return LocaleType.Korean;
		} else if (locale.equals(LocaleSv)) {
			return LocaleType.Svenska;
		} else if (locale.equals(LocaleDa)) {
			return LocaleType.Danish;
		} else if (locale.equals(LocalePt)) {
			return LocaleType.Portugale;
		} else if (locale.equals(LocaleCs)) {
			return LocaleType.Chezh;
		} else if (locale.equals(LocalePl)) {
			return LocaleType.Polska;
		} else if (locale.equals(LocaleEl)) {
			return LocaleType.Greek;
		} else if (locale.equals(LocaleTh)) {
			return LocaleType.Thai;
		} else if (locale.equals(LocaleTr)) {
			return LocaleType.Turkish;
		} else if (locale.equals(LocaleUk)) {
			return LocaleType.Ukrainian;
		} else if (locale.equals(LocaleHe)) {
			return LocaleType.Hebrew;
		} else if (locale.equals(LocaleFi)) {
			return LocaleType.Finnish;
		} else if (locale.equals(LocaleNo)) {
			return LocaleType.Norwegian;
		} else if (locale.equals(LocaleAr)) {
			return LocaleType.Arabic;
		} else if (locale.equals(LocaleKa)) {
			return LocaleType.Georgian;
		} else if (locale.equals(LocaleBe)) {
			return LocaleType.Belorussian;
		} else if (locale.equals(LocaleTt)) {
			return LocaleType.Tatar;
		} else if (locale.equals(LocaleBa)) {
			return LocaleType.Bashkir;
		} else if (locale.equals(LocaleHy)) {
			return LocaleType.Armenian;
		} else if (locale.equals(LocaleKy)) {
			return LocaleType.Kyrgyz;
		} else if (locale.equals(LocaleLv)) {
			return LocaleType.Latvian;
		} else if (locale.equals(LocaleLt)) {
			return LocaleType.Lithuanian;
		} else if (locale.equals(LocaleEt)) {
			return LocaleType.Estonian;
		} else if (locale.equals(LocaleAz)) {
			return LocaleType.Azerbaijan;
		} else if (locale.equals(LocaleTk)) {
			return LocaleType.Turkmen;
		} else if (locale.equals(LocaleTg)) {
			return LocaleType.Tajik;
		} else if (locale.equals(LocaleRo)) {
			return LocaleType.Romanian;
		} else if (locale.equals(LocaleSr)) {
			return LocaleType.Serbian;
		} else if (locale.equals(LocaleSrLatin)) {
			return LocaleType.SerbianLatin;
		} else if (locale.equals(LocaleNl)) {
			return LocaleType.Dutch;
		} else if (locale.equals(LocaleNlAzerty)) {
			return LocaleType.Dutch_Azerty;
		} else if (locale.equals(LocaleIndiaHindi)) {
			return LocaleType.IndiaHindi;
		} else if (locale.equals(LocaleIndiaGujarati)) {
			return LocaleType.IndiaGujarati;
		} else if (locale.equals(LocaleJa) || locale.equals(LocaleJaHiragana)) {
			return LocaleType.JapanHiragana;
		} else if (locale.equals(LocaleJaKatakana)) {
			return LocaleType.JapanKatakana;
		} else if (locale.equals(LocaleJaKanjiKunyomi)) {
			return LocaleType.JapanKanjiKunyomi;
		} else if (locale.equals(LocaleJaKanjiOnyomi)) {
			return LocaleType.JapanKanjiOnyomi;
		} else if (locale.equals(LocaleRu)) {
			return LocaleType.Russian;
		} else if (locale.equals(LocaleKaz)) {
			return LocaleType.Kazakh;
		} else if (locale.equals(LocaleUzbekLatin)) {
			return LocaleType.UzbekLatin;
		} else if (locale.equals(LocaleZhTW_CangjieInput)) {
			return LocaleType.LocaleZhTW_CangjieInput;
		} else if (locale.equals(LocaleZhCN_CangjieInput)) {
			return LocaleType.LocaleZhCN_CangjieInput;
		} else if (locale.equals(LocaleUr)) {
			return LocaleType.Urdu;
		} else if (locale.equals(LocaleHu)) {
			// Hungarian resolves to Magyar, a constant with no isX predicate in this class.
			return LocaleType.Magyar;
		} else if (locale.equals(LocalePinyin)) {
			return LocaleType.Pinyin;
		} else if (locale.equals(LocaleSwahili)) {
			return LocaleType.Swahili;
		} else if (locale.equals(LocaleBengali)) {
			return LocaleType.Bengali;
		} else if (locale.equals(LocaleBengaliBangladesh)) {
			return LocaleType.BengaliBangladesh;
		} else if (locale.equals(LocalePunjabi)) {
			return LocaleType.Punjabi;
		} else if (locale.equals(LocalePersian)) {
			return LocaleType.Persian;
		} else if (locale.equals(LocaleMarathi)) {
			return LocaleType.Marathi;
		} else if (locale.equals(LocaleChuvash)) {
			return LocaleType.Chuvash;
		} else if (locale.equals(LocaleAlbanian)) {
			return LocaleType.Albanian;
		} else if (locale.equals(LocaleBulgarian)) {
			return LocaleType.Bulgarian;
		} else if (locale.equals(LocaleIcelandic)) {
			return LocaleType.Icelandic;
		} else if (locale.equals(LocaleCroatian)) {
			return LocaleType.Croatian;
		} else if (locale.equals(LocaleSlovak)) {
			return LocaleType.Slovak;
		} else if (locale.equals(LocaleChechen)) {
			return LocaleType.Chechen;
		} else if (locale.equals(LocaleRu + AlfabeticalEnd)) {
			return LocaleType.Russian;
		} else if (locale.equals(LocaleSlovene)) {
			return LocaleType.Slovene;
		} else if (locale.equals(LocaleAmharic)) {
			return LocaleType.Amharic;
		} else if (locale.equals(LocaleAfrikaans)) {
			return LocaleType.Afrikaans;
		} else if (locale.equals(LocaleBasque)) {
			return LocaleType.Basque;
		} else if (locale.equals(LocaleBurmese)) {
			return LocaleType.Burmese;
		} else if (locale.equals(LocaleVietnamese)) {
			return LocaleType.Vietnamese;
		} else if (locale.equals(LocaleGalician)) {
			return LocaleType.Galician;
		} else if (locale.equals(LocaleZulu)) {
			return LocaleType.Zulu;
		} else if (locale.equals(LocaleCatalan)) {
			return LocaleType.Catalan;
		} else if (locale.equals(LocaleKhmer)) {
			return LocaleType.Khmer;
		} else if (locale.equals(LocaleLaotian)) {
			return LocaleType.Laotian;
		} else if (locale.equals(LocaleMacedonian)) {
			return LocaleType.Macedonian;
		} else if (locale.equals(LocaleMalay)) {
			return LocaleType.Malay;
		} else if (locale.equals(LocaleMongolian)) {
			return LocaleType.Mongolian;
		} else if (locale.equals(LocaleNepali)) {
			return LocaleType.Nepali;
		} else if (locale.equals(LocaleRomansh)) {
			return LocaleType.Romansh;
		} else if (locale.equals(LocaleFilipino)) {
			return LocaleType.Filipino;
		} else if (locale.equals(LocaleYakut)) {
			return LocaleType.Yakut;
		} else if (locale.equals(LocaleIndonesian)) {
			return LocaleType.Indonesian;
		} else if (locale.equals(LocaleUzbek)) {
			return LocaleType.Uzbek;
		} else if (locale.equals(LocaleKannada)) {
			return LocaleType.Kannada;
		} else if (locale.equals(LocaleTamil)) {
			return LocaleType.Tamil;
		} else if (locale.equals(LocaleTelugu)) {
			return LocaleType.Telugu;
		} else if (locale.equals(LocaleMalayalam)) {
			return LocaleType.Malayalam;
		} else if (locale.equals(LocaleSinhala)) {
			return LocaleType.Sinhala;
		} else {
			// The default for every unlisted code, so the English type does not prove that the
			// input was "en".
			return LocaleType.English;
		}
	}

	public static String getFullLocale() {
		// Looks up the display name of the code stored in Settings.locale, with the same lazy
		// loading and empty-string default as the overload.
		return getFullLocale(Settings.locale);
	}

	public static String getFullLocale(String locale) {

		// Loads only while the map is empty; once one entry is stored later calls skip this block.
		// If the resource arrays were empty the map would stay empty and the reload would run on
		// every call.
		if (localeNames.isEmpty()) {
			// Uses the application-wide context rather than a caller's context, so the resources,
			// and with them the display-name language, come from the application.
			Context context = AppApplication.getInstance();

			// The two arrays are paired by index: code i is named by name i. The names array must
			// be at least as long as the codes array, or the loop below throws
			// ArrayIndexOutOfBoundsException.
			String[] localeCodes = context.getResources().getStringArray(R.array.localeListValues);
			String[] localeFullName = context.getResources().getStringArray(R.array.localeList);
			
			for (int i = 0; i < localeCodes.length; i++) {
				// If a code appears twice in the values array, the later name replaces the earlier
				// one.
				localeNames.put(localeCodes[i] ,localeFullName[i]);
			}
		}
		
		// An exact-key lookup, so "ru" and "ru_a" each need their own entry in the resource arrays
		// to be named.
		String fullLocaleName = localeNames.get(locale);
		
		if (fullLocaleName != null) return fullLocaleName;
		
		// Returns "" rather than null for an unknown code; findLocale treats an empty name as
		// meaning the code is not offered.
		return "";
	}
}
