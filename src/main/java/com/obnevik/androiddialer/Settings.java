/*
 * Keeps the app's settings in static fields that the rest of the program reads directly.
 * loadSetting fills them from the default SharedPreferences, using each field's current value as
 * the fallback, and the save, state and custom-theme methods write them back. Custom themes live
 * in one flat list of integers, ThemeItemCount entries per theme, stored as a comma-terminated
 * string along with a theme count. customThemesArray is only created in loadSetting, so that must
 * run before removeCustomTheme or editCustomTheme. The nested SettingItem types map stored integer
 * ids back to shared instances and fall back to a default for unknown ids.
 */
package com.obnevik.androiddialer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;

import com.google.ads.consent.ConsentStatus;
import com.obnevik.androiddialer.keyboard.LocaleHelper;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.keyboard.SettingItem;
import com.obnevik.androiddialer.settings.CustomThemeFragment;
import com.obnevik.androiddialer.settings.SettingsActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class Settings {

    private static final String prefConsentStatus = "prefConsentStatus";
    private static final String prefIsEeaLocation = "prefIsEeaLocation";

    /**
     * Number of integers each custom theme takes in customThemesArray, so theme n covers indices
     * n*5 through n*5+4.
     */
    public static final int ThemeItemCount = 5;

    public static String locale = "en";
    public static final String localeStr = "prefLocaleList";
    public static final String prefStartLocale = "prefStartLocale";
    public static String startLocale = "";
    public static final String prefPriceStr = "prefPrice";
    public static final String prefTheme = "prefTheme";

    ///TUTORIAL
    public static String prefTutorialViewed= "prefTutorialViewed";
    public static boolean tutorialViewed = false;

    //colors
    public static String prefBackColor= "prefBackColor";
    public static String prefKeyColor= "prefKeyColor";
    public static String prefColorContacts= "prefColorContacts";
    public static String prefGlassColor= "prefGlassColor";
    public static String prefColorContactsSel= "prefColorContactsSel";


    public  static int backColor = 0xff2cc3ff;
    public  static int keyColor = 0xff005b88;
    public  static int colorContacts = 0xffffffff;
    public  static int glassColor = 0;
    public  static int colorContactsSel = 0xffe2001e;
    public  static int theme = 0;
    /**
     * Theme indices from MAX_THEME upward are treated as custom themes, which removeCustomTheme
     * relies on when it shifts the current theme after a removal.
     */
    public  static int MAX_THEME = 3;

    public  static int keyboardType = 1;
    public  static boolean boldKeys = true;
    public static int bitmapShape= 1;

    public static int roundedCorners= 0; //no rounded corners

    public static boolean highlight = true;
    public static float newHeightSpace = 1.0f;
    public  static int lastShapeKeys = 0; //0- round; 1-hexagon; 2-rectangle

    public static boolean playSound = false;
    public static boolean vibration = false;
    public static int vibrationForce = 30;
    public static int soundVolume = 50;
    public static int LongPressTime = 500; //ms
    public static int radiousCorners = 200;
    public static boolean isShiftClassic = true;
    public static boolean isLanscape = false;
    public static boolean autoCap = true;
    public static boolean shifted = false;
    public static boolean isQwerty = true;
    public static boolean isRound = true;
    public static boolean isEmoji = false;
    public static boolean isQwertLayout = true;
    public static String prefKeyFontHeightFactor = "prefKeyFontHeightFactor";
    public static int KeyFontHeightFactor = 400;
    public static float KeyFontHeightFactor2 = 0.68f;
    public static String prefContactFontSizeScale = "prefContactFontSizeScale";

    public static float contactFontSizeScale = 0.72f;
    public static int needChangeLayout = 0;
    public static int imeOptions = 0;
    public static String prefStartAnimation = "prefStartAnimation";
    public static boolean startAnimation = true;

    public static boolean MoseCursorSelectionMode = false;
    public static int inputType = 0;
    public static boolean lemmaOn = false;
    public static boolean drawCapKeys = true;
    public static boolean showActionIcon = true;
    public static int style = 0;
    public static boolean firstStartAnimation = false;
    public static String prefFirstStartAnimationsStr = "prefFirstStartAnimationsStr";
    public static String prefShowEmptyKeys = "prefShowEmptyKeys";

    public static boolean showEmptyKeys = true;
    public static boolean showShadow = false;
    public static String prefGlassIndex = "prefGlassIndex";
    public static int glassIndex = 1;
    public static String prefIsBigKeyboard = "prefIsBigKeyboard";
    public static boolean isBigKeyboard = true;

    public static ConsentStatus consentStatus = ConsentStatus.UNKNOWN;
    public static Boolean isEeaLocation = null;
    public static String highlightStr = "prefHighlightStr";
    public static String prefSoundStr = "prefSoundStr";
    public static String prefVibrationStr = "prefVibrationStr";
    public static String prefSoundVolumeStr = "prefSoundVolumeStr";
    public static String prefVibrationForceStr = "prefVibrationForceStr";

    public static boolean show123InLandscape = false;
    public static ShowExtraCharType showExtraChars = ShowExtraCharType.LongPress;
    /**
     * Starts as a fixed-size list and is replaced by a mutable ArrayList in loadSetting.
     */
    public static List<String> localesList = Arrays.asList("ru", "en");


    public static String prefFilterType = "prefFilterType";
    public static String prefUseTestContacts = "prefUseTestContacts";

    public static FilterType filterType = FilterType.AllWorld;
    public static boolean useTestContacts = false;

    public static SortType sortType = SortType.Friq;
    public static String prefSortType = "prefSortType";

    public static String prefInstallDate = "prefInstallDate";
    /**
     * Seconds since the epoch, recorded on the first loadSetting call. A value of 0 means nothing
     * has been recorded yet.
     */
    private static long installDate = 0;
    private  static final double SEC_DAY = 3600.0 *24.0; // 3600 * 24

    /**
     * Converts the elapsed seconds to fractional days. For example, 129600 seconds after install
     * gives 129600/86400 = 1.5. Before loadSetting runs, installDate is 0, so the result is days
     * since the epoch.
     */
    public static double getDaysArterInstall() {
        long curTime = System.currentTimeMillis()/1000;
        return (curTime-installDate)/SEC_DAY;
    }

    public static String price = null;
    public static String prefAdsUnlock = "prefAdsUnlock";
    /**
     * showAds returns the negation of this flag. loadSetting does not read prefAdsUnlock; only
     * setState writes it.
     */
    public static boolean isAdsUnlock = true;

    public static LocaleType localeType = LocaleType.English;

    ///custom themes

    public static final  String prefCustomThemes= "prefCustomThemes";
    public  static ArrayList<Integer> customThemesArray;

    public static final String prefCountCustomThemes= "prefCountCustomThemes";
    /**
     * Kept equal to customThemesArray.size()/ThemeItemCount after each edit or removal.
     */
    public  static int countCustomThemes;

    /** How extra characters of a key are shown */
    public static class ShowExtraCharType extends SettingItem {
        public static ShowExtraCharType None = new ShowExtraCharType(0);
        public static ShowExtraCharType LongPress = new ShowExtraCharType(1);
        public static ShowExtraCharType DoublePress = new ShowExtraCharType(2);

        ShowExtraCharType(int id) {
            super(id);
        }

        public int getValue() {
            return this.getId();
        }

        /**
         * Returns a new array on each call, in id order 0, 1, 2.
         */
        public static ShowExtraCharType[] getValues() {
            return new ShowExtraCharType[] {ShowExtraCharType.None,
                    ShowExtraCharType.LongPress,
                    ShowExtraCharType.DoublePress};
        }

        /**
         * Any id that matches neither LongPress nor DoublePress gives None. For example, parse(2)
         * gives DoublePress and parse(7) gives None.
         */
        public static ShowExtraCharType parse(int value) {
            ShowExtraCharType res = ShowExtraCharType.None;

            if (value == LongPress.getId()) {
                res = LongPress;
            } else if (value == DoublePress.getId()) {
                res = DoublePress;
            }

            return res;
        }
    }

    /**
     * The system background colour is taken from keyColor, while pressBackColor below returns
     * backColor.
     */
    public static int sysBackColor(){
        return keyColor;
    }
    public static int pressBackColor(){
        return backColor;
    }
    public static boolean isShapeKeyHex(){return lastShapeKeys==1;}
    public static boolean isShapeKeyCyrcle(){return lastShapeKeys==0;}
    public static boolean isShapeKeyRect(){return lastShapeKeys==2;}

    public static void loadSetting(Context context){

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // On the first run nothing is stored, so the current time in seconds is saved at once.
        // Later runs then keep the original install time.
        installDate = prefs.getLong(prefInstallDate, installDate);
        if(installDate == 0){
            installDate = System.currentTimeMillis()/1000;
            prefs.edit().putLong(prefInstallDate, installDate).apply();
        }

        tutorialViewed = prefs.getBoolean(prefTutorialViewed,tutorialViewed);

        //-- get saved languages -----------------------------------
        startLocale = prefs.getString(prefStartLocale, startLocale);
        // An empty stored start locale leaves locale and localeType at their current values.
        if(!startLocale.isEmpty()) {
            locale = startLocale;
            localeType = LocaleHelper.getLocaleType(locale);
        }

        //-- get saved color -----------------------------------
        backColor = prefs.getInt(prefBackColor,backColor);
        keyColor  = prefs.getInt(prefKeyColor,keyColor);
        colorContacts  = prefs.getInt(prefColorContacts,colorContacts);
        colorContactsSel  = prefs.getInt(prefColorContactsSel,colorContactsSel);
        glassColor  = prefs.getInt(prefGlassColor,glassColor);


        // The key prefKeyFontHeightFactor is read as a float into KeyFontHeightFactor2. The int
        // KeyFontHeightFactor is not loaded here.
        KeyFontHeightFactor2  = prefs.getFloat(prefKeyFontHeightFactor,KeyFontHeightFactor2);
        contactFontSizeScale  = prefs.getFloat(prefContactFontSizeScale,contactFontSizeScale);
        showEmptyKeys  = prefs.getBoolean(prefShowEmptyKeys,showEmptyKeys);
        isBigKeyboard  = prefs.getBoolean(prefIsBigKeyboard,isBigKeyboard);
        glassIndex  = prefs.getInt(prefGlassIndex,glassIndex);
        highlight = prefs.getBoolean(highlightStr, highlight);

        playSound = prefs.getBoolean(prefSoundStr, playSound);
        vibration = prefs.getBoolean(prefVibrationStr, vibration);

        soundVolume = prefs.getInt(prefSoundVolumeStr, soundVolume);
        vibrationForce = prefs.getInt(prefVibrationForceStr, vibrationForce);
        // Unlike the other reads, the fallback is null rather than the field's current value.
        price = prefs.getString(prefPriceStr, null);
        startAnimation = prefs.getBoolean(prefStartAnimation, startAnimation);

        String themeStr = String.valueOf(theme);

        // The theme is stored as a string, so the current index becomes a string default and is
        // parsed back. A stored value that is not a decimal integer makes Integer.valueOf throw
        // NumberFormatException.
        theme = Integer.valueOf(prefs.getString(prefTheme, themeStr));

        //-- get custom themes -----------------------------------
        customThemesArray =  new ArrayList<Integer>();

        countCustomThemes = prefs.getInt(prefCountCustomThemes, 0);
        // When no custom themes are recorded, the prefs are handed to
        // CustomThemeFragment.initThemes.
        if(countCustomThemes == 0){
            CustomThemeFragment.initThemes(prefs);
        }

        String customThemeStr = prefs.getString(prefCustomThemes, "");
        StringTokenizer tokens = new StringTokenizer(customThemeStr, ",");
        customThemesArray.clear();
        // Reads at most countCustomThemes*ThemeItemCount numbers and stops early if tokens run
        // out. For example, a count of 2 with "1,2,3,4,5,6,7," yields only 7 entries.
        // StringTokenizer skips the trailing empty piece, and a non-integer token makes parseInt
        // throw.
        for (int i = 0; i < countCustomThemes*Settings.ThemeItemCount; i++) {
            if(tokens.hasMoreTokens()) {
                customThemesArray.add(Integer.parseInt(tokens.nextToken()));
            }
        }

        Util.createGlass(context, false);

        // Unknown stored ids come back as AllWorld and Abc through the parse methods.
        filterType = FilterType.parse(prefs.getInt(prefFilterType, filterType.getId()));
        sortType = SortType.parse(prefs.getInt(prefSortType, sortType.getId()));
        useTestContacts  = prefs.getBoolean(prefUseTestContacts, useTestContacts);

        String localeList = prefs.getString(localeStr,"");
        // On the first run the list comes from LocaleHelper.findLocale and is saved straight away.
        if(localeList.isEmpty()){
            localeList = LocaleHelper.findLocale();
            prefs.edit().putString(localeStr, localeList).apply();
        }
        localesList = new ArrayList<>();
        // String.split drops trailing empty strings, so the stored form "en;ru;" written by
        // saveInputLanguages gives [en, ru].
        String [] localeA = localeList.split(";");
        for (int i=0; i<localeA.length; i++) {
            localesList.add(localeA[i]);
        }

        //get consent setttings
        String consentStatusStr = prefs.getString(prefConsentStatus,"");
        // valueOf needs the exact enum name written by saveConsentStatus. An empty string leaves
        // consentStatus unchanged.
        if(!consentStatusStr.isEmpty()) {
            consentStatus = ConsentStatus.valueOf(consentStatusStr);
        }
        // -1 means the value was never stored, which leaves isEeaLocation null. 0 maps to false
        // and any positive value to true.
        int isEeaLocationVal = prefs.getInt(prefIsEeaLocation, -1);
        if(isEeaLocationVal >= 0) {
            isEeaLocation = (isEeaLocationVal > 0);
        }
    }



    public static boolean showAds() {
        return !isAdsUnlock;
    }

    public static boolean isEmailInputType() {
        return false;
    }
    public static boolean isAllCap() {
        // Tests one flag bit of the inputType bitmask. With the default inputType of 0, both this
        // check and isCapBeforeSpace give false.
        return (inputType & InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS) != 0;
    }

    public static boolean isCapBeforeSpace() {
        return (inputType & InputType.TYPE_TEXT_FLAG_CAP_WORDS) != 0;
    }

    public static boolean isLemmaOn() {
        return false;
    }

    public static boolean isSpeechGoogleOn() {
        return false;
    }


    public static void setState(boolean isAdsUnlock, int price) {
        // Updates the flag in memory and in prefs. If a SettingsActivity2 instance exists, it is
        // then asked to refresh with -1.
        Settings.isAdsUnlock = isAdsUnlock;
        PreferenceManager.getDefaultSharedPreferences(AppApplication.getInstance()).
                edit().putBoolean(prefAdsUnlock, Settings.isAdsUnlock).apply();
        SettingsActivity2 settingsActivity = SettingsActivity2.getInstance();
        if (settingsActivity != null) {
            settingsActivity.updateState(-1);
        }
    }

    public static void savePrice(Context context, String price) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        // The field is set as well as the pref, so loadSetting and in-memory readers see the same
        // value.
        Settings.price = price;
        edit.putString(prefPriceStr, Settings.price).apply();
    }

    public static void removeCustomTheme(int pos){
        // Prefs are reached through the SettingsActivity2 instance, so that activity must exist
        // when this runs.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity2.getInstance());

        ArrayList<Integer> newcustomThemesArray =  new ArrayList<Integer>();
        for (int i = 0; i < customThemesArray.size(); i++) {
            // Keeps every index outside theme pos's block. For example, pos 1 drops indices 5
            // through 9 and keeps 0–4 and 10 onward. A pos past the end removes nothing.
            if(pos*Settings.ThemeItemCount>i || i>=(pos+1)*ThemeItemCount){
                newcustomThemesArray.add(customThemesArray.get(i));
            }
        }
        customThemesArray = newcustomThemesArray;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < customThemesArray.size(); i++) {
            builder.append(customThemesArray.get(i));
            builder.append(",");
        }

        // The list is rewritten as a comma-terminated string above, and the count is derived from
        // what remains.
        countCustomThemes = customThemesArray.size()/Settings.ThemeItemCount;

        // If the current theme is the removed one or a later custom theme, it moves down one. For
        // example, with MAX_THEME 3, removing pos 1 while theme is 5 makes it 4.
        if(Settings.theme>=Settings.MAX_THEME + pos){
            Settings.theme--;
        }

        // The theme is stored as a string to match how loadSetting parses it.
        prefs.edit()
                .putString(prefTheme, String.valueOf(Settings.theme))
                .putInt(prefCountCustomThemes, countCustomThemes)
                .putString(prefCustomThemes, builder.toString())
                .apply();
    }

    public static void editCustomTheme(int pos, List<Integer> colorsList){
        // Like removeCustomTheme, this depends on a live SettingsActivity2 instance for its prefs.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity2.getInstance());

        ArrayList<Integer> newcustomThemesArray =  new ArrayList<Integer>();
        int colorIndex = 0;
        for (int i = 0; i < customThemesArray.size(); i++) {
            // Entries of theme pos are taken in order from colorsList, so it needs at least
            // ThemeItemCount items. For example, pos 2 replaces indices 10 through 14 with
            // colorsList items 0 to 4. A pos beyond the list leaves it unchanged.
            if(pos*Settings.ThemeItemCount<=i && i<(pos+1)*ThemeItemCount){
                newcustomThemesArray.add(colorsList.get(colorIndex++));
            }else newcustomThemesArray.add(customThemesArray.get(i));
        }
        customThemesArray = newcustomThemesArray;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < customThemesArray.size(); i++) {
            builder.append(customThemesArray.get(i));
            builder.append(",");
        }

        countCustomThemes = customThemesArray.size()/Settings.ThemeItemCount;

        // Only the colour string and count are saved. The current theme index is left as it is.
        prefs.edit()
                .putInt(prefCountCustomThemes, countCustomThemes)
                .putString(prefCustomThemes, builder.toString())
                .apply();
    }

    public enum WindowedType
    {
        NormalWindowed
    }

    public static class FilterType extends SettingItem
    {
        public static FilterType AllWorld = new FilterType(0);
        public static FilterType OnlyFirstWorld = new FilterType(1);
        public static FilterType OnlySecondWorld = new FilterType(2);

        public FilterType(int id) {
            super(id);
        }

        public static FilterType parse(int value)
        {
            // Ids other than 1 and 2 give AllWorld.
            FilterType res = FilterType.AllWorld;

            if (value == OnlyFirstWorld.getId()) {
                res = OnlyFirstWorld;
            } else if (value == OnlySecondWorld.getId()) {
                res = OnlySecondWorld;
            }

            return res;
        }
    }

    public static class SortType extends SettingItem
    {
        public static SortType Abc = new SortType(0);
        public static SortType Friq = new SortType(1);

        public SortType(int id) {
            super(id);
        }

        public static SortType parse(int value)
        {
            // Only id 1 gives Friq. Every other id gives Abc, even though Friq is the field's
            // initial value.
            SortType res = SortType.Abc;

            if (value == Friq.getId()) {
                res = Friq;
            }

            return res;
        }
    }

    public static void saveInputLanguages(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor edit = prefs.edit();

        StringBuffer buf = new StringBuffer();
        boolean nonEmpty = false;
        // Builds "a;b;" with a trailing separator, which loadSetting splits back into the list.
        for (int i = 0; i < localesList.size(); i++) {
            buf.append(localesList.get(i));
            buf.append(";");
            nonEmpty = true;
        }


        // An empty list gets "en" added so that a first entry always exists to become the active
        // locale.
        if(!nonEmpty) {
            buf.append("en");
            localesList.add("en");
        }
        // The first listed language becomes the active one and is also saved under "lastLanguage".
        locale  = localesList.get(0);
        localeType = LocaleHelper.getLocaleType(locale);
        edit.putString("lastLanguage", locale);
        edit.putString(localeStr, buf.toString());
        edit.apply();
    }

    public static void saveConsentStatus(Context context){
        // Without a context, nothing is written.
        if(context == null)return;

        // The EEA flag is saved as 1 or 0 only once it is known. While it is null, only the status
        // name is written, so loadSetting keeps reading -1 and leaves it null.
        if(isEeaLocation != null) {
            PreferenceManager.getDefaultSharedPreferences(context).
                    edit().putInt(prefIsEeaLocation, isEeaLocation ? 1 : 0).
                    putString(prefConsentStatus, consentStatus.name()).apply();
        }else{
            PreferenceManager.getDefaultSharedPreferences(context).
                    edit().putString(prefConsentStatus, consentStatus.name()).apply();
        }
    }

    public static String chooseLanguage() {
        // Always returns an empty string.
        String langCode = "";

        return langCode;
    }
}
