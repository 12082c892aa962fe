/*
 * Draws the dialer's on-screen keyboard onto a Canvas in three layers: key backgrounds (hex or
 * rectangular), then each key's label or sprite, then the press animation on top. The constructor
 * fills a static table of sprite asset paths indexed by the SYS_* constants. init preloads those
 * paths through ResourceUtil and derives the icon scale from the key step size and the delete
 * sprite's width. draw chooses each key's text and sends character keys to drawSimbols, which
 * picks a text size and baseline offset by character class, and other key types to drawSystemKeys.
 * Per-key state passes between these methods in the fields tmp, tempKey, keyType, keyboard and
 * isExtraChars, so those fields hold meaningful values only during a draw pass.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.obnevik.androiddialer.ResourceUtil;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.ShiftKeyBehavior;
import com.obnevik.androiddialer.contacts.ContactsFilter;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageSuggestion;

import java.util.ArrayList;
import java.util.List;

public class KbView extends KbViewBase {

    public static final double SMALL_KEYS_SCALE_UP = 2;
    public static final double SMALL_KEYS_SCALE_DOWN = 3;
    /**
     * Character of the key currently being drawn, which picks drawSimbols' size and offset branch;
     * 0 means no single representative character, so the text goes to the default branch.
     */
    char tempKey;

    private Paint paintLanguageTime;
    private final int LANG_SHOW_TIMEOUT = 500;
    private final int LANG_SHOW_TIMEOUT_KEYBOARD = 1000;
    /**
     * Wall-clock deadline in milliseconds set by startDrawLanguage and compared by isNeedDrawEnd.
     */
    private long drawLanguageTime;

    Paint paintText;

    /**
     * bounds.top of the text "1" measured at the key font size; it is negative because it lies
     * above the baseline, so subtracting it moves the default baseline downward.
     */
    double boundstop;
    private ContactsFilter contactsFilter;

    /**
     * Indices into systemBitmaps; the largest, 56, fits the table length of 57. Indices that are
     * given no path keep a null slot, and init skips null slots when loading.
     */
    private final int SYS_SPRITES_SPACE = 0;
    private final int SYS_SPRITES_123 = 1;
    private final int SYS_SPRITES_ABC = 2;
    private final int SYS_SPRITES_DELETE = 3;
    private final int SYS_SPRITES_CAP1 = 6;
    private final int SYS_SPRITES_CAP2 = 7;
    private final int SYS_SPRITES_CAP3 = 8;
    private final int SYS_SPRITES_SMILE = 15;
    private final int SYS_SPRITES_SMILE_ANIM = 16;
    private final int SYS_SPRITES_SMILE_SPORT = 17;
    private final int SYS_SPRITES_SMILE_FOOD = 18;
    private final int SYS_SPRITES_SMILE_TRANS = 19;
    private final int SYS_SPRITES_SMILE_OTHER = 20;
    private final int SYS_SPRITES_SPACE2 = 21;
    private final int SYS_SPRITES_SPACE_MATERIAL = 22;
    private final int SYS_SPRITES_DELETE_MATERIAL = 23;
    private final int SYS_SPRITES_ENTER_MATERIAL = 24;
    private final int SYS_SPRITES_LEFT = 25;
    private final int SYS_SPRITES_RIGHT = 26;
    private final int SYS_SPRITES_LANGUAGE = 27;
    private final int SYS_SPRITES_LEMMA = 28;
    private final int SYS_SPRITES_SETTING = 29;
    private final int SYS_SPRITES_COPY = 30;
    private final int SYS_SPRITES_PASTE = 31;
    private final int SYS_SPRITES_CURSOR = 32;
    private final int SYS_SPRITES_NUMBERS = 33;
    private final int SYS_SPRITES_CURSOR_UP = 34;
    private final int SYS_SPRITES_CURSOR_DOWN = 35;
    private final int SYS_SPRITES_CURSOR_START = 36;
    private final int SYS_SPRITES_CURSOR_END = 37;
    private final int SYS_SPRITES_SELECT_ALL = 38;
    private final int SYS_SPRITES_SELECT = 39;
    private final int SYS_SPRITES_CUT = 40;
    private final int SYS_SPRITES_CURSOR_LEFT = 41;
    private final int SYS_SPRITES_CURSOR_RIGHT = 42;
    private final int SYS_SPRITES_HIDE_KEYBOARD = 43;
    private final int SYS_SPRITES_FULL_KEYBOARD = 44;
    private final int SYS_SPRITES_CONTROL_KEYBOARD = 45;
    private final int SYS_SPRITES_SELECT_KEYBOARD = 46;
    private final int SYS_SPRITES_INCREASE_HEIGHT = 47;
    private final int SYS_SPRITES_REDUCE_HEIGHT = 48;
    private final int SYS_SPRITES_DICTIONARY = 49;
    private final int SYS_SPRITES_SELECT_ON_MOVE = 50;
    private final int SYS_SPRITES_SPACE_EMPTY = 51;
    private final int SYS_SPRITES_SPACE_1_EMPTY = 52;
    private final int SYS_SPRITES_SEND_NEW = 53;
    private final int SYS_SPRITES_NEXT_NEW = 54;
    private final int SYS_CIRCLE_PERSIAN = 55;
    private final int SYS_SPRITES_SEPARATION = 56;

    private static final int SYS_SPRITE_ENTER = 4;
    private static final int SYS_SPRITE_DONE = 5;
    private static final int SYS_SPRITES_SEARCH = 9;
    private static final int SYS_SPRITES_SEND = 10;
    private static final int SYS_SPRITES_ARROW_LEFT = 11;
    private static final int SYS_SPRITES_ARROW_RIGHT = 12;
    private static final int SYS_SPRITES_KEYBOARD = 13;
    private static final int SYS_SPRITES_SPEECH = 14;

    /**
     * Static, so every KbView shares these tables, and each constructor call clears and refills
     * them.
     */
    private static String[] systemBitmaps = new String[57];
    private static Bitmap[] systemBitmapsDrawable = new Bitmap[43];
    /**
     * Static scratch rectangle that every getTextBounds call in this class writes into; read it
     * straight after measuring, because the next measurement overwrites it.
     */
    private static Rect bounds = new Rect();

    /**
     * Global multiplier applied to most label sizes, baseline offsets and the standard sprite
     * scale (scale*extraScale).
     */
    public static float extraScale = 0.8f;
    /**
     * Multiplies sprite RGB by the system colour and adds nothing, so white sprites come out in
     * that colour; init and updateColor rebuild it whenever the setting may have changed.
     */
    public static LightingColorFilter filterSystemKeys = new LightingColorFilter(Settings.sysBackColor(), 0);

    /**
     * Reused for each sprite draw so no Rect is allocated per key.
     */
    protected Rect dst = new Rect(), dst2 = new Rect();

    Paint paintMove = new Paint();
    private double newWidth, newHeight;
    public boolean showOnlyBigKeys;
    private double scale2;
    private Rect srcSystem;

    /**
     * Assigned to keyboard when data is not a KbLayout, which makes isExtraChars false.
     */
    final List<String> emptyList = new ArrayList<String>();
    final String tempOne = "1";
    boolean isExtraChars;
    /**
     * Keyboard type used to pick each key's character; draw switches Small to Big when
     * showOnlyBigKeys is set.
     */
    KbData.KeyboardType keyboardTypeToShow;
    /**
     * Extra-character list indexed by key index, refreshed by draw and isExtraChars and returned
     * by getKeyboard.
     */
    List<String> keyboard;

    String tmp;
    final String strEmpty = "";
    KeyInfo.KeyType keyType;

    float[] hsv = new float[3];
    Path pathMove = new Path();
    /**
     * A multiplier of all-ones with no add leaves sprite colours unchanged; the shadow copies are
     * drawn with it.
     */
    private LightingColorFilter filterWhite = new LightingColorFilter(0xFFFFFFFF, 0);
    private final String str123 = "123";
    private final String str1_1 = "1/2";
    private final String str1_2 = "2/2";
    private final String strGo = "Go";
    private final String strNext = "Next";
    private final String strPrev = "Prev";
    private final String strSend = "Send";
    private Bitmap bitmapSystemKey = null;
    private ColorFilter filter = new LightingColorFilter(Settings.backColor, 0);
    private ColorFilter filterExtraKeys = new LightingColorFilter(Settings.sysBackColor(), 0);
    /**
     * data cast to KbLayout when it is one, otherwise null.
     */
    private KbLayout layout;

    /**
     * Resets both static tables and fills the path table; nothing is decoded here, because init
     * loads the paths.
     */
    public KbView(KbData data, Context context)
    {
        super(data, context);
        layout = data instanceof KbLayout ? (KbLayout) data : null;

        for (int i = 0 ; i < systemBitmaps.length ; i++)
        {
            systemBitmaps[i] = null;
        }

        for (int i = 0 ; i < systemBitmapsDrawable.length ; i++)
        {
            systemBitmapsDrawable[i] = null;
        }

        systemBitmaps[SYS_SPRITES_SPACE] = "Images/sys_keyboard_space.png";
        systemBitmaps[SYS_SPRITES_SPACE2] = "Images/sys_keyboard_space2.png";

        systemBitmaps[SYS_SPRITES_DELETE] = "Images/sys_keyboard_delete.png";
        systemBitmaps[SYS_SPRITE_ENTER] = "Images/sys_keyboard_enter.png";
        systemBitmaps[SYS_SPRITE_DONE] = "Images/sys_keyboard_done.png";
        systemBitmaps[SYS_SPRITES_CAP1] = "Images/1.png";
        systemBitmaps[SYS_SPRITES_CAP2] = "Images/2.png";
        systemBitmaps[SYS_SPRITES_CAP3] = "Images/3.png";
        systemBitmaps[SYS_SPRITES_SEARCH] = "Images/sys_search.png";
        systemBitmaps[SYS_SPRITES_SPACE_MATERIAL] = "Images/sys_keyboard_space0.png";
        systemBitmaps[SYS_SPRITES_DELETE_MATERIAL] = "Images/sys_keyboard_delete0.png";
        systemBitmaps[SYS_SPRITES_ENTER_MATERIAL] = "Images/sys_keyboard_enter0.png";
        systemBitmaps[SYS_SPRITES_SPEECH] = "Images/speech.png";
        systemBitmaps[SYS_SPRITES_SMILE] = "Images/changeSmile.png";

        systemBitmaps[SYS_SPRITES_ARROW_LEFT] = "Images/arrow_left.png";
        systemBitmaps[SYS_SPRITES_ARROW_RIGHT] = "Images/arrow_right.png";

        systemBitmaps[SYS_SPRITES_SMILE_ANIM] = "Images/anim.png";
        systemBitmaps[SYS_SPRITES_SMILE_FOOD] = "Images/food.png";
        systemBitmaps[SYS_SPRITES_SMILE_SPORT] = "Images/sport.png";
        systemBitmaps[SYS_SPRITES_SMILE_TRANS] = "Images/trans.png";
        systemBitmaps[SYS_SPRITES_SMILE_OTHER] = "Images/other.png";


        systemBitmaps[SYS_SPRITES_LANGUAGE] = "Images/language.png";
        systemBitmaps[SYS_SPRITES_LEMMA] = "Images/food.png";

        systemBitmaps[SYS_SPRITES_SETTING] = "Images/settings.png";
        systemBitmaps[SYS_SPRITES_COPY] = "Images/content_copy.png";
        systemBitmaps[SYS_SPRITES_PASTE] = "Images/content_paste.png";
        systemBitmaps[SYS_SPRITES_CURSOR] = "Images/cursor.png";
        systemBitmaps[SYS_SPRITES_NUMBERS] = "Images/numbers.png";

        systemBitmaps[SYS_SPRITES_CURSOR_UP] = "Images/cursor_up.png";
        systemBitmaps[SYS_SPRITES_CURSOR_DOWN] = "Images/cursor_down.png";

        systemBitmaps[SYS_SPRITES_CURSOR_START] = "Images/cursor_start.png";
        systemBitmaps[SYS_SPRITES_CURSOR_END] = "Images/cursor_end.png";

        systemBitmaps[SYS_SPRITES_SELECT_ALL] = "Images/select_on.png";
        systemBitmaps[SYS_SPRITES_SELECT] = "Images/select_off.png";
        systemBitmaps[SYS_SPRITES_CUT] = "Images/cut.png";

        systemBitmaps[SYS_SPRITES_CURSOR_LEFT] = "Images/cursor_left.png";
        systemBitmaps[SYS_SPRITES_CURSOR_RIGHT] = "Images/cursor_right.png";

        systemBitmaps[SYS_SPRITES_HIDE_KEYBOARD] = "Images/keyboard_hide.png";
        systemBitmaps[SYS_SPRITES_FULL_KEYBOARD] = "Images/fullscreen.png";
        systemBitmaps[SYS_SPRITES_CONTROL_KEYBOARD] = "Images/control.png";
        systemBitmaps[SYS_SPRITES_SELECT_KEYBOARD] = "Images/keyboard.png";
        systemBitmaps[SYS_SPRITES_INCREASE_HEIGHT] = "Images/increase_height.png";
        systemBitmaps[SYS_SPRITES_REDUCE_HEIGHT] = "Images/reduce_height.png";
        systemBitmaps[SYS_SPRITES_DICTIONARY] = "Images/dictionary.png";

        systemBitmaps[SYS_SPRITES_SELECT_ON_MOVE] = "Images/select_off_2.png";
        systemBitmaps[SYS_SPRITES_SPACE_EMPTY] = "Images/sys_keyboard_space_1.png";
        systemBitmaps[SYS_SPRITES_SPACE_1_EMPTY] = "Images/sys_keyboard_space0_1.png";
        systemBitmaps[SYS_SPRITES_SEND_NEW] = "Images/ic_send.png";
        systemBitmaps[SYS_SPRITES_NEXT_NEW] = "Images/ic_keyboard_tab.png";
        systemBitmaps[SYS_CIRCLE_PERSIAN] = "Images/dotted_shape.png";
        systemBitmaps[SYS_SPRITES_SEPARATION] = "Images/separation.png";
    }

    public void setContactsFilter(ContactsFilter s) {
        contactsFilter = s;
    }

    /**
     * super.init runs first; then the static bitmap slots are recycled and nulled, so a second
     * init never recycles the same Bitmap twice.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        for (int i = 0 ; i < systemBitmapsDrawable.length ; i++)
        {
            if (systemBitmapsDrawable[i] != null)
            {
                systemBitmapsDrawable[i].recycle();
                systemBitmapsDrawable[i] = null;
            }
        }

        // Preloads every non-null path; the drawing methods later fetch these entries with a null
        // Context.
        for (int i = 0 ; i < systemBitmaps.length ; i++)
        {
            if (systemBitmaps[i] != null)
                ResourceUtil.Instance.load(context, systemBitmaps[i]);
        }

        // The delete sprite's width is the reference size for scale, so every sprite is sized
        // relative to it.
        Bitmap imgSystemKeyDelete = ResourceUtil.Instance.get(context, systemBitmaps[SYS_SPRITES_DELETE]).bitmap;
        float scaleX = data.getStepX(), scaleY = data.getStepY();
        // Smaller key step times 0.8/128; for steps of 120 by 90 this gives 90*0.8/128 = 0.5625.
        scaleSmile = (scaleX > scaleY) ? scaleY : scaleX;
        scaleSmile = scaleSmile * 0.8f / 128.0;
        // Handle if screen is bigger in width than in height
        float leftStepX = data.getStepX(), seccondStepY = data.getStepY() * 1.5f;
        boolean isBig = leftStepX > seccondStepY ? true : false;
        scaleX = leftStepX;
        scaleY = seccondStepY;
        scaleBitmapWidth = imgSystemKeyDelete.getWidth();
        // Smaller of the two values times 0.33 over the sprite width; with 100, 120 and a 64 px
        // sprite, scale = 33/64 ≈ 0.516, and the delete icon then draws at 64*0.516*0.8*2 ≈ 52.8
        // px wide.
        scale = (scaleX > scaleY) ? scaleY * 0.33f / scaleBitmapWidth : scaleX * 0.33f / scaleBitmapWidth;

        // Wide keys in rounded-corner style 2 get sprites 15% smaller.
        if (isBig && Settings.roundedCorners == 2)
            scale *= 0.85f;

        paintLanguageTime = new Paint();

        // Set only when the layout starts unshifted and drawCapKeys is on; draw then shows
        // upper-case labels on the small keyboard.
        showOnlyBigKeys = false;
        if (data.startShiftState == ShiftKeyBehavior.StartShiftState.Normal)
            if (Settings.drawCapKeys)
                showOnlyBigKeys = true;

        // The filters are rebuilt from Settings here because the colours may have changed since
        // construction.
        filterSystemKeys = new LightingColorFilter(Settings.sysBackColor(), 0);

        filter = new LightingColorFilter(0xFFCCCCCC, 0);
        filterExtraKeys = new LightingColorFilter(0xFFeeeeee, 0);
    }

    /**
     * Same computation as in draw: true only when data is a KbLayout whose extra-character list is
     * non-null and non-empty; as a side effect it updates keyboard, which getKeyboard returns.
     */
    public boolean isExtraChars()
    {
        if (data instanceof KbLayout)
        {
            keyboard = ((KbLayout) data).getExtraChars();
        }
        else
            keyboard = emptyList;
        isExtraChars = true;
        if ((keyboard == null) || (keyboard.isEmpty())) isExtraChars = false;
        return isExtraChars;
    }

    public List<String> getKeyboard() {
        return keyboard;
    }

    /**
     * The order of the layers matters: backgrounds go first, labels over them, and the press
     * animation last so that nothing covers it.
     */
    @Override
    public void draw(Canvas canvas) {

        // Hex backgrounds are used only for rounded-corner styles below 4; every other case draws
        // rectangles.
        if (KbView.data.isHexStyle() && Settings.roundedCorners < 4) {
            drawHexBoard(canvas, 0, 0);
        }
        else
            drawRectBoard(canvas);

        // Recomputed every frame so the labels follow the current extra-character list.
        if (data instanceof KbLayout)
        {
            keyboard = ((KbLayout) data).getExtraChars();
        }
        else
            keyboard = emptyList;
        isExtraChars = true;
        if ((keyboard == null) || (keyboard.isEmpty())) isExtraChars = false;

        paintText = Paints.getPaints().getPaintText();
        keyboardTypeToShow = data.getKeyboardType();
        if ((keyboardTypeToShow == KbData.KeyboardType.KeyboardTypeSmall) && showOnlyBigKeys)
            keyboardTypeToShow = KbData.KeyboardType.KeyboardTypeBig;

        // Measures "1" once per frame to obtain boundstop, which the default branch of drawSimbols
        // uses to place its baseline.
        tmp = "1";
        paintText.setTextSize((float)KbView.data.getFontKeyHeight());
        paintText.getTextBounds(tmp, 0, tmp.length(), bounds);
        boundstop = bounds.top;

        for (KeyInfo key : KbView.data.getCurrentKeyboardKeys()) {
            // The key type comes from the static current keyboard type, not keyboardTypeToShow, so
            // the Small-to-Big switch changes labels only.
            keyType = key.getKeyType(KbData.getKeyboardType());
            if (keyType != KeyInfo.KeyType.Char) {
                drawSystemKeys(canvas, key, paintText);
                continue;
            }

            // drawSystemKeys may have left a colour filter on this shared paint, so both text and
            // filter are reset before each character key.
            tmp = "";
            paintText.setColorFilter(null);
            paintText.setColor(Settings.keyColor);
            char ch = key.getChar(keyboardTypeToShow);

            // In list mode, the text comes from the current page; a prediction for this key index
            // replaces it only on page 0, and tempKey 0 then sends it to the default branch.
            if ((key.isListStr()) && layout.isShowListChars())
            {
                tmp = key.getCharByList(KbData.numberPage);
                String predictChar = LanguageSuggestion.getSuggestion(key.getIndex(), ((LanguageListInterface)KeyboardHelper.currentLanguage).getPredictExtras());
                if ((tmp != null) && (tmp.length() > 0))
                    tempKey = tmp.charAt(0);
                else
                    tempKey = ch;
                if (predictChar != null)
                {
                    if (KbData.numberPage == 0)
                    {
                        tmp = predictChar;
                        tempKey = 0;
                    }
                }
            }
            else
            {
                tmp = key.getCharString(keyboardTypeToShow);
                if ((tmp != null) && (tmp.length() > 0))
                    tempKey = tmp.charAt(0);
                else
                    tempKey = ch;

                // A three-character string that starts with a space uses its middle character as
                // the representative, so " x " selects the branch for 'x'.
                if ((tempKey == ' ') && (tmp.length() == 3))
                    tempKey = tmp.charAt(1);

                // Keys with no character draw nothing.
                if (tempKey == 0) continue;
                if (tmp == null)
                    tmp = tempKey+"";
            }
            double fontHeight = KbView.data.getFontKeyHeight();

            // The extra-character list overrides every text chosen above; keys whose index is past
            // the end of the list are not drawn at all. Empty or multi-character entries set
            // tempKey to 0.
            if (isExtraChars)
            {
                if (key.getIndex() >= keyboard.size())
                    continue;
                tmp = keyboard.get(key.getIndex());
                if ((!tmp.isEmpty()) && (tmp.length() <= 1))
                    tempKey = tmp.charAt(0);
                else
                    tempKey = 0;
            }

            paintText.setTextAlign(Paint.Align.CENTER);
            // drawSimbols reads tmp and tempKey from the fields set above.
            drawSimbols(key, ch, fontHeight, canvas);
        }

        pressAnimation.draw(canvas);
    }

    /**
     * With showEmptyKeys on, a missing key keeps its hue but gets alpha 60 of 255, roughly 24%
     * opacity; otherwise the colour is unchanged.
     */
    private int getKeyColor(boolean isExist) {
        int keyColor = Settings.keyColor;
        if (Settings.showEmptyKeys) {
            if (!isExist) {
                Color.colorToHSV(keyColor, hsv);
                keyColor = Color.HSVToColor(60, hsv);
            }
        }
        return keyColor;
    }

    /**
     * Key x and y are the key centre. The first matching branch wins, so a character found in two
     * sets takes the earlier branch. Each branch sizes the text as a multiple of fontHeight and
     * moves the baseline away from the centre.
     */
    private void drawSimbols(KeyInfo key, char ch, double fontHeight, Canvas canvas) {
        // With extra characters, whether the key exists comes from the contacts filter's answer
        // for its text rather than from the key. Keys that do not exist are drawn, faded, only
        // when showEmptyKeys is on.
        boolean isExist = key.isExist;
        if (isExtraChars)
            isExist = contactsFilter.isKeyExist(tmp);

        if ((Settings.showEmptyKeys)||(isExist)) {
            paintText.setTextAlign(Paint.Align.CENTER);
            double x = key.getX(), y = key.getY();

            int color = getKeyColor(isExist);
            paintText.setColor(color);
            if (isExtraChar(key, key.getIndex()))
            {
                // In rounded-corner style 3, extra-character keys get their text in the system
                // colour.
                if (Settings.roundedCorners == 3) paintText.setColor(Settings.sysBackColor());
            }
            // The period is drawn at 3 times fontHeight and lowered by 0.4 fontHeight, with a
            // white copy offset 2 px behind it when shadows are on.
            if ((tempKey == '.') && (ch != KeyInfo.KEY_USE_STRING))
            {
                paintText.setTextSize((float) (3 * fontHeight));
                y += fontHeight * 0.40;
                if ((isExist) && (Settings.showShadow))
                {
                    paintText.setColor(0xFFFFFFFF);
                    canvas.drawText(tmp, (int) x + 2, (int) y + 2, paintText);
                }
                paintText.setColor(color);
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            }
            else if (tempKey == ',') {
                paintText.setTextSize((float) (2.5f * fontHeight) * (1));
                y += fontHeight * 0.2;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            }
            else if (isNeedScaleUpKey(tempKey))
            {
                // Quote marks are drawn at twice fontHeight and lowered by 1.2 font heights for
                // styles below 4, otherwise by 1.
                paintText.setTextSize((float) (2 * fontHeight));
                canvas.drawText(tmp,
                        (int) x, (int) (y + fontHeight * ((Settings.roundedCorners < 4) ? 1.2f : 1)), paintText );
            }
            else if (tempKey == '+') {
                // For example, fontHeight 40 and extraScale 0.8 give size 48 with the baseline 16
                // px below the centre.
                paintText.setTextSize((float) (1.5f * fontHeight) * extraScale * (1));
                canvas.drawText(tmp,
                        (int) x, (int) (y + fontHeight * 0.5 * extraScale * (1)), paintText);
            }
            else if (tempKey == '#') {
                paintText.setTextSize((float) (1.2f * fontHeight) * extraScale * (1));
                y += fontHeight * 0.4f;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            }
            else if (tempKey == '*') {
                paintText.setTextSize((float) (1.8f * fontHeight) * extraScale * (1));
                canvas.drawText(tmp,
                        (int) x, (int) (y + extraScale * fontHeight * 0.9f * (1)), paintText);
            }
            else if (tempKey == '-') {
                paintText.setTextSize((float) fontHeight * 2f * extraScale);
                y += fontHeight * 0.6;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            }
            else if (tempKey == '\u0301') {
                paintText.setTextSize((float) fontHeight);
                y += fontHeight * 0.2;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (tempKey == '_') {
                paintText.setTextSize((float) fontHeight * extraScale);
                y += fontHeight * 0.25f;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (isLaotianUp(tempKey))
            {
                // Both Laotian branches use 1.5 times the size and shift right by 2.5% of swidth;
                // the up set drops 0.8 font heights and the down set 0.3.
                paintText.setTextSize((float) fontHeight * 1.5f);
                canvas.drawText(tmp,
                        (int) (x+KbView.data.swidth*0.025), (int) (y + 0.80f * fontHeight), paintText );
            }
            else if (isLaotianDown(tempKey))
            {
                paintText.setTextSize((float) fontHeight * 1.5f);
                canvas.drawText(tmp,
                        (int) (x+KbView.data.swidth*0.025), (int) (y + 0.3 * fontHeight), paintText );
            }
            else if (isUpThaiChar(tempKey)) {
                paintText.setTextSize((float) fontHeight * 1.2f);
                y += fontHeight * 0.2;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (isHebrewChar(tempKey)) {
                paintText.setTextSize((float) fontHeight * 2.0f);
                y -= fontHeight * 0.2f;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (isHebrewUpChar(tempKey)) {
                paintText.setTextSize((float) fontHeight * 2.0f);
                y += fontHeight * 1.5f;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (tmp.equals("\u094b\u0902")) {
                // fontHeight is truncated to an int before it is scaled.
                paintText.setTextSize((int)fontHeight * extraScale * 0.8f);
                y += fontHeight * 0.35f;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (tempKey == 0x5BC) {
                // Code point 0x5BC is drawn at twice the size and lowered one full font height.
                paintText.setTextSize((float) fontHeight * 2);
                y += fontHeight;
                canvas.drawText(tmp, (int) x, (int) y, paintText);
            } else if (isDownThaiChar(tempKey)) {
                paintText.setTextSize((float) fontHeight * 1.2f);
                canvas.drawText(tmp, (int) x, (int) (y + fontHeight * 0.7), paintText);
            } else if (isLeftChar(tempKey)) {
                paintText.setTextSize((float) fontHeight);
                canvas.drawText(tmp,
                        (int) (x-KbView.data.swidth*0.007), (int) (y + fontHeight * 0.4), paintText );
            } else if (isRightChar(tempKey)) {
                paintText.setTextSize((float) fontHeight);
                canvas.drawText(tmp,
                        (int) (x+KbView.data.swidth*0.007), (int) (y + fontHeight * 0.4), paintText );
            } else if ((tempKey == '\u309c') || (tempKey == '\u309b'))
            {
                // These two marks are shifted right by 3% of swidth and lowered by 1.2 font
                // heights.
                paintText.setTextSize((float) (2.0f * fontHeight) * extraScale);
                canvas.drawText(tmp,
                        (int) (x+KbView.data.swidth*0.03), (int) (y + fontHeight * 1.2), paintText );
            } else if ((tempKey == '\u3002') || (tempKey == '\u3001'))
            {
                // These two marks are nudged right by a tenth of the scaled font height and
                // lowered by a quarter of extraScale times |boundstop|.
                paintText.setTextSize((float) fontHeight * extraScale * 1.5f);
                canvas.drawText(tmp,
                        (int) (x+fontHeight*extraScale*0.1), (int) (y - extraScale*0.5 * boundstop/2), paintText );
            }
            else {
                // Default size is extraScale*0.8*fontHeight; for example, 0.8*0.8*40 = 25.6.
                paintText.setTextSize((float) (extraScale * fontHeight * 0.8f));
                // Baseline that centres the glyph vertically on the key
                int yBase = (int) (y - extraScale * boundstop / 2.0);
                int yOffset = 0;
                // Multi-character labels shrink to fit 90% of stepX: with stepX 100 and text 150
                // px wide, koeff is 0.6 and 25.6 becomes 15.36. They are also raised 0.1
                // fontHeight, because yOffset is subtracted from the baseline.
                if (tmp.length() > 1) {
                    paintText.getTextBounds(tmp, 0, tmp.length(), bounds);
                    double koeff = data.stepX * 0.9 / bounds.width();
                    if (koeff < 1)
                        paintText.setTextSize((float) (extraScale * fontHeight * 0.8f * koeff));
                    yOffset = (int) (fontHeight * 0.1f);
                }

                // The dotted circle is drawn first so the mark sits over it; marks outside
                // isDownPersianKey get yOffset -0.4 fontHeight, which lowers them by that amount.
                if (isPersianKey(tempKey)) {
                    // drawDottedCircle leaves filterSystemKeys on the paint, so the mark drawn
                    // next is tinted by it too.
                    drawDottedCircle(canvas, key, paintText);

                    paintText.setTextSize((float) fontHeight * 1.6f);
                    if (isDownPersianKey(tempKey))
                        yOffset = (0);
                    else
                        yOffset = (int) (-fontHeight * 0.4);

                    canvas.drawText(tmp, (int) x, yBase - yOffset, paintText);
                }
                else
                if (isYakut(tmp))
                {
                    canvas.drawText("\u0301", 1.03f*(float)(int)x, yBase*0.9f - yOffset, paintText);
                    canvas.drawText(tmp.charAt(0)+"", (float)(int)x, yBase - yOffset, paintText);
                }
                else
                if (isYakutLeft(tmp))
                {
                    // Same split, but the mark goes right by 1.7% of swidth instead of scaling x.
                    canvas.drawText("\u0301", (float)(int)(x+KbView.data.swidth*0.017), yBase*0.9f - yOffset, paintText);
                    canvas.drawText(tmp.charAt(0)+"", (float)(int)x, yBase - yOffset, paintText);
                }
                else {
                    if ((isExist)&&(Settings.showShadow)) {
                        paintText.setColor(0xFFFFFFFF);
                        canvas.drawText(tmp, (int) x + 2, yBase - yOffset + 2, paintText);
                    }
                    paintText.setColor(color);
                    canvas.drawText(tmp, (int) x, yBase - yOffset, paintText);
                }

                // After the glyph, a dot at fontHeight size is added in the system colour, 4% of
                // swidth left of centre and 0.3 fontHeight above.
                if (isExtraArabic(tempKey))
                {
                    paintText.setTextSize((float) (fontHeight) * 1.0f);
                    paintText.setColor(Settings.sysBackColor());
                    canvas.drawText(".",
                            (int) (x-KbView.data.swidth*0.04), (int) (y - yOffset - fontHeight*0.3), paintText);
                }
            }
        }

    }

    /**
     * Each of these predicates needs both a listed code point and the matching LocaleHelper
     * language, so the same code point under another locale falls through to the later branches.
     */
    boolean isLaotianUp(char tempKey) {
         return ((tempKey == 0xEB6)||(tempKey == 0xEB7)||(tempKey == 0xECC)||(tempKey == 0xECA)||(tempKey == 0xEC9)||
                 (tempKey == 0xECB)||(tempKey == 0xEBB)||
                 (tempKey == 0xEB5)||(tempKey == 0xECD)||(tempKey == 0xEB4)||(tempKey == 0xEB1)||
                 (tempKey == 0xEC9)||(tempKey == 0xEC8))
                 &&(LocaleHelper.isLaotian());
    }

    boolean isLaotianDown(char tempKey) {
        return ((tempKey == 0xEBC)||(tempKey == 0xEB8)||
                (tempKey == 0xEB9))
                &&(LocaleHelper.isLaotian());
    }

    /**
     * Exact whole-string comparisons against the listed pairs; any other text, including a lone
     * first character, returns false.
     */
    boolean isYakut(String text) {
        return ((text.equals("\u0415\u0301"))||(text.equals("\u042f\u0301"))||(text.equals("\u042e\u0301"))||(text.equals("\u04b6\u0301"))||(text.equals("\u041e\u0301")));
    }

    boolean isYakutLeft(String text) {
        return ((text.equals("\u0410\u0301"))||(text.equals("\u0423\u0301"))||(text.equals("\u0418\u0301"))||(text.equals("\u042d\u0301"))||(text.equals("\u042b\u0301")));
    }

    boolean isLeftChar(char tempKey) {
        return ((tempKey == 0x3010)||(tempKey == 0x3014)||(tempKey == 0x300C)||(tempKey == 0x300E))&&(LocaleHelper.isJapan()||LocaleHelper.isJapanKanji());
    }

    boolean isRightChar(char tempKey) {
        return ((tempKey == 0x3011)||(tempKey == 0x3015)||(tempKey == 0x300D)||(tempKey == 0x300F))&&(LocaleHelper.isJapan()||LocaleHelper.isJapanKanji());
    }

    boolean isHebrewChar(char tempKey) {
        return ((tempKey == 0x5B5)||(tempKey == 0x5B4)||(tempKey == 0x5B1)||(tempKey == 0x5B6)||(tempKey == 0x5B2)||
                (tempKey == 0x5B7)||(tempKey == 0x5BB)||(tempKey == 0x5B8)||(tempKey == 0x5B3))&&LocaleHelper.isHebrew();
    }

    boolean isHebrewUpChar(char tempKey) {
        return ((tempKey == 0x5AB)||(tempKey == 0x5F2)||(tempKey == 0x5BF))&&LocaleHelper.isHebrew();
    }

    boolean isUpThaiChar(char tempKey) {
        return ((tempKey == 0x0E3A)||(tempKey == 0x0E39)||(tempKey == 0x0E38))&&LocaleHelper.isThai();
    }

    boolean isDownThaiChar(char tempKey) {
        return ((tempKey == 0x0E4A)||(tempKey == 0x0E4B)||(tempKey == 0x0E47)||(tempKey == 0x0E4C)||
                (tempKey == 0x0E36)||(tempKey == 0x0E4D)||(tempKey == 0x0E35)||(tempKey == 0x0E31)||(tempKey == 0x0E48)||
                (tempKey == 0x0E49)||(tempKey == 0x0E34)||(tempKey == 0x0E37))&&LocaleHelper.isThai();
    }

    /**
     * Keys matched here get the extra dot drawn after their glyph in the default branch.
     */
    boolean isExtraArabic(char tempKey) {
        return ((tempKey == 0x62C)||(tempKey == 0x634)||(tempKey == 0x64A)||
                (tempKey == 0x628)||(tempKey == 0x644)||
                (tempKey == 0x627)||(tempKey == 0x643)||(tempKey == 0x649)||
                (tempKey == 0x632)
                )
                &&(LocaleHelper.isArabic());
    }

    /**
     * Draws the rectangle outline with a 4 px stroke in the system colour using the base's
     * corEffectRect, then a filled vertical double-headed arrow. For a 200 by 100 rect with top 0:
     * y=25, x=40, heads 36 wide and 10 tall, shaft 12 wide from 25 to 65, and bars 10 tall above
     * 25 and below 65.
     */
    public void drawMove(Canvas canvas, Rect toSelectPattern){

        paintMove.setColor(Settings.sysBackColor());
        paintMove.setPathEffect(corEffectRect);
        paintMove.setStyle(Paint.Style.STROKE);
        paintMove.setStrokeWidth(4);
        paintMove.setAntiAlias(true);
        paintMove.setFilterBitmap(true);
        paintMove.setDither(true);

        canvas.drawRect(toSelectPattern, paintMove);

        paintMove.setStyle(Paint.Style.FILL);
        float y = toSelectPattern.top + toSelectPattern.height()*0.25f; // 25%
        float x = toSelectPattern.width()*0.20f; // 20%
        float width1 = toSelectPattern.width()*0.18f;
        float width2 = width1/6f;
        float height1 = toSelectPattern.height()*0.1f;
        float height2 = toSelectPattern.height()*0.3f;

        // Fixed 10 px thickness of the end bars, also used to extend the shaft into both heads.
        float shift = 10;

        // Upper bar
        pathMove.reset();
        pathMove.moveTo(x - width1/2, y);
        pathMove.lineTo(x - width1/2, y - shift);
        pathMove.lineTo(x + width1/2, y - shift);
        pathMove.lineTo(x + width1/2, y);
        pathMove.close();
        canvas.drawPath(pathMove, paintMove);

        // Upper arrow head
        pathMove.reset();
        pathMove.moveTo(x, y);
        pathMove.lineTo(x - width1/2, y + height1);
        pathMove.lineTo(x + width1/2, y + height1);
        pathMove.close();
        canvas.drawPath(pathMove, paintMove);

        // Shaft
        pathMove.reset();
        pathMove.moveTo(x - width2, y + height1 - shift);
        pathMove.lineTo(x - width2, y + height2 + shift);
        pathMove.lineTo(x + width2, y + height2 + shift);
        pathMove.lineTo(x + width2, y + height1 - shift);
        pathMove.close();
        canvas.drawPath(pathMove, paintMove);

        // Lower arrow head
        float bottom = y + (height2 + height1);
        pathMove.reset();
        pathMove.moveTo(x, bottom);
        pathMove.lineTo(x - width1/2, bottom - height1);
        pathMove.lineTo(x + width1/2, bottom - height1);
        pathMove.close();
        canvas.drawPath(pathMove, paintMove);

        // Lower bar
        pathMove.reset();
        pathMove.moveTo(x - width1/2, bottom);
        pathMove.lineTo(x - width1/2, shift + bottom);
        pathMove.lineTo(x + width1/2, shift + bottom);
        pathMove.lineTo(x + width1/2, bottom);
        pathMove.close();
        canvas.drawPath(pathMove, paintMove);
    }

    /**
     * Call after the system colour setting changes; sprites drawn afterwards use the new tint.
     */
    public void updateColor()
    {
        filterSystemKeys = new LightingColorFilter(Settings.sysBackColor(), 0);
    }

    /**
     * The shared text paint is reinitialised first, then set up to draw anti-aliased, filtered
     * sprites tinted by filterSystemKeys.
     */
    private void drawSystemKeys(Canvas canvas, KeyInfo key, Paint paintText)
    {
        Paints.getPaints().initPaintText();
        paintText.setAntiAlias(true);
        paintText.setDither(true);
        paintText.setFilterBitmap(true);
        paintText.setColorFilter(filterSystemKeys);
        drawSystemKeysBitmap(canvas, key, paintText);
    }

    String getType123() {
        return KeyboardHelper.get123();
    }

    /**
     * List mode shows the 1-based page over the page count, so numberPage 0 of 3 reads "1/3". Big
     * and DigitBig give "1/2", Small and DigitSmall give "2/2", and any other type "1/2".
     */
    private String getShiftString()
    {
        if (layout.isShowListChars())
        {
            return (KbData.numberPage+1)+"/"+KbData.maxNumberPage;
        }
        else
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitBig)
        {
            return "1/2";
        }
        else
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeDigitSmall)
        {
            return "2/2";
        }
        else
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig)
        {
            return "1/2";
        }
        else
        if (KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall)
        {
            return "2/2";
        }
        else
        {
            return "1/2";
        }
    }

    /**
     * TypeAbc123 keys show the 123 label on letter keyboards and the ABC label otherwise; Cap keys
     * show the page string. Delete and ChangeLanguage draw sprites at 2 and 1.5 times the standard
     * scale, and any other type returns without drawing.
     */
    private void drawSystemKeysBitmap(Canvas canvas, KeyInfo key, Paint paintText) {
        double scaleStandart = scale*extraScale;
        double x = key.getX(), y = key.getY();

        // 123
        if (keyType == KeyInfo.KeyType.TypeAbc123)
        {
            if ((KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeBig)||(KbData.getKeyboardType() == KbData.KeyboardType.KeyboardTypeSmall))
            {
                drawText(canvas, key, getType123(),paintText);
            } else
            {
                drawText(canvas, key, KeyboardHelper.getABC(), paintText);
            }
            return;
        }

        if (keyType == KeyInfo.KeyType.Cap)
        {
            tmp = getShiftString();
            drawText(canvas, key, tmp,paintText);
            return;
        }

        String titleBitmapKey = null;
        double scaleNew = scaleStandart;

        if (keyType == KeyInfo.KeyType.Delete) {
            scaleNew = scaleStandart* 2;
            titleBitmapKey = systemBitmaps[SYS_SPRITES_DELETE_MATERIAL];
        }
        else
        if (keyType == KeyInfo.KeyType.ChangeLanguage)
        {
            scaleNew = scaleStandart* 1.5f;
            titleBitmapKey = systemBitmaps[SYS_SPRITES_LANGUAGE];
        }

        if (titleBitmapKey == null)
            return;

        ResourceUtil.BitmapInfo bitmapInfo = null;
        if (keyType == KeyInfo.KeyType.Delete) {
            bitmapInfo = ResourceUtil.Instance.get(null, titleBitmapKey);
            if (bitmapInfo == null)
                return;
        }
        else
        if (keyType == KeyInfo.KeyType.ChangeLanguage)
        {
            bitmapInfo = ResourceUtil.Instance.get(null, titleBitmapKey);
            if (bitmapInfo == null)
                return;
        }
        double koeffX = bitmapInfo.getSrc().width(), koeffY = bitmapInfo.getSrc().height();

        drawActionIcon(canvas, null, keyType, paintText, x, y, scaleNew);

        // Centres the sprite on the key: the half-extents are the source size times scaleNew over
        // 2.
        dst.left = (int) (x - koeffX * scaleNew * 0.5);
        dst.top = (int) (y - koeffY * scaleNew * 0.5);
        dst.right = (int) (x + koeffX * scaleNew * 0.5);
        dst.bottom = (int) (y + koeffY * scaleNew * 0.5);

        // The shadow is the untinted sprite shifted 2 px down and right; the filter and rect are
        // then restored before the tinted sprite is drawn over it.
        if (Settings.showShadow)
        {
            ColorFilter f = paintText.getColorFilter();
            paintText.setColorFilter(filterWhite);
            dst.left += 2;
            dst.top += 2;
            dst.right += 2;
            dst.bottom += 2;

            ResourceUtil.Instance.render(canvas, bitmapInfo, dst, paintText);
            paintText.setColorFilter(f);
            dst.left -= 2;
            dst.top -= 2;
            dst.right -= 2;
            dst.bottom -= 2;
        }

        ResourceUtil.Instance.render(canvas, bitmapInfo, dst, paintText);
    }

    /**
     * Draws the dotted-circle sprite centred on the key at the standard scale, tinted by
     * filterSystemKeys; it returns without drawing if the sprite is not loaded.
     */
    void drawDottedCircle(Canvas canvas, KeyInfo key, Paint paintText) {
        double scaleStandart = scale*extraScale;

        paintText.setColorFilter(filterSystemKeys);
        double x = key.getX(), y = key.getY();

        String titleBitmapKey = systemBitmaps[SYS_CIRCLE_PERSIAN];

        ResourceUtil.BitmapInfo bitmapInfo = ResourceUtil.Instance.get(null, titleBitmapKey);
        if (bitmapInfo == null)
            return;
        double koeffX = bitmapInfo.getSrc().width(), koeffY = bitmapInfo.getSrc().height();

        dst.left = (int) (x - koeffX * scaleStandart * 0.5);
        dst.top = (int) (y - koeffY * scaleStandart * 0.5);
        dst.right = (int) (x + koeffX * scaleStandart * 0.5);
        dst.bottom = (int) (y + koeffY * scaleStandart * 0.5);

        ResourceUtil.Instance.render(canvas, bitmapInfo, dst, paintText);
    }

    private void drawActionIcon(Canvas canvas, String bitmapKey, KeyInfo.KeyType keyType, Paint paintText, double x, double y, double scaleNew) {
        if (bitmapKey != null)
        {
            if (Settings.showActionIcon)
            {
                ResourceUtil.BitmapInfo bitmapInfo = ResourceUtil.Instance.get(null, bitmapKey);
                bitmapInfo.getSrc().width();
                bitmapInfo.getSrc().height();
                ResourceUtil.Instance.render(canvas, bitmapInfo, dst2, paintText);
            }

        }
    }

    /**
     * Size is 0.8 times fontHeight times extraScale (0.75 in landscape). Text wider than 80% of
     * stepX is scaled down proportionally and measured again; for example, 100 px against a limit
     * of 80 multiplies the size by 0.8.
     */
    private void drawText(Canvas canvas, KeyInfo key, String text, Paint textPaint) {

        textPaint.setColorFilter(null);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float divisor = 0.8f;
        if (Settings.isLanscape)
            divisor = 0.75f;
        float width = data.getStepX()*0.8f;
        textPaint.setTextSize((float) (divisor * data.getFontKeyHeight()) * (extraScale));

        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Shrink text so that it fits into the key width
        float coefficient = 0.0f;
        if(bounds.width() > width) {
            textPaint.setTextSize(textPaint.getTextSize() * width / (float)bounds.width());
            textPaint.getTextBounds(text, 0, text.length(), bounds);
        }

        // Specific label strings get their baseline moved by 0.2 (or 0.15) of their measured
        // height, down for positive values and up for negative ones.
        if (text.equals("\u3131\u3134\u3137")) {
            coefficient = +bounds.height() * 0.2f;
        }
        else if (text.equals("\u0627\u0628\u062c")) {
            coefficient = -bounds.height() * 0.2f;
        }
        else
        if (text.equals("\u1000\u1001"))
        {
            coefficient = bounds.height() * 0.2f;
        }
        else
        if (text.equals("\u10d0\u10eb\u10d2"))
        {
            coefficient = -bounds.height() * 0.2f;
        }
        else
        if (text.equals("\u06f3\u06f2\u06f1"))
        {
            coefficient = bounds.height() * 0.2f;
        }
        else
        if (text.equals("\u0915\u0916\u0917"))
        {
            coefficient = bounds.height() * 0.2f;
        }
        else
        if (text.equals("\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"))
        {
            coefficient = -bounds.height() * 0.15f;
        }

        if (Settings.showShadow)
        {
            paintText.setColor(0xffffffff);
            canvas.drawText(text, (int) key.getX()+2, (int) (key.getY() + bounds.height() * 0.5 + coefficient+2), textPaint );
        }

        textPaint.setColor(Settings.sysBackColor());
        // The baseline sits half the measured text height below the key centre, so the glyph box
        // is roughly centred.
        canvas.drawText(text, (int) key.getX(), (int) (key.getY() + bounds.height() * 0.5 + coefficient), textPaint );
    }

    @Override
    public boolean isNeedDrawEnd() {
        // True until the language display deadline passes.
        if (drawLanguageTime > System.currentTimeMillis())
            return true;
        return false;
    }

    @Override
    public void drawEnd(Canvas canvas) {
    }

    private void drawRectBoard(Canvas canvas) {
        Paint p = Paints.getPaints().getPaint();
        List<KeyInfo> keys = KbView.data.getCurrentKeyboardKeys();
        for (KeyInfo key : keys) {
        }
        // With a background bitmap, every key gets a stepX by stepY tile centred on it: the system
        // colour for extra-character keys, checked by list position, and the background colour
        // otherwise.
        if (bitmap != null) {// Draw background for each key
            int index = 0;
            for (KeyInfo key : keys) {
                double x = key.getX(), y = key.getY();
                double stepX = KbView.data.getStepX(), stepY = KbView.data.getStepY();
                dst.left = (int) (x - stepX * 0.5);
                dst.top = (int) (y - stepY * 0.5);
                dst.right = (int) (x + stepX * 0.5);
                dst.bottom = (int) (y + stepY * 0.5);
                p.setColorFilter(null);
                if (isExtraChar(key,index))
                    p.setColorFilter(new LightingColorFilter(Settings.sysBackColor(), 0));
                else
                    p.setColorFilter(new LightingColorFilter(Settings.backColor, 0));
                ResourceUtil.drawBitmap(canvas, bitmap, dst, p);
                index++;
            }
        }

        else {// Draw background for system key
            // Without a bitmap, only keys flagged as extra characters for the current type get a
            // system-key background.
            for (KeyInfo key : keys) {
                if (key.isExtraChar(KbView.data.getKeyboardType())) {
                    drawRectSysKey(canvas, key);
                }
            }
        }
    }

    public boolean isPersianKey(char tempKey)
    {
        // The literal below begins with a space, so this early return keeps plain space keys out
        // of the set.
        if (tempKey == ' ') return false;

        for (char ch : " \u064b\u0656\u0670\u0653\u0650\u0659\u064f\u064e\u0655\u0654\u0652\u064d\u064c".toCharArray())
        {
            if (ch == tempKey) return true;
        }
        return false;
    }

    /**
     * The subset drawn at the default baseline instead of lower.
     */
    boolean isDownPersianKey(char tempKey)
    {
        if ((tempKey == 0x64D)||(tempKey == 0x656)||(tempKey == 0x650)||(tempKey == 0x655))
            return true;
        return false;
    }

    /**
     * Only the single and double quote characters are drawn at twice the size.
     */
    public boolean isNeedScaleUpKey(char tempKey)
    {
        if (tempKey == '\'')
            return true;
        if (tempKey == '\"')
            return true;
        return false;
    }

    /**
     * Starts the display window: isNeedDrawEnd returns true for the next 1000 ms, so a call at
     * time T keeps it true until T+1000.
     */
    @Override
    public void startDrawLanguage() {
        drawLanguageTime = System.currentTimeMillis()+LANG_SHOW_TIMEOUT_KEYBOARD;
    }
}
