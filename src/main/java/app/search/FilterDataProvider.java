/*
 * Supplies filter choices to observers as one immutable FilterData value through LiveData, and
 * inherits hub state observation from HubStateProvider. FilterData is a value class: equals and
 * hashCode both cover all five fields, so two instances with equal lists compare equal and hash
 * alike.
 */
package app.search;

import androidx.lifecycle.LiveData;

import app.filters.TopLevelFilter;

import app.catalog.Category;
import app.catalog.Country;
import app.catalog.Language;

import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface FilterDataProvider extends HubStateProvider {

    /**
     * Observers receive each new FilterData snapshot; the provider decides when one is pushed.
     */
    LiveData<FilterData> observeFilterData();

    /**
     * Holds five fields; regions is not a constructor argument.
     */
    public final class FilterData {
        public final List<Category> categories;
        public final List<Country> countries;
        public final List<Language> languages;
        public final RegionsInfo regions;
        public final List<TopLevelFilter> topLevelFilters;

        public FilterData(List<Category> categories, List<Country> countries, List<Language> languages, List<TopLevelFilter> topLevelFilters) {
            // countries and languages must be non-null and throw otherwise; categories and
            // topLevelFilters may be null.
            Intrinsics.checkNotNullParameter(countries, "countries");
            Intrinsics.checkNotNullParameter(languages, "languages");
            this.categories = categories;
            this.countries = countries;
            this.languages = languages;
            // Always null here, so for every instance built by this constructor regions adds 0 to
            // the hash and compares equal in equals.
            this.regions = null;
            this.topLevelFilters = topLevelFilters;
        }

        /**
         * Folds the fields in declaration order with multiplier 31, with null counting as 0.
         * Example: with categories, regions and topLevelFilters null, the start value is 0 and the
         * last two steps add 0, so only the countries and languages steps shape the result.
         */
        @Override
        public int hashCode() {
            int i2;
            int i = (this.categories == null ? 0 : this.categories.hashCode()) * 31;
            int i22 = androidx.recyclerview.widget.g_2.a(this.countries, i, 31);
            int i23 = androidx.recyclerview.widget.g_2.a(this.languages, i22, 31);
            RegionsInfo regions = this.regions;
            i2 = (i23 + (regions == null ? 0 : regions.hashCode())) * 31;
            List<TopLevelFilter> topLevelFilters = this.topLevelFilters;
            return i2 + (topLevelFilters != null ? topLevelFilters.hashCode() : 0);
        }

        /**
         * Lists all five fields by name in declaration order inside "FilterData(...)".
         */
        @Override
        public String toString() {
            return android.support.v4.media.c_2.d(android.support.v4.media.b_2.h("FilterData(categories=").append(categories)
                    .append(", countries=").append(countries).append(", languages=").append(languages).append(", regions=").append(regions)
                    .append(", topLevelFilters="), topLevelFilters, ')');
        }

        /**
         * Compares the same five fields as hashCode with null-safe equality, returning false at
         * the first difference, which keeps equals consistent with hashCode.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }

            if (!(that instanceof FilterData)) {
                return false;
            }

            FilterData that2 = (FilterData) that;
            if (!Intrinsics.areEqual(this.categories, that2.categories)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.countries, that2.countries)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.languages, that2.languages)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.regions, that2.regions)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.topLevelFilters, that2.topLevelFilters)) {
                return false;
            }

            return true;
        }
    }

}
