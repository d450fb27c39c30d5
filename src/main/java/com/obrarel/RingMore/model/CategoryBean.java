/*
 * Holds one category parsed from a JSON object: id, name, ring count and order, all kept as
 * strings.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class CategoryBean {
    private String cateId;
    private String cateName;
    private String ringNumber;
    private String cateOrder;

    public final String getCateId() {
        return cateId;
    }

    /**
     * A null object leaves the fields as they were. optString also converts numbers, so
     * "ring_number": 12 is stored as "12".
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            cateId = jsonobject.optString("cate_id");
            cateName = jsonobject.optString("cate_name");
            ringNumber = jsonobject.optString("ring_number");
            cateOrder = jsonobject.optString("cate_order");
        }
    }

    public final String getCateName() {
        return cateName;
    }

    public final String getRingNumber() {
        return ringNumber;
    }

    /**
     * cateOrder has no getter and is only visible here.
     */
    public final String toString() {
        return (new StringBuilder("CategoryBean [cate_id=")).append(cateId).append(", cate_name=").append(cateName).append(", ring_number=").append(ringNumber).append(", cate_order=").append(cateOrder).append("]").toString();
    }
}
