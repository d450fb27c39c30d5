/*
 * Represents one ring returned by the server: ids, name, file, size, duration, play and download
 * counts, status, creation value and new and hot flags. It is filled either by parseJson from a
 * JSON object or by the ten-string constructor, which leaves both flags false. Because it is
 * Serializable and holds only String and boolean fields, it can go through Java serialization
 * whole.
 */
package com.obrarel.RingMore.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class RingBean implements Serializable {
    private String ringId;
    private String cateId;
    private String ringName;
    private String ringFile;
    private String ringSize;
    private String ringDuration;
    private String ringPlayed;
    private String ringDownloaded;
    private String ringStatus;
    private String ringCreated;
    /**
     * The two flags are booleans, unlike every other field, which stays a string even for counts
     * and sizes.
     */
    private boolean ringNew;
    private boolean ringHot;

    public RingBean() {
    }

    public RingBean(String ringId, String cateId, String ringName, String ringFile, String ringSize, String ringDuration, String ringPlayed, String ringDownloaded, String ringStatus, String ringCreated) {
        this.ringId = ringId;
        this.cateId = cateId;
        this.ringName = ringName;
        this.ringFile = ringFile;
        this.ringSize = ringSize;
        this.ringDuration = ringDuration;
        this.ringPlayed = ringPlayed;
        this.ringDownloaded = ringDownloaded;
        this.ringStatus = ringStatus;
        this.ringCreated = ringCreated;
        ringNew = false;
        ringHot = false;
    }

    /**
     * A null object leaves all fields unchanged. Otherwise each key is read with optString, so a
     * numeric value such as "ring_size": 2048 becomes "2048".
     */
    public final void parseJson(JSONObject jsonobject) {
        if (jsonobject != null) {
            ringId = jsonobject.optString("ring_id");
            cateId = jsonobject.optString("cate_id");
            ringName = jsonobject.optString("ring_name");
            ringFile = jsonobject.optString("ring_file");
            ringSize = jsonobject.optString("ring_size");
            ringDuration = jsonobject.optString("ring_duration");
            ringPlayed = jsonobject.optString("ring_played");
            ringDownloaded = jsonobject.optString("ring_downloaded");
            ringStatus = jsonobject.optString("ring_status");
            ringCreated = jsonobject.optString("ring_created");
            // optBoolean gives false for a missing or non-boolean value but accepts the string
            // "true" in any case, so "ring_new": "TRUE" sets the flag.
            ringNew = jsonobject.optBoolean("ring_new");
            ringHot = jsonobject.optBoolean("ring_hot");
        }
    }

    public final boolean isRingNew() {
        return ringNew;
    }

    public final boolean isRingHot() {
        return ringHot;
    }

    public final String getRingId() {
        return ringId;
    }

    public final String getCateId() {
        return cateId;
    }

    public final String getRingName() {
        return ringName;
    }

    public final String getRingFile() {
        return ringFile;
    }

    public final String getRingDuration() {
        return ringDuration;
    }

    public final String getRingDownloaded() {
        return ringDownloaded;
    }

    /**
     * Also prints size, played count, status and creation value, which have no getters.
     */
    public final String toString() {
        return (new StringBuilder("Ring [ring_id=")).append(ringId).append(", cate_id=").append(cateId).append(", ring_name=").append(ringName).append(", ring_file=").append(ringFile).append(", ring_size=").append(ringSize).append(", ring_duration=").append(ringDuration).append(", ring_played=").append(ringPlayed).append(", ring_downloaded=").append(ringDownloaded).append(", ring_status=").append(ringStatus).append(", ring_created=").append(ringCreated).append(", ring_new=").append(ringNew).append(", ring_hot=").append(ringHot).append("]").toString();
    }
}
