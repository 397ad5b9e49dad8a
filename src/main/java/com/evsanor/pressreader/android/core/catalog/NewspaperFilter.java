/*
 * A mutable catalog query whose public fields say which titles to load and how to order them:
 * mode, services, cids, kind, genre, search text and the books options. Equality and hash code
 * both come from key(), a list of every field, so two filters with the same field values find the
 * same map entry. Because the hash depends on the fields, a filter should only be changed before
 * it is used as a key; changed afterwards, it no longer finds its entry. clone gives an editable
 * copy whose services and cids lists are separate from the original's.
 */
package com.evsanor.pressreader.android.core.catalog;

import app.catalog.Category;
import app.catalog.Country;
import app.catalog.Language;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A query on the catalog: which titles (mode, services, cids, category, text) in which order.
 * Filters are map keys of the loaded results, so equal filters describe the same query.
 */
public class NewspaperFilter implements Cloneable {

    public enum Mode { All, Favorites, Featured, FeaturedByHotSpot, LatestIssueDates, Downloaded, Recently }

    public enum Sort { Date, Order, Rate, Title }

    public Mode mode;
    /**
     * Defaults to catalog order; the three-argument constructor replaces it with whatever it is
     * given, null included.
     */
    public Sort sort = Sort.Order;
    public Sort secondarySort;
    /**
     * The default empty list cannot be added to (add throws UnsupportedOperationException);
     * setService, clone and the factories replace it with a fresh ArrayList instead.
     */
    public List<Service> services = Collections.emptyList();
    public Long serviceId;
    public String cid;
    public List<String> cids;
    /** Content kinds to keep; null keeps all. */
    public List<content.ContentType> types;
    public Newspaper.Category category;
    /** The chosen catalog category (genre). */
    public Category customCategory;
    public Country country;
    public Language language;
    public String text;
    public boolean searchEnabled;
    public String title;
    public String collectionId;
    public Newspaper selected;
    public Newspaper supplementsOf;
    public Newspaper regionalEditionsOf;
    public boolean forOrder;
    public boolean includeAll;
    public boolean latestOnly;
    public boolean limitToCids;
    public boolean filterCids;
    public boolean hubSection;
    public boolean hubPreview;
    public BookFilter bookFilter;
    public AccessType accessType;

    /** Which books list a books filter shows, optionally narrowed to a genre, category or collection. */
    public static class BookFilter {
        public enum Type { FEATURED, NEWS_RELEASES, JUST_ADDED, ALL }

        public final Type type;
        public final String categoryId;
        public final int limit;
        public String genreId;
        public String collectionId;
        public String collectionName;

        public BookFilter(Type type, String categoryId, int limit) {
            this.type = type;
            this.categoryId = categoryId;
            this.limit = limit;
        }

        /**
         * Every field counts toward equality, the mutable genre and collection fields included, so
         * changing them changes the owning filter's key too.
         */
        private List<Object> key() {
            return Arrays.asList(type, categoryId, limit, genreId, collectionId, collectionName);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BookFilter && key().equals(((BookFilter) o).key());
        }

        @Override
        public int hashCode() {
            return key().hashCode();
        }
    }

    /** A books access restriction under the service's own name for it. */
    public static final class AccessType {
        public final String value;

        public AccessType(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Two access types are equal when their values are equal, and two null values count as
            // equal.
            return o instanceof AccessType && Objects.equals(value, ((AccessType) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }
    }

    public NewspaperFilter(Mode mode) {
        this.mode = mode;
    }

    public NewspaperFilter(Mode mode, String title, Sort sort) {
        this(mode);
        this.title = title;
        this.sort = sort;
    }

    /** Only the given service; null leaves none. */
    public void setService(Service service) {
        // A new ArrayList rather than the singleton itself, so callers can add more services to
        // the list later.
        services = service == null ? Collections.emptyList() : new ArrayList<>(Collections.singletonList(service));
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setSecondarySort(Sort sort) {
        secondarySort = sort;
    }

    @Override
    public NewspaperFilter clone() {
        try {
            // super.clone copies every field shallowly; the next two lines give the copy its own
            // lists. The types list, bookFilter and the Newspaper references stay shared with the
            // original.
            NewspaperFilter f = (NewspaperFilter) super.clone();
            f.services = new ArrayList<>(services);
            if (cids != null) f.cids = new ArrayList<>(cids);
            return f;
        } catch (CloneNotSupportedException e) {
            // Unreachable, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    private List<Object> key() {
        // Any new field must be added here as well; otherwise two filters that differ only in that
        // field become the same key.
        return Arrays.asList(mode, sort, secondarySort, services, serviceId, cid, cids, types, category, customCategory, country, language, text, searchEnabled, title,
                collectionId, selected, supplementsOf, regionalEditionsOf, forOrder, includeAll, latestOnly, limitToCids,
                filterCids, hubSection, hubPreview, bookFilter, accessType);
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.asList lists compare element by element, so list fields compare by content. For
        // example, two new NewspaperFilter(Mode.All) are equal, and setting text "x" on one of
        // them makes them differ.
        return o instanceof NewspaperFilter && key().equals(((NewspaperFilter) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
