package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The recommended feed's reply: the featured entries recommended to the user. */
public final class FeaturedContentRecommendedResponse {
    private List<FeaturedContent> items;

    public List<FeaturedContent> getItems() {
        return items;
    }
}
