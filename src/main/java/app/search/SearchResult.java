/*
 * Value object for one publications search result. It holds the filter, the newspaper items, the
 * country, category and language lists, and optional regions, custom categories, book categories
 * and an offset. equals compares all nine fields, hashCode folds them in a fixed order with
 * multiplier 31, and toString prints them under the label SearchResultVM.
 */
package app.search;

import android.support.v4.media.b_2;
import androidx.recyclerview.widget.g_2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import java.util.List;

import app.catalog.Category;
import app.catalog.Country;
import app.catalog.Language;
import mo.i_2;

public final class SearchResult {
  public final NewspaperFilter filter;
  public final List<HubItemView> newspapers;
  public final List<Country> countries;
  public final List<Category> categories;
  public final List<Language> languages;
  public final RegionsInfo regions;
  public final List<Category> customCategories;
  public final List<BookCategory> bookCategories;
  public final int offset;

  public SearchResult(NewspaperFilter newspaperFilter, List newspaperItems, List countryList, List categoryList, List languageList, RegionsInfo regionsInfo, List customCategoryList, int i) {
    // This is a default-arguments constructor. Bit 32 of i replaces regionsInfo with null and bit
    // 64 replaces customCategoryList with null; bookCategories is always null and offset always 0.
    // Example: SearchResultMapper passes 384 (256 + 128), which has neither bit 32 nor bit 64 set,
    // so regions and custom categories are kept.
    this(newspaperFilter, newspaperItems, countryList, categoryList, languageList, (i & 32) != 0 ? null : regionsInfo, (i & 64) != 0 ? null : customCategoryList, null, 0);
  }

  @Override
  public final int hashCode() {
    // filter is checked non-null in the constructor, so only regions, customCategories and
    // bookCategories below need null guards.
    int hashCode = filter.hashCode() * 31;
    // The nested calls fold newspapers, then countries, categories and languages. Each call
    // receives the list, the running value and 31.
    int listsHash = g_2.a(languages, g_2.a(categories, g_2.a(countries, g_2.a(newspapers, hashCode, 31), 31), 31), 31);
    RegionsInfo regionsInfo = regions;
    int i = 0;
    hashCode = (listsHash + (regionsInfo == null ? 0 : regionsInfo.hashCode())) * 31;
    List<Category> list = customCategories;
    hashCode = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
    List<BookCategory> bookList = bookCategories;
    if (bookList != null) {
      i = bookList.hashCode();
    }
    // Nullable fields contribute 0 when null, and offset is added last after the final multiply by
    // 31.
    return Integer.hashCode(offset) + ((hashCode + i) * 31);
  }

  @Override
  public final String toString() {
    StringBuilder h = b_2.h("SearchResultVM(filter=");
    h.append(filter);
    h.append(", newspapers=");
    h.append(newspapers);
    h.append(", countries=");
    h.append(countries);
    h.append(", categories=");
    h.append(categories);
    h.append(", languages=");
    h.append(languages);
    h.append(", regions=");
    h.append(regions);
    h.append(", customCategories=");
    h.append(customCategories);
    h.append(", bookCategories=");
    h.append(bookCategories);
    h.append(", offset=");
    return e.a_2.e(h, offset, ')');
  }

  public SearchResult(NewspaperFilter newspaperFilter, List<? extends HubItemView> newspaperItems, List<? extends Country> countryList, List<Category> categoryList, List<? extends Language> languageList, RegionsInfo regionsInfo, List<Category> customCategoryList, List<BookCategory> bookCategoryList, int i) {
    // filter, countries, categories and languages go through i_2.f. newspapers and the three
    // trailing reference arguments are stored exactly as given.
    i_2.f(newspaperFilter, "filter");
    i_2.f(countryList, "countries");
    i_2.f(categoryList, "categories");
    i_2.f(languageList, "languages");
    filter = newspaperFilter;
    // The casts only drop the wildcard from the list types; the same list objects are stored.
    newspapers = (List<HubItemView>) (List) newspaperItems;
    countries = (List<Country>) countryList;
    categories = categoryList;
    languages = (List<Language>) languageList;
    regions = regionsInfo;
    customCategories = customCategoryList;
    bookCategories = bookCategoryList;
    offset = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SearchResult)) {
      return false;
    }
    SearchResult searchResult = (SearchResult) obj;
    // Fields are compared in declaration order and the first mismatch returns false. offset, a
    // primitive, is compared last with ==.
    if (!i_2.a(filter, searchResult.filter)) {
      return false;
    }
    if (!i_2.a(newspapers, searchResult.newspapers)) {
      return false;
    }
    if (!i_2.a(countries, searchResult.countries)) {
      return false;
    }
    if (!i_2.a(categories, searchResult.categories)) {
      return false;
    }
    if (!i_2.a(languages, searchResult.languages)) {
      return false;
    }
    if (!i_2.a(regions, searchResult.regions)) {
      return false;
    }
    if (!i_2.a(customCategories, searchResult.customCategories)) {
      return false;
    }
    if (!i_2.a(bookCategories, searchResult.bookCategories)) {
      return false;
    }
    return offset == searchResult.offset;
  }
}
