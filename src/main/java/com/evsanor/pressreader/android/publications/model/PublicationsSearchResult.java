/*
 * Carries one search's answer to the screen that shows it: the filter asked for, the titles found,
 * and the lists offered for narrowing the next search. Every value is fixed at construction and
 * read back through getters. The lists are kept as the references passed in.
 */
package com.evsanor.pressreader.android.publications.model;

import app.account.Resource;
import app.catalog.Category;
import app.catalog.Country;
import app.catalog.Language;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

/** Titles found for a filter, with the countries, categories, languages and regions to narrow by. */
public final class PublicationsSearchResult {
    private final NewspaperFilter filter;
    /**
     * The titles come wrapped in a Resource, so a loading or failed search travels in the same
     * result as a finished one.
     */
    private final Resource<List<Newspaper>> newspapers;
    private final List<Country> countries;
    private final List<Category> categories;
    private final List<Language> languages;
    private final RegionsInfo regions;
    /**
     * Kept as its own list and never merged into categories here.
     */
    private final List<Category> customCategories;

    public PublicationsSearchResult(NewspaperFilter filter, Resource<List<Newspaper>> newspapers, List<Country> countries,
                                    List<Category> categories, List<Language> languages, RegionsInfo regions,
                                    List<Category> customCategories) {
        this.filter = filter;
        this.newspapers = newspapers;
        this.countries = countries;
        this.categories = categories;
        this.languages = languages;
        this.regions = regions;
        this.customCategories = customCategories;
    }

    public NewspaperFilter getFilter() {
        return filter;
    }

    public Resource<List<Newspaper>> getNewspapers() {
        return newspapers;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public RegionsInfo getRegions() {
        return regions;
    }

    public List<Category> getCustomCategories() {
        return customCategories;
    }
}
