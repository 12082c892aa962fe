/*
 * Narrows a contact list one key press at a time by the next letter of each name, and works out
 * which letters to offer as the next keys. setPhones loads the list and clears the history. Each
 * filter or filterByIndex call appends the pressed letters to keysHistory, advances currentKey and
 * keeps the contacts whose name starts with one of the prefixes from getAllKeys. It then rebuilds
 * keys and curKeys, moves the first hit for each prefix to the front and splits names into
 * highlighted parts. phonesHistory gets one snapshot per state so back can restore the previous
 * list, and setMaxKeys must come before setPhones for keys to be built on load.
 */
package com.obnevik.androiddialer.contacts;

import android.util.Log;

import com.obnevik.androiddialer.MainActivity;
import com.obnevik.androiddialer.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

public class ContactsFilter {
    public static final String TAG = MainActivity.TAG + ".c";
    public static final boolean TRACE = MainActivity.TRACE;
    /**
     * Shared by every instance: maps each variant character to its base letter, and every
     * constructor call writes the same entries again.
     */
    public static final Map<Character, Character> extraKeys = new HashMap<>();

    /**
     * The current filtered list. getPhones hands out this same list, so callers see every later
     * clear and refill.
     */
    private final List<ContactListItem> phones = new ArrayList<>();
    /**
     * One snapshot per state. Index 0 holds the list given to setPhones and each press adds one
     * more, so it stays one entry longer than keysHistory.
     */
    private List<List<ContactListItem>> phonesHistory;
    /**
     * Count of presses so far, which is also the character position buildKeys reads and the
     * highlight length in updateSelection. Example: after pressing A then N, currentKey is 2 and
     * the third letter of each name forms the next keys.
     */
    private int currentKey;

    /**
     * Labels for the next keys, ending in "*" when more letters exist than maxKeys allows.
     */
    private List<String> curKeys = new ArrayList<>();
    /**
     * Base letter to the contacts whose name has it at position currentKey; a TreeMap, so letters
     * come out in order.
     */
    private Map<String, List<ContactListItem>> keys = new TreeMap<>();
    // The next letters as the names have them, before a variant is filed under its base letter.
    private Set<String> nameKeys = new TreeSet<>();
    /**
     * Stays -1 until setMaxKeys is called, and without a positive value setPhones does not call
     * buildKeys.
     */
    private int maxKeys = -1;

    /**
     * Single variant character to its base letter string.
     */
    private Map<String, String> sameKeys = new HashMap<>();
    /**
     * Base letter to the string of all its variants, used by getAllKeys to spell each prefix in
     * every variant.
     */
    private Map<String, String> sameKeysEn = new HashMap<>();

    private enum ContactType {
        Filter, Predicator
    }
    /**
     * Final, so buildKeys always takes the else branch that ranks letters by use.
     */
    private final ContactType contactType = ContactType.Predicator;

    /**
     * Letters ranked below the first maxKeys - 1, pressed together through the "*" key.
     */
    private List<String> charKeys = new ArrayList<>();
    /**
     * The letter or group pressed at each step, oldest first; getAllKeys combines them into
     * prefixes.
     */
    private List<String> keysHistory;

    private boolean firstError = true;

    /**
     * Registers each base letter with its variants; the same characters go into the static
     * extraKeys as well as this instance's maps.
     */
    public ContactsFilter() {
        addSame("A", "ÅÆĀĂĄÀÁÂÃÄª");
        addSame("E", "ĒĖĘĚ€ÈÉÊËƏ");
        addSame("R", "ŔŘŖ");
        addSame("Y", "ÝŸŶ¥");
        addSame("U", "ÙÚÛÜŪŮŰŲƯỤ");
        addSame("G", "ĠĜĞĢ");
        addSame("I", "ÌÍÎÏĪĮIỊ");
        addSame("O", "ÒÓÔÕÖØŌŐŒƠº");
        addSame("S", "ßŚŜŞŠȘ");
        addSame("L", "ĹĻĽŁ£Ŀ");
        addSame("N", "ŇŅŃÑŊŉ");
    }
    /**
     * Fills all three lookups from one call. sameKeysEn keeps the whole variant string under the
     * key, while each single variant maps back to the key's first character in extraKeys and to
     * the key string in sameKeys.
     */
    private void addSame(String key, String same) {
        char c = key.charAt(0);
        sameKeysEn.put(key, same);
        for (int i = 0; i < same.length(); i++) {
            extraKeys.put(same.charAt(i), c);
            sameKeys.put(same.substring(i, i + 1), key);
        }
    }

    /**
     * Replaces the list and resets all press history. The first snapshot copies contacts in their
     * given order, not the sorted phones, and back sorts again after restoring it.
     */
    public void setPhones(List<ContactListItem> contacts) {
        phones.clear();
        phones.addAll(contacts);
        sortPhones();

        phonesHistory = new ArrayList<>();
        currentKey = 0;

        keys.clear();
        nameKeys.clear();
        curKeys.clear();
        phonesHistory.clear();

        if (TRACE) Log.i(TAG, "ContactsFilter.setPhones");
        List<ContactListItem> snapshot = new ArrayList<>();
        snapshot.addAll(contacts);
        phonesHistory.add(snapshot);
        keysHistory = new ArrayList<>();

        // Without a positive maxKeys, keys and curKeys stay empty until a later buildKeys, for
        // example through filterByIndex with a negative index.
        if (maxKeys > 0) {
            buildKeys();
        }
    }

    public List<ContactListItem> getPhones() {
        return phones;
    }

    public void setMaxKeys(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    /**
     * True when name begins with any of the prefixes; false for an empty list.
     */
    private boolean containsInKeys(String name, List<String> otherKeys) {
        for (String otherKey : otherKeys) {
            if (name.startsWith(otherKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups the contacts by the letter at position currentKey of their name, then chooses which
     * of those letters become the next keys. Only names that begin with one of the current
     * prefixes count, and with no presses yet every name does.
     */
    private void buildKeys() {
        if (TRACE) Log.i(TAG, "buildKeys, currentKey="+currentKey);
        keys.clear();
        nameKeys.clear();
        List<String> allKeys = getAllKeys();
        for (ContactListItem contact : phones) {
            // AllWorld looks at every name of the contact; the other filter types look at one
            // name.
            int nSize = (Settings.filterType == Settings.FilterType.AllWorld) ? contact.getNames().size() : 1;
            for (int i = 0; i < nSize; i++) {
                String name = contact.getNames().get(i);

                // OnlySecondWorld uses the second name when there is one, else the first.
                if (Settings.filterType == Settings.FilterType.OnlySecondWorld && contact.getNames().size() > 1) {
                    name = contact.getNames().get(1);
                }

                // Names shorter than currentKey + 1 have no next letter and are left out of keys.
                if (currentKey < name.length() && (allKeys.size() <= 0 || containsInKeys(name, allKeys))) {
                    String c = name.substring(currentKey, currentKey + 1);
                    c = c.toUpperCase();
                    // nameKeys keeps the letter as written, before it is filed under its base
                    // letter, so isKeyExist can tell whether a variant really occurs.
                    nameKeys.add(c);
                    if (sameKeys.get(c) != null)
                        c = sameKeys.get(c);

                    List<ContactListItem> list = keys.get(c);
                    if (list == null) {
                        list = new ArrayList<>();
                        keys.put(c, list);
                    }
                    // Under AllWorld a contact is added once per qualifying name, so one list can
                    // hold it twice.
                    list.add(contact);
                }
            }
        }

        if (contactType == ContactType.Filter) {
            int n = keys.size();
            if (TRACE) Log.i(TAG, "chars count=" + n);
            curKeys.clear();
            List<String> letters = new ArrayList<>(keys.keySet());
            sortPhones();
            // Splits the sorted letters into maxKeys groups, each taking about its share of the
            // letters still left. Example: 10 letters and 4 keys give 10/4 + 0.49 = 2.99, rounded
            // to 3; then 7/3 + 0.49 rounds to 3, 4/2 + 0.49 to 2 and 2/1 + 0.49 to 2, using all
            // 10.
            if (n > maxKeys) {
                Stack<String> letterStack = new Stack<>();
                // Pushed in reverse, so pops return the letters in ascending order.
                for (int i = letters.size() - 1; i >= 0; i--) {
                    letterStack.push(letters.get(i));
                }

                for (int i = 0; i < maxKeys; i++) {
                    int count = (int) Math.round(1.0 * n / (maxKeys - i) + 0.49);
                    // группируем символы
                    String group = "";
                    for (int j = 0; j < count; j++) {
                        group += letterStack.pop();
                    }
                    curKeys.add(group);
                    n = letterStack.size();
                }
            } else {
                for (String ch : letters) {
                    curKeys.add(ch);
                }
            }
        } else {
            // Scores each letter as its contact count plus ten times the summed use counts.
            // Example: two contacts used 0 and 3 times give 2 + 30 = 32.
            Map<String, Integer> useKeys = new HashMap<>();
            for (Map.Entry<String, List<ContactListItem>> entry : keys.entrySet()) {
                List<ContactListItem> contacts = entry.getValue();
                int use = contacts.size();
                for (ContactListItem phone : contacts) {
                    use += 10 * phone.getUseCount();
                }
                useKeys.put(entry.getKey(), use);
            }
            List<String> letters = new ArrayList<>();
            letters.addAll(useKeys.keySet());
            // Highest score first; equal scores fall back to case-insensitive letter order.
            Collections.sort(letters, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    int uses1 = useKeys.get(o1);
                    int uses2 = useKeys.get(o2);
                    return (uses1 == uses2) ? o1.compareToIgnoreCase(o2) : uses2 - uses1;
                }
            });

            curKeys.clear();
            charKeys.clear();
            // When all letters fit, each gets its own key, shown in alphabetical order.
            if (letters.size() <= maxKeys) {
                for (int i = 0; i < letters.size(); i++) {
                    curKeys.add(letters.get(i));
                }
                Collections.sort(curKeys);
            } else {
                // Otherwise the best maxKeys - 1 letters get their own keys, shown alphabetically,
                // and the rest go to charKeys behind a final "*". Example: maxKeys 4 and scores C
                // 9, A 5, B 3, E 2, D 1 give A, B, C, * with E and D in charKeys.
                int i = 0;
                for (int j = 0; j < letters.size(); j++) {
                    String key = letters.get(j);
                    if (i < maxKeys - 1) {
                        curKeys.add(key);
                    } else {
                        charKeys.add(key);
                    }
                    i++;
                }
                Collections.sort(curKeys);
                curKeys.add("*");
            }
        }
    }

    /**
     * Returns the live list, which buildKeys clears and refills.
     */
    public List<String> getCurKeys() {
        return curKeys;
    }

    /**
     * A variant such as Å counts only when a remaining name goes on with it; other keys are looked
     * up in curKeys.
     */
    public boolean isKeyExist(String key) {
        return sameKeys.containsKey(key) ? nameKeys.contains(key) : curKeys.contains(key);
    }

    public boolean isLastStar() {
        // curKeys must not be empty, since get on index -1 throws.
        return curKeys.get(curKeys.size() - 1).equals("*");
    }

    /**
     * The pressed character matches the keys entry equal to it or to its base letter. The contacts
     * under that entry are kept if a name starts with any history prefix.
     */
    public void filter(char key) {
        if (phones == null) {
            return;
        }

        Map<String, ContactListItem> map = new HashMap<>();
        String s = String.valueOf(key);
        // History and currentKey advance before getAllKeys, so the prefixes already include this
        // press.
        keysHistory.add(s);
        currentKey++;
        List<String> allKeys = getAllKeys();
        for (Map.Entry<String, List<ContactListItem>> entry : keys.entrySet()) {
            List<ContactListItem> keyContacts = entry.getValue();

            if (s.contains(entry.getKey()) || entry.getKey().equals(sameKeys.get(s))) {
                for (ContactListItem contact : keyContacts) {
                    int nSize = (Settings.filterType == Settings.FilterType.AllWorld) ? contact.getNames().size() : 1;
                    for (int i = 0; i < nSize; i++) {
                        String name = contact.getNames().get(i);
                        if (Settings.filterType == Settings.FilterType.OnlySecondWorld && contact.getNames().size() > 1) {
                            name = contact.getNames().get(1);
                        }

                        boolean matches = false;
                        // Only names that begin with a full prefix survive, so the earlier presses
                        // still apply.
                        for (String prefix : allKeys) {
                            if (name.startsWith(prefix)) {
                                matches = true;
                                break;
                            }
                            if (matches) {
                                break;
                            }
                        }
                        if (matches) {
                            map.put(contact.getKey(), contact);
                        }
                    }
                }
            }
        }

        // The new list is sorted before buildKeys so the keys lists follow the sort order.
        // sortWithHistory then moves the first hit for each prefix forward, and updateSelection
        // marks parts using the same prefixes.
        phones.clear();
        phones.addAll(map.values());
        sortPhones();

        if (TRACE) Log.i(TAG, "phonesHistory=" + phonesHistory.size());

        buildKeys();
        sortWithHistory(allKeys);
        updateSelection(allKeys);

        // The snapshot is a copy, since later presses clear and refill phones.
        List<ContactListItem> snapshot = new ArrayList<>();
        snapshot.addAll(phones);
        phonesHistory.add(snapshot);
    }

    /**
     * Presses the key at keyIndex in curKeys, which may stand for several letters. A negative
     * index only rebuilds keys and curKeys and leaves history and phones as they are.
     */
    public void filterByIndex(int keyIndex) {
        if (phones == null) {
            return;
        }

        String sKeys;
        if (keyIndex < 0) {
            buildKeys();
            return;
        } else {
            // keyIndex must be below curKeys.size(), or get throws.
            sKeys = curKeys.get(keyIndex);
        }

        if (contactType == ContactType.Predicator) {
            // The trailing "*" stands for every letter in charKeys, joined into one group.
            // Example: charKeys E and D give the group "ED".
            if (sKeys.equals("*") && keyIndex == curKeys.size() - 1) {
                sKeys = "";
                for (int i = 0; i < charKeys.size(); i++) {
                    sKeys += charKeys.get(i);
                }
            }
        }

        Map<String, ContactListItem> map = new HashMap<>();
        // The whole group is stored as one history step; getAllKeys expands it into one prefix per
        // letter.
        keysHistory.add(sKeys);
        currentKey++;
        List<String> allKeys = getAllKeys();
        for (Map.Entry<String, List<ContactListItem>> entry : keys.entrySet()) {
            List<ContactListItem> keyContacts = entry.getValue();

            // Each entry key is one base letter, so the contacts of every letter in the group are
            // taken.
            if (sKeys.contains(entry.getKey())) {
                for (ContactListItem contact : keyContacts) {
                    int nSize = (Settings.filterType == Settings.FilterType.AllWorld) ? contact.getNames().size() : 1;
                    for (int i = 0; i < nSize; i++) {
                        String name = contact.getNames().get(i);

                        if (Settings.filterType == Settings.FilterType.OnlySecondWorld && contact.getNames().size() > 1) {
                            name = contact.getNames().get(1);
                        }

                        boolean matches = false;
                        for (String key : allKeys) {
                            if (name.startsWith(key)) {
                                matches = true;
                                break;
                            }
                            if (matches) {
                                break;
                            }
                        }
                        if (matches) {
                            // Keyed by contact key, so a contact matching under several names is
                            // kept once, and namesakes are all kept.
                            map.put(contact.getKey(), contact);
                        }
                    }
                }
            }
        }

        phones.clear();
        phones.addAll(map.values());
        sortPhones();

        if (TRACE) Log.i(TAG, "phonesHistory=" + phonesHistory.size());

        buildKeys();
        sortWithHistory(allKeys);
        updateSelection(allKeys);

        List<ContactListItem> snapshot = new ArrayList<>();
        snapshot.addAll(phones);
        phonesHistory.add(snapshot);
    }

    // Combines the pressed key groups into every possible prefix, plus their same-key variants
    private List<String> getAllKeys() {
        List<String> allKeys = new ArrayList<>();
        for (int i = 0; i < keysHistory.size(); i++) {
            String group = keysHistory.get(i);
            // The first group gives one single-letter prefix per character.
            if (i == 0) {
                for (int j = 0; j < group.length(); j++) {
                    String c = group.substring(j, j + 1);
                    allKeys.add(c);
                }
            }

            // For each later group, every earlier prefix is extended by each letter of the group.
            // Example: history AB then CD first gives [A, B], is copied to [A, B, A, B], and
            // becomes [AC, BC, AD, BD].
            if (i != 0) {
                List<String> previousKeys = new ArrayList<>();
                previousKeys.addAll(allKeys);

                for (int j = 0; j < group.length() - 1; j++) {
                    allKeys.addAll(previousKeys);
                }

                // allKeys was copied group.length() times, so row is the size before copying. Each
                // block of row entries gets the same appended letter.
                int row = allKeys.size() / group.length();
                int index = 0;
                for (int j = 0; j < group.length(); j++) {
                    String c = group.substring(j, j + 1);
                    for (int k = 0; k < row; k++) {
                        String key = allKeys.get(index);
                        key = key + c;

                        // Replaces in place, so index moves straight through the blocks.
                        allKeys.remove(index);
                        allKeys.add(index, key);
                        index++;
                    }
                }
            }
        }
        // Every prefix has one letter per history step, so the first one's length holds for all.
        int keyLength = (allKeys.size() > 0) ? allKeys.get(0).length() : 0;

        // Each pass appends copies with the letter at position i swapped for each of its variants.
        // The new copies take part in later passes, so a two-letter prefix whose letters have v1
        // and v2 variants ends up in (v1 + 1) times (v2 + 1) spellings.
        for (int i = 0; i < keyLength; i++) {
            List<String> variantKeys = new ArrayList<>();
            for (int j = 0; j < allKeys.size(); j++) {
                String key = allKeys.get(j);
                String c = key.substring(i, i + 1);
                String variants = sameKeysEn.get(c);
                for (int v = 0; variants != null && v < variants.length(); v++) {
                    String newKey = "";
                    if (i > 0) {
                        newKey += key.substring(0, i);
                    }
                    newKey += variants.charAt(v);
                    newKey += key.substring(i + 1, key.length());
                    variantKeys.add(newKey);
                }
            }
            allKeys.addAll(variantKeys);
        }

        if (TRACE) Log.i(TAG, "---------------");
        for (String s : allKeys) {
            if (TRACE) Log.i(TAG, "s=" + s);
        }
        if (TRACE) Log.i(TAG, "---------------");
        return allKeys;
    }

    /**
     * For each prefix in turn, finds the first contact from index 0 with any name starting with it
     * and moves that contact to position curCount, so the front of the list shows hits in prefix
     * order. It checks every name regardless of the filter type and stops once curCount passes
     * maxKeys.
     */
    private void sortWithHistory(List<String> allKeysHistory) {
        int curCount = 0;
        for (int i = 0; i < allKeysHistory.size(); i++) {
            String curKey = allKeysHistory.get(i);
            int find = -1;

            for (int j = 0; j < phones.size(); j++) {
                ContactListItem contact = phones.get(j);
                for (String str : contact.getNames()) {

                    if (str.startsWith(curKey)) {

                        if (TRACE) Log.i(TAG, "k="+curCount+", curKey="+curKey+", find="+str);
                        find = j;
                        break;
                    }
                }
                if (find >= 0) {
                    break;
                }
            }
            if (find >= 0) {
                // A hit already at index 0 stays there but still counts.
                if (find > 0) {
                    phones.add(curCount, phones.remove(find));
                }
                curCount++;

                if (curCount > maxKeys) {
                    return;
                }
            }
        }
    }

    /**
     * Splits each contact's display name into PartInfo pieces, marking currentKey characters as
     * selected wherever a prefix starts: at the start of the name or right after a space or
     * hyphen. Matching runs on the uppercased name, while the pieces are cut from the name as
     * written.
     */
    private void updateSelection(List<String> allKeys) {
        if (TRACE) Log.i(TAG + "...", "updateSelection");

        for (ContactListItem contact : phones) {
            try {
                Set<Integer> starts = new TreeSet<>();
                contact.getStartSel().clear();

                String name = contact.getName().toUpperCase();
                int nSize = allKeys.size();
                for (int i = 0; i < nSize; i++) {
                    String curKey = allKeys.get(i);

                    if (name.startsWith(curKey)) {
                        starts.add(0);
                    }

                    int ind = 0;
                    // Each hit records the index after the separator, where the prefix begins;
                    // ind++ lets the search go on past it.
                    while ((ind = name.indexOf(" " + curKey, ind)) >= 0) {
                        starts.add(ind + 1);
                        ind++;
                    }

                    ind = 0;
                    while ((ind = name.indexOf("-" + curKey, ind)) >= 0) {
                        starts.add(ind + 1);
                        ind++;
                    }
                }

                String rest = contact.getName();
                int cutLength = 0;
                // TreeSet iterates positions in ascending order, so the name is consumed left to
                // right. cutLength tracks how much of it has been cut off.
                for (int i : starts) {
                    // Example: "Anna Bell" with currentKey 1 and prefix B has start 5, giving
                    // plain "Anna ", selected "B", then plain "ell".
                    if (i > 0) {
                        // Length of the plain stretch between the end of the last cut and this
                        // start.
                        int subLen = i - cutLength;
                        if (subLen > rest.length()) {
                            subLen = rest.length();
                        }
                        String substring = rest.substring(0, subLen);
                        rest = rest.substring(subLen, rest.length());
                        cutLength += subLen;

                        if (TRACE) Log.i(TAG, "start name=" + rest + ", str=" + substring);
                        contact.getStartSel().add(new ContactListItem.PartInfo(substring, false));

                        if (rest.isEmpty()) break;
                    }
                    // The selected piece is currentKey characters long, or the rest of the name if
                    // that is shorter.
                    String selected = rest.substring(0, Math.min(currentKey, rest.length()));
                    int selLen = currentKey;
                    if (selLen > rest.length()) {
                        selLen = rest.length();
                        if (TRACE) Log.e(TAG, "!! name=" + rest + ", item.getName()=" + contact.getName() + ", i=" + i);
                    }
                    rest = rest.substring(selLen, rest.length());
                    cutLength += currentKey;
                    contact.getStartSel().add(new ContactListItem.PartInfo(selected, true));
                }
                // Whatever follows the last selection stays as one plain piece.
                if (!rest.isEmpty()) {
                    contact.getStartSel().add(new ContactListItem.PartInfo(rest, false));
                }
            } catch (Exception e) {
                // A failed name is shown plain; only the first failure is logged.
                contact.getStartSel().clear();
                if (firstError) {
                    firstError = false;
                    Log.e(TAG, "updateSelection failed", e);
                }
            }
        }
    }

    /**
     * Takes back the last press, so phones returns to the list it had before that press. It does
     * nothing when no key has been pressed.
     */
    public void back() {
        if (TRACE) Log.i(TAG, "go back, currentKey=" + currentKey);
        if (currentKey > 0) {
            // Drops the snapshot of the current state so the new last entry is the list before the
            // press. Index 0 from setPhones is never removed, because currentKey would be 0 then.
            phonesHistory.remove(phonesHistory.size() - 1);
            currentKey--;
            keysHistory.remove(keysHistory.size() - 1);
            List<ContactListItem> phonesTmp = phonesHistory.get(phonesHistory.size() - 1);

            phones.clear();
            phones.addAll(phonesTmp);
            // Keys and prefixes are rebuilt from the shortened history, then the list is sorted
            // and reordered as after a press.
            buildKeys();
            List<String> allKeys = getAllKeys();
            sortPhones();
            sortWithHistory(allKeys);
            updateSelection(allKeys);
        }
    }

    /**
     * Reads Settings.sortType on each comparison. Names compare in upper case, and use counts are
     * negated through compare1 so higher counts come first.
     */
    public void sortPhones() {
        Collections.sort(phones, new Comparator<ContactListItem>() {
            @Override
            public int compare(ContactListItem lhs, ContactListItem rhs) {
                if (Settings.sortType == Settings.SortType.Abc) {
                    // По алфавиту
                    return lhs.getName().toUpperCase().compareTo(rhs.getName().toUpperCase());
                } else {
                    // По часто используемым
                    // сначала по количеству использования
                    // если количество использования равны - сортировка по алфавиту
                    if (lhs.getUseCount() == rhs.getUseCount()) {
                        return lhs.getName().toUpperCase().compareTo(rhs.getName().toUpperCase());
                    } else {
                        return (-compare1(lhs.getUseCount(), rhs.getUseCount()));
                    }
                }
            }
        });
    }

    /**
     * Number of presses not yet taken back.
     */
    public int getCurrentKey() {
        return currentKey;
    }

    /**
     * Returns -1, 0 or 1 for lhs below, equal to or above rhs.
     */
    public static int compare1(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}
