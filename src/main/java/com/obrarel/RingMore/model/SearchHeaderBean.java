/*
 * Parses a search suggestion response: an error string and a list of KeywordBean entries from the
 * "response" array.
 */
package com.obrarel.RingMore.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchHeaderBean {
    private String error;
    private List keywordBeans;

    public final String getError() {
        return error;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            JSONArray jsonarray = jsonobject.optJSONArray("response");
            // An absent or empty array leaves keywordBeans null, so the result of getKeywordBeans
            // must be null-checked.
            if (jsonarray != null && jsonarray.length() > 0) {
                keywordBeans = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject item = jsonarray.optJSONObject(i);
                    // Non-object and empty entries are skipped; for example, ["a",
                    // {"keyword":"x"}] gives one bean.
                    if (item != null && item.length() > 0) {
                        KeywordBean keywordbean = new KeywordBean();
                        keywordbean.parseJson(item);
                        keywordBeans.add(keywordbean);
                    }
                }

            }
        }
    }

    /**
     * Returns the list itself, so changes a caller makes show up in this object.
     */
    public final List getKeywordBeans() {
        return keywordBeans;
    }

    public final String toString() {
        return (new StringBuilder("SearchHeaderBean [error=")).append(error).append(", mKeywordBeans=").append(keywordBeans).append("]").toString();
    }
}
