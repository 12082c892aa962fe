/*
 * Imports contacts from text where each non-blank line holds "phone;name". For each such line it
 * creates an empty raw contact through the contacts provider, then inserts a name data row and a
 * phone data row linked to that raw contact's id. add drives the loop. addContact stores the
 * context in a field that the private helpers read, so it must set that field before calling them.
 * An exception stops the import partway, and rows already inserted stay in place.
 */
package com.obnevik.androiddialer;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

public class AddPhoneContact {
    private Context context;

    public static void add(Context context, String text) {
        try {
            AddPhoneContact addPhoneContact = new AddPhoneContact();
            // A line must split into exactly two parts to be imported. For example, "555;Ann"
            // gives phone "555" and name "Ann", while "555", "555;Ann;x" and "555;" (trailing
            // empty parts are dropped) are skipped.
            for (String line : text.split("\n")) {
                String trim = line.trim();
                if (!trim.isEmpty()) {
                    String[] split = trim.split(";");
                    if (split.length == 2) {
                        Log.i("main", "Phone=" + split[0] + ", name=" + split[1]);
                        // Every imported number is stored with the mobile type.
                        addPhoneContact.addContact(context, split[1], split[0], "mobile");
                    }
                }
            }
            Log.w("main", "Add contact OK");
        } catch (Exception e) {
            Log.e("main", "Faile add", e);
        }
    }

    public void addContact(Context context, String name, String phone, String phoneType) {
        this.context = context;
        Uri uri = ContactsContract.Data.CONTENT_URI;
        // The raw contact is inserted first because both data rows need its id to link to it.
        long rawContactId = getRawContactId();
        insertContactDisplayName(uri, rawContactId, name);
        insertContactPhoneNumber(uri, rawContactId, phone, phoneType);
    }

    private long getRawContactId() {
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        // parseId reads the new row id from the end of the URI returned by the insert.
        return ContentUris.parseId(contentResolver.insert(uri, contentValues));
    }

    private void insertContactDisplayName(Uri uri, long rawContactId, String name) {
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", Long.valueOf(rawContactId));
        contentValues.put("mimetype", "vnd.android.cursor.item/name");
        // The whole name string goes into the data2 column of the name row and is not split into
        // parts.
        contentValues.put("data2", name);
        contentResolver.insert(uri, contentValues);
    }

    private void insertContactPhoneNumber(Uri uri, long rawContactId, String phone, String phoneType) {
        ContentResolver contentResolver = this.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("raw_contact_id", Long.valueOf(rawContactId));
        contentValues.put("mimetype", "vnd.android.cursor.item/phone_v2");
        contentValues.put("data1", phone);
        // Phone type code: 1 = home (default), 2 = mobile, 3 = work
        int type = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        // Any unrecognised type, such as "fax", keeps the home default.
        if (!"home".equalsIgnoreCase(phoneType)) {
            if("mobile".equalsIgnoreCase(phoneType)){
                    type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            } else if ("work".equalsIgnoreCase(phoneType)) {
                type = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            }
        }
        // For phone rows, data2 holds the numeric type chosen above.
        contentValues.put("data2", type);
        contentResolver.insert(uri, contentValues);
    }
}
