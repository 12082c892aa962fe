/*
 * Robolectric tests that type on MainActivity's KeyboardView by sending down and up touches at the
 * key positions of the current KbLayout, then read the contact names the list shows through
 * AppHelper. State is shared through statics: the Settings fields set before start() choose the
 * locale, keyboard and filter MainActivity builds, and KbData holds the keyboard type, screen size
 * and slide offset the tests read. A key press goes keyOf, then tap, then touch, where the hold
 * runs on the main looper's clock, so long press and delete repeat happen in looper time, while
 * the keyboard slide needs real sleeping in frame(). Setup loads twelve contacts and marks the
 * tutorial seen, so MainActivity opens straight on the list.
 */
package com.obnevik.androiddialer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obnevik.androiddialer.keyboard.KbData;
import com.obnevik.androiddialer.keyboard.KbLayout;
import com.obnevik.androiddialer.keyboard.KeyInfo;
import com.obnevik.androiddialer.keyboard.KeyboardView;
import com.obnevik.androiddialer.keyboard.LocaleType;
import com.obnevik.androiddialer.settings.SettingsActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The typing jobs, with keys tapped on the real KeyboardView of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    /**
     * Both are set by start(); tests that change Settings do so before calling start().
     */
    private MainActivity main;
    private KeyboardView kv;

    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        // Twelve contacts: eleven have a word starting with A or Å and Berit Anker matches only by
        // her surname, which the counts of 11 and 10 below rest on.
        AppHelper.contacts("Anna Berg;+4611111", "Anders Holm;+4612222", "Åsa Nord;+4613333", "Boris Lind;+4622222",
                "Berit Anker;+4623333", "Anton Ek;1", "Anja Falk;2", "Ansel Gran;3", "Anita Hed;4", "Andy Moss;5",
                "Alva Ring;6", "Axel Strand;7");
        // Without this MainActivity would launch the tutorial on its first start.
        AppHelper.tutorialSeen();
        // sorted by name, the keyboard starts open
        Settings.sortType = Settings.SortType.Abc;
    }

    private void start() {
        main = AppHelper.startMain().get();
        kv = main.getKeyboardView();
    }

    /**
     * The list after typing A and N: every contact with a word starting with "An", Berit Anker by
     * her surname, in name order.
     */
    private static final List<String> AN = Arrays.asList("Anders Holm", "Andy Moss", "Anita Hed", "Anja Falk",
            "Anna Berg", "Ansel Gran", "Anton Ek", "Berit Anker");

    @Test
    public void typedLettersNarrowTheListAndTheKeyboardSlidesAwayWhenTheyFit() throws Exception {
        start();
        // A key exists only where some name could go on with its letter: B starts Berg, Boris and
        // Berit, while no name holds a word starting with Q.
        assertTrue(keyOf('B').isExist);
        assertFalse(keyOf('Q').isExist);
        key('A');
        // After A, every contact but Boris Lind is left: 12 less 1 gives 11, with Åsa Nord kept
        // through her accented letter.
        assertEquals(11, AppHelper.names(main).size());
        assertFalse(AppHelper.names(main).contains("Boris Lind"));
        key('N');
        assertEquals(AN, AppHelper.names(main));
        // only Anna goes on with N; no one with B
        assertTrue(keyOf('N').isExist);
        assertFalse(keyOf('B').isExist);
        key('N');
        assertEquals(Arrays.asList("Anna Berg"), AppHelper.names(main));
        frame();
        // Once only one name is left, the keyboard has slid right, so its offset is above zero.
        assertTrue(KbData.offsetX > 0);

        // pulling the keyboard back in from the right edge over the list takes back one letter
        float y = KbData.offsetY + 100;
        long t = SystemClock.uptimeMillis();
        // The down lands 10 px left of the slid keyboard's edge, over the list, and the drag ends
        // at x 20 near the screen's left edge.
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, KbData.offsetX - 10, y, 0));
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, y, 0));
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 20, y, 0));
        assertEquals(AN, AppHelper.names(main));
        frame();
        assertEquals(0, KbData.offsetX);

        // button 0 beside the hidden keyboard does the same
        key('N');
        frame();
        // The private fields are read by name through reflection, so renaming contactsView,
        // keyOpenKeyboard, keyW or keyH in KeyboardView breaks this test.
        Object view = ReflectionHelpers.getField(kv, "contactsView");
        KeyInfo button = ReflectionHelpers.getField(view, "keyOpenKeyboard");
        int w = ReflectionHelpers.getField(view, "keyW");
        int h = ReflectionHelpers.getField(view, "keyH");
        // Touches the middle of button 0: half a key width left of the keyboard's edge, and half a
        // key height below the button's y.
        touch(KbData.offsetX - w / 2f, (float) button.getY() + h / 2f, 50);
        assertEquals(AN, AppHelper.names(main));
        frame();
        assertEquals(0, KbData.offsetX);
    }

    @Test
    public void typingABaseLetterFindsItsAccentedNames() {
        start();
        key('A');
        assertTrue(AppHelper.names(main).contains("Åsa Nord"));
        assertTrue(keyOf('S').isExist);
        key('S');
        // After A, the key S exists only because of Åsa, so typing it leaves her alone.
        assertEquals(Arrays.asList("Åsa Nord"), AppHelper.names(main));
    }

    @Test
    public void deleteTakesBackOneLetterAndRepeatsWhenHeld() {
        start();
        KeyInfo delete = keyOf(KeyInfo.KeyType.Delete);
        key('A');
        List<String> a = AppHelper.names(main);
        key('N');
        // A 50 ms tap takes back only the N, so the list is the one after A.
        tap(delete, 50);
        assertEquals(a, AppHelper.names(main));

        key('N');
        // held for 700 ms: one letter at once and one more after 500 ms
        tap(delete, 700);
        // From "AN", taking back two letters leaves nothing typed, so all 12 contacts show again.
        assertEquals(12, AppHelper.names(main).size());
    }

    @Test
    public void aLongPressShowsTheVariantsAndChoosingOneTypesIt() {
        start();
        KbLayout layout = AppHelper.layout(kv);
        // Held 100 ms past LongPressTime, the A key offers its variants instead of typing, so the
        // list keeps all 12 names.
        tap(keyOf('A'), Settings.LongPressTime + 100);
        assertEquals("Å", layout.getExtraChars().get(0));
        assertEquals(12, AppHelper.names(main).size());
        // the variants are laid over the keys in order: the first key chooses Å
        tap(layout.getCurrentKeyboardKeys().get(0), 50);
        // Choosing a variant closes the variant row.
        assertTrue(layout.getExtraChars().isEmpty());
        assertEquals(Arrays.asList("Åsa Nord"), AppHelper.names(main));
    }

    @Test
    public void aVariantCountsOnlyWhereARemainingNameHasIt() {
        // the Swedish keyboard lays Å and Ä on keys; empty keys are not drawn
        Settings.localesList = new ArrayList<>(Arrays.asList("sv"));
        Settings.locale = "sv";
        Settings.localeType = LocaleType.Svenska;
        Settings.showEmptyKeys = false;
        start();
        List<String> drawn = new ArrayList<>();
        // Only this drawText overload is recorded, and nothing is drawn to the bitmap, so the list
        // holds the strings the keyboard passes to it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(KbData.swidth, KbData.screenHeight, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        // the first frame lays the keys out for the start language
        kv.draw(canvas);
        // Å has a key because Åsa Nord has one; no contact has Ä, so with showEmptyKeys off that
        // key does not count.
        assertTrue(keyOf('Å').isExist);
        assertFalse(keyOf('Ä').isExist);
        KbLayout layout = AppHelper.layout(kv);
        tap(keyOf('A'), Settings.LongPressTime + 100);
        drawn.clear();
        kv.draw(canvas);
        assertTrue(drawn.contains("Å"));
        // Among the variants, Ä is laid out but not drawn, because no remaining name has it.
        assertFalse(drawn.contains("Ä"));
        // no one has Ä: choosing it leaves the list as it was
        tap(layout.getCurrentKeyboardKeys().get(layout.getExtraChars().indexOf("Ä")), 50);
        assertEquals(12, AppHelper.names(main).size());
        // after A (the keys are small now) no name goes on with Å
        key('a');
        // The lowercase lookups follow the small keyboard in use after the first letter.
        assertFalse(keyOf('å').isExist);
    }

    @Test
    public void the123KeySwitchesToDigitsAndBack() {
        start();
        KeyInfo abc123 = keyOf(KeyInfo.KeyType.TypeAbc123);
        tap(abc123, 50);
        assertEquals(KbData.KeyboardType.KeyboardTypeDigitBig, KbData.getKeyboardType());
        // keyOf throws when the key is missing, so this call alone checks that a 1 key exists on
        // the digit keyboard.
        keyOf('1');
        tap(abc123, 50);
        assertEquals(KbData.KeyboardType.KeyboardTypeBig, KbData.getKeyboardType());
        key('A');
        // Back on letters, typing works as at the start: A leaves 11 names.
        assertEquals(11, AppHelper.names(main).size());
    }

    @Test
    public void theCapKeySwitchesCase() {
        // the Latin keyboard has no cap key; the Korean one has
        Settings.localesList = new ArrayList<>(Arrays.asList("ko"));
        Settings.locale = "ko";
        Settings.localeType = LocaleType.Korean;
        start();
        KeyInfo cap = keyOf(KeyInfo.KeyType.Cap);
        // As with the digit key, each keyOf call throws if the keyboard showing lacks that
        // character, checking the case before each switch.
        keyOf('\u3143');
        tap(cap, 50);
        assertEquals(KbData.KeyboardType.KeyboardTypeSmall, KbData.getKeyboardType());
        keyOf('\u3142');
        tap(cap, 50);
        assertEquals(KbData.KeyboardType.KeyboardTypeBig, KbData.getKeyboardType());
    }

    @Test
    public void theSearchModeOfSettingsMoreChoosesTheWordsSearched() {
        start();
        main.showSettings();
        SettingsActivity2 settings = Robolectric.buildActivity(SettingsActivity2.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tab8).performClick();
        AppHelper.idle(300);
        settings.findViewById(R.id.radioButtonSearch2).performClick();
        // Choosing the second search mode stores 1 under prefFilterType in the default
        // preferences.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt(Settings.prefFilterType, -1));
        key('A');
        // In this mode only a first word is matched: after A, ten first names match and Berit
        // Anker, found before by her surname, drops out.
        assertEquals(10, AppHelper.names(main).size());
        assertFalse(AppHelper.names(main).contains("Berit Anker"));

        settings.findViewById(R.id.radioButtonSearch3).performClick();
        key('A');
        // In the third mode the list holds only Berit Anker, the one contact whose second word
        // starts with A.
        assertEquals(Arrays.asList("Berit Anker"), AppHelper.names(main));
    }

    @Test
    public void theMatchedLettersOfTheFirstRowAreHighlighted() {
        start();
        key('B');
        // The adapter builds the first row directly, without a new view to reuse.
        TextView row = AppHelper.list(main).getAdapter().getView(0, null, AppHelper.list(main)).findViewById(R.id.text1);
        Spanned text = (Spanned) row.getText();
        assertEquals("Anna Berg", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span covers index 5 to 6 of "Anna Berg", the B of Berg, the letter typed.
        assertEquals(5, text.getSpanStart(spans[0]));
        assertEquals(6, text.getSpanEnd(spans[0]));
        assertEquals(Settings.colorContactsSel, spans[0].getForegroundColor());
    }

    /** Touches the screen at (x, y), holding the finger down for holdMs of the main looper's time. */
    private void touch(float x, float y, long holdMs) {
        AppHelper.touch(kv, MotionEvent.ACTION_DOWN, x, y);
        // idleFor moves the main looper's clock by holdMs and runs the callbacks due in that time,
        // such as the long press and the delete repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        AppHelper.touch(kv, MotionEvent.ACTION_UP, x, y);
    }

    private KeyInfo keyOf(char c) {
        for (KeyInfo k : AppHelper.layout(kv).getCurrentKeyboardKeys())
            if (k.getKeyType() == KeyInfo.KeyType.Char && k.getChar(KbData.getKeyboardType()) == c) return k;
        throw new AssertionError("no key " + c);
    }

    private KeyInfo keyOf(KeyInfo.KeyType type) {
        for (KeyInfo k : AppHelper.layout(kv).getCurrentKeyboardKeys())
            if (k.getKeyType() == type) return k;
        throw new AssertionError("no key " + type);
    }

    private void tap(KeyInfo k, long holdMs) {
        touch((float) k.getX(), (float) k.getY(), holdMs);
    }

    private void key(char c) {
        tap(keyOf(c), 50);
    }

    /** Lets the keyboard's slide (500 ms of real time) end and draws the frame that shows it. */
    private void frame() throws InterruptedException {
        // Sleeping 650 ms leaves 150 ms over the 500 ms slide before the frame is drawn.
        Thread.sleep(650);
        kv.draw(new Canvas(Bitmap.createBitmap(KbData.swidth, KbData.screenHeight, Bitmap.Config.ARGB_8888)));
    }
}
