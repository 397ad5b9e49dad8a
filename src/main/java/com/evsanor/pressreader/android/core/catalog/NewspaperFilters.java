/*
 * Static factories for the filters screens start from; each call returns a new filter that the
 * caller may edit. forCategory and ofKind begin with an all-titles filter and then set one
 * narrowing field and a sort. sortCategories returns a sorted copy and never reorders its input.
 */
package com.evsanor.pressreader.android.core.catalog;

import app.catalog.Category;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The catalog filters the screens start from. */
public final class NewspaperFilters {

    /** All titles, in catalog order. */
    public static NewspaperFilter create() {
        return new NewspaperFilter(NewspaperFilter.Mode.All);
    }

    /** The favorite titles in the given services. */
    public static NewspaperFilter forServices(List<Service> services) {
        NewspaperFilter f = new NewspaperFilter(NewspaperFilter.Mode.Favorites);
        // Copying the list means later edits to the caller's list do not reach the filter; a null
        // list throws NullPointerException here.
        f.services = new ArrayList<>(services);
        return f;
    }

    public static NewspaperFilter forCategory(Category category, NewspaperFilter.Sort sort) {
        NewspaperFilter f = create();
        f.customCategory = category;
        // The category's name becomes the filter's title, so the category must not be null.
        f.title = category.name;
        f.sort = sort;
        return f;
    }

    public static NewspaperFilter topMagazines(NewspaperFilter.Sort sort) {
        return ofKind(Newspaper.Category.Magazine, sort);
    }

    public static NewspaperFilter topNewspapers(NewspaperFilter.Sort sort) {
        return ofKind(Newspaper.Category.Newspaper, sort);
    }

    private static NewspaperFilter ofKind(Newspaper.Category kind, NewspaperFilter.Sort sort) {
        NewspaperFilter f = create();
        f.category = kind;
        f.sort = sort;
        return f;
    }

    /** By name for a title sort; otherwise in the order given. */
    public static List<Category> sortCategories(List<Category> categories, NewspaperFilter.Sort sort) {
        List<Category> sorted = new ArrayList<>(categories);
        if (sort == NewspaperFilter.Sort.Title) {
            // String.valueOf turns a null name into the text "null" instead of throwing, and the
            // comparison ignores case. For example, names b, A and null sort as A, b, null. The
            // sort is stable, so equal names keep their input order.
            Collections.sort(sorted, (a, b) -> String.valueOf(a.name).compareToIgnoreCase(String.valueOf(b.name)));
        }
        return sorted;
    }
}
