/*
 * Checks that HistoryHelper keeps per-contact use counts in config.txt in the app's files
 * directory and reads them back into a map keyed by contact id. One test compares the raw file
 * bytes. The others go through incrementHistory, which raises the stored count of one contact and
 * writes the file again.
 */
package com.obnevik.androiddialer;

import android.content.Context;

import com.obnevik.androiddialer.contacts.ContactListItem;
import com.obnevik.androiddialer.contacts.HistoryHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HistoryHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a contact whose id is the given string and whose use count is raised by uses; with 0
     * it stays unused, and writeHistory then leaves it out.
     */
    private static ContactListItem item(String id, int uses) {
        ContactListItem item = new ContactListItem("Name " + id);
        item.setId(id);
        item.addUse(uses);
        return item;
    }

    /**
     * Files.readAllBytes throws when the file has not been written yet.
     */
    private byte[] file() throws Exception {
        return Files.readAllBytes(new File(context.getFilesDir(), "config.txt").toPath());
    }

    @Test
    public void writesLengthPrefixedIdAndCountAndReadsThemBack() throws Exception {
        // Each id and each count is written as its decimal text after a byte giving its length: id
        // 7 gives 1,'7', and count 12 gives 2,'1','2'.
        HistoryHelper.writeHistory(context, Arrays.asList(item("7", 3), item("42", 12), item("9", 0)));
        // the contact with no uses is left out
        assertArrayEquals(new byte[]{1, '7', 1, '3', 2, '4', '2', 2, '1', '2'}, file());

        Map<String, ContactListItem> map = HistoryHelper.readFromFile(context);
        assertEquals(2, map.size());
        assertEquals(3, map.get("7").getUseCount());
        assertEquals(12, map.get("42").getUseCount());
        // Only ids and counts are stored, so an item read back carries its id as its name.
        assertEquals("42", map.get("42").getName());
    }

    @Test
    public void incrementStartsAndRaisesCounts() {
        // A missing file and a file written from an empty list both read back as null, not as an
        // empty map.
        assertNull(HistoryHelper.readFromFile(context));
        HistoryHelper.writeHistory(context, Arrays.<ContactListItem>asList());
        assertNull(HistoryHelper.readFromFile(context));

        HistoryHelper.incrementHistory(context, item("5", 0));
        HistoryHelper.incrementHistory(context, item("5", 0));
        HistoryHelper.incrementHistory(context, item("6", 0));
        // A null contact is passed over without throwing.
        HistoryHelper.incrementHistory(context, null);
        Map<String, ContactListItem> map = HistoryHelper.readFromFile(context);
        assertEquals(2, map.get("5").getUseCount());
        assertEquals(1, map.get("6").getUseCount());
    }

    @Test
    public void aContactWithoutAnIdIsNotRecordedAndTheOthersStay() throws Exception {
        HistoryHelper.incrementHistory(context, item("5", 0));
        byte[] before = file();

        // Built from a name, number and count, this contact has no id, so the file stays byte for
        // byte as it was.
        HistoryHelper.incrementHistory(context, new ContactListItem("Alice Morgan", "+15550100000", 0));
        assertArrayEquals(before, file());
        assertEquals(1, HistoryHelper.readFromFile(context).get("5").getUseCount());
    }
}
