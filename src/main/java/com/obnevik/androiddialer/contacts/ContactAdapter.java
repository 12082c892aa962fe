/*
 * Draws ContactListItem rows for a list, taking each row's height from the keyboard layout's
 * vertical step and its text colours from Settings. The first row can have parts of its name
 * highlighted according to its startSel parts. setLayout must be called before any row is drawn,
 * because getView reads the layout every time.
 */
package com.obnevik.androiddialer.contacts;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnevik.androiddialer.R;
import com.obnevik.androiddialer.Settings;
import com.obnevik.androiddialer.Util;
import com.obnevik.androiddialer.keyboard.KbLayout;

public class ContactAdapter extends ArrayAdapter<ContactListItem> {

    /**
     * Holds the text view bound most recently by getView, which is what getTextView returns.
     */
    private TextView textView;
    private RelativeLayout rowLayout;
    private KbLayout layout;
    private ContactsFilter contactsFilter;
    public boolean isPhoneList=false;

    public ContactAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public void setLayout(KbLayout layout) {
        this.layout = layout;
    }

    public void setContactsFilter(ContactsFilter contactsFilter) {
        this.contactsFilter = contactsFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        textView = view.findViewById(R.id.text1);
        ContactListItem item = getItem(position);
        textView.setText(item.getName());
        // Spans are placed by running offsets, with each part's length added to i, so the parts
        // must join to form the name in order; for example, parts "AN" (selected) and "NA"
        // highlight characters 0 to 2.
        if (position == 0 && item.getStartSel() != null && item.getStartSel().size() > 0) {
            Spannable span = new SpannableString(item.getName());
            int i = 0;
            for (ContactListItem.PartInfo pi : item.getStartSel()) {
                if (pi.selected)
                    span.setSpan(new ForegroundColorSpan(Settings.colorContactsSel), i, i + pi.str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i += pi.str.length();
            }
            textView.setText(span, TextView.BufferType.SPANNABLE);
        }


        rowLayout = view.findViewById(R.id.item1);
        ((AbsListView.LayoutParams) rowLayout.getLayoutParams()).height = (int) layout.getStepY();

        // The text is 40% of the row height times the user scale, converted from pixels to dp; for
        // example, a 100 px step at scale 1 gives 40 px.
        float sz = layout.getStepY() * 0.4f * Settings.contactFontSizeScale;
        textView.setTextSize(Util.convertPixelToDp(sz, getContext()));
        textView.setTextColor(Settings.colorContacts);
        if(isPhoneList && position == 0)
            textView.setTextColor(Settings.keyColor);


        return view;
    }

    public TextView getTextView() {
        return textView;
    }
}
