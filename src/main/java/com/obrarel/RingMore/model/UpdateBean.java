/*
 * Holds an update reply's version, pack, update and upgrade values as strings.
 * SharePopupClickListener reads it from AppConfig.updateInfo and passes pack as the download URL
 * and update as the introduction text of a CommendBean.
 */
package com.obrarel.RingMore.model;

import org.json.JSONObject;

public final class UpdateBean {
    private String version;
    private String pack;
    private String update;
    private String upgrade;

    public final String getVersion() {
        return version;
    }

    /**
     * A null object leaves every field unchanged, and optString converts the values of present
     * keys to strings.
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            version = jsonobject.optString("version");
            pack = jsonobject.optString("pack");
            update = jsonobject.optString("update");
            upgrade = jsonobject.optString("upgrade");
        }
    }

    public final String getPack() {
        return pack;
    }

    public final String getUpdate() {
        return update;
    }

    public final String getUpgrade() {
        return upgrade;
    }

    public final String toString() {
        return (new StringBuilder("UpdateBean [version=")).append(version).append(", pack=").append(pack).append(", update=").append(update).append(", upgrade=").append(upgrade).append("]").toString();
    }
}
