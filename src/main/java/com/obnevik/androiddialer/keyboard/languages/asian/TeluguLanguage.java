/*
 * Builds a Telugu keyboard on top of the English one. init runs the inherited setup, then
 * overrides the locale fields and fills three tables: vowel signs for the prediction row,
 * independent vowels for the mask row, and conjunct lists for each letter in extraChars. The
 * portrait and landscape character lists are not built here; they arrive through setChars and are
 * returned as given. The index methods set the grid size, call the inherited layout routine, and
 * then move the cap, separator and smile keys. The number keyboards add the Telugu digits to the
 * inherited digit strings.
 */
package com.obnevik.androiddialer.keyboard.languages.asian;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.european.EnglishLanguage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeluguLanguage extends EnglishLanguage implements LanguageListInterface {
    @Override
    
    public void init() {
        // The inherited init runs first, so every field assigned below overrides the English
        // default rather than being overwritten by it.
        super.init();

        localeType = LocaleType.Telugu;
        fullLocale = "తెలుగు";
        locale = "tel";
        abc = "అఆఇ";
        // isListChars marks this language as taking its letters from the lists supplied through
        // setChars instead of from abc.
        isListChars = true;
        
        // The three builders run after super.init, so their tables are laid over whatever the
        // inherited setup left in place.
        initPredict();
        initExtras();
        initMaskChars();
    }

	void initPredict() {
		// The dependent vowel signs are space-separated, and splitting on a single space gives one
		// string per sign.
		String expanded = "ా ి ీ ు ూ ృ ౄ ె ే ై ొ ో ౌ ం ః ్";
		String[] split = expanded.split(" ");
        predictChars = new ArrayList<String>(Arrays.asList(split));
        // A blank entry is inserted at index 0, which shifts every sign one place to the right.
        // This gives 16 signs plus the space, 17 entries, matching getCountPredictExtras.
        predictChars.add(0, " ");
	}
	
	List<String> predictChars;
	
	@Override
	public List<String> getPredictExtras() {
		return predictChars;
	}

	@Override
	public int getCountPredictExtras() {
		// This must stay equal to predictChars.size(), which is 17 (16 signs plus the leading
		// space). Editing the sign string without changing this count makes the two disagree.
		return 17;
	}

	List<String> portListChars;
	List<String> landListChars;

    @Override
    public void setChars(List<String> landChars, List<String> portChars){
    	this.portListChars = portChars;
    	this.landListChars = landChars;
    }
    
	@Override
	public List<String> getListChars() {
		// Returns null if setChars has not been called yet.
		return portListChars;
	}

	@Override
	public List<String> getListCharsLand() {
		return landListChars;
	}

	List<String> maskChars;
	
	@Override
	public List<String> getMaskExtras() {
		return maskChars;
	}

	@Override
	public void initIndexPort() {
		// A 5 by 7 grid gives 35 key slots, and initPort lays them out from these counts.
		countX = 5;
		countY = 7;
		initPort();
		// initPort places no cap key on six rows, and the cap key turns the pages.
		indexCap = 27;
		// The separator takes the slot that initPort gave the smile key, and the smile key moves
		// one slot back. Reversing these two lines would place both keys at the same index.
		indexSeparation = indexSmile;
		indexSmile = indexSeparation - 1;
	}
    
	@Override
    public void initIndexLand(){
		// The landscape grid is 10 by 6, and only the separator is moved, to the slot just before
		// the smile key.
		countX = 10;
		countY = 6;        
        initLand();
        indexSeparation = indexSmile - 1;
    }

	@Override
	public String getFileName() {
		return "languages/telugu";
	}

	@Override
	public String getNumberKeyboard(boolean isVerySmall) {
		// The result splits the inherited digit string after its first 10 characters and puts the
		// Telugu digits in the middle. For example, if keyboardNumbers starts with "1234567890",
		// the result is those ten, then ౧ to ౦, then the rest. A source shorter than 10 characters
		// makes substring throw. isVerySmall is not consulted.
		String numbers = keyboardNumbers.substring(0, 10);
		numbers += "౧౨౩౪౫౬౭౮౯౦";
		numbers += keyboardNumbers.substring(10);
		return numbers;
	}

	@Override
	public String getNumberKeyboardLand(boolean isVerySmall) {

		// Landscape puts the Telugu digits first and adds the ASCII digits only when the setting
		// asks for them. The inherited landscape string follows after both.
		String numbers = "౧౨౩౪౫౬౭౮౯౦";
		if (Settings.show123InLandscape) {
			numbers += "1234567890";
		}
		numbers += super.getNumberKeyboardLand(isVerySmall);
		
		return numbers;
	}

	void initMaskChars() {
		// Holds 17 independent vowels and signs, in the same order as the prediction signs with
		// the blank removed, for the mask row.
		String expanded = "అ ఆ ఇ ఈ ఉ ఊ ఋ ౠ ఎ ఏ ఐ ఒ ఓ ఔ ం ః ్";
		String[] split = expanded.split(" ");
        maskChars = new ArrayList<String>(Arrays.asList(split));
	}
	
	void initExtras() {		
		// Each base consonant maps to the conjuncts formed with the virama (్), and those become
		// its extra keys.
		extraChars.put('క', Arrays.asList(new String[]{"క్గ", "క్త", "క్ట", "క్ష్య", "క్య", "క్బ", "క్మ", "క్స్క", "క్ట్స్", "క్చ", "క్ష", "క్ట్ర", "క్ప", "క్ర", "క్క"}));
		extraChars.put('ఖ', Arrays.asList(new String[]{"ఖ్ద్మ", "ఖ్య", "ఖ్ఖ", "ఖ్మ", "ఖ్వ", "ఖ్న", "ఖ్"}));
		extraChars.put('గ', Arrays.asList(new String[]{"గ్ట", "గ్డ", "గ్ష", "గ్త", "గ్ద", "గ్ధ", "గ్భ్ర", "గ్క", "గ్జ", "గ్మ", "గ్వ", "గ్స్", "గ్న", "గ్ల", "గ్య", "గ్", "గ్ర"}));
		extraChars.put('ఘ', Arrays.asList(new String[]{"ఙ", "ఘ్న", "ఘ్ర", "ఘ్", "ఘ్ట్య్"}));
		extraChars.put('చ', Arrays.asList(new String[]{"ౘ", "చ్డ్", "చ్న", "చ్క", "చ్ఛ్", "చ్ర", "చ్స", "చ్డ", "చ్", "చ్చ", "చ్స", "చ్గ", "చ్చ్", "చ్ఛ", "చ్ల", "చ్య"}));
		extraChars.put('ఛ', Arrays.asList(new String[]{"ఛ్చ", "ఛ్ఛ"}));
		extraChars.put('జ', Arrays.asList(new String[]{"జ్క", "జ్మ", "ౙ", "జ్ల", "జ్న", "జ్ఞ", "జ్ప", "జ్భ", "జ్", "జ్య", "జ్వ", "జ్జ", "జ్ర"}));
		extraChars.put('ఝ', Arrays.asList(new String[]{"ఞ"}));
		extraChars.put('ట', Arrays.asList(new String[]{"ట్స్క", "ట్త", "ట్ప", "ట్బ", "ట్స్మ", "ట్న", "ట్క", "ట్జ", "ట్మ", "ట్య", "ట్", "ట్గ", "ట్స", "ట్వ", "ట్ట", "ట్ర", "ట్ల", "ట్స్"}));
		extraChars.put('ఠ', Arrays.asList(new String[]{"ఠ్య", "ఠ్"}));
		extraChars.put('డ', Arrays.asList(new String[]{"డ్జ్", "డ్బ", "డ్మ", "డ్గ", "డ్చ", "డ్త", "డ్ద", "డ్క", "డ్వ", "డ్ప", "డ్న", "డ్య", "డ్స్", "డ్జ", "డ్ల", "డ్", "డ్ర", "డ్డ"}));
		extraChars.put('ఢ', Arrays.asList(new String[]{"ఢ్"}));
		extraChars.put('ణ', Arrays.asList(new String[]{"ణ్డ", "ణ్వ", "ణ్మ", "ణ్త", "ణ్న", "ణ్క", "ణ్ర", "ణ్య", "ణ్"}));
		extraChars.put('త', Arrays.asList(new String[]{"త్య్ర", "త్త్వ", "త్మ్య", "త్ఫ", "త్థ", "త్మ", "త్న", "త్ప", "త్క", "త్ల", "త్ర్య", "త్ర", "త్త", "త్య", "త్వ", "త్", "త్స"}));
		extraChars.put('థ', Arrays.asList(new String[]{"థ్స", "థ్స్", "థ్ల", "థ్య", "థ్", "థ్ర", "థ్వ"}));
		extraChars.put('ద', Arrays.asList(new String[]{"ద్ల", "ద్ష", "ద్న", "ద్ర్య", "ద్ఘ", "ద్మ", "ద్య్ర", "ద్భ", "ద్గ", "ద్ధ్య", "ద్ద", "ద్క", "ద్బ", "ద్ర", "ద్య", "ద్", "ద్ధ", "ద్వ"}));
		extraChars.put('ధ', Arrays.asList(new String[]{"ధ్బ", "ధ్న", "ధ్ధ", "ధ్వ", "ధ్", "ధ్య", "ధ్ర"}));
		extraChars.put('న', Arrays.asList(new String[]{"న్ష", "న్ర", "న్త", "న్ఫ", "న్ప", "న్న", "న్డ", "న్స్ట", "న్వ", "న్మ", "న్ల", "న్క", "న్ట", "న్గ", "న్య", "న్స్", "న్", "న్స"}));
		extraChars.put('ప', Arrays.asList(new String[]{"ప్న", "ప్మ", "ప్డ", "ప్ష", "ప్స్ర", "ప్స", "ప్ట్", "ప్చ్", "ప్స్", "ప్ట", "ప్ర", "ప్ల", "ప్క", "ప్", "ప్ప", "ప్య", "ప్త"}));
		extraChars.put('ఫ', Arrays.asList(new String[]{"ఫ్గ", "ఫ్జ", "ఫ్త్", "ఫ్ఫ", "ఫ్స", "ఫ్ట్", "ఫ్త", "ఫ్ట", "ఫ్ఘ", "ఫ్య", "ఫ్ర", "ఫ్", "ఫ్ల"}));
		extraChars.put('బ', Arrays.asList(new String[]{"బ్మ", "బ్ష", "బ్గ", "బ్క", "బ్స్", "బ్స", "బ్ల్య", "బ్వ", "బ్జ", "బ్ధ", "బ్ద", "బ్న", "బ్", "బ్య", "బ్ల", "బ్బ", "బ్ర"}));
		extraChars.put('భ', Arrays.asList(new String[]{"భ్య", "భ్ర", "భ్"}));
		extraChars.put('మ', Arrays.asList(new String[]{"మ్స", "మ్డ్", "మ్బ", "మ్త", "మ్ద", "మ్ప", "మ్గ", "మ్చ", "మ్మ్", "మ్న", "మ్క", "మ్ల", "మ్స్", "మ్ర", "మ్య", "మ్", "మ్మ"}));
		extraChars.put('య', Arrays.asList(new String[]{"య్క", "య్స్", "య్ఫ్ర", "య్న", "య్జ", "య్య", "య్", "య్ల"}));
		extraChars.put('ర', Arrays.asList(new String[]{"ఱ", "ర్గ", "ర్ణ", "ర్భ", "ర్ష", "ర్స", "ర్ద", "ర్శ", "ర్ప", "ర్ట", "ర్ల", "ర్థ", "ర్క", "ర్ర", "ర్య", "ర్త", "ర్వ", "ర్మ", "ర్చ"}));
		extraChars.put('ల', Arrays.asList(new String[]{"ల్డ్", "ల్మ్", "ల్త", "ల్ట", "ల్డ", "ల్చ", "ల్ఫ", "ల్గ", "ల్స్", "ల్క", "ల్ల", "ల్మ", "ల్వ", "ల్", "ల్ప", "ల్న", "ల్స", "ల్య"}));
		extraChars.put('వ', Arrays.asList(new String[]{"వ్ల", "వ్ణ", "వ్న", "వ్శ", "వ్గ", "వ్స్", "వ్య్ర", "వ్ర", "వ్", "వ్య", "వ్వ"}));
		extraChars.put('ళ', Arrays.asList(new String[]{"ళ్", "ళ్ద", "ళ్ట", "ళ్వ", "ళ్స", "ళ్త", "ళ్ళ", "ళ్య", "ళ్ల"}));
		extraChars.put('శ', Arrays.asList(new String[]{"శ్య", "శ్త", "శ్శ", "శ్మ", "శ్చ", "శ్క", "శ్బ", "శ్", "శ్న", "శ్ర", "శ్వ", "శ్ల"}));
		extraChars.put('ష', Arrays.asList(new String[]{"ష్ర", "ష్ల", "ష్క్", "ష్ష", "ష్ప్ర", "ష్ప", "ష్బ", "ష్ట్య", "ష్ర్ట", "ష్ఠ", "ష్క", "ష్త", "ష్మ", "ష్య", "ష్ణ", "ష్ట్ర", "ష్", "ష్ట"}));
		extraChars.put('స', Arrays.asList(new String[]{"స్క్ర", "స్ర", "స్ల", "స్ట్ర", "స్మ", "స్స", "స్న", "స్ట్", "స్త్ర", "స్క", "స్ప", "స్య", "స్ట", "స్వ", "స్థ", "స్త", "స్"}));
		extraChars.put('హ', Arrays.asList(new String[]{"హ్మ్", "హ్న", "హ్హ", "హ్", "హ్ల", "హ్వ", "హ్య", "హ్ర"}));
		// The vowel letters map to their matching dependent signs, so the sign can be reached from
		// the vowel's own key.
		extraChars.put('అ', Arrays.asList(new String[]{"\u0c55", "ఽ"}));
		extraChars.put('ఆ', Arrays.asList(new String[]{"ా"}));
		extraChars.put('ఇ', Arrays.asList(new String[]{"ి"}));
		extraChars.put('ఈ', Arrays.asList(new String[]{"ీ"}));
		extraChars.put('ఉ', Arrays.asList(new String[]{"ు"}));
		extraChars.put('ఊ', Arrays.asList(new String[]{"ూ"}));
		extraChars.put('ౠ', Arrays.asList(new String[]{" ౣ", "ౄ", "ౡ"}));
		extraChars.put('ఎ', Arrays.asList(new String[]{"ె"}));
		extraChars.put('ఏ', Arrays.asList(new String[]{"ే"}));
		extraChars.put('ఐ', Arrays.asList(new String[]{"ై", " ౖ"}));
		extraChars.put('ఒ', Arrays.asList(new String[]{"ొ"}));
		extraChars.put('ఔ', Arrays.asList(new String[]{"ౌ"}));
		extraChars.put('ం', Arrays.asList(new String[]{"ఁ"}));
		extraChars.put('ఋ', Arrays.asList(new String[]{"ౢ", "ృ", "ఌ"}));
		extraChars.put('ఓ', Arrays.asList(new String[]{"ో"}));
	}	
}
