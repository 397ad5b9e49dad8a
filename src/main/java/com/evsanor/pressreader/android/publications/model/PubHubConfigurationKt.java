/*
 * Converts a configured section order into the catalog filter's order, one constant at a time.
 */
package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Maps a configured section order to the catalog filter's order. */
public final class PubHubConfigurationKt {
    private PubHubConfigurationKt() {
    }

    public static NewspaperFilter.Sort toNewspaperFilterSortType(Sort sort) {
        switch (sort) {
            case Date:
                return NewspaperFilter.Sort.Date;
            case Rate:
                return NewspaperFilter.Sort.Rate;
            case Title:
                return NewspaperFilter.Sort.Title;
            default:
                // Order, and any constant without its own case, lands here; a null sort throws
                // NullPointerException at the switch.
                return NewspaperFilter.Sort.Order;
        }
    }
}
