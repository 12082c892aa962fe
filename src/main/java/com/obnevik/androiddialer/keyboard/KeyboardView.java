/*
 * Builds a dialer screen in which an on-screen keyboard narrows a contact list as keys are typed,
 * and the keyboard slides sideways off the list once few matches remain. createKeyboard wires
 * KbLayout, KbView, KbController and one ContactsFilter that every part shares. createAdapter then
 * binds the ListView and loads contacts through setContacts, which also picks a start locale and
 * reorders the punctuation keys. onLayout sizes everything through initSizes, onDraw paints the
 * keyboard and moves it while a slide runs, and onTouchEvent offers touches to the keyboard first
 * and then to the list. Layout and position state lives in the static KbData and Settings fields.
 */
package com.obnevik.androiddialer.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obnevik.androiddialer.FirebaseHelper;
import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.SoundManager;
import com.obnevik.androiddialer.contacts.CharUseInfo;
import com.obnevik.androiddialer.contacts.ContactAdapter;
import com.obnevik.androiddialer.contacts.ContactListHandler;
import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.contacts.ContactsFilter;
import com.obnevik.androiddialer.contacts.ContactsHelper;
import com.obnevik.androiddialer.contacts.ContactsView;
import com.obnevik.androiddialer.contacts.HistoryHelper;
import com.obnevik.androiddialer.contacts.Test;
import com.obnevik.androiddialer.keyboard.languages.common.BaseLanguage;
import com.obnevik.androiddialer.settings.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the keyboard callbacks and the contact-list callbacks, so the controller reports
 * typed keys, button hits and swipes back to this one object.
 */
public class KeyboardView extends RelativeLayout implements IKeyboardViewImp, ContactListHandler {
    public static final String TAG = MainActivity.TAG;
    public static final boolean TRACE = MainActivity.TRACE;
    public static final boolean ANIMATION = false;
    private KbLayout layout;
    private KbView view;
    private KbController controller;

    /**
     * The Activity given to the constructor; it supplies resources, display metrics and default
     * preferences.
     */
    private Context context;
    /**
     * Posts delayed invalidate calls from onDraw, which keeps frames coming while an animation
     * window is open.
     */
    private Handler mHandler = new Handler();
    /**
     * Wall-clock time in milliseconds until which onDraw keeps scheduling redraws; 0 means no
     * redraw loop is running.
     */
    private long endAnimation = 0;
    private long prevDrawTime = 0;

    /**
     * Filled once by initPhones and used only when Settings.useTestContacts is set.
     */
    private final List<ContactListItem> testContacts = new ArrayList<>();
    /**
     * The numbers of one contact, shown while adapter.isPhoneList is true; entry 0 is a header row
     * carrying the contact's name.
     */
    private final List<ContactListItem> phones = new ArrayList<>();

    private ListView listView;
    private ContactAdapter adapter;
    private boolean fullRepaint = true;
    /**
     * Only ever lowered, by startAnimation, within this class.
     */
    private double targetFps = KbData.NORMAL_FPS;

    /**
     * fpsCount and fpsTime add up draw durations; onDraw logs their average and resets both every
     * 50 frames.
     */
    int fpsCount = 0;
    int fpsTime = 0;

    private GlassView glassImg;
    /**
     * Area where the glass background bitmap is drawn; its left edge follows KbData.offsetX, so
     * the background slides together with the keys.
     */
    private Rect glassRect = new Rect();
    /**
     * Non-null only while the keyboard slides; list clicks, typed keys and buttons are ignored
     * then, and drawKeyboard puts off layout rebuilds until it ends.
     */
    private MoveAnimation glassAnimation;
    /**
     * While true, onDraw covers the whole view with a fill and onTouchEvent swallows every touch.
     */
    public boolean isDialogNow = false;
    /**
     * initSizes sets this to 0; it is subtracted from the keyboard's bottom edge and from the
     * glass rectangle.
     */
    private int adsHeight = 0;
    private Paint paint = new Paint();
    private ContactsFilter contactsFilter;
    private ContactsView contactsView;


    /**
     * Only stores the context; createKeyboard must run before any method that uses layout, view,
     * controller or contactsFilter.
     */
    public KeyboardView(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be called before createAdapter, initSizes or updateColor, all of which use listView
     * directly.
     */
    public void setListView(ListView v) {
        listView = v;
    }

    /**
     * Layout and view hold references to each other, and the same ContactsFilter is handed to
     * view, layout and contactsView here, and later to the adapter, so all of them see one
     * filtered state.
     */
    public void createKeyboard(Activity activity) {
        layout = new KbLayout(this);
        view = new KbView(layout, context);
        layout.setView(view);
        controller = new KbController();
        controller.setLayout(layout);
        view.setController(controller);
        controller.setContactListHandler(this);

        contactsFilter = new ContactsFilter();
        contactsView = new ContactsView();
        contactsView.setContactsFilter(contactsFilter);
        contactsView.setLayout(layout);

        view.setContactsFilter(contactsFilter);
        layout.setContactsFilter(contactsFilter);
        // -1 marks that no layout pass has run yet, so the first onLayout cannot take its early
        // return, which needs offsetX >= 0.
        KbData.offsetX = -1;
        contactsFilter.setMaxKeys(100);
    }

    /**
     * Loads contacts into the filter, refreshes the adapter, chooses a start locale when none is
     * stored, and then rebuilds the symbol key order.
     */
    public void setContacts(Activity activity) {
        if (Settings.useTestContacts) {
            initPhones();
            contactsFilter.setPhones(testContacts);
        } else {
            List<ContactListItem> contacts = ContactsHelper.getContactsList(activity);
            // A null list leads to the permission dialog and an early return, leaving the filter,
            // the locale and the symbol keys as they were.
            if (contacts != null)
                contactsFilter.setPhones(contacts);
            else {
                MainActivity inst = MainActivity.getInstance();
                if(inst != null)
                    inst.showNoPermissionDialog();
                // the start locale is picked from the contacts, once they can be read
                return;
            }
        }

        // reload contacts in adapter
        if (adapter != null) {
            // The adapter holds its own copy, so it is refilled even when the count stays the same.
            adapter.clear();
            adapter.addAll(contactsFilter.getPhones());

            adapter.notifyDataSetChanged();
        }

        // With no stored start locale, picks the locale whose qwerty letters appear most often
        // among the filter's current keys. Example: counts en=20, ru=5 start from max 0; en wins
        // with 20 and ru's 5 is not greater. The strict > keeps the earlier locale on a tie, and
        // when every count is 0 the default of "en" (or the first listed locale) stays.
        if (Settings.startLocale.isEmpty()) {
            Settings.startLocale = "en";
            if (!Settings.localesList.contains(Settings.startLocale)) {
                Settings.startLocale = Settings.localesList.get(0);
            }

            if (Settings.localesList.size() > 1) {
                int max = 0;
                for (String locale : Settings.localesList) {
                    // This switches KeyboardHelper.currentLanguage as a side effect.
                    // Settings.locale is reset after the loop, and the layout is rebuilt below.
                    KeyboardHelper.initCurrentKeyboard(LocaleHelper.getLocaleType(locale));
                    int cnt = calcCount(KeyboardHelper.currentLanguage);
                    Log.i("main", "Calc for " + locale + " = " + cnt);
                    if (cnt > max) {
                        max = cnt;
                        Settings.startLocale = locale;
                    }
                }
            }

            // save start locale
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
            // Saved under "prefStartLocale", the same key initLyaoutInternal writes, so the count
            // is not repeated on the next start.
            settings.edit()
                    .putString("prefStartLocale", Settings.startLocale)
                    .apply();
            // the keys were laid out before the start locale was known
            Settings.needChangeLayout = 1;
            // A short redraw window lets drawKeyboard count needChangeLayout down to 0 and rebuild
            // the keys.
            drawOnce();
        }

        // Every call resets the active locale to the start locale.
        Settings.locale = Settings.startLocale;
        Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);

        calcCharUse();
    }

    /**
     * Scores each character that is not a letter, digit or space within the first four characters
     * of every name part. A character at position j adds 5 - j (5, 4, 3, 2); with the
     * OnlyFirstWorld filter it also adds 5 - i for name part i, a weight that reaches 0 at the
     * sixth part and turns negative after it. Exceptions are logged and swallowed, and
     * keyboardNumbers is replaced only after the loop, so a failure leaves it unchanged.
     */
    private void calcCharUse() {
        try {
            final Map<Character, CharUseInfo> charUses = new HashMap<Character, CharUseInfo>();
            for (ContactListItem c : contactsFilter.getPhones()) {
                int i = 0;
                for (String name : c.getNames()) {
                    int len = Math.min(name.length(), 4);
                    for (int j = 0; j < len; j++) {
                        char ch = name.charAt(j);
                        if (!Character.isLetter(ch) && !Character.isDigit(ch) && ch != ' ') {
                            CharUseInfo info = charUses.get(ch);
                            if (info == null) {
                                info = new CharUseInfo(ch);
                                charUses.put(ch, info);
                            }
                            info.addUse(5 - j);
                            if (Settings.filterType == Settings.FilterType.OnlyFirstWorld) {
                                info.addUse(5 - i);
                            }
                        }
                    }
                    i++;
                }
            }
            if (charUses.size() > 0) {
                List<CharUseInfo> lst = new ArrayList<CharUseInfo>(charUses.values());
                // Ascending by use, so the most used character is placed last.
                Collections.sort(lst, new Comparator<CharUseInfo>() {
                    @Override
                    public int compare(CharUseInfo c1, CharUseInfo c2) {
                        return c1.getUse() - c2.getUse();
                    }
                });
                // Each character is removed from its old place and reinserted at index 10, pushing
                // earlier insertions right. Example: '(' scoring 5 is inserted first, then '+'
                // scoring 9 is inserted at 10, so the result reads "+(" right after the first ten
                // characters.
                StringBuilder sb = new StringBuilder(BaseLanguage.keyboardNumbers);
                for (CharUseInfo charUse : lst) {
                    int index = sb.indexOf(String.valueOf(charUse.getCh()));
                    if (index >= 0) {
                        sb.deleteCharAt(index);
                    }
                    sb.insert(10, charUse.getCh());
                }
                BaseLanguage.keyboardNumbers = sb.toString();
                Settings.needChangeLayout = 1;

                drawOnce();
            }
        } catch (Exception ex) {
            Log.e("main", "calcCharUse", ex);
            FirebaseHelper.logExcepcion(ex);
        }
    }

    /**
     * Counts the characters of the language's qwerty string that are among the filter's current
     * keys; an exception returns whatever had been counted before it.
     */
    private int calcCount(BaseLanguage lang) {
        int count = 0;
        try {
            lang.init();
            String qwerty = lang.getQwerty(false);
            for (int i = 0; i < qwerty.length(); i++) {
                String ch = String.valueOf(qwerty.charAt(i));
                if (contactsFilter.getCurKeys().contains(ch)) {
                    count++;
                }
            }
        } catch (Exception ex) {
            Log.e("main", "calcCount", ex);
            FirebaseHelper.logExcepcion(ex);
        }
        return count;
    }

    public void updateSort(Activity activity) {
        contactsFilter.sortPhones();
        // When sorting by frequency and the first contact has a use count of 0, the contacts are
        // reloaded through setContacts.
        if (Settings.sortType == Settings.SortType.Friq && contactsFilter.getPhones().size() > 0 && contactsFilter.getPhones().get(0).getUseCount() == 0) {
            setContacts(activity);
        }
    }

    public void updateFilter(Activity activity) {
        setContacts(activity);
    }

    /**
     * Runs only while the list is empty; each number is the fixed prefix followed by the index, so
     * index 3 gives "+15550100003".
     */
    private void initPhones() {
        if (testContacts.isEmpty()) {
            int i = 0;
            for (String name : Test.names) {
                testContacts.add(new ContactListItem(name, "+1555010000" + i, 0));
                i++;
            }
        }
    }

    /**
     * When a start locale is known, the current locale is forced into the locale list (falling
     * back to the first entry) and becomes the saved start locale, so the next start opens the
     * keyboard last used.
     */
    public void initLyaoutInternal(boolean fullKb, Context context) {
        if (!Settings.startLocale.isEmpty()) {
            if (!Settings.localesList.contains(Settings.locale)) {
                Settings.locale = Settings.localesList.get(0);
                Settings.localeType = LocaleHelper.getLocaleType(Settings.locale);
            }

            Settings.startLocale = Settings.locale;
            Log.i("main", "Save startLocale=" + Settings.startLocale);
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
            settings.edit()
                    .putString("prefStartLocale", Settings.startLocale)
                    .apply();
        }

        // updateIsExistKeys runs after the rebuild so it marks the new keys, and the controller is
        // reset last so it holds no touch state tied to the old keys.
        layout.initLayoutInternal(fullKb, context);
        layout.updateIsExistKeys();
        controller.reset(context);
    }


    /**
     * needChangeLayout counts frames: a value of 2 rebuilds on the second frame drawn. Counting
     * pauses while a slide runs, so keys are not rebuilt halfway through a move.
     */
    public void drawKeyboard(Canvas canvas) {
        if (Settings.needChangeLayout > 0 && glassAnimation == null) {
            Settings.needChangeLayout--;
            if (Settings.needChangeLayout <= 0) {
                initLyaoutInternal(false, context);
            }
        }

        view.draw(canvas);
        if (view.isNeedDrawEnd()) {
            view.drawEnd(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips passes once sizes are set, as long as the height has not changed.
        if (KbData.offsetX >= 0 && KbData.screenHeight == bottom)
            return;
        if (TRACE)
            Log.i(TAG, "onLayout: " + left + ", " + top + ", " + right + ", " + bottom);

        // Only one zero size is replaced per pass, because of the else-if.
        if (right == 0) {
            right = context.getResources().getDisplayMetrics().widthPixels;
            if (TRACE)
                Log.e(TAG, "w==0, new w = " + right);
        } else if (bottom == 0) {
            bottom = context.getResources().getDisplayMetrics().heightPixels;
            if (TRACE)
                Log.e(TAG, "h==0, new h = " + bottom);
        }

        // keepState true snaps the keyboard to the position that fits the sort type, with no
        // animation.
        initSizes(right, bottom, true, true);
        // ViewGroups skip onDraw by default; this turns drawing on so onDraw paints the keyboard.
        setWillNotDraw(false);
    }


    /**
     * Does its work only once, while adapter is null; later calls do nothing.
     */
    public void createAdapter(final MainActivity context) {
        if (adapter == null) {
            adapter = new ContactAdapter(this.context, R.layout.list_item, R.id.text1);
            adapter.setLayout(layout);
            adapter.setContactsFilter(contactsFilter);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    Log.i("main", "Click: " + index);

                    // Clicks are dropped while the keyboard slides.
                    if (glassAnimation != null)
                        return;
                    // In phone-list mode row 0 is the name header, and tapping it goes back to the
                    // contact list; other rows dial that number.
                    if (adapter.isPhoneList && index == 0) {
                        adapter.isPhoneList = false;
                        updateList(true);
                    } else if (!adapter.isPhoneList) {
                        // The bounds checks guard against a click on a row that the list still
                        // shows after the filter has changed.
                        if (index < contactsFilter.getPhones().size()) {
                            ContactListItem item = contactsFilter.getPhones().get(index);
                            onContactClick(item);
                        }
                    } else {
                        if (index < phones.size()) {
                            onContactClick(phones.get(index));
                        }
                    }
                }
            });

            // Contacts are loaded only after the adapter exists, so setContacts fills it, and the
            // list then scrolls to the top.
            setContacts(context);
            updateList(true);
        }
    }

    /**
     * A contact with several numbers switches the list to a header row plus one row per number,
     * each keeping the contact id, and hides the keyboard at once so the list is fully visible. A
     * single number adds to the contact's history and opens the system dialer with it through
     * ACTION_DIAL; any exception there shows a toast.
     */
    private void onContactClick(ContactListItem c) {
        if (c.getPhones().size() > 1) {
            adapter.isPhoneList = true;
            phones.clear();

            phones.add(new ContactListItem(c.getName(), "", 0));
            for (String ph : c.getPhones()) {
                ContactListItem cli = new ContactListItem(ph, ph, 0);
                cli.setId(c.getId());
                phones.add(cli);
            }
            updateList(true);
            hideKeyboard(false);
        } else {
            String realPhone = c.getRealPhone();

            MainActivity context = MainActivity.getInstance();
            try {
                HistoryHelper.incrementHistory(context, c);

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", realPhone, null));
                if (context != null)
                    context.startActivity(intent);
            } catch (Exception ex) {
                if (context != null)
                    Toast.makeText(MainActivity.getInstance(), R.string.not_found_call, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when back was used to leave the phone list, so the caller does not close
     * the screen.
     */
    public boolean onBackPressed() {
        if (adapter != null && adapter.isPhoneList) {
            adapter.isPhoneList = false;
            updateList(true);
            return true;
        }
        return false;
    }


    /**
     * Sizes the keyboard from the screen height. Example: h=1800 with the small keyboard gives 9
     * rows, stepY=200, sheight=(int)(200*5.9)=1180, offsetY=620; the big keyboard gives 7 rows,
     * stepY=257, sheight=(int)(257*5.8)=1490, offsetY=310.
     */
    public void initSizes(int w, int h, boolean initValues, boolean keepState) {
        int maxContacts = contactsView.maxContacts;
        contactsView.maxContacts = Settings.isBigKeyboard ? 7 : 9;

        KbData.swidth = w;
        KbData.screenHeight = h;
        int startWait = 0;
        adsHeight = 0;
        int stepY = ((h - startWait) / contactsView.maxContacts);
        if (Settings.isBigKeyboard) {
            KbData.sheight = (int) (stepY * 5.8);
        } else {
            KbData.sheight = (int) (stepY * 5.9);
        }
        Log.i("main", "KbData.sheight=" + KbData.sheight +
                ", h2=" + (h - adsHeight));

        boolean isABC = Settings.sortType == Settings.SortType.Abc;
        int oldOffsetX = KbData.offsetX;
        KbData.offsetX = 0;
        KbData.offsetY = h - KbData.sheight - adsHeight;
        Log.i("main", "h1=" + (KbData.offsetY + KbData.sheight) +
                ", h2=" + (h - adsHeight));

        // The extra row for ads is added after the keyboard height is computed, so it changes only
        // the list height and contactsView.
        if (Settings.showAds())
            contactsView.maxContacts++;

        Log.i("main", "KbData.sheight=" + KbData.sheight);

        if (initValues)
            this.initLyaoutInternal(true, context);

        contactsView.init();

        // keepState true opens the keyboard for alphabetical sort and hides it for any other sort;
        // false restores the offset from before and moves the keys back to it.
        if (keepState) { // no animation
            if (isABC)
                openKeyboard(false);
            else
                hideKeyboard(false);
        } else {
            KbData.offsetX = oldOffsetX;
            for (KeyInfo k : layout.getCurrentKeyboardKeys()) {
                k.setX(k.x0 + KbData.offsetX);
            }
        }

        glassRect.left = KbData.offsetX;
        // The glass starts 0.3 of a row above the keyboard, so the background shows a margin over
        // the top key row.
        glassRect.top = (int) (KbData.offsetY - layout.getStepY() * 0.3f);
        glassRect.bottom = h - (MainActivity.adsLoadedNow ? adsHeight + 10 : 0);
        glassRect.right = glassRect.left + w;


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        // The list is as tall as its rows times the row height, one row fewer while an ad is
        // loaded.
        params.height = (int) ((MainActivity.adsLoadedNow ? contactsView.maxContacts - 1 : contactsView.maxContacts) * layout.getStepY());

        updateList(false);
    }

    private int getStartY() {
        // Half a row above ContactsView.startY, so scrolling lines the rows up with the contacts
        // overlay.
        return (int) (ContactsView.startY - layout.getStepY() * 0.5);
    }

    /**
     * Refills the adapter from the phone list or from the filtered contacts and refreshes which
     * keys exist, since those depend on the remaining contacts; toTop scrolls to the first row
     * with no animation.
     */
    private void updateList(boolean toTop) {
        if (adapter == null)
            return;
        List<ContactListItem> items = adapter.isPhoneList ? phones : contactsFilter.getPhones();
        if (items != null) {
            adapter.clear();
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
            layout.updateIsExistKeys();

            if (toTop) {
                listView.smoothScrollToPositionFromTop(0, getStartY(), 0);
            }
        }
    }

    public void updateColor() {
        contactsView.updateColor();

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The theme index is wrapped by MAX_THEME; 0 and 1 have their own selectors, and every
        // other value uses selector3.
        int i = Settings.theme % Settings.MAX_THEME;
        if(i == 0)
            listView.setSelector(R.drawable.selector1);
        else if(i == 1)
            listView.setSelector(R.drawable.selector2);
        else
            listView.setSelector(R.drawable.selector3);

        listView.setBackgroundColor(Settings.backColor);

        // Key heights are recomputed before the view takes the new colors, and the list is redrawn
        // last so its rows use them.
        layout.updateKeyHeight();
        view.updateColor();

        updateList(false);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        if (prevDrawTime == 0)
            prevDrawTime = now;
        prevDrawTime = now;
        fullRepaint = false;

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Settings.backColor);
        // Fills from the bottom of the list rows to the bottom of the screen, behind the keyboard.
        canvas.drawRect(0, (MainActivity.adsLoadedNow ? contactsView.maxContacts - 1 : contactsView.maxContacts) * layout.getStepY(), KbData.swidth, KbData.screenHeight, paint);

        // While sliding, the animation position drives offsetX, the glass rectangle and every
        // key's x; the animation is dropped once its time runs out, which turns input back on.
        if (glassAnimation != null) {
            glassAnimation.update();
            KbData.offsetX = (int) glassAnimation.getPosition().x;
            Log.i("main", "KbData.offsetX=" + KbData.offsetX);
            glassRect.left = KbData.offsetX;
            glassRect.right = glassRect.left + KbData.swidth;
            for (KeyInfo k : layout.getCurrentKeyboardKeys()) {
                k.setX(k.x0 + KbData.offsetX);
            }

            if (glassAnimation.time <= 0)
                glassAnimation = null;
        }

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Drawn in order: glass, keyboard, contacts overlay, then the dialog cover on top.
        ResourceUtil.drawBitmap(canvas, ThemeManager.getGlassImg(), glassRect, paint);
        drawKeyboard(canvas);
        contactsView.drawEnd(canvas, paint);


        if (isDialogNow) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xA0A0A0A0);
            canvas.drawRect(0, 0, KbData.swidth, KbData.screenHeight, paint);
        }

        long drawTime = System.currentTimeMillis() - now;
        fpsTime += drawTime;
        fpsCount++;
        if (fpsCount >= 50) {
            if (TRACE)
                Log.i(TAG, "Draw time: " + (fpsTime / fpsCount));
            fpsCount = 0;
            fpsTime = 0;
        }

        boolean endAnim = false;
        if (endAnimation > 0 && System.currentTimeMillis() > endAnimation) {
            endAnimation = 0;
            endAnim = true;
        }

        // Keeps posting redraws while the window is open, plus one more after it closes. The delay
        // is (1000 - drawTime) / 15 with a floor of 20: a 10 ms draw waits 66 ms, and an 800 ms
        // draw gives 13, raised to 20.
        if (endAnimation > 0 || endAnim) {
            int dt = (int) ((1000 - drawTime) / 15.0f);
            if (dt < 20)
                dt = 20;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, dt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isDialogNow)
            return true;

        // All pointers are copied up front because MOVE and CANCEL report every pointer at once.
        int count = event.getPointerCount();
        int[] pIds = new int[count];
        float[] xPoint = new float[count];
        float[] yPoint = new float[count];
        for (int i = 0; i < count; i++) {
            pIds[i] = event.getPointerId(i);
            xPoint[i] = event.getX(i);
            yPoint[i] = event.getY(i);
        }

        boolean handled = false;
        int id;
        float x;
        float y;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                id = event.getPointerId(0);
                x = xPoint[0];
                y = yPoint[0];
                // Each press opens a 550 ms redraw window so the pressed key is shown.
                startAnimation(550, KbData.NORMAL_FPS);
                handled = controller.handleActionDown(id, x, y);

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // For a secondary pointer the index sits in the high bits of the action.
                int pointerIndex = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                id = event.getPointerId(pointerIndex);
                x = event.getX(pointerIndex);
                y = event.getY(pointerIndex);
                startAnimation(550, KbData.NORMAL_FPS);
                handled = controller.handleActionDown(id, x, y);
                break;
            case MotionEvent.ACTION_UP:
                id = event.getPointerId(0);
                x = xPoint[0];
                y = yPoint[0];
                handled = controller.handleActionUp(id, x, y);

                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                id = event.getPointerId(pointerIndex);
                x = event.getX(pointerIndex);
                y = event.getY(pointerIndex);
                handled = controller.handleActionUp(id, x, y);

                break;
            case MotionEvent.ACTION_CANCEL:
                controller.handleActionCancel(pIds, xPoint, yPoint);
                // Cancel is never reported as handled, so the list also receives it.
                handled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves go to the controller only when the first pointer is below the keyboard's
                // top edge.
                if (yPoint[0] > KbData.offsetY) {
                    handled = false;
                    for (int i = 0; i < count; i++) {
                        if (controller.handleActionMove(pIds[i], xPoint[i], yPoint[i])) {
                            handled = true;
                        }
                    }
                }
                break;
            default:
                break;
        }

        if (!handled) {
            // touches not taken by the keyboard go to the contact list
            handled = listView.onTouchEvent(event);
            // After a finger lifts while the keyboard is fully open, the list snaps to the nearest
            // row.
            if (KbData.offsetX == 0) {
                int action = event.getAction() & MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) {
                    scrollNear();
                }
            }
            return handled;
        } else {
            return true;
        }
    }

    /**
     * Divides the scroll offset by the row height to get the nearest row and scrolls there over 20
     * ms, aligned like getStartY.
     */
    private void scrollNear() {
        int scrollTo = Math.round(getScrollY1() / layout.getStepY());
        listView.smoothScrollToPositionFromTop(scrollTo, getStartY(), 20);
    }

    @Override
    public void putChar(int keyCode) {
        putCharDirect(keyCode);
    }

    /**
     * The end time is only extended, never shortened. invalidate is called only when no window was
     * open, because a running window already reschedules itself in onDraw.
     */
    @Override
    public void startAnimation(int ms, double fps) {
        long now = System.currentTimeMillis();
        boolean end = endAnimation == 0;
        long endAnim = now + ms;
        if (endAnim > this.endAnimation)
            endAnimation = endAnim;
        if (this.targetFps > fps) {
            this.targetFps = fps;
        }
        if (end) {
            invalidate();
        }
    }

    @Override
    public void drawOnce() {
        startAnimation(100, KbData.IDLE_FPS);
    }

    @Override
    public void putCharDirect(int keyCode) {
        // Keys are ignored while sliding and while the keyboard is not fully open.
        if (glassAnimation != null) {
            return;
        }
        if (KbData.offsetX > 0)
            return;

        char[] chs = new char[]{'x', ' ', ' '};

        // A negative code removes the last typed key.
        if (keyCode < 0) {
            contactsFilter.back();
        } else {
            chs[0] = (char) keyCode;

            // Letters are matched in upper case, except for Korean, Thai and Laotian, where the
            // code is kept as typed.
            String nm = String.valueOf((chs[0] = Character.toUpperCase(chs[0])));
            if (Settings.localeType == LocaleType.Korean ||
                    Settings.localeType == LocaleType.Thai ||
                    Settings.localeType == LocaleType.Laotian) {
                nm = String.valueOf((chs[0] = (char) keyCode));
            }

            // Keys that match no remaining contact are dropped, and the list is left unchanged. A
            // variant such as Å counts only when a remaining name goes on with it.
            if (!contactsFilter.isKeyExist(nm)) {
                return;
            }

            contactsFilter.filter(chs[0]);

            // Once the matches fit in the visible rows, the keyboard slides away.
            if (contactsFilter.getPhones().size() <= contactsView.maxContacts) {
                hideKeyboard(Settings.startAnimation);
            }
        }
        // Runs after a removal as well, so the list goes back to the top either way.
        updateList(true);
    }

    @Override
    public void announceKeyboard(String s) {

    }

    @Override
    public void onSpeechInput() {

    }

    @Override
    public char getLatsChar() {
        return 0;
    }

    @Override
    public boolean isShiftedNow() {
        return false;
    }

    @Override
    public void onSwipe(boolean right) {
        onContactSwipe(right);
    }

    @Override
    public void onContactSwipe(boolean right) {
        // A right swipe while the keyboard is hidden removes one typed key, if any, and reopens
        // it; a left swipe while it is fully open hides it.
        if (right && KbData.offsetX > 0) {
            if (contactsFilter.getCurrentKey() > 0) {
                contactsFilter.back();
                updateList(true);
            }
            openKeyboard(Settings.startAnimation);

        } else if (!right && KbData.offsetX == 0) {
            hideKeyboard(Settings.startAnimation);
        }

    }

    /**
     * Animates offsetX from near the right edge back to 0; without animation the keys move at
     * once.
     */
    private void openKeyboard(boolean animation) {
        Log.i("main", "openKeyboard: " + animation);

        if (animation) {
            glassAnimation = new MoveAnimation();
            glassAnimation.duration = 500.0;
            glassAnimation.end = new MoveAnimation.Point(0, 0);
            glassAnimation.start = new MoveAnimation.Point(
                    KbData.swidth - layout.getStepX() * 0.2,
                    0);
            glassAnimation.init();
            // The window runs 100 ms past the animation so the last position is drawn.
            startAnimation((int) (glassAnimation.duration + 100), KbData.PRESS_FPS);
        } else {
            KbData.offsetX = 0;
            glassRect.left = KbData.offsetX;
            glassRect.right = glassRect.left + KbData.swidth;
            for (KeyInfo k : layout.getCurrentKeyboardKeys()) {
                k.setX(k.x0 + KbData.offsetX);
            }

            glassAnimation = null;
        }
    }

    /**
     * Leaves a sliver of 0.2 of a key width on screen. Example: swidth=1080 and stepX=108 give
     * offsetX=(int)(1080-21.6)=1058.
     */
    public void hideKeyboard(boolean animation) {
        if (animation) {
            glassAnimation = new MoveAnimation();
            glassAnimation.duration = 500.0;
            glassAnimation.start = new MoveAnimation.Point(0, 0);
            glassAnimation.end = new MoveAnimation.Point(
                    KbData.swidth - layout.getStepX() * 0.2,
                    0);
            glassAnimation.init();
            startAnimation((int) (glassAnimation.duration + 100), KbData.PRESS_FPS);
        } else {
            KbData.offsetX = (int) (KbData.swidth - layout.getStepX() * 0.2);
            glassRect.left = KbData.offsetX;
            glassRect.right = glassRect.left + KbData.swidth;
            for (KeyInfo k : layout.getCurrentKeyboardKeys()) {
                k.setX(k.x0 + KbData.offsetX);
            }
            glassAnimation = null;
        }
    }

    @Override
    public boolean isButtonPress(int x, int y, boolean isReleased) {
        // A hit is reported on press and release alike so the keyboard takes the touch, but the
        // action runs only on release.
        int buttonIndex = contactsView.isButtonPress(x, y);
        if (buttonIndex >= 0) {
            if (isReleased)
                onButtonPress(buttonIndex);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Plays the tap sound when sound is on with a volume above 0, and vibrates at half the set
     * force. Button 0 leaves the phone list, removes the last key and reopens the keyboard; button
     * 1 opens settings.
     */
    public void onButtonPress(int keyIndex) {
        if (glassAnimation != null) {
            return;
        }
        if (Settings.playSound) {
            if (Settings.soundVolume > 0) {
                SoundManager.playSfx(SoundManager.TapKeySound);
            }
        }
        if (Settings.vibration) {
            SoundManager.vibrate(Settings.vibrationForce / 2);
        }
        if (keyIndex == 0) {
            this.adapter.isPhoneList = false;
            contactsFilter.back();
            updateList(true);
            openKeyboard(Settings.startAnimation);
        } else if (keyIndex == 1) {
            MainActivity context = MainActivity.getInstance();
            if (context != null) {
                context.showSettings();
            }
        }
    }

    /**
     * Estimates the pixel scroll assuming rows of equal height: first visible position times row
     * height minus the first row's top. Example: position 3, height 200, top -50 gives 650. An
     * empty list gives 0.
     */
    private int getScrollY1() {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }
}
