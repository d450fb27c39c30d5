/*
 * Parses one page of rings: the page's offset and size, the base URI for ring files and the list
 * of RingBean entries. RingHomeHeader creates it from the "response" object.
 */
package com.obrarel.RingMore.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RingHome {
    /**
     * offset and size stay strings; nothing here converts or checks them.
     */
    private String offset;
    private String size;
    private String fileBaseUri;
    private List rings;

    public final String getFileBaseUri() {
        return fileBaseUri;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            offset = jsonobject.optString("offset");
            size = jsonobject.optString("size");
            fileBaseUri = jsonobject.optString("file_base_uri");
            JSONArray jsonarray = jsonobject.optJSONArray("rings");
            // An absent rings array leaves rings null; an empty one gives an empty list, which
            // the handlers take as the end of the rings.
            if (jsonarray != null) {
                rings = new ArrayList();
                int i = 0;
                // Works like a for loop over indices 0 to length minus 1, with the break ending
                // it.
                do {
                    if (i >= jsonarray.length()) {
                        break;
                    }
                    JSONObject item = jsonarray.optJSONObject(i);
                    // Non-object and empty entries are dropped; for example, [{}, {"ring_id":"7"}]
                    // gives a one-element list.
                    if (item != null && item.length() > 0) {
                        RingBean ringbean = new RingBean();
                        ringbean.parseJson(item);
                        rings.add(ringbean);
                    }
                    i++;
                } while (true);
            }
        }
    }

    public final List getRings() {
        return rings;
    }

    /**
     * rings is printed through each RingBean's own toString.
     */
    public final String toString() {
        return (new StringBuilder("RingHome [offset=")).append(offset).append(", size=").append(size).append(", file_base_uri=").append(fileBaseUri).append(", rings=").append(rings).append("]").toString();
    }
}
