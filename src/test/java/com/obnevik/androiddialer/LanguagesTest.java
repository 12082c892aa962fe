/*
 * Drives the keyboard's language handling through the app's real screens: the main activity, the
 * settings activity built from the intent the main screen fires, and the keyboard view drawn onto
 * offscreen canvases. State lives in static fields of Settings, KbData and KeyboardHelper, so each
 * test resets it first and sets its language list through shared preferences followed by
 * Settings.loadSetting. Language switches, slides and rebuilds take effect only while the view
 * draws, so the tests run frames after each of them before reading keys back through keys, label
 * and key.
 */
package com.obnevik.androiddialer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.KeyboardHelper;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.keyboard.LocaleHelper;
import com.obnevik.androiddialer.settings.LanguageListFragment;
import com.obnevik.androiddialer.settings.SettingsActivity2;
import com.obnevik.androiddialer.stubs.ContactsProviderStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyboard languages: chosen in the settings, switched with the language key, typed in, and picked at the start. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {
    /**
     * Entries are name;number. Two names are Cyrillic and one each is Latin and Greek, and the
     * start-language tests expect ru from them.
     */
    private static final String[] TRY = {"Иван Петров;+7111", "Ольга Смирнова;+7222", "John Smith;+1333", "Νίκος Παππάς;+30444"};

    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        AppHelper.tutorialSeen();
    }

    @Test
    public void choosesLanguagesInTheSettingsList() {
        AppHelper.contacts(TRY);
        ActivityController<MainActivity> c = AppHelper.startMain();
        MainActivity main = c.get();
        // With no saved list the only language is en.
        assertEquals(Arrays.asList("en"), Settings.localesList);

        main.showSettings();
        // The main activity is paused while settings is in front and resumed only after settings
        // finishes, and the keyboard is checked only after that resume.
        c.pause();
        Activity settings = settingsFrom(main);
        settings.findViewById(R.id.tab2).performClick();
        AppHelper.idle(400);
        ListView list = languageList(settings);
        // Ticking ru and then unticking en leaves ru alone; each saved code is followed by a
        // semicolon, so one language gives "ru;".
        tapRow(list, "Русский");
        tapRow(list, "English");
        assertEquals("ru;", pref(Settings.localeStr));
        assertEquals(Arrays.asList("ru"), Settings.localesList);
        // none left ticked: the first row is ticked again
        tapRow(list, "Русский");
        // The fallback is saved as plain "en", with no trailing semicolon.
        assertEquals("en", pref(Settings.localeStr));
        assertEquals(Arrays.asList("en"), Settings.localesList);
        assertTrue(((CheckBox) row(list, "English").findViewById(R.id.checkbox)).isChecked());
        // Both rows are flipped again, so that ru alone is ticked when settings closes.
        tapRow(list, "Русский");
        tapRow(list, "English");

        // The first back closes the language page inside settings, and the second finishes the
        // settings activity.
        settings.onBackPressed();
        AppHelper.idle(400);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        c.resume();
        KeyboardView kv = main.getKeyboardView();
        // The new language is laid out on a draw, so frames run before the locale and the keys are
        // read.
        frames(kv, 100);
        assertEquals("ru", Settings.locale);
        assertTrue(keys(kv).contains("И"));
    }

    @Test
    public void languageKeyGoesThroughTheChosenLanguages() {
        AppHelper.contacts(TRY);
        languages("en;ru;el;");
        KeyboardView kv = AppHelper.startMain().get().getKeyboardView();
        // The keyboard starts slid away and must be drawn in before its keys can be tapped; with
        // these names it opens on ru, although en is listed first.
        openKeyboard(kv);
        assertEquals("ru", Settings.locale);

        // From ru the key steps to the next code in the saved list and wraps at its end: el, then
        // en, then ru again. Each step is checked by a letter of that script.
        String[] next = {"el", "en", "ru"};
        String[] letter = {"Ω", "Q", "Ж"};
        for (int i = 0; i < next.length; i++) {
            AppHelper.tap(kv, key(kv, KeyInfo.KeyType.ChangeLanguage, ""));
            frames(kv, 100);
            assertEquals(next[i], Settings.locale);
            assertTrue(keys(kv), keys(kv).contains(letter[i]));
        }
    }

    @Test
    public void languageKeyWithOneLanguageOpensTheLanguageList() {
        AppHelper.contacts(TRY);
        languages("en;");
        MainActivity main = AppHelper.startMain().get();
        KeyboardView kv = main.getKeyboardView();
        openKeyboard(kv);

        // With one language there is nothing to switch to, so the key starts settings with the
        // SelectLanguage extra, which opens on the language list; the locale stays en.
        AppHelper.tap(kv, key(kv, KeyInfo.KeyType.ChangeLanguage, ""));
        assertTrue(shadowOf(main).peekNextStartedActivity().getBooleanExtra("SelectLanguage", false));
        Activity settings = settingsFrom(main);
        AppHelper.idle(400);
        assertNotNull(languageList(settings));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fragmentLayout).getVisibility());
        assertEquals("en", Settings.locale);
    }

    @Test
    public void typesInEachScript() {
        AppHelper.contacts(TRY);
        AppHelper.contacts("สมชาย ใจดี;+66111", "さくら;+81111");
        // ru_a is a second Cyrillic code whose keys, as the check after the switch shows, run in
        // alphabet order.
        languages("ru;ru_a;th;ja-h;");
        MainActivity main = AppHelper.startMain().get();
        KeyboardView kv = main.getKeyboardView();
        openKeyboard(kv);
        assertEquals("ru", Settings.locale);

        // One Cyrillic letter narrows the six contacts to the single name that starts with it.
        AppHelper.tap(kv, key(kv, KeyInfo.KeyType.Char, "И"));
        assertEquals(Arrays.asList("Иван Петров"), AppHelper.names(main));
        // back waits for the keyboard to slide off the found contact and draws it in again, which
        // also undoes the letter before the next switch.
        back(kv);

        AppHelper.tap(kv, key(kv, KeyInfo.KeyType.ChangeLanguage, ""));
        frames(kv, 100);
        assertEquals("ru_a", Settings.locale);
        assertTrue(keys(kv), keys(kv).startsWith("АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ"));

        // The first letters of the two added names, typed after switching to th and then to ja-h.
        String[] first = {"ส", "さ"};
        for (String ch : first) {
            AppHelper.tap(kv, key(kv, KeyInfo.KeyType.ChangeLanguage, ""));
            frames(kv, 100);
            AppHelper.tap(kv, key(kv, KeyInfo.KeyType.Char, ch));
            assertEquals(1, AppHelper.names(main).size());
            assertTrue(AppHelper.names(main).get(0).startsWith(ch));
            back(kv);
        }
        // Two switches from ru_a end on the last code of the list.
        assertEquals("ja-h", Settings.locale);
    }

    @Test
    public void startLanguageIsTheOneThatCoversTheNames() {
        AppHelper.contacts(TRY);
        languages("en;ru;el;");
        KeyboardView kv = AppHelper.startMain().get().getKeyboardView();
        frames(kv, 100);

        // en is first in the saved list, yet ru is started and saved under prefStartLocale.
        assertEquals("ru", Settings.locale);
        assertEquals("ru", pref(Settings.prefStartLocale));
        assertTrue(keys(kv), keys(kv).contains("И"));
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void firstStartPicksTheStartLanguageOnceContactsAreGranted() {
        // The contacts sit in the provider stub before the start, and with the device in Russian
        // the first start asks for READ_CONTACTS.
        ContactsProviderStub.addContact("Иван Петров", "+7111");
        ContactsProviderStub.addContact("Ольга Смирнова", "+7222");
        MainActivity main = AppHelper.startMain().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        AppHelper.contacts();
        // The grant result is delivered by hand; after it the list is ru plus en, and ru is saved
        // as the start language.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        frames(main.getKeyboardView(), 100);

        assertEquals(Arrays.asList("ru", "en"), Settings.localesList);
        assertEquals("ru", pref(Settings.prefStartLocale));
        assertTrue(keys(main.getKeyboardView()), keys(main.getKeyboardView()).contains("И"));
    }

    @Test
    public void firstStartTakesTheLanguagesOfThePhonesLocale() {
        // Pairs of a phone locale tag and the code string findLocale must return for it; as the
        // last pair shows, the result can hold several codes joined by semicolons.
        String[][] phones = {{"fr-CA", "fr-ca"}, {"nl-BE", "nl_be"}, {"te-IN", "tel"}, {"zh-CN", "zh-pn"},
                {"uz-Cyrl-UZ", "uz_c;en"}};
        for (String[] p : phones) {
            // findLocale follows the JVM default locale, so setting it stands for the phone's
            // language.
            Locale.setDefault(Locale.forLanguageTag(p[0]));
            assertEquals(p[1], LocaleHelper.findLocale());
        }
    }

    @Test
    public void capKeyTurnsTheListPagesToASecondPageLetter() {
        AppHelper.contacts("ஹரி;+91111", "கமலா;+91222");
        languages("ta;");
        MainActivity main = AppHelper.startMain().get();
        KeyboardView kv = main.getKeyboardView();
        openKeyboard(kv);

        // key() taps the cap key until the page with the letter shows
        AppHelper.tap(kv, key(kv, KeyInfo.KeyType.Char, "ஹ"));
        assertEquals(Arrays.asList("ஹரி"), AppHelper.names(main));
    }

    @Test
    public void tamilDigitsAndTheYakutGheWithHookHaveKeys() {
        // the 123 page of Tamil ends its native digit row with the Tamil zero
        AppHelper.contacts("Ҕабыл Ньургун;+7111", "Гаврил Попов;+7222");
        languages("ta;");
        KeyboardView kv = AppHelper.startMain().get().getKeyboardView();
        openKeyboard(kv);
        // The 123 key shows the number page; keys joins the char keys in layout order, so the ten
        // digits must be neighbouring keys.
        AppHelper.tap(kv, key(kv, KeyInfo.KeyType.TypeAbc123, ""));
        assertTrue(keys(kv), keys(kv).contains("\u0be7\u0be8\u0be9\u0bea\u0beb\u0bec\u0bed\u0bee\u0bef\u0be6"));

        // Yakut's Ҕ, which has no cell on the portrait grid, is a variant of Г
        languages("sah;");
        MainActivity main = AppHelper.startMain().get();
        kv = main.getKeyboardView();
        openKeyboard(kv);
        KeyInfo g = key(kv, KeyInfo.KeyType.Char, "Г");
        AppHelper.touch(kv, MotionEvent.ACTION_DOWN, (float) g.getX(), (float) g.getY());
        // The main looper is moved on by Settings.LongPressTime plus 100 ms while the finger is
        // down, so the touch becomes a long press that lists the key's variants.
        ShadowLooper.idleMainLooper(Settings.LongPressTime + 100, TimeUnit.MILLISECONDS);
        AppHelper.touch(kv, MotionEvent.ACTION_UP, (float) g.getX(), (float) g.getY());
        assertEquals(Arrays.asList("Ҕ"), AppHelper.layout(kv).getExtraChars());
        // While the variants show, the first current key types the variant, and that leaves the
        // one name starting with it.
        AppHelper.tap(kv, AppHelper.layout(kv).getCurrentKeyboardKeys().get(0));
        assertEquals(Arrays.asList("Ҕабыл Ньургун"), AppHelper.names(main));
    }

    @Test
    public void chineseAndCatalanStartColdWithTheirOwnKeys() {
        String[] code = {"zh-pn", "ca"};
        String[] letter = {"、", "Ç"};
        // No contact entries are given, so the language comes only from the saved one-code list.
        AppHelper.contacts();
        for (int i = 0; i < code.length; i++) {
            languages(code[i] + ";");
            KeyboardView kv = AppHelper.startMain().get().getKeyboardView();
            frames(kv, 100);
            // Each code starts as its own language, and its keyboard shows a character of its own.
            assertEquals(code[i], Settings.locale);
            assertTrue(keys(kv), keys(kv).contains(letter[i]));
        }
    }

    /** Left as they are: their letters (with the signs between them) outnumber the portrait grid's character keys. */
    private static final List<String> TOO_MANY_LETTERS = Arrays.asList("kk", "hu", "tt", "ba", "ky", "fa", "ur",
            "gu", "bn", "pa", "mr", "cv", "hr", "ce", "km", "mk", "ms", "uz_c", "kn", "ja-kk", "ja-ko");

    @Test
    public void everyLanguageLaysOutItsKeys() {
        MainActivity main = AppHelper.startMain().get();
        KeyboardView kv = main.getKeyboardView();
        // Every code the settings list offers is made a chosen language, as it would be before the
        // language key switched to it.
        String[] codes = main.getResources().getStringArray(R.array.localeListValues);
        Settings.localesList = Arrays.asList(codes);
        // One bitmap canvas is reused; only the layout built during each draw is inspected.
        Canvas canvas = new Canvas(Bitmap.createBitmap(kv.getWidth(), kv.getHeight(), Bitmap.Config.ARGB_8888));
        List<String> bad = new ArrayList<>();
        for (String code : codes) {
            // as the language key does: the new language, laid out on the next draw
            Settings.locale = code;
            Settings.localeType = LocaleHelper.getLocaleType(code);
            Settings.needChangeLayout = 1;
            try {
                kv.draw(canvas);
                // Fewer than 20 non-blank labels counts as a layout that did not fill.
                if (keys(kv).trim().length() < 20)
                    bad.add(code + " [" + keys(kv) + "]");
                // every letter of the portrait string has a key
                for (char ch : KeyboardHelper.currentLanguage.getQwerty(false).toCharArray())
                    if (Character.isLetter(ch) && keys(kv).indexOf(Character.toUpperCase(ch)) < 0
                            && !KeyboardHelper.currentLanguage.isListChars() && !TOO_MANY_LETTERS.contains(code))
                        bad.add(code + " " + ch);
            } catch (RuntimeException e) {
                // Exceptions are collected with the other findings instead of ending the loop, so
                // one run reports every failing code.
                bad.add(code + " " + e);
            }
        }
        // Comparing with an empty list prints every collected entry when the test fails.
        assertEquals(new ArrayList<String>(), bad);
    }

    // ---- the user's hands and eyes ----

    private static void languages(String list) {
        // commit writes synchronously, so loadSetting right after it reads the new list into the
        // Settings statics.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(Settings.localeStr, list).commit();
        Settings.loadSetting(RuntimeEnvironment.getApplication());
    }

    private static String pref(String name) {
        // Null when the preference was never written.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(name, null);
    }

    /** What a key shows: its letter, or for the languages of asset lists its entry on the current letter page. */
    private static String label(KeyInfo k) {
        // Only the big and small letter keyboards page through list entries. Other keyboard types
        // use the key's own char, upper-cased so that it compares with capital letters.
        KbData.KeyboardType t = KbData.getKeyboardType();
        boolean letters = t == KbData.KeyboardType.KeyboardTypeBig || t == KbData.KeyboardType.KeyboardTypeSmall;
        return k.isListStr() && letters ? k.getCharByList(KbData.numberPage).trim()
                : String.valueOf(Character.toUpperCase(k.getChar(KbData.getKeyboardType())));
    }

    private static String keys(KeyboardView kv) {
        // Only char keys are joined, in the order the layout holds them; the result is both
        // searched and printed as an assertion message.
        StringBuilder sb = new StringBuilder();
        for (KeyInfo k : AppHelper.layout(kv).getCurrentKeyboardKeys())
            if (k.getKeyType() == KeyInfo.KeyType.Char) sb.append(label(k));
        return sb.toString();
    }

    /** The key of that type (and letter); for list languages the shift key pages on until it shows. */
    private static KeyInfo key(KeyboardView kv, KeyInfo.KeyType type, String ch) {
        // At most maxNumberPage + 1 passes: each pass searches the current keys and, for a letter
        // of a list language, taps the cap key to turn the page. Other key types and languages
        // stop after the first pass.
        for (int page = 0; page <= KbData.maxNumberPage; page++) {
            for (KeyInfo k : AppHelper.layout(kv).getCurrentKeyboardKeys())
                if (k.getKeyType() == type && (type != KeyInfo.KeyType.Char || label(k).equals(ch)))
                    return k;
            if (type != KeyInfo.KeyType.Char || !KeyboardHelper.currentLanguage.isListChars()) break;
            // Finding the cap key is itself a search for a key that is not a char, so the
            // recursion ends after one pass.
            AppHelper.tap(kv, key(kv, KeyInfo.KeyType.Cap, ""));
        }
        // Reached when no page showed the key; the message lists the keys last seen.
        throw new AssertionError("no key " + type + " " + ch + " in " + keys(kv));
    }

    /** The keyboard starts slid right (sort by use): a finger drawn leftwards at its height brings it in. */
    private static void openKeyboard(KeyboardView kv) {
        // The vertical middle of the keyboard: offsetY plus half of sheight.
        float y = KbData.offsetY + KbData.sheight / 2f;
        // The finger is drawn from 90% to 5% of the width, and 700 ms of frames let the slide
        // finish before offsetX is checked to be 0.
        AppHelper.touch(kv, MotionEvent.ACTION_DOWN, kv.getWidth() * 0.9f, y);
        AppHelper.touch(kv, MotionEvent.ACTION_MOVE, kv.getWidth() * 0.05f, y);
        AppHelper.touch(kv, MotionEvent.ACTION_UP, kv.getWidth() * 0.05f, y);
        frames(kv, 700);
        assertEquals(0, KbData.offsetX);
    }

    /** Once the keyboard has slid away from the found contacts, drawing it back in undoes the letter. */
    private static void back(KeyboardView kv) {
        // Lets the slide away finish before the keyboard is drawn in again.
        frames(kv, 700);
        openKeyboard(kv);
    }

    /** Frames of the screen: the view is drawn as real time passes (its slides and rebuilds run on draws). */
    private static void frames(KeyboardView kv, long ms) {
        Canvas c = new Canvas(Bitmap.createBitmap(kv.getWidth(), kv.getHeight(), Bitmap.Config.ARGB_8888));
        // Steps of 20 ms: 100 ms gives five draws and 700 ms gives 35. Each step both sleeps for
        // real and moves the main looper on, so both clocks advance together.
        for (long t = 0; t < ms; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            kv.draw(c);
        }
    }

    private static Activity settingsFrom(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only newer
        // ones.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity2.class.getName(), next.getComponent().getClassName());
        // setup takes the settings activity through create, start and resume, ready for tab
        // clicks.
        Activity a = Robolectric.buildActivity(SettingsActivity2.class, next).setup().get();
        AppHelper.idle(400);
        return a;
    }

    private static ListView languageList(Activity settings) {
        // The language page must be the fragment in the container, or the list view found would
        // not be its list.
        assertTrue(settings.getFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LanguageListFragment);
        return (ListView) settings.findViewById(R.id.fragmentContainer).findViewById(R.id.listView);
    }

    private static View row(ListView list, String name) {
        // Only rows laid out as children are searched; a row off screen counts as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.nameLanguage)).getText().toString()))
                return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static void tapRow(ListView list, String name) {
        row(list, name).performClick();
        AppHelper.idle(0);
    }
}
