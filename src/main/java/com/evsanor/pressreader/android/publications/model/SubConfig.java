package com.evsanor.pressreader.android.publications.model;

/** Settings for the lists inside a section, e.g. each category's own order. */
public final class SubConfig {
    private final Sort sort;

    public SubConfig(Sort sort) {
        this.sort = sort;
    }

    public Sort getSort() {
        return sort;
    }
}
