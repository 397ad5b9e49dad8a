/*
 * Holds one hub section's settings: what it lists, its title, order, filter and sub-list settings,
 * and its display switches. The 12-argument constructor stores each value as given. The
 * 14-argument one picks defaults by mask and passes the result on to it.
 */
package com.evsanor.pressreader.android.publications.model;

/**
 * One configured section of the publications hub. The 14-argument constructor is the Kotlin
 * defaults form: each set bit of mask replaces that argument with its default.
 */
public final class Section {
    private final Type type;
    private final String title;
    private final Sort sort;
    public final boolean showMore;
    private final CidFilter cidFilter;
    private final SubConfig subConfig;
    public final boolean showTitle;
    public final String subtitle;
    public final boolean showDate;
    public final boolean showDownload;
    public final boolean paged;
    public final String id;

    public Section(Type type, String title, Sort sort, boolean showMore, CidFilter cidFilter, SubConfig subConfig, boolean showTitle, String subtitle, boolean showDate, boolean showDownload, boolean paged, String id) {
        this.type = type;
        this.title = title;
        this.sort = sort;
        this.showMore = showMore;
        this.cidFilter = cidFilter;
        this.subConfig = subConfig;
        this.showTitle = showTitle;
        this.subtitle = subtitle;
        this.showDate = showDate;
        this.showDownload = showDownload;
        this.paged = paged;
        this.id = id;
    }

    public Section(Type type, String title, Sort sort, boolean showMore, CidFilter cidFilter, SubConfig subConfig, boolean showTitle, String subtitle, boolean showDate, boolean showDownload, boolean paged, String id, int mask, Object marker) {
        // Defaults by bit: 1 gives Type.All, 2 a null title, 4 Sort.Order, 8 showMore false, 16
        // CidFilter.All, 32 a null subConfig, 64 showTitle true, 128 a null subtitle, 256 showDate
        // false, 512 showDownload true, 1024 paged false, and 2048 a null id. For example, mask 68
        // (4 + 64) keeps the given type and title but forces Sort.Order and sets showTitle to
        // true.
        this((mask & 1) != 0 ? Type.All : type, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? Sort.Order : sort,
                (mask & 8) == 0 && showMore, (mask & 16) != 0 ? CidFilter.All.INSTANCE : cidFilter, (mask & 32) != 0 ? null : subConfig,
                (mask & 64) != 0 || showTitle, (mask & 128) != 0 ? null : subtitle, (mask & 256) == 0 && showDate,
                (mask & 512) != 0 || showDownload, (mask & 1024) == 0 && paged, (mask & 2048) != 0 ? null : id);
    }

    public Type getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public Sort getSort() {
        return sort;
    }

    public CidFilter getCidFilter() {
        return cidFilter;
    }

    public SubConfig getSubConfig() {
        return subConfig;
    }
}
