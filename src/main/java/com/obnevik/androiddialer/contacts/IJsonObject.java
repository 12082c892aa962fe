/*
 * Types implementing this convert themselves to a JSONObject and read themselves back.
 */
package com.obnevik.androiddialer.contacts;

import org.json.JSONException;
import org.json.JSONObject;

public interface IJsonObject {
    JSONObject to() throws JSONException;
    void parse(JSONObject object) throws JSONException;
}
