/*
 * Describes one recommended item: name, image, introduction text, URL and type. It is either built
 * empty and filled by parseJson, or built in one step, as SharePopupClickListener does for an
 * update download with type "apk".
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class CommendBean {
    private String name;
    private String image;
    private String intro;
    private String url;
    private String type;

    public CommendBean() {
    }

    /**
     * Arguments map to fields in declaration order, and no argument is checked for null.
     */
    public CommendBean(String name, String image, String intro, String url, String type) {
        this.name = name;
        this.image = image;
        this.intro = intro;
        this.url = url;
        this.type = type;
    }

    public final String getName() {
        return name;
    }

    /**
     * A null object changes nothing.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            name = jsonobject.optString("name");
            // The JSON key for the image is "img", not "image".
            image = jsonobject.optString("img");
            intro = jsonobject.optString("intro");
            url = jsonobject.optString("url");
            type = jsonobject.optString("type");
        }
    }

    public final String getImage() {
        return image;
    }

    public final String getIntro() {
        return intro;
    }

    public final String getUrl() {
        return url;
    }

    public final String getType() {
        return type;
    }

    public final String toString() {
        return (new StringBuilder("CommendBean [name=")).append(name).append(", img=").append(image).append(", intro=").append(intro).append(", url=").append(url).append(", type=").append(type).append("]").toString();
    }
}
