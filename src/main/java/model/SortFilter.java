package model;

/** A tag the search results can be filtered by; ALL shows everything. */
public final class SortFilter {
    public final String name;

    public SortFilter(String name) {
        this.name = name;
    }

    public static final class Defaults {
        public static final SortFilter ALL = new SortFilter("all");
    }
}
