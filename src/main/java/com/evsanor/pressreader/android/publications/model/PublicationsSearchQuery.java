package com.evsanor.pressreader.android.publications.model;

/** A publications search asked for: its text and result order. */
public final class PublicationsSearchQuery {
    private final String text;
    private final ge.a_2.b_2 sorting;

    public PublicationsSearchQuery(String text, ge.a_2.b_2 sorting) {
        this.text = text;
        this.sorting = sorting;
    }

    public String getText() {
        return text;
    }

    public ge.a_2.b_2 getSorting() {
        return sorting;
    }
}
