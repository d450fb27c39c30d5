/*
 * Mutable record of a collected ring, filled through setters rather than from JSON; each field
 * stays null until it is set.
 */
package com.obrarel.RingMore.model;

public final class CollectBean {
    private String name;
    private String cateId;
    private String ringFile;
    /**
     * ringPath can be set but has no getter, so only toString reads it.
     */
    private String ringPath;
    /**
     * playCount is stored as a string like the other fields, and no numeric parsing happens here.
     */
    private String playCount;
    private String ringId;

    public final String getName() {
        return name;
    }

    public final void setName(String s) {
        name = s;
    }

    public final String getCateId() {
        return cateId;
    }

    public final void setCateId(String s) {
        cateId = s;
    }

    public final String getRingFile() {
        return ringFile;
    }

    public final void setRingFile(String s) {
        ringFile = s;
    }

    public final String getPlayCount() {
        return playCount;
    }

    public final void setRingPath(String s) {
        ringPath = s;
    }

    public final String getRingId() {
        return ringId;
    }

    public final void setPlayCount(String s) {
        playCount = s;
    }

    public final void setRingId(String s) {
        ringId = s;
    }

    /**
     * Prints every field, including ringPath, in declaration order.
     */
    public final String toString() {
        return (new StringBuilder("CollectBean [name=")).append(name).append(", cateId=").append(cateId).append(", ringFile=").append(ringFile).append(", ringPath=").append(ringPath).append(", playCount=").append(playCount).append(", ringId=").append(ringId).append("]").toString();
    }
}
