/*
 * One search keyword entry with its URL and count, all parsed as strings from a JSON object.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class KeywordBean {
    private String keyword;
    private String url;
    private String count;

    public final String getKeyword() {
        return keyword;
    }

    /**
     * Only keyword has a getter; url and count are read back only through toString.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            keyword = jsonobject.optString("keyword");
            url = jsonobject.optString("url");
            count = jsonobject.optString("count");
        }
    }

    public final String toString() {
        return (new StringBuilder("KeywordBean [keyword=")).append(keyword).append(", url=").append(url).append(", count=").append(count).append("]").toString();
    }
}
