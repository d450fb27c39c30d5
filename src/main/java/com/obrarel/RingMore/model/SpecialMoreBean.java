/*
 * Holds the original and thumbnail image values of the "more" object inside a specials page.
 */
package com.obrarel.RingMore.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class SpecialMoreBean implements Serializable {
    /**
     * imageOriginal has no getter and is read only by toString.
     */
    private String imageOriginal;
    private String imageThumbnail;

    public final String getImageThumbnail() {
        return imageThumbnail;
    }

    /**
     * These keys lack the "special_" prefix used in SpecialBean, and a null object changes
     * nothing.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            imageOriginal = jsonobject.optString("image_original");
            imageThumbnail = jsonobject.optString("image_thumbnail");
        }
    }

    public final String toString() {
        return (new StringBuilder("SpecialMoreBean [image_original=")).append(imageOriginal).append(", image_thumbnail=").append(imageThumbnail).append("]").toString();
    }
}
