/*
 * Holds the search screen's state and starts publication, article, tag and book searches through
 * SearchRepository, BooksRepository and a BookPager. Publication results arrive on two repository
 * streams; statusMessage recomputes from either, and in downloaded-only mode mergePublications
 * lists downloaded newspapers ahead of catalog ones. Tag and book searches call d() on their own
 * holder before each request and register the new observer there, while options and article pages
 * use the repository's holders. Suggestions combine fetched options with search history.
 * setBookPager must run before searchTags or loadMoreTags do anything, and onCleared resets the
 * repository's searchers and states.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import articles.ArticlesPageConsumer;
import app.books.BookPager;
import app.books.BooksRepository;
import callback.ResultCallback;
import catalog.ListItem;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import app.config.AppConfiguration;
import app.account.Resource;
import app.account.ResourcesManager;
import app.di4.AppContainer;
import errors.ErrorConsumer;
import app.article.Tag;
import handlers.BooksResultConsumer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import paging.TagsPageConsumer;
import params.ArticleSearchParams;
import params.Option;
import repository.NewspapersSearcher;
import repository.PublicationsSearcher;
import repository.RepositoryErrorConsumer;
import repository.SearchRepository;
import results.ResultConsumer;
import sections.Section;
import service.SearchService;
import state.SearchScreen;
import tags.TagEntry;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SearchViewModel2 extends ViewModel {
    public LiveData<Resource<Boolean>> booksReady;
    public LiveData<Resource<Boolean>> tagsReady;
    public Boolean searchActive;
    /**
     * Stays null until setBookPager is called; while it is null, searchTags and loadMoreTags
     * return without doing anything.
     */
    public BookPager pager;
    /**
     * Set back to null by every searchBooks call, so each new book query starts with no cursor.
     */
    public String booksCursor;
    public final SearchRepository searchRepository;
    public final BooksRepository booksRepository;
    public final ResourcesManager resourcesManager;
    /**
     * Read once at construction; clearSearch clears the book results only when this is true.
     */
    public final boolean booksEnabled;
    public final MutableLiveData<SearchScreen.Event> screenEvents;
    public final MutableLiveData<SearchScreen.Event> dialogEvents;
    public MediatorLiveData<Boolean> showSuggestions;
    public androidx.lifecycle.h0_2<Resource<List<ListItem>>> suggestionItems;
    public androidx.lifecycle.h0_2<Resource<List<Option>>> options;
    /**
     * Passed as the size limit to fetchOptions in loadOptions and to the repository's
     * loadSuggestions.
     */
    public final int optionsLimit;
    public final MediatorLiveData<Resource<List<ListItem>>> suggestions;
    public final boolean suggestionsEnabled;
    public final MutableLiveData<Boolean> searchFocused;
    public final androidx.lifecycle.h0_2<Resource<List<TagEntry>>> tags;
    public final androidx.lifecycle.h0_2<Resource<List<Book>>> books;
    /**
     * The query that the no-argument searchBooks() runs again; searching books with an empty query
     * sets it back to an empty string.
     */
    public String booksQuery;
    public final androidx.lifecycle.h0_2<HomeFeedSection> openSection;
    public final MutableLiveData<String> errorMessages;
    public final MutableLiveData<Book> openBook;
    public MutableLiveData articleClicks;
    public MutableLiveData publicationClicks;
    /**
     * Refilled on each merging call of mergePublications, so between calls it holds the downloaded
     * newspapers of the latest merge, in their downloaded order.
     */
    public final ArrayList downloadedNewspapers;
    public final MediatorLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> filtersVisible;
    public final MutableLiveData<Boolean> downloadedOnly;
    public final MediatorLiveData<Resource<Boolean>> publicationsReady;
    public final MediatorLiveData<Resource<Boolean>> articlesReady;
    public final MediatorLiveData<Resource<Boolean>> suggestionsReady;
    /**
     * Page sizes: 20 books per request, the repository's publication page size, and 72 articles
     * per article search.
     */
    public final int booksPageSize;
    public final int publicationsPageSize;
    public final int articlesPageSize;
    public String lastQuery;
    public final androidx.lifecycle.h0_2<Resource> booksState = new androidx.lifecycle.h0_2<>();
    public String nextPage;
    public String pendingArticlesQuery;
    /**
     * Tag-page observers are registered in tagsDisposables and book-search observers in
     * booksDisposables; onCleared calls d() on all three holders.
     */
    public final bn.a_2 disposables;
    public final bn.a_2 tagsDisposables;
    public final bn.a_2 booksDisposables;
    public final boolean tagsEnabled;
    /**
     * Emptied by clearSearch together with the repository's result streams.
     */
    public final LinkedHashMap resultsCache;
    public final androidx.lifecycle.h0_2<Resource<List<?>>> articlesResults;
    public final androidx.lifecycle.h0_2<Resource<List<Book>>> booksSearchResults;
    /**
     * This is the repository's articlesResults object itself, not a copy, so it shows every change
     * the repository makes to the article results.
     */
    public final LiveData<Resource<ArticlesSearchResult>> infoMessage;
    /**
     * A mediator whose value publications() recomputes whenever either repository publication
     * stream changes; the sources are added in the constructor.
     */
    public final MediatorLiveData<Resource<PublicationsSearchResult>> statusMessage;
    public final MediatorLiveData<Resource<Boolean>> titleReady, articleReady, bookReady;
    public final boolean showBooksTab;

    /**
     * Only the feature flags, the publication page size and the LiveData sources come from the
     * injected objects; everything else starts empty or at a fixed value.
     */
    public SearchViewModel2(SearchRepository searchRepository, BooksRepository booksRepository, AppConfiguration appConfiguration, ResourcesManager resourcesManager) {
        super();
        this.searchRepository = searchRepository;
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        booksEnabled = booksRepository.isBooksEnabled();
        screenEvents = new MutableLiveData<>();
        dialogEvents = new MutableLiveData<>();
        showSuggestions = new MediatorLiveData<>();
        suggestionItems = new androidx.lifecycle.h0_2<>();
        options = new androidx.lifecycle.h0_2<>();
        optionsLimit = 10;
        suggestions = new MediatorLiveData<>();
        suggestionsEnabled = true;
        searchFocused = new MutableLiveData<>();
        // tags and articlesResults are one object, so a value set through either field is seen
        // through the other.
        tags = (androidx.lifecycle.h0_2) (articlesResults = new androidx.lifecycle.h0_2<>());
        // books and booksSearchResults share one object: handleCategories writes through
        // booksSearchResults, and getBooksResults reads through books.
        books = booksSearchResults = new androidx.lifecycle.h0_2<>();
        booksQuery = "";
        openSection = new androidx.lifecycle.h0_2<>();
        errorMessages = new MutableLiveData<>();
        openBook = new MutableLiveData<>();
        articleClicks = new MutableLiveData<>();
        publicationClicks = new MutableLiveData<>();
        downloadedNewspapers = new ArrayList<>();
        isLoading = new MediatorLiveData<>();
        filtersVisible = new MutableLiveData<>();
        downloadedOnly = new MutableLiveData<>();
        // Each chained assignment gives two fields one mediator: publicationsReady is titleReady,
        // and on the next line articlesReady is articleReady.
        publicationsReady = titleReady = new MediatorLiveData<>();
        articlesReady = articleReady = new MediatorLiveData<>();
        suggestionsReady = new MediatorLiveData<>();
        booksPageSize = 20;
        // Copied as an int at construction, so a later change to the repository's page size is not
        // picked up.
        publicationsPageSize = searchRepository.publicationsPageSize;
        articlesPageSize = 72;
        lastQuery = "";
        pendingArticlesQuery = "";
        disposables = new bn.a_2();
        tagsDisposables = new bn.a_2();
        booksDisposables = new bn.a_2();
        tagsEnabled = appConfiguration.search.tagsEnabled;
        resultsCache = new LinkedHashMap<>();
        bookReady = new MediatorLiveData<>();
        // Follows tagsEnabled from the configuration, not booksEnabled from the repository.
        showBooksTab = tagsEnabled;
        infoMessage = searchRepository.articlesResults;
        statusMessage = new MediatorLiveData<>();
        // Both sources feed publications() and the emitted value itself is not used. Whichever
        // stream changes, statusMessage holds the merged result in downloaded-only mode and the
        // plain catalog result otherwise.
        statusMessage.addSource(searchRepository.downloadedResults, it -> statusMessage.setValue(publications()));
        statusMessage.addSource(searchRepository.publicationsResults, it -> statusMessage.setValue(publications()));
    }

    /** The found publications: merged with the downloaded ones in downloaded mode, else the catalog search's (as the screen's articlesState). */
    private Resource<PublicationsSearchResult> publications() {
        return isDownloadedOnly() ? mergePublications() : searchRepository.publicationsResults.getValue();
    }

    @Override
    public final void onCleared() {
        // Teardown order: the repository's holder, then any pending publications request, the
        // searchers, the article holder and the repository's states, and last this view model's
        // three holders.
        SearchRepository repository = searchRepository;
        repository.disposables.d();
        PublicationsSearcher searcher = repository.publicationsSearcher;
        pn.c_2 pendingRequest = searcher.pendingRequest;
        if (pendingRequest != null) {
            // The reference is cleared after cancelling, so a later check finds no request
            // outstanding.
            qn.f_2.cancel(pendingRequest);
            searcher.pendingRequest = null;
        }
        searcher.reset();
        repository.newspapersSearcher.clear();
        repository.articleDisposables.d();
        // Leaves the repository's results and options states Empty instead of holding the last
        // values.
        repository.resultsState = new Resource.Empty<>();
        repository.optionsState = new Resource.Empty<>();
        disposables.d();
        tagsDisposables.d();
        booksDisposables.d();
    }

    /**
     * Every search runs again with an empty query, tags and books only when their feature is on,
     * and the streamed and cached results are then cleared.
     */
    public final void clearSearch() {
        searchPublications("", false);
        if (tagsEnabled) {
            searchTags("");
        }
        if (booksEnabled) {
            searchBooks("");
        }
        // Cleared before the empty article search, so a later applyPendingArticlesQuery does not
        // bring the old query back.
        pendingArticlesQuery = "";
        searchArticles(new Section("", "Articles"));
        SearchRepository repository = searchRepository;
        repository.publicationsSearcher.clearResults();
        android.support.v4.media.c_2.f(repository.articlesResults);
        android.support.v4.media.c_2.f(repository.historyResults);
        resultsCache.clear();
    }

    public final boolean isEmptyOrNull(Resource<?> resource) {
        return isEmpty(resource);
    }

    /**
     * True for null, for Empty, or for a loading resource with no data. Because && binds tighter
     * than ||, a Loading that still carries earlier data counts as not empty.
     */
    public final boolean isEmpty(Resource<?> resource) {
        return resource == null
                || resource instanceof Resource.Empty
                || DisplayUtils.isLoading(resource) && resource.getData() == null;
    }

    /**
     * Reduces a list resource to a Boolean state for the results area. Empty, or Loading without
     * data, becomes Loading; Loading with data becomes Success so earlier rows stay shown; Error
     * keeps its message.
     */
    public final <T> Resource<Boolean> toSearchState(Resource<List<T>> resource) {
        Resource state;
        if (resource instanceof Resource.Empty) {
            state = new Resource.Loading<>(null, 3);
        } else if (resource instanceof Resource.Loading) {
            state = ((Resource.Loading) resource).data == null ? new Resource.Loading<>(null, 3) : new Resource.Success<>(Boolean.TRUE, false);
        } else if (resource instanceof Resource.Error) {
            state = new Resource.Error<>(((Resource.Error) resource).message, false, null, 12);
        } else if (resource instanceof Resource.Success) {
            // A finished search with no items is reported as an error. For example, an empty
            // Success after a search gives the error_searching text built with
            // searchRepository.query, the query last stored by searchPublications.
            if (((List) ((Resource.Success) resource).data).isEmpty()) {
                String format = resourcesManager.getString(com.evsanor.chinapress.android.R.string.error_searching);
                String message = android.support.v4.media.a_2.c(new Object[]{searchRepository.query}, 1, format, "format(format, *args)");
                state = new Resource.Error<>(message, false, null, 12);
            } else {
                state = new Resource.Success<>(Boolean.TRUE, false);
            }
        } else {
            // Any other Resource subtype counts as ready.
            state = new Resource.Success<>(Boolean.TRUE, false);
        }
        return state;
    }

    /**
     * Marks options as loading, requests up to optionsLimit options, and OptionsCallback writes
     * the outcome back into options.
     */
    public final void loadOptions() {
        androidx.lifecycle.h0_2<Resource<List<Option>>> liveData = options;
        // Options move into a loading state, derived by DisplayUtils.toLoading from their current
        // value, before the request starts.
        liveData.l(DisplayUtils.toLoading(liveData.getValue()));
        SearchRepository repository = searchRepository;
        int limit = this.optionsLimit;
        // A resource that carries a list becomes Success with that list. Without data, Loading
        // turns the current value into its loading form and Error becomes an error with an empty
        // message and the retry flag set; other types leave options as they are.
        final class OptionsCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Resource resource = (Resource) value;
                SearchViewModel2 viewModel = SearchViewModel2.this;
                List list = (List) resource.getData();
                Unit result;
                if (list != null) {
                    viewModel.options.l(new Resource.Success<>(list, false));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    if (resource instanceof Resource.Loading) {
                        androidx.lifecycle.h0_2 current = viewModel.options;
                        current.l(DisplayUtils.toLoading((Resource) current.getValue()));
                    } else if (resource instanceof Resource.Error) {
                        viewModel.options.l(new Resource.Error<>("", true, null, 12));
                    }
                }
                return Unit.INSTANCE;
            }

            public OptionsCallback() {
                super(1);
            }
        }
        OptionsCallback callback = new OptionsCallback();
        // The repository's own options state is moved to loading as well, before the request is
        // subscribed.
        repository.optionsState = Resource.asLoading(repository.optionsState, null, false, 3, null);
        bn.a_2 repositoryDisposables = repository.disposables;
        // The fetch passes an empty query and repository.scope, so the options do not depend on
        // what has been typed.
        zm.u_2 request = SearchService.fetchOptions("", repository.scope, limit).y().x(EmptyList.INSTANCE).u(an.a_2.a());
        ResultCallback onSuccess = new ResultCallback(repository, callback, 9);
        RepositoryErrorConsumer onError = new RepositoryErrorConsumer(repository, 0);
        gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
        request.c(observer);
        // The observer goes into the repository's holder, not this view model's, so the first step
        // of onCleared covers it.
        repositoryDisposables.b(observer);
    }

    /**
     * Requests the next tag page. It returns at once when no pager is set, or while tags is
     * Loading, so repeated calls do not start parallel page requests.
     */
    public final void loadMoreTags() {
        if (!(this.tags.getValue() instanceof Resource.Loading)) {
            BookPager pager = this.pager;
            if (pager != null) {
                Resource<List<TagEntry>> current = this.tags.getValue();
                // The rows already shown are read before tags changes and are handed to
                // TagsPageConsumer along with the pager.
                List list = current != null ? current.getData() : null;
                androidx.lifecycle.h0_2<Resource<List<TagEntry>>> tags = this.tags;
                Resource<List<TagEntry>> latest = tags.getValue();
                // tags becomes a loading copy of its latest value, or null when it had none; this
                // Loading state is what the guard above checks.
                tags.l(latest != null ? Resource.asLoading(latest, null, true, 1, null) : null);
                bn.a_2 tagsDisposables = this.tagsDisposables;
                // Unlike searchTags, no debounceMillis value is applied in this chain.
                zm.u_2 request = pager.loadPage().F(vn.a_2.c).u(an.a_2.a()).y();
                TagsPageConsumer onSuccess = new TagsPageConsumer(list, pager, this, 4);
                TagsErrorConsumer onError = new TagsErrorConsumer(this, 1);
                gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
                request.c(observer);
                tagsDisposables.b(observer);
            }
        }
    }

    /**
     * Combines the downloaded and catalog publication results. Returns the downloaded error when
     * both sides failed, Loading or Empty while either side is neither Success nor Error, and
     * otherwise one Success whose newspapers are the downloaded ones followed by the catalog ones.
     */
    public final Resource<PublicationsSearchResult> mergePublications() {
        Resource downloaded = searchRepository.downloadedResults.getValue();
        Resource catalog = (Resource) searchRepository.publicationsResults.getValue();
        // Skipped only when both sides are errors; in that case the downloaded error is returned
        // as it is.
        if (!(downloaded != null && DisplayUtils.isError(downloaded)) || !(catalog != null && DisplayUtils.isError(catalog))) {
            boolean downloadedSucceeded = downloaded != null && DisplayUtils.isSuccess(downloaded);
            List customCategories = null;
            // This branch covers either side still lacking a final outcome: the result is Loading
            // if any side holds a non-Empty resource, and Empty if both are null or Empty. For
            // example, downloaded Success with catalog Loading gives Loading.
            if (!downloadedSucceeded && !(downloaded != null && DisplayUtils.isError(downloaded))
                    || !(catalog != null && DisplayUtils.isSuccess(catalog)) && !(catalog != null && DisplayUtils.isError(catalog))) {
                if (downloaded != null && !(downloaded instanceof Resource.Empty) || catalog != null && !(catalog instanceof Resource.Empty)) {
                    downloaded = new Resource.Loading<>(null, 3);
                } else {
                    downloaded = new Resource.Empty<>();
                }
            } else {
                // Downloaded newspapers come first, followed by catalog ones not already listed
                downloadedNewspapers.clear();
                // An error on one side does not stop the merge; downloaded newspapers are taken
                // only when the data and its newspaper list are both present.
                PublicationsSearchResult downloadedResult = (PublicationsSearchResult) downloaded.getData();
                if (downloadedResult != null) {
                    Resource<List<Newspaper>> newspapers = downloadedResult.getNewspapers();
                    if (newspapers != null) {
                        List<Newspaper> items = newspapers.getData();
                        if (items != null) {
                            downloadedNewspapers.addAll(items);
                        }
                    }
                }
                PublicationsSearchResult catalogResult = (PublicationsSearchResult) catalog.getData();
                Resource<List<Newspaper>> catalogNewspapers;
                Iterable catalogItems;
                if (catalogResult == null || (catalogNewspapers = catalogResult.getNewspapers()) == null
                        || (catalogItems = (List<Newspaper>) catalogNewspapers.getData()) == null) {
                    catalogItems = EmptyList.INSTANCE;
                }
                ArrayList others = new ArrayList<>();
                for (Object item : catalogItems) {
                    Newspaper newspaper = (Newspaper) item;
                    // Duplicates are found by Newspaper equality: downloaded [A, B] with catalog
                    // [B, C, D] merges to [A, B, C, D].
                    if (!downloadedNewspapers.contains(newspaper)) {
                        others.add(item);
                    }
                }
                List merged = CollectionsKt.toMutableList(others);
                ArrayList downloadedList = downloadedNewspapers;
                ((ArrayList) merged).addAll(0, downloadedList);
                // Filter, countries, categories, languages, regions and custom categories all come
                // from the catalog side. Each list falls back to empty, and the filter falls back
                // to a new NewspaperFilters filter.
                PublicationsSearchResult filterResult = (PublicationsSearchResult) catalog.getData();
                NewspaperFilter filter;
                if (filterResult == null || (filter = filterResult.getFilter()) == null) {
                    filter = NewspaperFilters.create();
                }
                Resource.Success newspapersResource = new Resource.Success<>(merged, false);
                PublicationsSearchResult countriesResult = (PublicationsSearchResult) catalog.getData();
                List countries;
                if (countriesResult == null || (countries = countriesResult.getCountries()) == null) {
                    countries = EmptyList.INSTANCE;
                }
                PublicationsSearchResult categoriesResult = (PublicationsSearchResult) catalog.getData();
                List categories;
                if (categoriesResult == null || (categories = categoriesResult.getCategories()) == null) {
                    categories = EmptyList.INSTANCE;
                }
                PublicationsSearchResult languagesResult = (PublicationsSearchResult) catalog.getData();
                List languages;
                if (languagesResult == null || (languages = languagesResult.getLanguages()) == null) {
                    languages = EmptyList.INSTANCE;
                }
                PublicationsSearchResult regionsResult = (PublicationsSearchResult) catalog.getData();
                RegionsInfo regions = regionsResult != null ? regionsResult.getRegions() : null;
                PublicationsSearchResult customCategoriesResult = (PublicationsSearchResult) catalog.getData();
                // Stays null, like regions, when the catalog carries no data.
                List catalogCustomCategories = customCategoriesResult != null ? customCategoriesResult.getCustomCategories() : customCategories;
                PublicationsSearchResult combined = new PublicationsSearchResult(filter, newspapersResource, countries, categories,
                        languages, regions, catalogCustomCategories);
                // The catalog's loading flag is carried over, so a catalog still marked as loading
                // keeps the merged result marked as loading too.
                boolean loadingMore = catalog.loading;
                downloaded = new Resource.Success<>(combined, loadingMore);
            }
        }
        return downloaded;
    }

    /**
     * Builds the suggestion list only once options have succeeded. An options error is passed on
     * with its message and retry flag, and any other options state gives Loading whatever the
     * history holds.
     */
    public final Resource<List<ListItem>> buildSuggestions() {
        Resource<List<Option>> optionsResource = options.getValue();
        Resource<List<SearchService.HistoryEntry>> history = searchRepository.historyResults.getValue();
        Resource result;
        if (optionsResource instanceof Resource.Success) {
            boolean historySucceeded = history instanceof Resource.Success;
            boolean hasHistory = historySucceeded && !((Collection) ((Resource.Success) history).data).isEmpty();
            // Larger screens show more entries per section
            int limit;
            if (DisplayUtils.isTablet()) {
                limit = 8;
            } else {
                limit = 4;
            }
            ArrayList items = new ArrayList<>();
            Resource.Success success = (Resource.Success) optionsResource;
            if (!((Collection) success.data).isEmpty()) {
                items.add(ListItem.OptionsHeader.INSTANCE);
                // Options are capped at limit only when history will also be shown; otherwise
                // every option is listed. On a phone with 10 options and 6 history entries, this
                // gives a header, 4 options, a header and 4 history entries.
                if (hasHistory) {
                    Iterable limited = CollectionsKt.take((Iterable) success.data, limit);
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(limited, 10);
                    ArrayList optionItems = new ArrayList<>(size);
                    for (Option option : (Iterable<Option>) limited) {
                        String value = option.value;
                        optionItems.add(new ListItem.OptionItem(value));
                    }
                    items.addAll(optionItems);
                } else {
                    Iterable all = (Iterable) success.data;
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(all, 10);
                    ArrayList optionItems = new ArrayList<>(size);
                    for (Option option : (Iterable<Option>) all) {
                        String value = option.value;
                        optionItems.add(new ListItem.OptionItem(value));
                    }
                    items.addAll(optionItems);
                }
            }
            // History is capped at limit whenever it is shown, and each header appears only above
            // a non-empty list.
            if (historySucceeded) {
                Resource.Success historySuccess = (Resource.Success) history;
                if (!((Collection) historySuccess.data).isEmpty()) {
                    items.add(ListItem.HistoryHeader.INSTANCE);
                    Iterable limited = CollectionsKt.take((Iterable) historySuccess.data, limit);
                    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(limited, 10);
                    ArrayList historyItems = new ArrayList<>(size);
                    for (SearchService.HistoryEntry entry : (Iterable<SearchService.HistoryEntry>) limited) {
                        String value = entry.value;
                        historyItems.add(new ListItem.HistoryItem(value));
                    }
                    items.addAll(historyItems);
                }
            }
            result = new Resource.Success<>(items, false);
        } else if (optionsResource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) optionsResource;
            String message = error.message;
            boolean retryable = error.retryable;
            result = new Resource.Error<>(message, retryable, null, 12);
        } else {
            result = new Resource.Loading<>(null, 3);
        }
        return result;
    }

    /**
     * Opens the feed section for a tag: a Tag is built from the entry's id and name with 0.0 as
     * its third value, wrapped in a HomeFeedSection and passed to openSection.
     */
    public final void interact(TagEntry tagEntry) {
        openSection.m(new HomeFeedSection(new Tag(tagEntry.tagId, tagEntry.tagName, 0.0)));
    }

    /**
     * Stores the parameters in searchArticleParams before publishing them on articleParamsUpdates,
     * because retry and loadMoreArticles read that field later.
     */
    public final void searchArticles(Section section) {
        ArticleSearchParams params = new ArticleSearchParams(section, articlesPageSize);
        SearchRepository repository = searchRepository;
        repository.searchArticleParams = params;
        repository.articleParamsUpdates.q(params);
    }

    /**
     * Runs a deferred article query once and clears it, so further calls do nothing until
     * pendingArticlesQuery is set again.
     */
    public final void applyPendingArticlesQuery() {
        if (pendingArticlesQuery.length() > 0) {
            searchArticles(new Section(pendingArticlesQuery, "Articles"));
            pendingArticlesQuery = "";
        }
    }

    /**
     * Each call first calls d() on booksDisposables and drops the cursor. An empty query ends
     * there after resetting booksQuery and books; any other query marks books Loading and requests
     * the first booksPageSize books with no cursor.
     */
    public final void searchBooks(String query) {
        this.booksDisposables.d();
        booksCursor = null;
        if (query.length() == 0) {
            booksQuery = "";
            android.support.v4.media.c_2.f(books);
        } else {
            books.l(new Resource.Loading<>(null, 3));
            bn.a_2 booksDisposables = this.booksDisposables;
            zm.u_2<BookPagedResult> request = booksRepository.searchBooks(query, booksPageSize, null);
            long delay = searchRepository.debounceMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // searchRepository.debounceMillis, in milliseconds, is applied in this chain, and
            // BooksResultConsumer receives the query it answers.
            zm.u_2 delayed = request.i(delay).F(vn.a_2.c).u(an.a_2.a()).y();
            BooksResultConsumer onSuccess = new BooksResultConsumer(this, query, 16);
            ErrorConsumer onError = new ErrorConsumer(this, 5);
            gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
            delayed.c(observer);
            booksDisposables.b(observer);
        }
    }

    /**
     * Starts a new tag search through the pager; it has no effect when no pager is set.
     */
    public final void searchTags(String query) {
        BookPager pager = this.pager;
        if (pager != null) {
            // d() runs on tagsDisposables before the new request, and tags is set to Loading with
            // no data.
            this.tagsDisposables.d();
            tags.l(new Resource.Loading<>(null, 3));
            bn.a_2 tagsDisposables = this.tagsDisposables;
            // The pager's items, page and query are reset before loadPage is called, so the
            // request is built from page 0 of the new query.
            pager.items.clear();
            pager.page = 0;
            pager.query = query;
            zm.u_2<List<TagEntry>> request = pager.loadPage();
            long delay = searchRepository.debounceMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // Applies the same debounceMillis value as searchBooks.
            zm.u_2 delayed = request.i(delay).F(vn.a_2.c).u(an.a_2.a()).y();
            ResultConsumer onSuccess = new ResultConsumer(this, pager, 11);
            TagsErrorConsumer onError = new TagsErrorConsumer(this, 0);
            gn.g_2 observer = new gn.g_2<>(onSuccess, onError);
            delayed.c(observer);
            tagsDisposables.b(observer);
        }
    }

    /**
     * Asks for the next article page only when the article results are not Loading and already
     * hold at least one item. It relies on searchArticleParams having been set by searchArticles.
     */
    public final void loadMoreArticles() {
        SearchRepository repository = searchRepository;
        if (!(repository.articlesResults.getValue() instanceof Resource.Loading)) {
            Resource<ArticlesSearchResult> current = repository.articlesResults.getValue();
            ArticlesSearchResult result;
            Collection items;
            if (current != null && (result = current.getData()) != null) {
                items = result.getItems();
            } else {
                items = null;
            }
            if (items != null && !items.isEmpty()) {
                Resource<ArticlesSearchResult> latest = repository.articlesResults.getValue();
                Resource.Loading loading;
                // The loading copy is written back first, so a second call made during the request
                // meets the Loading guard.
                if (latest != null) {
                    loading = Resource.asLoading(latest, null, true, 1, null);
                } else {
                    loading = null;
                }
                if (loading != null) {
                    repository.articlesResults.l(loading);
                }
                bn.a_2 articleDisposables = repository.articleDisposables;
                ArticleSearchParams params = repository.searchArticleParams;
                // The page is requested from repository.articleOffset with the stored section,
                // limit and articleOptions. Both consumers get the loading copy, and the page
                // consumer also gets the items already shown.
                articleDisposables.b(repository.searchArticles(params.section, params.limit, repository.articleOffset, repository.articleOptions)
                        .D(new ArticlesPageConsumer(repository, loading, items, 4), new ResultConsumer(repository, loading, 8)));
            }
        }
    }

    /**
     * Records the query in repository.query, which toSearchState's message and sortPublications
     * read, then searches the catalog with the searcher's current filter.
     */
    public final void searchPublications(String query, boolean includeDownloaded) {
        SearchRepository repository = searchRepository;
        repository.query = query;
        // With includeDownloaded set, the newspapers searcher first gets a Downloaded-mode filter,
        // labelled with the downloaded string and sorted by title, and runs the same query.
        if (includeDownloaded) {
            NewspapersSearcher newspapersSearcher = repository.newspapersSearcher;
            NewspaperFilter.Mode mode = NewspaperFilter.Mode.Downloaded;
            String string = AppContainer.getInstance().context.getString(com.evsanor.chinapress.android.R.string.downloaded);
            NewspaperFilter.Sort sort = NewspaperFilter.Sort.Title;
            NewspaperFilter filter = new NewspaperFilter(mode, string, sort);
            newspapersSearcher.filter = filter;
            repository.newspapersSearcher.search(query);
        }
        PublicationsSearcher searcher = repository.publicationsSearcher;
        searcher.search(query, searcher.filter);
    }

    /**
     * Applies the same mapping as the callback in loadOptions, but to suggestionItems. Data gives
     * Success, Loading without data turns the current value into its loading form, and Error gives
     * a retryable error with an empty message.
     */
    public final void updateSuggestions(Resource<List<ListItem>> resource) {
        List list = resource.getData();
        Unit result;
        if (list != null) {
            this.suggestionItems.l(new Resource.Success<>(list, false));
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            if (resource instanceof Resource.Loading) {
                androidx.lifecycle.h0_2<Resource<List<ListItem>>> items = this.suggestionItems;
                items.l(DisplayUtils.toLoading(items.getValue()));
            } else if (resource instanceof Resource.Error) {
                this.suggestionItems.l(new Resource.Error<>("", true, null, 12));
            }
        }
    }

    // The search screen's state; SearchFragment wires the sources once a view model.
    public Boolean isDownloadedFilter;
    public androidx.lifecycle.h0_2<String> errorMessage;
    public LiveData<? extends Resource<?>> articlesState;
    public LiveData<?> searchEnabled, bookSearchAllowed;
    public final MediatorLiveData<Boolean> isRefreshing = new MediatorLiveData<>(), pendingFlag = new MediatorLiveData<>();
    public final MutableLiveData<app.hub.listeners.SearchTabsAdapter.Tab> selectedTab = new MutableLiveData<>();

    /**
     * Only Boolean.TRUE counts; a null isDownloadedFilter means the catalog results are shown
     * alone.
     */
    public boolean isDownloadedOnly() { return Boolean.TRUE.equals(isDownloadedFilter); }
    /** A shown error message is cleared from errorMessage by its observer. */
    public LiveData<String> getAlertMessage() { return errorMessage; }
    public LiveData<Resource<List<Book>>> getBooksResults() { return books; }
    public LiveData<Boolean> getFilterVisible() { return filtersVisible; }
    public BookPager getBookPager() { return pager; }
    public void setBookPager(BookPager bookPager) { pager = bookPager; }
    /**
     * Reruns the book search with the stored booksQuery.
     */
    public void searchBooks() { searchBooks(booksQuery); }

    /** Runs the current article search again. */
    public final void retry() {
        // Does nothing before the first searchArticles call; after that, it republishes the stored
        // parameters unchanged.
        if (searchRepository.searchArticleParams != null) searchRepository.articleParamsUpdates.q(searchRepository.searchArticleParams);
    }

    /** Suggestions over the results: for the typed query when enabled, else the recommended searches. */
    public final androidx.lifecycle.h0_2<Resource<?>> pageDisposables = new androidx.lifecycle.h0_2<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>(), pendingQuery = new MutableLiveData<>();
    /**
     * suggestionsEnabled is final and set to true in the constructor, so this returns true.
     */
    public boolean isFirstPage() { return suggestionsEnabled; }
    public androidx.lifecycle.h0_2<Resource<?>> getCategories() { return pageDisposables; }
    /**
     * Both handlers ignore the emitted value and store mergePublications() in the target in either
     * filter mode, unlike publications().
     */
    public void onPublicationsResult(MediatorLiveData<Resource<?>> target, Object value) { target.setValue(mergePublications()); }
    public void onDownloadedResult(MediatorLiveData<Resource<?>> target, Object value) { target.setValue(mergePublications()); }
    /**
     * Writes into the object shared with books, so observers of getBooksResults see the value;
     * setValue must run on the main thread.
     */
    public void handleCategories(Resource<?> resource) { booksSearchResults.setValue((Resource) resource); }
    /**
     * A null query is searched as an empty string, with optionsLimit as the limit.
     */
    public void loadSuggestions(String query) { searchRepository.loadSuggestions(query == null ? "" : query, optionsLimit); }

    /** Suggestions show while the bar has focus, no filter panel is open and no status message stands. */
    public boolean suggestionsShown() {
        // errorMessage is not created in the constructor, so a null field, a null message and an
        // empty message all count as no message.
        String message = errorMessage != null ? errorMessage.getValue() : null;
        return Boolean.TRUE.equals(searchFocused.getValue()) && !Boolean.TRUE.equals(filtersVisible.getValue()) && (message == null || message.isEmpty());
    }

    /** The searches' paging state, built on first use. */
    public final class SearchState {
        /**
         * Bound to the repository's publicationsResults and to the publications page size copied
         * at construction.
         */
        public final PublicationsSearchState publications = new PublicationsSearchState(searchRepository.publicationsResults, publicationsPageSize);
    }
    private SearchState searchState;
    /**
     * Created on the first call and reused after that.
     */
    public SearchState getSearchState() { if (searchState == null) searchState = new SearchState(); return searchState; }
    /** How close to the end of the publications the next page is asked for. */
    public int getMaxArticles() { return publicationsPageSize; }
    /** Where result thumbnails load from: the current service. */
    public String getSearchSubtitle() { app.config.AppServices services = app.config.AppServices.current().getValue(); return services != null && services.url != null ? services.url : ""; }

    /** Lists the publications again for the same query in the given order. */
    public void sortPublications(ge.a_2.b_2 sorting) {
        // The chosen sorting is stored in the paging state before the search runs.
        getSearchState().publications.sorting = sorting;
        // A clone of the searcher's filter gets the new sort and is the one passed to search.
        NewspaperFilter filter = searchRepository.publicationsSearcher.filter.clone();
        // Date maps to sorting by date; every other sorting value maps to Rate.
        filter.setSort(sorting == ge.a_2.b_2.Date ? NewspaperFilter.Sort.Date : NewspaperFilter.Sort.Rate);
        // Searches again with the query last stored by searchPublications.
        searchRepository.publicationsSearcher.search(searchRepository.query, filter);
    }
}
