/*
 * Holds the result of a feedback request: the error and response fields of the reply, both read as
 * strings.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class FeedbackHeader {
    private String error;
    private String response;

    public final String getResponse() {
        return response;
    }

    /**
     * Both fields stay unchanged when the object is null, and error has no getter.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            response = jsonobject.optString("response");
        }
    }

    public final String toString() {
        return (new StringBuilder("FeedbackHeader [error=")).append(error).append(", response=").append(response).append("]").toString();
    }
}
