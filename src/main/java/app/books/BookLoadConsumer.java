/*
 * Runs one of five callbacks, chosen by type, against three captured values and the item an Rx
 * stream emits. Type 0 forwards a failed service account load to that service's subject in
 * ServiceBookCache. Type 1 turns a book-opening error into a dialog or toast. Type 2 passes the
 * first hub item's holder to a section listener, and type 3 hands a web content error to
 * KyMWebViewerLayout. Any other type turns a page of book search results into a SearchResult on
 * the SearchViewModel. The constructor's arguments must match the casts of the chosen case, or
 * accept throws ClassCastException.
 */
package app.books;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.IterableUtils;

import app.ui.DialogClickListener;
import app.account.DismissListener;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.exception.BookCanNotBeOpenedOfflineException;
import com.evsanor.pressreader.android.core.catalog.books.exception.BookDownloadingLimitException;
import com.evsanor.pressreader.android.core.catalog.books.exception.PaidBookException;
import com.evsanor.pressreader.android.core.catalog.books.exception.RenewBookFailedException;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookCategory;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.PagedResultMetadata;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesCategoryDataResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesCategoryResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesLanguageDataResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesLanguageResponse;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

import app.account.Resource;

import app.accounts.consent.ConsentHandlers;

import app.di4.AppContainer;

import app.hub.HubSection;

import app.hub.views.HubItemViewHolder;

import app.languages.LanguageItem;

import app.logging.Logger;

import app.newspaper.open.OpenBookHelper;

import app.reading.PageType;

import app.search.SearchResult;
import app.search.SearchViewModel;

import app.ui.dialogs.DialogHandlers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;
import collections.ListUtils;

/**
 * Each instance is built for one subscription and never changes, since all four fields are final
 * and set only by the constructor.
 */
public final class BookLoadConsumer implements Consumer {
    // Selects which of the captured callbacks accept() runs
    public final int type;
    /**
     * Depends on type: the ServiceBookCache for 0, the OpenBookHelper for 1, the RecyclerView for
     * 2, the KyMWebViewerLayout for 3, and otherwise the search query string, which may be null.
     */
    public final Object first;
    /**
     * Depends on type: the Service for 0, the Activity for 1, the HubSection listener for 2, the
     * PageType for 3, and otherwise the previous search Resource state.
     */
    public final Object second;
    /**
     * Depends on type: the service's BehaviorSubject for 0, the RouterFragment for 1, the
     * HubSection for 2, a String for 3, and otherwise the SearchViewModel.
     */
    public final Object third;

    @Override
    public final void accept(Object o) {
        int selected = type;
        // Never reassigned, so it is what the license branch's conditional yields when the error
        // is a RenewBookFailedException.
        boolean licenseProblem = true;
        switch (selected) {
            case 0:
                {
                    ServiceBookCache cache = (ServiceBookCache) this.first;
                    Service service = (Service) this.second;
                    BehaviorSubject subject = (BehaviorSubject) this.third;
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(cache, "this$0");
                    Intrinsics.checkNotNullParameter(service, "$service");
                    Intrinsics.checkNotNullParameter(subject, "$subject");
                    // The entry may have been removed by pruneRemovedServices while the request
                    // ran. In that case the error is dropped instead of reaching a subject that
                    // the cache no longer returns.
                    if (cache.subjectsByService.containsKey(service)) {
                        Intrinsics.checkNotNullExpressionValue(error, "it");
                        // Observers of this service's subject receive the readable text that
                        // DisplayUtils derives from the error and the cache's context.
                        subject.onNext(DisplayUtils.errorToText(error, cache.context));
                    }
                    return;
                }
            case 1:
                {
                    OpenBookHelper helper = (OpenBookHelper) this.first;
                    Context context = (Activity) this.second;
                    RouterFragment router = (RouterFragment) this.third;
                    Throwable error = (Throwable) o;
                    Intrinsics.checkNotNullParameter(helper, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$activity");
                    Logger.LogSink sink = Logger.sink;
                    Object[] args = new Object[1];
                    String message = error.getMessage();
                    // A null message is logged as an empty string.
                    args[0] = message == null ? "" : message;
                    sink.log("OpenBookHelper", args);
                    // The checks run in order and the first match wins, so each error shows
                    // exactly one dialog or toast.
                    if (error instanceof PaidBookException) {
                        new AlertDialog.Builder(context).setTitle(context.getString(R.string.books_paid_title))
                                .setMessage(context.getString(R.string.books_paid_message))
                                .setPositiveButton(context.getString(R.string.btn_ok), DialogHandlers.DISMISS).show();
                    } else if (!(error instanceof RenewBookFailedException)
                            ? error instanceof BookCanNotBeOpenedOfflineException : licenseProblem) {
                        // Reached for a RenewBookFailedException, where the conditional yields
                        // licenseProblem (true). Otherwise it is reached for a
                        // BookCanNotBeOpenedOfflineException. The positive button goes through
                        // DialogClickListener with the router, and the negative one only
                        // dismisses.
                        new AlertDialog.Builder(context).setTitle(context.getString(R.string.books_license_expired_title))
                                .setMessage(context.getString(R.string.books_license_expired_message))
                                .setPositiveButton(context.getString(R.string.books_license_expired_button_open_map),
                                new DialogClickListener(router, 5)).setNegativeButton(context.getString(R.string.btn_ok), DismissListener.DISMISS_ONE).show();
                    } else if (error instanceof BookDownloadingLimitException) {
                        // A downloading limit error shows a message-only dialog and also asks the
                        // app's download manager to show its limit.
                        new AlertDialog.Builder(context).setMessage(R.string.books_downloading_limit_message)
                                .setNegativeButton(context.getString(R.string.btn_ok), ConsentHandlers.DISMISS).show();
                        AppContainer.getInstance().downloadManager.showDownloadLimit();
                    } else {
                        // Any other error falls back to a short toast (duration 0 is
                        // Toast.LENGTH_SHORT) showing the raw message.
                        Toast.makeText(context, error.getMessage(), 0).show();
                    }
                    return;
                }
            case 2:
                {
                    RecyclerView recyclerView = (RecyclerView) this.first;
                    HubSection.Listener listener = (HubSection.Listener) this.second;
                    HubSection section = (HubSection) this.third;
                    Integer position = (Integer) o;
                    int itemLimit = HubSection.ITEM_LIMIT;
                    Intrinsics.checkNotNullParameter(recyclerView, "$recycler_view");
                    Intrinsics.checkNotNullParameter(listener, "$this_apply");
                    Intrinsics.checkNotNullParameter(section, "this$0");
                    // Looks up the holder bound at adapter position 0. It is null while that
                    // position is not laid out, and then nothing happens.
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        // The listener is read from the section when the item arrives, so a
                        // section without one ignores it. The holder must be a HubItemViewHolder,
                        // or the cast throws.
                        HubSection.Listener itemListener = section.itemListener;
                        if (itemListener != null) {
                            itemListener.onHubItemSelected((HubItemViewHolder) holder);
                        }
                    }
                    return;
                }
            case 3:
                // Delegates unchanged, passing the three captured values followed by the error.
                KyMWebViewerLayout.handleWebContentError((KyMWebViewerLayout) this.first, (PageType) this.second, (String) this.third, (Throwable) o);
                return;
            default:
                {
                    String query = (String) this.first;
                    Resource state = (Resource) this.second;
                    SearchViewModel viewModel = (SearchViewModel) this.third;
                    BookPagedResult result = (BookPagedResult) o;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // A following page exists exactly when nextPage is set, and this decides
                    // whether a loader item is appended at the end.
                    int hasMore = result.nextPage != null ? 1 : 0;
                    Iterable iterable = result.getBooks();
                    int size = IterableUtils.sizeOf(iterable);
                    ArrayList list = new ArrayList<>(size);
                    for (Book book : (Iterable<Book>) iterable) {
                        HubItem.SingleBook singleBook = new HubItem.SingleBook(book);
                        list.add(new HubItemView.Book(singleBook));
                    }
                    // Example: 3 books with a nextPage give 4 items (Book, Book, Book, Loader).
                    // The same books without a nextPage give just the 3 Book items.
                    List items = CollectionsKt.plus(list, hasMore != 0 ? ListUtils.wrapOne(new HubItemView.Loader()) : EmptyList.INSTANCE);
                    Resource.Success success = null;
                    List languages;
                    // Without a query, language facets come from the result's metadata aggregates.
                    // Missing metadata, missing aggregates, or a null or empty language list each
                    // yield an empty list.
                    if (query == null) {
                        PagedResultMetadata metadata = result.metadata;
                        if (metadata != null) {
                            BookSearchAggregatesResponse aggregates = metadata.aggregates;
                            if (aggregates != null) {
                                List<BookSearchAggregatesLanguageResponse> languageResponses = aggregates.languages;
                                if (languageResponses != null && !languageResponses.isEmpty()) {
                                    int count = IterableUtils.sizeOf(languageResponses);
                                    ArrayList languageItems = new ArrayList<>(count);
                                    languages = languageItems;
                                    for (BookSearchAggregatesLanguageResponse response : languageResponses) {
                                        Object defaultIcon = LanguageItem.DEFAULT_ICON;
                                        BookSearchAggregatesLanguageDataResponse data = response.data;
                                        String code = data.code;
                                        String name = data.name;
                                        int languageCount = response.count;
                                        // Each language becomes an item keyed by its code and
                                        // name, with its matching book count attached.
                                        LanguageItem item = new LanguageItem(code, name);
                                        item.count = languageCount;
                                        languageItems.add(item);
                                    }
                                } else {
                                    languages = EmptyList.INSTANCE;
                                }
                            } else {
                                languages = EmptyList.INSTANCE;
                            }
                        } else {
                            languages = EmptyList.INSTANCE;
                        }
                    } else {
                        // With a query, the languages from the previous state are reused, but only
                        // if that state is a Success whose SearchResult has a non-null list. Every
                        // other case gives an empty list.
                        Resource.Success previousSuccess;
                        if (state instanceof Resource.Success) {
                            previousSuccess = (Resource.Success) state;
                        } else {
                            previousSuccess = null;
                        }
                        if (previousSuccess != null) {
                            SearchResult previous = (SearchResult) previousSuccess.data;
                            if (previous != null) {
                                languages = previous.languages;
                                if (languages == null) {
                                    languages = EmptyList.INSTANCE;
                                }
                            } else {
                                languages = EmptyList.INSTANCE;
                            }
                        } else {
                            languages = EmptyList.INSTANCE;
                        }
                    }
                    List categories;
                    // Categories follow the same rule as languages: built from the aggregates when
                    // there is no query, and copied from the previous successful SearchResult when
                    // there is one.
                    if (query == null) {
                        PagedResultMetadata metadata = result.metadata;
                        BookSearchAggregatesResponse aggregates;
                        if (metadata != null && (aggregates = metadata.aggregates) != null) {
                            List<BookSearchAggregatesCategoryResponse> categoryResponses = aggregates.categories;
                            if (categoryResponses != null && !categoryResponses.isEmpty()) {
                                int count = IterableUtils.sizeOf(categoryResponses);
                                ArrayList categoryItems = new ArrayList<>(count);
                                categories = categoryItems;
                                for (BookSearchAggregatesCategoryResponse response : categoryResponses) {
                                    Integer id = response.data.id;
                                    BookSearchAggregatesCategoryDataResponse data = response.data;
                                    String code = data.code;
                                    String name = data.name;
                                    Integer bookCount = response.count;
                                    // The id, code and name come from the response data and the
                                    // book count from the response itself. Id and count are boxed
                                    // Integers and are passed through as they are.
                                    categoryItems.add(new BookCategory(id, code, name, bookCount));
                                }
                            } else {
                                categories = EmptyList.INSTANCE;
                            }
                        } else {
                            categories = EmptyList.INSTANCE;
                        }
                    } else {
                        if (state instanceof Resource.Success) {
                            success = (Resource.Success) state;
                        }
                        SearchResult previous;
                        // The chained checks stop at the first null, so any missing link leaves
                        // categories empty.
                        if (success == null || (previous = (SearchResult) success.data) == null || (categories = previous.bookCategories) == null) {
                            categories = EmptyList.INSTANCE;
                        }
                    }
                    NewspaperFilter filter = viewModel.filter;
                    // When the view model has no filter, nothing is published, though the next
                    // page below is still stored.
                    if (filter != null) {
                        EmptyList empty = EmptyList.INSTANCE;
                        // The count is 0 without a query and is this page's book count with one.
                        // For example, a page of 20 books gives 20, not a running total.
                        int resultCount = query == null ? 0 : result.getBooks().size();
                        SearchResult searchResult = new SearchResult(filter, items, empty, empty, languages, null, null, categories, resultCount);
                        // Observers of searchResults receive the whole new SearchResult wrapped as
                        // a Success, replacing the previous value.
                        viewModel.searchResults.setValue(new Resource.Success<>(searchResult, false));
                    }
                    // Stored even when nothing was published, and a null nextPage clears it.
                    viewModel.searchTerm = result.nextPage;
                    return;
                }
        }
    }

    /**
     * The arguments go first, second, third, then type. Each caller picks the type that matches
     * what it passes, as ServiceBookCache does with type 0 for a load error.
     */
    public BookLoadConsumer(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
