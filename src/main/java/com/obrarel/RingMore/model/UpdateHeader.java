/*
 * Top level of an update reply: the error string plus an UpdateBean built from an object
 * "response".
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class UpdateHeader {
    private String error;
    private UpdateBean updateBean;

    public final String getError() {
        return error;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            // A missing or non-object response leaves updateBean null, so the result of
            // getUpdateBean must be checked before use.
            JSONObject response = jsonobject.optJSONObject("response");
            if (response != null) {
                UpdateBean updatebean = new UpdateBean();
                updatebean.parseJson(response);
                updateBean = updatebean;
            }
        }
    }

    public final UpdateBean getUpdateBean() {
        return updateBean;
    }

    /**
     * Prints the UpdateBean through its own toString.
     */
    public final String toString() {
        return (new StringBuilder("UpdateHeader [error=")).append(error).append(", mUpdateBean=").append(updateBean).append("]").toString();
    }
}
