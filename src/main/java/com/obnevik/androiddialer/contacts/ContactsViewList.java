/*
 * A ListView subclass whose only addition is a single-context constructor.
 */
package com.obnevik.androiddialer.contacts;

import android.content.Context;
import android.widget.ListView;

public class ContactsViewList extends ListView {

    public ContactsViewList(Context context) {
        super(context);
    }
}
