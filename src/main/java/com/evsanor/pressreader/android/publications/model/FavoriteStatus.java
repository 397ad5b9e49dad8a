package com.evsanor.pressreader.android.publications.model;

/** Whether a publication (by its cid and title) is among the user's favourites. */
public final class FavoriteStatus {
    public final String cid;
    public final String title;
    public final boolean favorite;

    public FavoriteStatus(String cid, String title, boolean favorite) {
        this.cid = cid;
        this.title = title;
        this.favorite = favorite;
    }
}
