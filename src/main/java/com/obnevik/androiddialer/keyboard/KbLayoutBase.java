/*
 * Builds a hexagonal on-screen key grid, assigns letters, symbols and two rounds of digit
 * characters to its keys, and turns key releases into double taps, key presses and case changes.
 * Key pages live in keyboardKeys, inherited from KbData, and must be filled before any fill method
 * runs, because each fill walks those lists in order. The fill methods read their character
 * strings through running positions, so key order in keyboardKeys decides which character lands on
 * which key. Touch handling goes from handleActionUp to the overridable hooks onDoubleTap and
 * processKeyPress; updateKeyboardType then adjusts shift and case, using the IKeyboardViewImp for
 * the last typed character and for writing characters.
 */
package com.obnevik.androiddialer.keyboard;

import android.content.Context;
import android.util.Log;

import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.ShiftKeyBehavior;
import com.obnevik.androiddialer.keyboard.languages.common.LanguageListInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KbLayoutBase extends KbData {

    /**
     * Stored and returned through setView and getView only; this class does not draw through it.
     */
    protected KbViewBase view;

    /**
     * The keyboard this layout writes characters to, asks for the last typed character and shift
     * status, and animates; it is given once in the constructor.
     */
    protected IKeyboardViewImp keyboard;

    public KbLayoutBase(IKeyboardViewImp keyboardView) {
        keyboard = keyboardView;
    }

    /**
     * Returns true when the tap was handled as a double tap; this default handles none, so
     * handleActionUp goes on to processKeyPress.
     */
    public boolean onDoubleTap(int index) {
        return false;
    }

    /**
     * Default long-press hooks do nothing; subclasses override whichever they need.
     */
    public void onLongPressPoint(float x, float y){

    }

    public void onLongPress(int index){
    }

    /**
     * Builds one page of 19 hexagonal cells in five columns of 3, 4, 5, 4 and 3 keys. Within a
     * column the second KeyInfo argument steps by 2 × rowHeight, the height of one hexagon, and
     * neighbouring columns sit 1.5 × keyWidth apart, so the cells interlock.
     */
    protected void initRound5() {
        roundCellCount = 19;
        // With swidth 800, keyWidth is 100 × 0.93 = 93, stepY is 139.5, rowHeight is about 80.5
        // and roundOffsetY is 223.2.
        double keyWidth = swidth / 8;
        keyWidth *= 0.93;
        cellWidth = keyWidth; // the hexagon side, drawn through getA()
        countY = 5;
        countX = 5;
        stepY = (float) (keyWidth * 1.5);
        rowHeight = Math.sqrt(3) * keyWidth * 0.5;
        roundOffsetY = stepY * 1.6;

        // Clearing first makes a rebuild replace earlier pages instead of appending to them.
        keyboardKeys.clear();
        List<KeyInfo> keys_0;

        keys_0 = new ArrayList<KeyInfo>();
        keyboardKeys.add(keys_0);

        keys_0.add(new KeyInfo(0, rowHeight * -2, keyWidth * 3));
        keys_0.add(new KeyInfo(1, rowHeight * 0, keyWidth * 3));
        keys_0.add(new KeyInfo(2, rowHeight * 2, keyWidth * 3));

        keys_0.add(new KeyInfo(3, rowHeight * -3, keyWidth * 1.5));
        keys_0.add(new KeyInfo(4, rowHeight * -1, keyWidth * 1.5));
        keys_0.add(new KeyInfo(5, rowHeight * 1, keyWidth * 1.5));
        keys_0.add(new KeyInfo(6, rowHeight * 3, keyWidth * 1.5));


        keys_0.add(new KeyInfo(7, rowHeight * -4, keyWidth * 0));
        keys_0.add(new KeyInfo(8, rowHeight * -2, keyWidth * 0));
        keys_0.add(new KeyInfo(9, rowHeight * 0, keyWidth * 0));
        keys_0.add(new KeyInfo(10, rowHeight * 2, keyWidth * 0));
        keys_0.add(new KeyInfo(11, rowHeight * 4, keyWidth * 0));

        keys_0.add(new KeyInfo(12, rowHeight * -3, keyWidth * -1.5));
        keys_0.add(new KeyInfo(13, rowHeight * -1, keyWidth * -1.5));
        keys_0.add(new KeyInfo(14, rowHeight * 1, keyWidth * -1.5));
        keys_0.add(new KeyInfo(15, rowHeight * 3, keyWidth * -1.5));

        keys_0.add(new KeyInfo(16, rowHeight * -2, keyWidth * -3));
        keys_0.add(new KeyInfo(17, rowHeight * 0, keyWidth * -3));
        keys_0.add(new KeyInfo(18, rowHeight * 2, keyWidth * -3));

        lineRoundDx[0] = (float) (rowHeight * 1.8);
        lineRoundDx[1] = (float) (rowHeight * 0.8);
        lineRoundDx[2] = (float) (rowHeight * 0.3);
        lineRoundDx[3] = (float) (rowHeight * 1);
        lineRoundDx[4] = (float) (rowHeight * 3);

    }

    /**
     * Spreads the current language's characters over the character keys of page 0 in order,
     * wrapping back to key 0, then tops up the keys after the last placed character with symbols.
     * Landscape reads the landscape character list.
     */
    void fillKeys() {

        List<String> chars;
        if (Settings.isLanscape)
            chars = ((LanguageListInterface) KeyboardHelper.currentLanguage).getListCharsLand();
        else
            chars = ((LanguageListInterface) KeyboardHelper.currentLanguage).getListChars();

        // Only the first page is used; pagecount is the number of keys on it, not a number of
        // pages.
        List<KeyInfo> keys_0 = keyboardKeys.get(0);

        int pagecount = keys_0.size();
        int end = 0;
        int pos = 0;
        int pages = 0;

        KeyInfo ki;

        for (int i = 0; i < chars.size(); i++) {
            String c = chars.get(i);

            // Skips keys that are not character keys; pos is reduced modulo pagecount only when a
            // key is read, and each step past pagecount counts an extra page.
            for (ki = keys_0.get(pos); !ki.isChar(); ki = keys_0.get(pos % pagecount)) {
                if (++pos > pagecount) {
                    pages++;
                }
            }

            ki.addCharList(c);
            end = pos + 1;
            if (end > pagecount) {
                pages++;
            }

            // The next search starts on the key after the one just filled, wrapping to 0.
            pos = end % pagecount;
        }

        // fill the remaining keys with symbols
        for (int i = end; i < pagecount; i++) {
            // end is one past the last filled key, so symbols start at index 0 of
            // keyboardSimbols2; with 15 characters on 19 character keys, end is 15 and four
            // symbols are placed.
            String c = String.valueOf(KbLayout.keyboardSimbols2.charAt(i - end));
            for (ki = keys_0.get(pos); !ki.isChar(); ki = keys_0.get(pos % pagecount)) {
                pos++;
            }

            ki.addCharList(c);
            pos++;
            pos %= pagecount;
        }

        // The final, partly filled round also counts, so maxNumberPage is at least 1.
        pages++;
        maxNumberPage = pages;
    }
    /**
     * Position in the small letter string of its first '.', or -1 when there is none; it is reset
     * at the start of each four-string fillKeys call.
     */
    public static int indexPoint = -1;

    /**
     * Gives each character key a small/big letter pair, then a first digit character, then a
     * second one. Each pass reads its string through a running position across all pages in key
     * order. keyboardBig must be at least as long as keyboardSmall, because both are read at the
     * same index.
     */
    protected void fillKeys(String keyboardBig, String keyboardSmall, String keyboardNumbers, String keyboardNumbersS) {

        indexPoint = -1; // index of the dot key
        // Filipino adds ₱ right after $, and Armenian adds ՝ after the double quote; Gujarati and
        // Hindi locales keep the string unchanged.
        if (!(LocaleHelper.isIndiaGujarati() || LocaleHelper.isIndiaHindi())) {
            if (LocaleHelper.isFilipino()) {
                keyboardNumbers = keyboardNumbers.replace("$", "$₱");
            } else if (LocaleHelper.isArmenian()) {
                keyboardNumbers = keyboardNumbers.replace("\"", "\"՝");
            }
        }

        int lenght;
        int pos = 0;
        int pages = keyboardKeys.size();
        char c1, c2;

        // Every letter placed in either case; with a single page, the digit passes avoid these so
        // that no character shows twice.
        Set<Character> made = new HashSet<>();

        for (int page = 0; page < pages; page++) {
            List<KeyInfo> keys_0 = keyboardKeys.get(page);

            for (KeyInfo ki : keys_0) {

                if (!ki.isChar()) {
                    continue;
                }

                lenght = keyboardSmall.length();

                if (pos < lenght) {
                    c1 = keyboardSmall.charAt(pos);
                    c2 = keyboardBig.charAt(pos);

                    // indexPoint keeps the first dot in the small string; it is static, so every
                    // layout shares the last value.
                    if (c1 == '.' && indexPoint == -1) {
                        indexPoint = pos;
                    }
                } else {
                    // Character keys beyond the end of the small string get a space in both cases.
                    c1 = c2 = ' ';
                }

                pos++;
                made.add(c1);
                made.add(c2);

                ki.setChars(c1, c2);
            }
        }

        // The small digit string is used only when it is present and differs from keyboardNumbers;
        // otherwise both digit passes read keyboardNumbers.
        boolean isNumberSmall = keyboardNumbersS != null && !keyboardNumbersS.isEmpty()
                && !keyboardNumbersS.equals(keyboardNumbers);

        if (TRACE) Log.i(TAG, "fillKeys, pageCount=" + pages + ", keyboardNumbers=" + keyboardNumbers +
                ", keyboardNumbersS=" + keyboardNumbersS);

        // In portrait, '.' and ',' stay eligible as digit characters even when they already sit on
        // a letter key.
        if (!Settings.isLanscape) {
            made.remove('.');
            made.remove(',');
        }

        Set<Character> numberSetUp = new HashSet<>();

        // pos restarts for the first digit pass and is not reset afterwards, so the second pass
        // continues where this one stopped.
        pos = 0;
        for (int page = 0; page < pages; page++) {
            List<KeyInfo> keys_0 = keyboardKeys.get(page);
            for (KeyInfo ki : keys_0) {

                if (ki.getKeyType(KeyboardType.KeyboardTypeDigitBig) != KeyInfo.KeyType.Char) {
                    continue;
                }

                // This break leaves only the current page's loop; later pages reach the same check
                // and stop at once.
                if (pos >= keyboardNumbers.length()) {
                    break;
                }

                // Takes the next character not already among the letters. A repeat is accepted
                // when there are several pages, when the character is in
                // KbLayout.keyboardNumbersLaotian, or for Japanese Kanji. Past the end of the
                // chosen string the character is '?', and if the string runs out the last
                // character examined is kept. Example: one page, letters include 'a', numbers
                // "a1": pos 0 gives 'a', which is skipped, and pos 1 gives '1'.
                do {
                    if (isNumberSmall && pos < keyboardNumbersS.length() ||
                            !isNumberSmall && pos < keyboardNumbers.length()) {
                        if (isNumberSmall) {
                            c1 = keyboardNumbersS.charAt(pos);
                        } else {
                            c1 = keyboardNumbers.charAt(pos);
                        }
                    } else {
                        c1 = '?';
                    }
                    if (pages > 1 || !(made.contains(c1)) || KbLayout.keyboardNumbersLaotian.indexOf(c1) != -1
                            || (made.contains(c1) && LocaleHelper.isJapanKanji())) {
                        break;
                    } else {
                        pos++;
                    }

                } while (pos < (isNumberSmall ? keyboardNumbersS : keyboardNumbers).length());

                // numberSetUp lets the second pass avoid repeating a first-pass character.
                ki.setDidit1(c1);
                numberSetUp.add(c1);
                pos++;
            }
        }

        // DIGIT FOR 2 ROUND
        int pagePos;
        for (int page = 0; page < pages; page++) {
            // pagePos restarts on each page, while pos keeps running across pages.
            pagePos = 0;
            List<KeyInfo> keys_0 = keyboardKeys.get(page);
            for (KeyInfo ki : keys_0) {

                if (ki.getKeyType(KeyboardType.KeyboardTypeDigitBig) != KeyInfo.KeyType.Char) {
                    continue;
                }

                if (pos >= keyboardNumbers.length()) {
                    break;
                }

                // Where every remaining character is already used, the last one is taken.
                if (!isNumberSmall) {
                    while (true) {
                        c1 = keyboardNumbers.charAt(pos);
                        if (pages > 1 || !(made.contains(c1)) || pos == keyboardNumbers.length() - 1) {
                            break;
                        } else {
                            pos++;
                        }

                    }
                } else {
                    // When keyboardNumbers and keyboardNumbersS differ at the key's index within
                    // its page, that keyboardNumbers character is used directly; only when they
                    // match is an unused character searched for from pos.
                    c1 = keyboardNumbers.charAt(pagePos);
                    if (c1 == keyboardNumbersS.charAt(pagePos)) {
                        while (true) {
                            c1 = keyboardNumbers.charAt(pos);
                            // Accepts a character that is not already a first digit and, on a
                            // single page, not a letter; the last character of keyboardNumbers
                            // ends the search regardless.
                            if (!numberSetUp.contains(c1) && (pages > 1 || !(made.contains(c1))) || pos == keyboardNumbers.length() - 1) {
                                break;
                            } else {
                                pos++;
                            }

                        }
                    }

                }

                ki.setDidit2(c1);
                pos++;
                pagePos++;
            }
        }

        if (TRACE) Log.i("main", "Index Point " + indexPoint);
    }

    protected void fillKeysSmile(){
    }

    /**
     * Digit-only form of the two digit passes. made is never filled here, so a letter clash never
     * skips a character, and running out of keyboardNumbers returns from the whole method rather
     * than ending one page.
     */
    void fillNumbers(String keyboardNumbers, String keyboardNumbersS) {
        // Philipins $ sein
        if (!(LocaleHelper.isIndiaGujarati() || LocaleHelper.isIndiaHindi())) {
            if (LocaleHelper.isFilipino()) {
                keyboardNumbers = keyboardNumbers.replace("$", "$₱");
            } else if (LocaleHelper.isArmenian()) {
                keyboardNumbers = keyboardNumbers.replace("\"", "\"՝");
                Log.i("main", "isArmenian: " + keyboardNumbers);
            }
        }

        boolean isNumberSmall = !(keyboardNumbersS == null || keyboardNumbersS.isEmpty()
                || keyboardNumbersS.equals(keyboardNumbers));

        int pos = 0;
        int pages = keyboardKeys.size();
        char c1;

        Set<Character> made = new HashSet<>();

        Set<Character> numberSetUp = new HashSet<>();
        for (int page = 0; page < pages; page++) {
            List<KeyInfo> keys_0 = keyboardKeys.get(page);
            for (KeyInfo ki : keys_0) {

                if (ki.getKeyType(KeyboardType.KeyboardTypeDigitBig) != KeyInfo.KeyType.Char) {
                    continue;
                }

                if (pos >= keyboardNumbers.length()) {
                    return;
                }

                do {
                    if (isNumberSmall) {
                        c1 = keyboardNumbersS.charAt(pos);
                    } else {
                        c1 = keyboardNumbers.charAt(pos);
                    }
                    if (pages > 1 || !(made.contains(c1)) || (made.contains(c1) && LocaleHelper.isJapanKanji())) {
                        break;
                    } else {
                        pos++;
                    }

                } while (pos < keyboardNumbersS.length());

                ki.setDidit1(c1);
                numberSetUp.add(c1);
                pos++;
            }
        }

        // DIGIT FOR 2 ROUND
        int pagePos;
        for (int page = 0; page < pages; page++) {
            pagePos = 0;
            List<KeyInfo> keys_0 = keyboardKeys.get(page);
            for (KeyInfo ki : keys_0) {

                if (ki.getKeyType(KeyboardType.KeyboardTypeDigitBig) != KeyInfo.KeyType.Char) {
                    continue;
                }

                if (pos >= keyboardNumbers.length()) {
                    return;
                }

                // Unlike fillKeys, this search has no last-character stop; with made empty, the
                // character at pos is taken at once.
                if (!isNumberSmall) {
                    while (true) {
                        c1 = keyboardNumbers.charAt(pos);
                        if (pages > 1 || !(made.contains(c1))) {
                            break;
                        } else {
                            pos++;
                        }

                    }
                } else {
                    c1 = keyboardNumbers.charAt(pagePos);
                    // Same index-within-page comparison as in fillKeys; a matching pair starts a
                    // search from pos for a character not yet used as a first digit.
                    if (c1 == keyboardNumbersS.charAt(pagePos)) {
                        while (true) {
                            c1 = keyboardNumbers.charAt(pos);
                            if (!numberSetUp.contains(c1) && (pages > 1 || !(made.contains(c1)))) {
                                break;
                            } else {
                                pos++;
                            }

                        }
                    }

                }

                ki.setDidit2(c1);
                pos++;
                pagePos++;
            }
        }
    }

    public void setHint(String hintMessage) {
        this.hintMessage = hintMessage;
    }

    public void doDeleteChar(boolean eraseWord) {

    }
    public void initLayoutInternal(boolean isPortrait, Context ctx) {
    }

    public KbViewBase getView() {
        return view;
    }

    public void setView(KbViewBase view) {
        this.view = view;
    }

    public void swipeHorizontal(boolean isRight) {

    }

    public void swipeVertical(boolean isRight) {

    }

    protected boolean soundLemma = false;

    /**
     * When set, the next quick repeat on the same key is dropped once and the flag is cleared,
     * instead of the repeat becoming a double tap.
     */
    protected boolean skeepDoublePress = false;
    protected boolean charTyped = false;
    /**
     * shiftState as it was just before processKeyPress, kept for the code that handles the press.
     */
    protected KbData.ShiftState oldShiftState;

    /**
     * A release on the same index as before, with press starts under 350 ms apart, is a double-tap
     * candidate; if onDoubleTap accepts it, the skip flag is set and no key press is processed.
     * Otherwise the press goes to processKeyPress and the keyboard animation restarts.
     */
    public void handleActionUp(int index, int oldIndex, long pressStart, long lastPressStart) {
        Log.i("main", "handleActionUp: " + index);

        // While the skip flag is set, every release is ignored; this method only sets it and never
        // clears it.
        if(isSkeepProcessKeyPress()) {
            return;
        }
        Log.i("main", "handleActionUp1");

        if (index == oldIndex && (pressStart - lastPressStart) < 350) {
            if (skeepDoublePress) {
                skeepDoublePress = false;
                Log.i("main", "handleActionUp2 ret");
                return;
            }
            if (onDoubleTap(index)) {
                setSkeepProcessKeyPress(true);
                Log.i("main", "handleActionUp3 ret");
                return;
            }
        }

        // Clearing here keeps a pending skip request from outliving a normal press.
        skeepDoublePress = false;

        // The snapshot must be taken before processKeyPress, which may change shiftState.
        oldShiftState = shiftState;
        processKeyPress(index, oldIndex, pressStart, lastPressStart);
        keyboard.startAnimation(100, IDLE_FPS);

    }

    public void processKeyPress(int index, int oldIndex, long pressStart, long lastPressStart) {
    }

    public void setMessage(boolean longMessage) {
    }


    public void updateKeyboardType() {
        updateKeyboardType(false);
    }

    // forseUpdateLayout: reset the shift and switch the case of the last typed char
    public void updateKeyboardType(boolean forseUpdateLayout) {
        if (forseUpdateLayout) {
            setShiftState(ShiftState.None);
            doCapKey2();
            if (TRACE) Log.i(TAG, "updateKeyboardType end, keyboardType=" + getKeyboardType());
            return;
        }

        // Hard shift keeps the current case. Otherwise the shift behaviour setting decides:
        // BigToSmall only drops Big back to Small, None changes nothing, and any other value
        // applies the auto-capitalisation rules.
        if (shiftState == ShiftState.HardShift) {
            if (TRACE) Log.i(TAG, "updateKeyboardType exit shift" + getKeyboardType());
            return;
        }
        if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.BigToSmall) {
            if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
                setNewKeyboardType(KeyboardType.KeyboardTypeSmall);
            }
            return;
        } else if (shiftBehaviorAfterPress == ShiftKeyBehavior.ShiftBehaviorAfterPress.None) {
            return;
        }

        updateKeyboardTypeNotForse();
    }

    /**
     * After a character, Big falls back to Small, unless auto-cap is on and isLastDot reports
     * true; then Big stays and the shift becomes Pressed. Small switches to Big in that case, but
     * is set back to Small when Settings.shifted is off. On the DigitBig type the same condition
     * presses an idle shift.
     */
    private void updateKeyboardTypeNotForse() {
        // The result is stored in the field so that other code sees it even when isLastDot returns
        // early with false.
        isLastDotNow = isLastDot();

        if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
            KeyboardType newKeyboardType = KeyboardType.KeyboardTypeSmall;
            if (Settings.autoCap && isLastDotNow) {
                newKeyboardType = KeyboardType.KeyboardTypeBig;
            }

            if (newKeyboardType != getKeyboardType()) {
                setNewKeyboardType(newKeyboardType);
            } else {
                setShiftState(ShiftState.Pressed);
            }
        } else if (getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
            if (isLastDotNow && Settings.autoCap) {
                setNewKeyboardType(KeyboardType.KeyboardTypeBig);
                if (!Settings.shifted) {
                    setNewKeyboardType(KeyboardType.KeyboardTypeSmall);
                }
            }
        }

        if (getKeyboardType() == KeyboardType.KeyboardTypeDigitBig && isLastDotNow) {
            if (shiftState == ShiftState.None) {
                setShiftState(ShiftState.Pressed);
            }
        }
    }

    /**
     * Switches the case of what was just typed. Classic shift toggles Big and Small unless hard
     * shift is on. Otherwise the last character is looked up first in fullKeyboardStringB, then in
     * fullKeyboardStringS, and the character at the same index in the other string replaces it.
     */
    private void doCapKey2() {
        if (TRACE) Log.i(TAG, "doCapKey2, isShiftClassic=" + ShiftKeyBehavior.isShiftClassic());
        if (ShiftKeyBehavior.isShiftClassic()) {
            if (shiftState != ShiftState.HardShift) {
                if (getKeyboardType() == KeyboardType.KeyboardTypeBig) {
                    setNewKeyboardType(KeyboardType.KeyboardTypeSmall, true);
                } else if (getKeyboardType() == KeyboardType.KeyboardTypeSmall) {
                    setNewKeyboardType(KeyboardType.KeyboardTypeBig, true);
                }
            }
        } else {
            char currentChar = keyboard.getLatsChar();
            // 0 means there is no last character, so nothing is replaced.
            if (currentChar == 0) {
                return;
            }
            String curKeyboard;
            // Both strings are built on first use and kept in the fields for later calls.
            if (fullKeyboardStringB == null) {
                fullKeyboardStringB = KeyboardHelper.getFullString(false);
                fullKeyboardStringS = KeyboardHelper.getFullString(true);
            }
            int finded = fullKeyboardStringB.indexOf(currentChar);

            boolean secondKeyboard;
            if (finded < 0) {
                finded = fullKeyboardStringS.indexOf(currentChar);
                secondKeyboard = true;
            } else {
                secondKeyboard = false;
            }

            if (finded < 0) {
                if (TRACE) Log.e(TAG, "Failed find char: " + currentChar);
                return;
            }
            // replace the char with the one from the other case string
            curKeyboard = secondKeyboard ? fullKeyboardStringB : fullKeyboardStringS;
            // The index found in one case string may not exist in the other when their lengths
            // differ; then the typed char stays.
            if (finded >= curKeyboard.length()) {
                if (TRACE) Log.e(TAG, "curKeyboard overflow");
                return;
            }
            // Code 1 is sent to putChar as -1 before the replacement character is written.
            updateCursorPosition(1);

            char c = curKeyboard.charAt(finded);
            updateCursorPosition(c);
        }
    }

    /**
     * Skips the keyboard query and returns false when none of the shifted, cap-before-space or
     * all-caps settings is on.
     */
    protected boolean isLastDot() {
        if (!Settings.shifted && !Settings.isCapBeforeSpace() && !Settings.isAllCap()) {
            return false;
        }
        isLastDotNow = checkIsLastDot();
        return isLastDotNow;
    }

    /**
     * Overridable check; by default it uses the keyboard's isShiftedNow.
     */
    protected boolean checkIsLastDot(){
        return keyboard.isShiftedNow();
    }

    /**
     * Maps codes 1 and 2 to -1 and -2, drops 0, and passes any other code to putChar unchanged; a
     * char argument with value 1 or 2 is mapped the same way.
     */
    protected void updateCursorPosition(int code){
        if (code == 1) {
            keyboard.putChar(-1);
        } else if (code == 2){
            keyboard.putChar(-2);
        } else if (code != 0) {
            keyboard.putChar(code);
        }
    }

}
