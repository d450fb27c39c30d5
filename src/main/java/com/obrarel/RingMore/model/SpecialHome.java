/*
 * Parses one page of specials: offset, size, the base URI for images, an optional "more" image
 * pair and the list of SpecialBean entries.
 */
package com.obrarel.RingMore.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpecialHome {
    private String offset;
    private String size;
    private String imageBaseUri;
    private SpecialMoreBean more;
    private List specials;

    public final String getImageBaseUri() {
        return imageBaseUri;
    }

    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            offset = jsonobject.optString("offset");
            size = jsonobject.optString("size");
            imageBaseUri = jsonobject.optString("image_base_uri");
            // "more" is parsed only when it is a JSON object; otherwise getMore returns null.
            JSONObject moreObject = jsonobject.optJSONObject("more");
            if (moreObject != null) {
                SpecialMoreBean specialmorebean = new SpecialMoreBean();
                specialmorebean.parseJson(moreObject);
                more = specialmorebean;
            }
            JSONArray jsonarray = jsonobject.optJSONArray("specials");
            // Unlike RingHome, an empty "specials" array leaves the list null instead of empty, so
            // the result is either null or a list built from a non-empty array.
            if (jsonarray != null && jsonarray.length() > 0) {
                specials = new ArrayList();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject item = jsonarray.optJSONObject(i);
                    // Non-object and empty entries are skipped; for example, [{},
                    // {"special_id":"2"}] gives one bean.
                    if (item != null && item.length() > 0) {
                        SpecialBean specialbean = new SpecialBean();
                        specialbean.parseJson(item);
                        specials.add(specialbean);
                    }
                }

            }
        }
    }

    public final SpecialMoreBean getMore() {
        return more;
    }

    public final List getSpecials() {
        return specials;
    }

    /**
     * Prints the more bean and each SpecialBean through their own toString.
     */
    public final String toString() {
        return (new StringBuilder("SpecialHome [offset=")).append(offset).append(", size=").append(size).append(", image_base_uri=").append(imageBaseUri).append(", mSpecialMoreBean=").append(more).append(", mSpecialBeans=").append(specials).append("]").toString();
    }
}
