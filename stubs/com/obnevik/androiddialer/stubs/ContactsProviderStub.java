// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// does not have: answers the Contacts and Phone queries that contacts/ContactsHelper makes from
// rows held here. Register it for "com.android.contacts" and fill it with addContact or load.
package com.obnevik.androiddialer.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsProviderStub extends ContentProvider {
    private static final String[] CONTACT_COLUMNS = {Contacts._ID, Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY,
            Contacts.TIMES_CONTACTED, Contacts.LAST_TIME_CONTACTED, Contacts.HAS_PHONE_NUMBER};
    private static final String[] PHONE_COLUMNS = {Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.HAS_PHONE_NUMBER};

    private static final List<Map<String, Object>> contacts = new ArrayList<>();
    private static final List<Map<String, Object>> phones = new ArrayList<>();

    /** Adds a contact with zero or more numbers and returns its id. */
    public static long addContact(String name, String... numbers) {
        long id = contacts.size() + 1;
        Map<String, Object> contact = new HashMap<>();
        contact.put(Contacts._ID, id);
        contact.put(Contacts.DISPLAY_NAME, name);
        contact.put(Contacts.LOOKUP_KEY, "lookup" + id);
        contact.put(Contacts.TIMES_CONTACTED, 0);
        contact.put(Contacts.LAST_TIME_CONTACTED, 0L);
        contact.put(Contacts.HAS_PHONE_NUMBER, numbers.length > 0 ? 1 : 0);
        contacts.add(contact);
        for (String number : numbers) {
            Map<String, Object> phone = new HashMap<>();
            phone.put(Phone._ID, (long) phones.size() + 1);
            phone.put(Phone.CONTACT_ID, id);
            phone.put(Phone.NUMBER, number);
            phone.put(Phone.HAS_PHONE_NUMBER, 1);
            phones.add(phone);
        }
        return id;
    }

    public static void clear() {
        contacts.clear();
        phones.clear();
    }

    /** Adds one contact per non-blank line "name;phone;phone...": a line with only a name has no number. */
    public static void load(String path) throws IOException {
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty()) continue;
            String[] parts = line.trim().split(";");
            addContact(parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Contacts.CONTENT_URI and Phone.CONTENT_URI only; selection is null or one "column=?" (such as
     * HAS_PHONE_NUMBER=? or CONTACT_ID=?) matched against selectionArgs[0]. Rows keep insertion order.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows;
        String[] columns;
        if (Contacts.CONTENT_URI.equals(uri)) {
            rows = contacts;
            columns = CONTACT_COLUMNS;
        } else if (Phone.CONTENT_URI.equals(uri)) {
            rows = phones;
            columns = PHONE_COLUMNS;
        } else {
            return null;
        }
        if (projection == null) projection = columns;
        String column = selection == null ? null : selection.split("=")[0].trim();
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            // Values are compared as strings, so the argument "1" matches the stored Integer 1 of
            // HAS_PHONE_NUMBER and the Long 1 of an id; the real provider evaluates the selection
            // as SQL, and a selection with no selectionArgs fails here with an exception.
            if (column != null && !String.valueOf(row.get(column)).equals(selectionArgs[0])) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
