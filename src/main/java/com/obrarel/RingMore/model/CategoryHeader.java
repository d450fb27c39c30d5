/*
 * Parses a category list response: an error field plus a "response" array turned into CategoryBean
 * objects in array order.
 */
package com.obrarel.RingMore.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryHeader {
    private String error;
    private List categoryBeans;

    public final List getCategoryBeans() {
        return categoryBeans;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            error = jsonobject.optString("error");
            JSONArray jsonarray = jsonobject.optJSONArray("response");
            // An absent or empty array leaves categoryBeans null rather than an empty list, so
            // callers of getCategoryBeans must check for null.
            if (jsonarray != null && jsonarray.length() > 0) {
                categoryBeans = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject item = jsonarray.optJSONObject(i);
                    // Entries that are not objects, or are empty objects, are skipped; for
                    // example, [{}, {"cate_id":"3"}, 5] yields one bean.
                    if (item != null && item.length() > 0) {
                        CategoryBean categorybean = new CategoryBean();
                        categorybean.parseJson(item);
                        categoryBeans.add(categorybean);
                    }
                }

            }
        }
    }

    public final String toString() {
        return (new StringBuilder("CategoryHeader [error=")).append(error).append(", mCategoryBeans=").append(categoryBeans).append("]").toString();
    }
}
