/*
 * Top level of a special list reply: reads the error string and parses an object "response" into a
 * SpecialHome.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class SpecialHeader {
    private String error;
    private SpecialHome specialHome;

    public final String getError() {
        return error;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            // If response is absent or not an object, specialHome stays null and getSpecialHome
            // returns null.
            JSONObject response = jsonobject.optJSONObject("response");
            if (response != null) {
                SpecialHome specialhome = new SpecialHome();
                specialhome.parseJson(response);
                specialHome = specialhome;
            }
        }
    }

    public final SpecialHome getSpecialHome() {
        return specialHome;
    }

    /**
     * Uses the same "Header [" prefix as RingHomeHeader.toString.
     */
    public final String toString() {
        return (new StringBuilder("Header [error=")).append(error).append(", mSpecialHome=").append(specialHome).append("]").toString();
    }
}
