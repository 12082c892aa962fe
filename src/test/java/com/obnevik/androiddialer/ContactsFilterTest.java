/*
 * Drives ContactsFilter alone, without an activity. filter builds one from plain names, the tests
 * type keys with filter, filterByIndex and back, and names sorts the resulting matches for
 * comparison. Settings.filterType is a static setting, so each test sets it before building the
 * filter it applies to.
 */
package com.obnevik.androiddialer;

import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.contacts.ContactsFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules of ContactsFilter that typing rests on: search modes, accent folding, back, highlight. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFilterTest {
    @Before
    public void setUp() throws Exception {
        AppHelper.reset();
        Settings.sortType = Settings.SortType.Abc;
    }

    private static ContactsFilter filter(String... names) {
        List<ContactListItem> contacts = new ArrayList<>();
        for (String name : names) {
            ContactListItem c = new ContactListItem(name);
            // Ids are 0, 1, 2 by position, so two equal names stay two contacts.
            c.setId(String.valueOf(contacts.size())); // as the phone's contacts have
            contacts.add(c);
        }
        ContactsFilter f = new ContactsFilter();
        f.setMaxKeys(100);
        f.setPhones(contacts);
        return f;
    }

    private static List<String> names(ContactsFilter f) {
        List<String> names = new ArrayList<>();
        for (ContactListItem c : f.getPhones()) names.add(c.getName());
        // Natural String order, by character code: "Anna Berg" before "Ärla Ek" before "Åsa Nord",
        // and "Per Jonsson" before "Per Jönsson".
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void eachSearchModeLooksAtItsOwnWords() {
        String[] contacts = {"Anna Berg", "Berit Anker", "Alma"};
        ContactsFilter f = filter(contacts);
        // After reset every word is searched, so Berit Anker matches through Anker.
        f.filter('A');
        assertEquals(Arrays.asList("Alma", "Anna Berg", "Berit Anker"), names(f));

        Settings.filterType = Settings.FilterType.OnlyFirstWorld;
        f = filter(contacts);
        // Keys are the first letters of first words only: A for Anna and Alma, B for Berit.
        assertEquals(Arrays.asList("A", "B"), f.getCurKeys());
        f.filter('A');
        assertEquals(Arrays.asList("Alma", "Anna Berg"), names(f));

        // a name of one word is searched by that word
        Settings.filterType = Settings.FilterType.OnlySecondWorld;
        f = filter(contacts);
        f.filter('A');
        assertEquals(Arrays.asList("Alma", "Berit Anker"), names(f));
    }

    @Test
    public void accentedLettersFoldToTheirBaseKey() {
        ContactsFilter f = filter("Åsa Nord", "Ärla Ek", "Anna Berg", "Per Jönsson", "Per Jonsson");
        // Initials of all words, folded: Åsa and Ärla give A, Jönsson and Jonsson give one J, and
        // Nord, Ek, Berg and Per give N, E, B and P.
        assertEquals(Arrays.asList("A", "B", "E", "J", "N", "P"), f.getCurKeys());
        f.filter('A');
        assertEquals(Arrays.asList("Anna Berg", "Ärla Ek", "Åsa Nord"), names(f));

        // an accent further in is matched as well
        f = filter("Åsa Nord", "Ärla Ek", "Anna Berg", "Per Jönsson", "Per Jonsson");
        f.filter('J');
        // Jo and Jö both fold to O, so O is the only next key.
        assertEquals(Arrays.asList("O"), f.getCurKeys());
        f.filter('O');
        f.filter('N');
        assertEquals(Arrays.asList("Per Jonsson", "Per Jönsson"), names(f));

        // a typed variant finds only its own names
        f = filter("Åsa Nord", "Ärla Ek", "Anna Berg");
        // Typing Å keeps only Å names; Anna and Ärla drop out.
        f.filter('Å');
        assertEquals(Arrays.asList("Åsa Nord"), names(f));
    }

    @Test
    public void aKeyChosenByIndexKeepsContactsOfTheSameName() {
        ContactsFilter f = filter("Anna Berg", "Anna Berg", "Boris Lind");
        f.filterByIndex(f.getCurKeys().indexOf("A"));
        // Both Anna Berg rows stay, since their ids differ.
        assertEquals(Arrays.asList("Anna Berg", "Anna Berg"), names(f));
    }

    @Test
    public void backTakesBackOnePress() {
        ContactsFilter f = filter("Anna Berg", "Anders Holm", "Boris Lind");
        f.filter('A');
        List<String> a = names(f);
        List<String> keysAfterA = new ArrayList<>(f.getCurKeys());
        f.filter('N');
        f.filter('N');
        f.back();
        f.back();
        // Three presses less two backs leaves one.
        assertEquals(1, f.getCurrentKey());
        assertEquals(a, names(f));
        assertEquals(keysAfterA, f.getCurKeys());
        // The fourth back comes at zero and changes nothing, and the full list returns.
        f.back();
        f.back();
        assertEquals(0, f.getCurrentKey());
        assertEquals(Arrays.asList("Anders Holm", "Anna Berg", "Boris Lind"), names(f));
    }

    @Test
    public void theTypedLettersAreMarkedAtTheStartOfTheMatchedWord() {
        Settings.filterType = Settings.FilterType.OnlySecondWorld;
        ContactsFilter f = filter("Berit Anker");
        f.filter('A');
        assertEquals("Berit |A|nker", parts(f.getPhones().get(0)));

        Settings.filterType = Settings.FilterType.OnlyFirstWorld;
        f = filter("Åsa Nord");
        f.filter('A');
        f.filter('S');
        // The marked part keeps the name's accent: typing A and S marks Ås.
        assertEquals("|Ås|a Nord", parts(f.getPhones().get(0)));
    }

    /** The name with its highlighted part between bars. */
    private static String parts(ContactListItem c) {
        StringBuilder sb = new StringBuilder();
        // Selected parts are wrapped in bars, and the others are appended as they are.
        for (ContactListItem.PartInfo p : c.getStartSel()) sb.append(p.selected ? "|" + p.str + "|" : p.str);
        return sb.toString();
    }
}
