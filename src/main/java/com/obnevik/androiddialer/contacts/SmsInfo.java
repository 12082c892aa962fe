/*
 * Holds one SMS as plain strings and converts it to and from JSON through to and parse. date holds
 * epoch milliseconds as text. From it, getLongDate, getRealDate and getDateFormat lazily derive
 * and cache a number, a Date and an hour-minute label, each built on the one before.
 */
package com.obnevik.androiddialer.contacts;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsInfo implements IJsonObject {
    private final static String SMS_PHONE = "smd_phone";
    private final static String SMS_NAME = "sms_name";
    private final static String SMS_MESSAGE = "sms_message";
    private final static String SMS_ID = "sms_id";
    private final static String SMS_DATE = "sms_date";
    private final static String SMS_DATE_FORMAT = "sms_date_format";


    /**
     * Static and shared by all instances. It gives only hours and minutes in the default time
     * zone.
     */
    private static final DateFormat formatter = new SimpleDateFormat("HH:mm");

    public String phone;
    public String name;
    public String message;
    public String id;
    public String date;
    private String dateFormat;
    private long longDate;
    private Date realDate;

    public SmsInfo() {
    }

    public SmsInfo(String phone, String name, String message, String id, String date) {
        this.phone = phone;
        this.name = name;
        this.message = message;
        this.id = id;
        this.date = date;
    }

    @Override
    public JSONObject to() throws JSONException {
        JSONObject o = new JSONObject();
        o.put(SMS_PHONE, this.phone);
        // A null name is written as an empty string.
        o.put(SMS_NAME, this.name == null ? "" : this.name);
        o.put(SMS_MESSAGE, this.message);
        o.put(SMS_ID, this.id);
        o.put(SMS_DATE, this.date);
        // Writes the formatted time as well, so date must parse as a number when this is called.
        o.put(SMS_DATE_FORMAT, getDateFormat());
        return o;
    }

    @Override
    public void parse(JSONObject o) throws JSONException {
        this.phone = o.getString(SMS_PHONE);
        // getString throws JSONException if any key is missing. The stored time label is restored,
        // so getDateFormat does not recompute it.
        this.name = o.getString(SMS_NAME);
        this.message = o.getString(SMS_MESSAGE);
        this.id = o.getString(SMS_ID);
        this.date = o.getString(SMS_DATE);
        this.dateFormat = o.getString(SMS_DATE_FORMAT);
    }

    public Date getRealDate() {
        if (realDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(getLongDate());
            realDate = calendar.getTime();
        }
        return realDate;
    }

    public String getDateFormat() {
        if (dateFormat == null)
            dateFormat = formatter.format(getRealDate());
        return dateFormat;
    }

    /**
     * 0 means not yet parsed, so a date of "0" is parsed again on every call. A non-numeric date
     * throws NumberFormatException.
     */
    public long getLongDate() {
        if (longDate == 0)
            longDate = Long.parseLong(date);
        return longDate;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SmsInfo{");
        sb.append("phone='").append(phone).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", message='").append(message).append('\'');
        sb.append(", id='").append(id).append('\'');
        sb.append(", date='").append(date).append('\'');
        // This second "date" entry shows the formatted time.
        sb.append(", date='").append(getDateFormat()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
