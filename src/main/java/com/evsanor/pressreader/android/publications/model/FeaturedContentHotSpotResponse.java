package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The hot spot feed's reply: the featured entries of the zone. */
public final class FeaturedContentHotSpotResponse {
    private List<FeaturedContent> items;

    public List<FeaturedContent> getItems() {
        return items;
    }
}
