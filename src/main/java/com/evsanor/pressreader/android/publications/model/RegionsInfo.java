/*
 * Wraps the region names so that two wraps holding equal lists compare and hash as equal.
 */
package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The regions the catalog offers for narrowing a search. */
public final class RegionsInfo {
    public final List<String> regions;

    public RegionsInfo(List<String> regions) {
        this.regions = regions;
    }

    @Override
    public boolean equals(Object o) {
        // Equality follows the list's own equals, so element order counts; a null list throws
        // here.
        return o instanceof RegionsInfo && regions.equals(((RegionsInfo) o).regions);
    }

    @Override
    public int hashCode() {
        return regions.hashCode();
    }
}
