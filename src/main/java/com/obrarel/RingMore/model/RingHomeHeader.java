/*
 * Top level of a ring list reply: reads the error string and, if "response" is an object, parses
 * it into a RingHome.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class RingHomeHeader {
    private String error;
    private RingHome ringHome;

    public final String getError() {
        return error;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            // A missing or non-object response leaves ringHome null, so getRingHome can return
            // null while error still holds a value.
            JSONObject response = jsonobject.optJSONObject("response");
            if (response != null) {
                RingHome ringhome = new RingHome();
                ringhome.parseJson(response);
                ringHome = ringhome;
            }
        }
    }

    public final RingHome getRingHome() {
        return ringHome;
    }

    public final String toString() {
        return (new StringBuilder("Header [error=")).append(error).append(", mRingHome=").append(ringHome).append("]").toString();
    }
}
