/*
 * Models a contact entry in the list: a display name, a set of phone numbers, a primary realPhone,
 * a use count, and an optional id, lookup key and parent. The constructors build it from one
 * phone, a phone list, a bare name or a Call, and use the phone as the display name when no name
 * is given. getNames splits the name into upper-cased search words on first use, and startSel
 * holds the name parts that ContactAdapter highlights. Static helpers format digit strings as
 * phone numbers according to their length.
 */
package com.obnevik.androiddialer.contacts;

import android.telephony.PhoneNumberUtils;

import com.obnevik.androiddialer.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactListItem {
    private String name;
    private List<String> names;
    private String lookupKey;
    /**
     * A HashSet, so duplicate numbers collapse and insertion order is lost; getPhone returns the
     * set's toString form.
     */
    private Set<String> phones = new HashSet<String>();
    private String realPhone;
    private ContactListItem parent;
    private int useCount;
    private boolean system;
    private String id;
    private List<PartInfo> startSel = new ArrayList<PartInfo>();

    public ContactListItem(String name, String phone, int useCount) {
        this(name, phone, useCount, false);
    }

    /**
     * With no name, the phone becomes the display name, and it is added to phones only when
     * Util.isNumeric accepts it, so a non-numeric phone leaves phones empty while realPhone still
     * holds it.
     */
    public ContactListItem(String name, String phone, int useCount, boolean system) {
        this.system = system;
        this.realPhone = phone;
        this.useCount = useCount;
        if (name == null || name.isEmpty()) {
            if(Util.isNumeric(phone)) {
                this.name = phone;
                phones.add(phone);
            } else {
                this.name = phone;
            }
        } else {
            this.name = name;
            phones.add(phone);
        }
    }

    public ContactListItem(String name, List<String> phones, int useCount) {
        // realPhone is the first entry of the list, or empty for an empty list; the same numeric
        // test decides whether the whole list is copied into phones.
        this.realPhone = phones.size() > 0 ? phones.get(0) : "";
        this.useCount = useCount;
        if (name == null || name.isEmpty()) {
            if(Util.isNumeric(this.realPhone)) {
                this.name = this.realPhone;
                this.phones.clear();
                this.phones.addAll(phones);
            } else
                this.name = realPhone;
        } else {
            this.name = name;
            this.phones.clear();
            this.phones.addAll(phones);
        }
    }

    public ContactListItem(String name) {
        this(name, "", 0, false);
    }

    /**
     * realPhone stays null here, so getKey gives the name followed by "null" unless setId is
     * called.
     */
    public ContactListItem(Call call) {
        this.name = call.getName();
        this.phones.clear();
        this.phones.add(call.getNumber());
        this.useCount = 1;
    }

    public String getName() {
        return name;
    }

    /**
     * Identifies the entry by its name joined with id, or with realPhone when no id is set; for
     * example, name "Ann" with phone "123" gives "Ann123".
     */
    public String getKey() {
        return name + (id == null ? realPhone : id);
    }

    public String getPhone() {
        return phones.toString();
    }

    public String getRealPhone() {
        return realPhone;
    }

    public Set<String> getPhones() {
        return phones;
    }

    /**
     * realPhone takes the first entry even if that entry is empty, while null and empty strings
     * are skipped when filling phones; an empty list keeps the old realPhone.
     */
    public void setPhones(List<String> phoneList) {
        if (phoneList.size() > 0) realPhone = phoneList.get(0);
        phones.clear();
        for(String s:phoneList) {
            if (s==null || s.isEmpty()) continue;
            phones.add(s);
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ContactListItem getParent() {
        return parent;
    }

    public void setParent(ContactListItem parent) {
        this.parent = parent;
    }

    public int getUseCount() {
        return useCount;
    }
    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    private void namesAdd(String s) {
        names.add(s.toUpperCase().trim());
    }
    /**
     * Computed once and then cached. The words come from splitting on spaces and, when the name
     * contains a hyphen, also on hyphens; for example, "Anna-Maria Lee" yields ANNA-MARIA, LEE,
     * ANNA and MARIA LEE.
     */
    public List<String> getNames() {
        if (names == null) {
            names = new ArrayList<String>();
            String[] parts = name.split(" ");
            for (String s : parts) {
                namesAdd(s);
            }
            parts = name.split("-");
            if (parts.length > 1){
                for (String s : parts) {
                   namesAdd(s);
                }
            }
            if (this.names.size() <= 1)
                return names;

            // A name made only of numeric parts is kept as a single whole entry
            for (String s : this.names) {
                if (!isDigit(s))
                    return names;
            }

            this.names.clear();
            this.names.add(name.toUpperCase().trim());
        }
        return names;
    }

    /**
     * Returns true only for strings that Integer.valueOf accepts, so digit runs beyond the int
     * range, or strings with spaces, count as non-numeric.
     */
    public static boolean isDigit(String s) {
        try {
            Integer.valueOf(s).intValue();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public List<PartInfo> getStartSel() {
        return startSel;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public void addUse() {
        this.useCount++;
    }

    public void addUse(int cnt) {
        this.useCount += cnt;
    }

    @Override
    public String toString() {
        return "ContactListItem{" +
                "name='" + name + '\'' +
                ", names=" + names +
                ", lookupKey='" + lookupKey + '\'' +
                ", phones=" + phones +
                ", realPhone='" + realPhone + '\'' +
                ", parent=" + parent +
                ", useCount=" + useCount +
                ", system=" + system +
                ", id='" + id + '\'' +
                ", startSel=" + startSel +
                '}';
    }

    public static class NameComparator implements Comparator<ContactListItem> {
        public int compare(ContactListItem o1, ContactListItem o2) {
            return o1.name.compareTo(o2.name);
        }
    }

    /**
     * Replaces every "+7" with "8", strips separators and formats by length; for example, "+7 123
     * 456-78-90" becomes "81234567890", which has 11 digits and so becomes "8 (123) 456-7890".
     */
    public static String formatNumber(String number) {
        return FormatStringAsPhoneNumber(PhoneNumberUtils.stripSeparators(number.replace("+7", "8")));
    }

    /**
     * Chooses the pattern by string length: 7, 10, 11 and 12 characters get dash and bracket
     * groupings, and any other length is returned unchanged.
     */
    public static String FormatStringAsPhoneNumber(String str) {
        String formattedNumber = "";
        switch (str.length()) {
            case 7:
                formattedNumber = String.format("%s-%s", str.substring(0, 3), str.substring(3, 7));
                break;
            case 10:
                formattedNumber = String.format("(%s) %s-%s", str.substring(0, 3), str.substring(3, 6), str.substring(6, 10));
                break;
            case 11:
                formattedNumber = String.format("%s (%s) %s-%s", str.substring(0, 1), str.substring(1, 4), str.substring(4, 7), str.substring(7, 11));
                break;
            case 12:
                formattedNumber = String.format("%s (%s) %s-%s", str.substring(0, 2), str.substring(2, 5), str.substring(5, 8), str.substring(8, 12));
                break;
            default:
                formattedNumber = str;
        }
        return formattedNumber;
    }

    /**
     * One piece of a displayed name, holding its text and whether it is drawn highlighted.
     */
    public static class PartInfo{
        public String str;
        public boolean selected;
        public float width;

        public PartInfo(String str, boolean selected) {
            this.str = str;
            this.selected = selected;
        }
    }
}
