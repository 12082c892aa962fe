/*
 * Reads the device's contacts, phone numbers, photo thumbnails and outgoing call log through the
 * ContentResolver and turns them into ContactListItem and Call objects. getContactsMap does the
 * main work: it builds items keyed by contact id, attaches their numbers from getAppPhones, and
 * rebuilds the static contactsCache, which maps each formatted number to its contact.
 * getContactItem reads that cache and fills it on first use. getOutgoingCalls uses getContactItem
 * to resolve each dialled number to a contact. getContactsList adds the use counts stored by
 * HistoryHelper to the counts the provider reports.
 */
package com.obnevik.androiddialer.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.util.Log;

import com.obnevik.androiddialer.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsHelper {
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG;
    /**
     * Shared between calls, mapping a formatted phone number to its contact; every getContactsMap
     * call rebuilds it in full and getContactItem reads it.
     */
    private static Map<String, ContactListItem> contactsCache = new HashMap<>();

    public static List<ContactListItem> getContactsList(Activity activity) {
        Log.i("main", "getContactsList");
        // Returns null, not an empty list, when the contacts permission check fails, so callers
        // must handle null.
        if(MainActivity.testPrmissions1(activity, Manifest.permission.READ_CONTACTS)) {
            Map<String, ContactListItem> map = getContactsMap(activity);
            Map<String, ContactListItem> mapHist = HistoryHelper.readFromFile(activity);
            if(mapHist != null) {
                // History is keyed by contact id, the same key getContactsMap uses, so each saved
                // count is added onto the provider's times-contacted count. History ids for
                // contacts that are no longer present are dropped.
                for (Map.Entry<String, ContactListItem> entry : mapHist.entrySet()) {
                    ContactListItem contactListItem = map.get(entry.getKey());
                    if(contactListItem != null) {
                        contactListItem.addUse(entry.getValue().getUseCount());
                    }
                }
            }

            return new ArrayList<>(map.values());
        }
        return null;
    }

    public static Map<String, ContactListItem> getContactsMap(Context context) {
        Map<String, ContactListItem> res = new HashMap<>();
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.TIMES_CONTACTED,
                    ContactsContract.Contacts.LAST_TIME_CONTACTED,
            };

            // Only contacts with at least one phone number are returned.
            String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "=?";
            String params[] = { "1" };
            Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, params, null);
            if(cursor == null) {
                return res;
            }

            int colId = cursor.getColumnIndex(projection[0]);
            int colName = cursor.getColumnIndex(projection[1]);
            int colLookupKey = cursor.getColumnIndex(projection[2]);
            int colTimesContacted = cursor.getColumnIndex(projection[3]);
            int colLastTimeContacted = cursor.getColumnIndex(projection[4]);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String _id = cursor.getString(colId);
                    String sName = cursor.getString(colName);
                    String sLookup = cursor.getString(colLookupKey);
                    int timesContacted = cursor.getInt(colTimesContacted);
                    long lastTimeContacted = cursor.getLong(colLastTimeContacted);

                    ContactListItem item = new ContactListItem(sName);
                    item.setId(_id);
                    item.setLookupKey(sLookup);
                    // The use count starts from the provider's TIMES_CONTACTED value;
                    // getContactsList adds the history counts later.
                    item.addUse(timesContacted);
                    res.put(_id, item);
                }
            }

            if(!cursor.isClosed()) cursor.close();

            // One query fetches the numbers for all contacts, and they are attached here by
            // contact id. Numbers of a contact the first query did not return are skipped.
            Map<String, List<String> > appPhones = getAppPhones(cr);
            for(Map.Entry<String, List<String> > entry : appPhones.entrySet()) {
                ContactListItem item = res.get(entry.getKey());
                if(item != null) item.setPhones(entry.getValue());
            }
        }
        catch(Exception ex) {
            // Any failure is only logged, so whatever was built before it, possibly nothing, is
            // still returned and cached.
            if(TRACE) Log.e(TAG, "getContactsMap failed", ex);
        }

        // The cache is cleared even when the query failed. It then stays empty, so the next
        // getContactItem call queries the provider again.
        contactsCache.clear();
        for(Map.Entry<String, ContactListItem> entry : res.entrySet()) {
            for(String phone : entry.getValue().getPhones()) {
                if(phone == null) continue;
                // Numbers are normalised with formatNumber before they become keys, so they match
                // lookups in getContactItem, which normalise the same way. If two contacts share a
                // number, the one iterated last wins.
                phone = ContactListItem.formatNumber(phone);
                contactsCache.put(phone, entry.getValue());
            }
        }


        return res;
    }

    /**
     * Looks the number up in the shared cache after the same formatNumber normalisation and
     * returns null when no contact has it. While the cache is empty, every call queries the
     * provider again.
     */
    public static ContactListItem getContactItem(Context context, String number) {
        if(contactsCache.isEmpty()) {
            getContactsMap(context);
        }

        return contactsCache.get(ContactListItem.formatNumber(number));
    }

    /**
     * Groups every phone row by its CONTACT_ID and keeps the provider's order: rows (7,'111'),
     * (7,'222'), (9,'333') give {7:['111','222'], 9:['333']}.
     */
    private static Map<String, List<String> > getAppPhones(ContentResolver cr) {
        Map<String, List<String> > map = new HashMap<>();

        String[] projection = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER };
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "=?";
        String param[] = { "1" };
        Cursor pCursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, param, null);

        int colPhoneNumber = pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int colContactId = pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        while(pCursor.moveToNext()) {
            String sPhoneNumber = pCursor.getString(colPhoneNumber);
            String sContactId = pCursor.getString(colContactId);

            List<String> phoneList = map.get(sContactId);
            if(phoneList == null) {
                phoneList = new ArrayList<>();
                map.put(sContactId, phoneList);
            }

            phoneList.add(sPhoneNumber);
        }
        pCursor.close();

        return map;
    }

    /**
     * Maps contact id to a thumbnail URI string for visible contacts that have a phone number, and
     * logs every column of each row. Rows without a thumbnail are skipped, and a later row for the
     * same contact replaces an earlier one.
     */
    public static Map<String, String> getContactPhotos(ContentResolver cr) {
        String sort = ContactsContract.Contacts.DISPLAY_NAME;
        String selection = ContactsContract.Data.IN_VISIBLE_GROUP + " = '1' AND " +
                ContactsContract.Data.HAS_PHONE_NUMBER + " = '1' AND " +
                ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'";


        String[] projection = {
                ContactsContract.Contacts.LOOKUP_KEY, // 0
                ContactsContract.Data.PHOTO_THUMBNAIL_URI,
                ContactsContract.Data.CONTACT_ID,
        };

        Map<String, String> map = new HashMap<>();

        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, projection, selection, null, sort);
        if(cursor.moveToFirst()){
            do {
                StringBuilder builder = new StringBuilder();
                String[] colNames = cursor.getColumnNames();
                for(String colName : colNames) {
                    builder.append(cursor.getString(cursor.getColumnIndex(colName)));
                    builder.append(", ");
                }
                Log.i(TAG, builder.toString());

                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                String photo = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.PHOTO_THUMBNAIL_URI));
                // Inside a do-while, continue jumps to the moveToNext condition, so this skips
                // only the current row.
                if(photo == null) continue;
                map.put(contactId, photo);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return map;
    }

    /**
     * Collects the outgoing calls of the last periodDays days as one Call per contact, grouped by
     * lookup key; numbers that match no contact are ignored. For periodDays 7 the cutoff is now
     * minus seven days, and only calls after it count.
     */
    public static Collection<Call> getOutgoingCalls(Context context, int periodDays) {
        Map<String, Call> callMap = new HashMap<>();

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -periodDays);
        long startTime = cal.getTimeInMillis();
        String selection = CallLog.Calls.DATE + ">? and " + CallLog.Calls.TYPE + "=?";
        String[] params = new String[] {String.valueOf(startTime), String.valueOf(CallLog.Calls.OUTGOING_TYPE)};

        String projection[] = new String[] { CallLog.Calls.NUMBER};

        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, projection, selection, params, null);
        if (cursor == null) {
            return callMap.values();
        }

        int colNumber = cursor.getColumnIndex(CallLog.Calls.NUMBER);
        while (cursor.moveToNext()) {
            String calledNumber = cursor.getString(colNumber);
            ContactListItem contactListItem = getContactItem(context, calledNumber);
            if(contactListItem == null) continue;

            // The first call seen for a contact fixes the stored number, even if later calls used
            // another of that contact's numbers; each further call adds one to the count.
            Call call = callMap.get(contactListItem.getLookupKey());
            if(call == null) {
                call = new Call();
                call.setName(contactListItem.getName());
                call.setNumber(calledNumber);
                call.setContactId(contactListItem.getId());
                callMap.put(contactListItem.getLookupKey(), call);
            }
            else {
                call.setCount(call.getCount() + 1);
            }
        }
        cursor.close();

        return callMap.values();
    }

    public static boolean isNumeric(String text) {

        // Accepts an optional sign, optional digits and dot, then at least one digit: "-12",
        // "+3.5" and ".5" match, while "5." and "" do not.
        return text.matches("[-+]?\\d*\\.?\\d+");
    }
}
