/*
 * Sortable entry for a ring file, holding a path, size, icon and text fields.
 */
package com.obrarel.RingMore.model;

import android.graphics.Bitmap;

import com.obrarel.RingMore.util.PinyinUtils;

public final class RingSortItem implements Comparable {
    public String filePath;
    public long fileSize;
    public Bitmap icon;
    public String name;
    public String description;
    public String author;
    public String tag;

    /**
     * The text fields start non-null, so compareTo has a name to convert even when none was set.
     */
    public RingSortItem() {
        name = "";
        description = "";
        author = "";
        tag = "";
    }

    /**
     * Orders items by the strings PinyinUtils.toFullPinyin returns for both names; comparing with
     * any other type throws ClassCastException.
     */
    public final int compareTo(Object obj) {
        return PinyinUtils.toFullPinyin(name).compareTo(PinyinUtils.toFullPinyin(((RingSortItem) obj).name));
    }
}
