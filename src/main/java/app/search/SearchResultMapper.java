/*
 * Turns a publications search Resource into a Resource of SearchResult for SearchViewModel, which
 * applies it through Transformations.map on the search controller's results. In FeaturedByHotSpot
 * mode with no narrowing criteria it first collects the cached featured documents. It then adds
 * the view model's hub items for the found newspapers and packs both with the result's filter and
 * lists. The view model's filter country, when set, stands in for the result's country list.
 */
package app.search;

import app.account.Resource;
import app.catalog.Country;
import app.issues.FeaturedContentRepository;
import androidx.arch.core.util.Function;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchResultMapper<I, O> implements Function {
  public final SearchViewModel viewModel;

  public SearchResultMapper(SearchViewModel searchViewModel) {
    viewModel = searchViewModel;
  }

  @Override
  public final Object apply(Object obj) {
    Resource resource = (Resource) obj;
    ArrayList arrayList = new ArrayList();
    NewspaperFilter pagingFilter = viewModel.searchPaging.filter;
    if (pagingFilter.mode == NewspaperFilter.Mode.FeaturedByHotSpot) {
      // Featured documents are shown only when no other criteria narrow the hot spot filter
      if ((pagingFilter.customCategory == null && pagingFilter.country == null && pagingFilter.category == null && pagingFilter.language == null && pagingFilter.bookFilter == null ? 0 : 1) == 0) {
        Iterable<Document> iterable = FeaturedContentRepository.documents;
        List list = null;
        if (iterable != null) {
          // Each cached Document is wrapped as FeaturedContentDocument, then FeaturedDocument,
          // then a hub item view, so it can sit in the same list as publications.
          Collection featured = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
          for (Document it : iterable) {
            featured.add(new HubItemView.FeaturedContentDocument(new HubItem.FeaturedDocument(new FeaturedContent.FeaturedContentDocument(it))));
          }
          list = (List) featured;
        }
        // A null featured cache falls back to kotlin.collections.EmptyList.INSTANCE, so addAll never receives null.
        if (list == null) {
          list = kotlin.collections.EmptyList.INSTANCE;
        }
        arrayList.addAll(list);
      }
    }
    // searchResult stays null when the resource or its data is null, so the returned resource then
    // carries null data.
    Object searchResult = null;
    if (resource != null) {
      PublicationsSearchResult publicationsSearchResult = (PublicationsSearchResult) resource.getData();
      if (publicationsSearchResult != null) {
        NewspaperFilter filter = viewModel.filter;
        Country filterCountry = filter != null ? filter.country : null;
        // A selected filter country, passed through mo.d0.H, replaces the countries the search
        // returned; without one the result's own list is used.
        List<Country> countries = filterCountry != null ? mo.d0.H(filterCountry) : null;
        NewspaperFilter resultFilter = publicationsSearchResult.getFilter();
        // ao.q.w0 receives the featured list first and the converted newspapers second.
        List newspapers = ao.q.w0(arrayList, viewModel.toHubItems(publicationsSearchResult.getNewspapers()));
        if (countries == null) {
          countries = publicationsSearchResult.getCountries();
        }
        // 384 sets neither bit 32 nor bit 64, so regions and custom categories are kept. Book
        // categories are null and offset is 0.
        searchResult = new SearchResult(resultFilter, newspapers, countries, publicationsSearchResult.getCategories(), publicationsSearchResult.getLanguages(), publicationsSearchResult.getRegions(), publicationsSearchResult.getCustomCategories(), 384);
      }
    }
    return resource.withData(searchResult);
  }
}
