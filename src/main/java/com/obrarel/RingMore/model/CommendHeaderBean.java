/*
 * Parses a recommendation list response into an integer error code and a list of CommendBean
 * objects, one per usable entry of the "response" array.
 */
package com.obrarel.RingMore.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommendHeaderBean {
    private int error;
    private List commendBeans;

    public final int getError() {
        return error;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            // optInt returns 0 when the key is missing or not numeric, so a missing error reads
            // the same as 0.
            error = jsonobject.optInt("error");
            JSONArray jsonarray = jsonobject.optJSONArray("response");
            if (jsonarray != null && jsonarray.length() > 0) {
                commendBeans = new ArrayList();
                int i = 0;
                // The do-while with its leading break runs like a for loop over indices 0 to
                // length minus 1.
                do {
                    if (i >= jsonarray.length()) {
                        break;
                    }
                    JSONObject item = jsonarray.optJSONObject(i);
                    // Non-object and empty entries are skipped, so the list can be shorter than
                    // the array; an absent or empty array leaves the list null.
                    if (item != null && item.length() > 0) {
                        CommendBean commendbean = new CommendBean();
                        commendbean.parseJson(item);
                        commendBeans.add(commendbean);
                    }
                    i++;
                } while (true);
            }
        }
    }

    public final List getCommendBeans() {
        return commendBeans;
    }

    public final String toString() {
        return (new StringBuilder("CommendHeaderBean [error=")).append(error).append(", mCommendBeans=").append(commendBeans).append("]").toString();
    }
}
