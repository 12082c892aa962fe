/*
 * Holds one call-log entry (number, time, duration, type, name, repeat count, contact id) and
 * converts it to and from a JSONObject through the to()/parse() pair of IJsonObject. Serialising
 * writes only the fields that are not null, so a round trip restores what was set, except
 * contactId, which is never written.
 */
package com.obnevik.androiddialer.contacts;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Call implements IJsonObject {
    private static final String NUMBER = "number";
    private static final String DATE = "date";
    private static final String DURATION = "duration";
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String COUNT = "count";

    private String number;
    private Date date;
    private String duration="";
    private int type;
    private String name="";
    /**
     * Starts at 1 so a newly built entry counts itself, and it is written and restored with the
     * other fields.
     */
    private int count = 1;
    /**
     * Kept only in memory, since neither to() nor parse() touches it.
     */
    private String contactId;


    public Call(){
    }

    public Call(String number, Date date, String duration, int type, String name) {
        this.number = number;
        this.date = date;
        this.duration = duration;
        this.type = type;
        this.name = name;
    }


    @Override
    public JSONObject to() throws JSONException {
        JSONObject object = new JSONObject();
        if (this.number != null) object.put(NUMBER, this.number);
        // The date is written as epoch milliseconds, which parse() turns back into a Date.
        if (this.date != null) object.put(DATE, this.date.getTime());
        if (this.duration != null) object.put(DURATION, this.duration);
        // type and count are primitives and so are always written, unlike the nullable fields
        // around them.
        object.put(TYPE, this.type);
        if (this.name != null) object.put(NAME, this.name);
        object.put(COUNT, this.count);
        return object;
    }

    @Override
    public void parse(JSONObject object) throws JSONException {
        // A missing optional key leaves its field as it was, so parsing into a Call from the
        // no-argument constructor keeps number and date null and keeps duration and name empty.
        if (object.has(NUMBER)) this.number = object.getString(NUMBER);
        if (object.has(DATE)) this.date = new Date(object.getLong(DATE));
        if (object.has(DURATION)) this.duration = object.getString(DURATION);
        // type and count are read without a has() check, so an object that lacks either makes
        // parse() throw JSONException, after any earlier fields have already been assigned.
        this.type = object.getInt(TYPE);
        if (object.has(NAME)) this.name = object.getString(NAME);
        this.count = object.getInt(COUNT);
    }

    public Date getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    @Override
    public String toString() {
        return "Call{" +
                "number='" + number + '\'' +
                ", date=" + date +
                ", duration='" + duration + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", count=" + count +
                '}';
    }
}
