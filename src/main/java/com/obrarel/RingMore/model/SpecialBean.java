/*
 * Holds one special collection of rings read from a JSON object: id, ring id list, name, original
 * and thumbnail image, memo, recommend value and date, view count and creation value, all as
 * strings. Because it is Serializable and holds only String fields, it can go through Java
 * serialization whole.
 */
package com.obrarel.RingMore.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class SpecialBean implements Serializable {
    private String specialId;
    /**
     * Holds the raw "ring_ids" text as one string; nothing here splits it.
     */
    private String ringIds;
    private String specialName;
    private String imageOriginal;
    private String imageThumbnail;
    private String memo;
    private String recommend;
    private String recommendDate;
    private String viewed;
    private String created;

    public final String getSpecialId() {
        return specialId;
    }

    /**
     * Every JSON key carries the "special_" prefix except "ring_ids", and a null object leaves the
     * fields unchanged.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            specialId = jsonobject.optString("special_id");
            ringIds = jsonobject.optString("ring_ids");
            specialName = jsonobject.optString("special_name");
            imageOriginal = jsonobject.optString("special_image_original");
            imageThumbnail = jsonobject.optString("special_image_thumbnail");
            memo = jsonobject.optString("special_memo");
            recommend = jsonobject.optString("special_recommend");
            recommendDate = jsonobject.optString("special_recommend_date");
            viewed = jsonobject.optString("special_viewed");
            created = jsonobject.optString("special_created");
        }
    }

    public final String getSpecialName() {
        return specialName;
    }

    /**
     * Image values are stored as given, while SpecialHome keeps the image base URI separately.
     */
    public final String getImageOriginal() {
        return imageOriginal;
    }

    public final String getImageThumbnail() {
        return imageThumbnail;
    }

    public final String getRecommendDate() {
        return recommendDate;
    }

    /**
     * The only place where ringIds, memo, recommend, viewed and created are read.
     */
    public final String toString() {
        return (new StringBuilder("SpecialBean [special_id=")).append(specialId).append(", ring_ids=").append(ringIds).append(", special_name=").append(specialName).append(", special_image_original=").append(imageOriginal).append(", special_image_thumbnail=").append(imageThumbnail).append(", special_memo=").append(memo).append(", special_recommend=").append(recommend).append(", special_recommend_date=").append(recommendDate).append(", special_viewed=").append(viewed).append(", special_created=").append(created).append("]").toString();
    }
}
