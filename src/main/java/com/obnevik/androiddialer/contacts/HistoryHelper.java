/*
 * Keeps a per-contact use count in a small binary file in the app's files directory.
 * incrementHistory does a full read-modify-write: readFromFile loads every entry, one count is
 * raised, and writeHistory rewrites the whole file. getContactsList reads the same file to add
 * these counts to the contact list.
 */
package com.obnevik.androiddialer.contacts;

import android.content.Context;
import android.util.Log;

import com.obnevik.androiddialer.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class HistoryHelper {
    private static final String configFile = "/config.txt";
    private static final boolean TRACE = MainActivity.TRACE;
    private static final String TAG = MainActivity.TAG;

    /**
     * Keyed by contact id: a contact not yet in the history is added with its name and id before
     * addUse raises its count. Null items are ignored, and any error is only logged.
     */
    public static void incrementHistory(Context context, ContactListItem item) {
        if(item == null) return;

        try {
            Map<String, ContactListItem> map = HistoryHelper.readFromFile(context);
            if(map == null) map = new HashMap<>();

            ContactListItem histItem = map.get(item.getId());
            if(histItem == null) {
                histItem = new ContactListItem(item.getName());
                histItem.setId(item.getId());
                map.put(item.getId(), histItem);
            }

            histItem.addUse();

            HistoryHelper.writeHistory(context, map.values());
        }
        catch (Exception ex) {
            if(TRACE) Log.e(TAG, "incrementHistory exception", ex);
        }
    }

    /**
     * Stores each used contact as a length-prefixed id followed by a length-prefixed use count.
     */
    public static void writeHistory(Context context, Collection<ContactListItem> valuesColl) {
        try {
            String path = context.getFilesDir().getAbsolutePath();

            ByteArrayOutputStream bOuts = new ByteArrayOutputStream();
            for (ContactListItem item : valuesColl) {
                // Contacts with a zero count are left out. For example, id "42" with count 3 is
                // written as bytes 2, '4', '2', 1, '3', and each write replaces the whole file.
                if (item.getUseCount() == 0) continue;
                byte[] bytes = item.getId().getBytes();
                bOuts.write(bytes.length);
                bOuts.write(bytes);
                bytes = String.valueOf(item.getUseCount()).getBytes();
                bOuts.write(bytes.length);
                bOuts.write(bytes);
            }

            File file = new File(path + configFile);
            FileOutputStream outputStream = new FileOutputStream(file);

            outputStream.write(bOuts.toByteArray());

            outputStream.close();
        }
        catch(IOException ex) {
            if(TRACE) Log.e(TAG, "File write failed", ex);
        }
        catch (Exception ex) {
            if(TRACE) Log.e(TAG, "writeHistory exception", ex);
        }
    }

    /**
     * Returns null when the file is empty, missing or yields no entries. If parsing fails partway,
     * the entries read so far are still returned.
     */
    public static Map<String, ContactListItem> readFromFile(Context context) {

        Map<String, ContactListItem> map = new HashMap<>();
        try {
            String path = context.getFilesDir().getAbsolutePath();

            File file = new File(path + configFile);
            FileInputStream fIn = new FileInputStream(file);

            int len = (int)file.length();
            byte[] buffer = new byte[len];
            fIn.read(buffer);
            fIn.close();

            if(len == 0) return null;

            int pos = 0;
            while (pos < len) {
                byte b = buffer[pos++];
                String id = new String(buffer, pos, b);
                pos += b;

                b = buffer[pos++];
                String value = new String(buffer, pos, b);
                pos += b;

                // Names are not stored, so the id also serves as the item's name; callers use only
                // the id and the count.
                ContactListItem item = new ContactListItem(id);
                item.setId(id);
                item.addUse(Integer.valueOf(value));

                map.put(id, item);
            }

            return map;
        }
        catch(FileNotFoundException ex) {
            if(TRACE) Log.e(TAG, "File not found", ex);
        }
        catch (IOException ex) {
            if(TRACE) Log.e(TAG, "Can not read file", ex);
        }
        catch (Exception ex) {
            if(TRACE) Log.e(TAG, "readFromFile exception", ex);
        }

        return map.size() <= 0 ? null : map;
    }
}
