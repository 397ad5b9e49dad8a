/*
 * View model behind publication search that holds the current NewspaperFilter and sends each query
 * to one of three back ends. performSearch sends book filters to booksRepository through search.
 * Filters with a cid or cids go to the pagination repository, keyed by the active service.
 * Anything else goes to searchPaging, whose results feed searchResult through SearchResultMapper.
 * Filter data and hub section state are exposed through FilterDataProvider, and e() disposes
 * subscriptions, cancels searchPaging and clears the pagination cache.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.account.ResourcesManager;
import app.books.BookLoadConsumer;
import app.books.BooksRepository;
import app.callbacks.CaseDispatcher;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.hub.HubSection;
import app.issues.LatestIssuesRepository;
import app.issues.PublicationsSearchController;
import gn.g_2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchViewModel extends androidx.lifecycle.y0_2 implements FilterDataProvider {
  public final BooksRepository booksRepository;
  public final boolean isCatalogEnabled;
  public final ResourcesManager resourcesManager;
  public bn.a_2 disposables = new bn.a_2();
  /**
   * filter may be null, and each reader here guards for it. A null filter makes performSearch fall
   * through to searchPaging.
   */
  public NewspaperFilter filter;
  public final h0_2<HubSection> sectionEvents = new h0_2<>();
  public String lastQuery = "";
  /**
   * The region is read on first access and then kept, so later changes to
   * searchPaging.filter.country are not seen through regionLazy.
   */
  public final kotlin.Lazy regionLazy = (kotlin.Lazy) kotlin.LazyKt.lazy(new RegionInitializer());
  public final LatestIssuesRepository pagination = new LatestIssuesRepository(0, 3);
  public final PublicationsSearchController searchPaging = new PublicationsSearchController(true, true, 14);
  public Boolean includeOnline;
  public Boolean includeFree;
  public final h0_2<FilterDataProvider.FilterData> uiState = new h0_2<>();
  public final h0_2<Resource<SearchResult>> searchResults = new h0_2<>();
  public String pendingQuery;
  public LiveData<Resource<SearchResult>> searchResult;
  public String searchTerm;

  // Lazily reads the region of the search controller's filter.
  final class RegionInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    RegionInitializer() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return searchPaging.filter.country;
    }
  }

  public SearchViewModel(BooksRepository booksRepository, ResourcesManager resourcesManager, AppConfiguration appConfiguration) {
    mo.i_2.f(booksRepository, "booksRepository");
    mo.i_2.f(resourcesManager, "resourcesManager");
    mo.i_2.f(appConfiguration, "appConfiguration");
    this.booksRepository = booksRepository;
    this.resourcesManager = resourcesManager;
    isCatalogEnabled = appConfiguration.catalog.enabled;
    // Transformations.map reruns SearchResultMapper each time searchPaging.results emits while the
    // result has active observers.
    searchResult = androidx.lifecycle.Transformations.map(searchPaging.results, new SearchResultMapper<>(this));
  }

  @Override
  public final void e() {
    disposables.d();
    searchPaging.cancelAll();
    pagination.clearCache();
    pagination.eventDisposable.d();
  }

  /**
   * A null includeFree counts as false, so each item then gets true for the third and fourth
   * HubItem.Newspaper arguments. Null data yields kotlin.collections.EmptyList.INSTANCE.
   */
  public final List<HubItemView> toHubItems(Resource<List<Newspaper>> resource) {
    List list;
    Iterable iterable = (List) resource.getData();
    if (iterable != null) {
      Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
      for (Newspaper newspaper : (Iterable<Newspaper>) iterable) {
        Boolean bool = this.includeFree;
        boolean booleanValue = bool != null ? bool.booleanValue() : false;
        // Example: includeFree TRUE gives true, false, false, false; null or FALSE gives true,
        // true, true, false.
        arrayList.add(new HubItemView.Publication(new HubItem.Newspaper(newspaper, true, !booleanValue, !booleanValue, false)));
      }
      list = (List) arrayList;
    } else {
      list = kotlin.collections.EmptyList.INSTANCE;
    }
    return list;
  }

  /**
   * Returns the active service paired with a catalog key, or null when no service is active or the
   * filter has no id. A non-empty cids takes priority and is passed with the separator "," to
   * ao.q.p0. A null or empty cids falls back to cid, so cid "x" gives key "x".
   */
  public final zn.h_2<Service, String> buildServiceKey() {
    String str;
    Service service = AppContainer.getInstance().getServiceManager().getActiveService();
    if (service == null) {
      return null;
    }
    NewspaperFilter newspaperFilter = this.filter;
    boolean z = false;
    if (newspaperFilter != null) {
      Collection collection = newspaperFilter.cids;
      if (!(collection == null || collection.isEmpty())) {
        z = true;
      }
    }
    if (!z) {
      if (newspaperFilter == null || (str = newspaperFilter.cid) == null) {
        return null;
      }
    } else if (newspaperFilter == null || newspaperFilter.cids == null) {
      str = "";
    } else {
      str = ao.q.p0(newspaperFilter.cids, ",", null, null, null, 62);
    }
    return new zn.h_2<>(service, str);
  }

  public final boolean isBookFilter() {
    NewspaperFilter filter = this.filter;
    return (filter != null ? filter.category : null) == Newspaper.Category.Book;
  }

  /**
   * True when the filter has a cid or, failing that, a non-empty cids collection. A null filter
   * gives false.
   */
  public final boolean hasSearchCriteria() {
    NewspaperFilter filter = this.filter;
    boolean z = false;
    if ((filter != null ? filter.cid : null) == null) {
      if (filter != null) {
        Collection collection = filter.cids;
        if (!(collection == null || collection.isEmpty())) {
          z = true;
        }
      }
      if (!z) {
        return false;
      }
    }
    return true;
  }

  public final void search(String str) {
    // Read before the Loading value replaces it, so BookLoadConsumer can still receive the prior
    // result.
    Resource previous = this.searchResults.d();
    h0_2 results = this.searchResults;
    g_2 observer = null;
    results.l(new Resource.Loading(null, 3));
    NewspaperFilter newspaperFilter = this.filter;
    // With no filter, searchResults stays in Loading and nothing is subscribed.
    if (newspaperFilter != null) {
      // The query goes to booksRepository with the filter and 20, subscribed on vn.a_2.c and
      // observed on an.a_2.a().
      zm.u_2 single = this.booksRepository.searchBooks(newspaperFilter, str, 20).F(vn.a_2.c).u(an.a_2.a());
      observer = new g_2<>(new BookLoadConsumer(str, previous, this, 4), new CaseDispatcher(this, str, 13));
      single.c(observer);
    }
    if (observer != null) {
      // Only a started search registers its observer in disposables, where e() reaches it.
      this.disposables.b(observer);
    }
  }

  public final void performSearch(String str) {
    // The Book category is tested first, so a book filter that also has a cid goes to search, and
    // str is ignored there.
    if (isBookFilter()) {
      search(null);
    } else if (hasSearchCriteria()) {
      zn.h_2<Service, String> serviceKey = buildServiceKey();
      // When no service is active or no id is found, buildServiceKey returns null and the request
      // is silently skipped.
      if (serviceKey != null) {
        this.pagination.load(serviceKey, null);
      }
    } else {
      this.searchPaging.search(str);
    }
  }

  @Override
  public final LiveData observeFilterData() {
    return this.uiState;
  }

  @Override
  public final h0_2<HubSection> observeHubState() {
    return this.sectionEvents;
  }

  public final LiveData<Resource<SearchResult>> getSearchResult() {
    LiveData<Resource<SearchResult>> liveData = this.searchResult;
    if (liveData != null) {
      return liveData;
    }
    mo.i_2.n("searchResult");
    throw null;
  }

  public final void setSearchResult(LiveData<Resource<SearchResult>> liveData) {
    mo.i_2.f(liveData, "<set-?>");
    this.searchResult = liveData;
  }
}
