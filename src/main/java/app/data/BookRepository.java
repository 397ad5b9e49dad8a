/*
 * Builds book-catalogue requests against the holder's current service, using the books endpoint
 * value as token. Both searches serialize a request body with a Gson that keeps null fields, post
 * it, and hand the JSON reply to a MultiStepFunction built on this repository. getBook instead
 * sends a GET and maps its reply with a HomefeedLoader. parseBookPagedResult decodes a reply with
 * Moshi and falls back to an empty result for non-objects. When no current service is set, both
 * searches return an empty BookPagedResult through u_2.s and send no request.
 */
package app.data;

import app.account.HomefeedLoader;
import app.account.ServiceHolder;

import app.welrizo.MultiStepFunction;

import app.remote.Endpoints;

import app.support.MoshiAdapters;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import catalog.SectionType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesCategory;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesLanguage;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesRequest;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchContinuationRequestBody;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchContributorRequest;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchRequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mn.q;

import mo.Intrinsics;

import zm.u_2;

import zn.h_2;

public final class BookRepository {
    /**
     * serializeNulls makes null fields, such as an absent query or filter list, appear as JSON
     * null in request bodies instead of being dropped.
     */
    public final Gson gson;
    public final ServiceHolder serviceManager;

    public BookRepository(ServiceHolder serviceHolder) {
        Intrinsics.f(serviceHolder, "serviceManager");
        this.serviceManager = serviceHolder;
        this.gson = new GsonBuilder().serializeNulls().create();
    }

    // Applies the default arguments selected by the bits of the mask.
    public static u_2 searchBooksDefault(BookRepository repository, int limit, String query, int mask) {
        // Bit 0x2 sends a null query and bit 0x40 supplies EmptyList.INSTANCE as flag; the list filters are
        // always null.
        return repository.searchBooks(limit, (mask & 2) != 0 ? null : query, null, null, null, null, (mask & 0x40) != 0 ? EmptyList.INSTANCE : null);
    }

    /**
     * Never returns null: an endpoint without a value yields an empty string, so request
     * construction always gets a token string.
     */
    public final String getCurrentToken() {
        String token = Endpoints.books.getValue();
        if (token == null) {
            token = "";
        }
        return token;
    }

    /**
     * Unlike the searches, this does not check for a missing current service before building the
     * request; the reply is mapped by a HomefeedLoader created on this repository with argument 4.
     */
    public final u_2<Book> getBook(String id) {
        Intrinsics.f(id, "id");
        return new q(new com.evsanor.pressreader.android.core.net.ApiRequest(getCurrentToken(), serviceManager.getCurrentService(), androidx.activity.result.c_2.d("v1/books/", id)).get(), new HomefeedLoader(this, 4));
    }

    public final u_2<BookPagedResult> searchContinuation(int limit, String continuationToken) {
        Intrinsics.f(continuationToken, "continuationToken");

        // Without a current service no request is built, and the caller gets an empty result
        // instead of an error.
        if (serviceManager.getCurrentService() == null) {
            return u_2.s(new BookPagedResult());
        }

        // Only the continuation token and the page size are sent, so the original query and
        // filters are not repeated for later pages.
        final BookSearchContinuationRequestBody continuationRequest = new BookSearchContinuationRequestBody(continuationToken, limit);
        final com.evsanor.pressreader.android.core.net.ApiRequest builder = new com.evsanor.pressreader.android.core.net.ApiRequest(this.getCurrentToken(), serviceManager.getCurrentService(), "v1/books/search/continue");
        builder.body = gson.toJson(continuationRequest);

        final u_2<JsonElement> rawResponse = builder.post();
        // Built the same way as the mapper in searchBooks, so continuation pages come back as the
        // same BookPagedResult type as the first page.
        MultiStepFunction continuationMapper = new MultiStepFunction(this, 2);
        return new q(rawResponse, continuationMapper);
    }

    public final u_2<BookPagedResult> searchBooks(int limit, String query, List<Integer> categories, List<Integer> authors,
                                                  List<String> tags, List<h_2<Integer, String>> contributorsList, List<? extends SectionType> flag) {
        Intrinsics.f(flag, "flag");

        final ServiceHolder sessionEndpoint = serviceManager;
        if (sessionEndpoint.getCurrentService() == null) {
            return u_2.s(new BookPagedResult());
        }

        // Stays null when no contributor list is given, so the body carries null (kept by
        // serializeNulls) rather than an empty array.
        ArrayList contributors = null;
        if (contributorsList != null) {
            // Presized to the list's size; each pair becomes one BookSearchContributorRequest from
            // its fields a and b, in input order.
            ArrayList contribResultList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contributorsList, 10));
            for (h_2<Integer, String> contributor : contributorsList) {
                contribResultList.add(new BookSearchContributorRequest(contributor.a, contributor.b));
            }
            contributors = contribResultList;
        }

        // Both aggregates use "alpha" and true; only the category one also receives the category
        // filter, passed through ao.q.k0, or null when there is no filter.
        BookSearchAggregatesCategory category = new BookSearchAggregatesCategory(null, "alpha", true, categories != null ? ao.q.k0(categories) : null);
        BookSearchAggregatesLanguage language = new BookSearchAggregatesLanguage(null, "alpha", true);
        BookSearchAggregatesRequest aggregates = new BookSearchAggregatesRequest(language, category);

        final BookSearchRequestBody searchRequestBody = new BookSearchRequestBody(query, tags, categories, authors, contributors,
            limit, flag,
            aggregates);

        final com.evsanor.pressreader.android.core.net.ApiRequest builder = new com.evsanor.pressreader.android.core.net.ApiRequest(getCurrentToken(), sessionEndpoint.getCurrentService(), "v1/books/search");
        builder.body = gson.toJson(searchRequestBody);

        final u_2<JsonElement> rawResponse = builder.post();
        MultiStepFunction searchMapper = new MultiStepFunction(this, 2);
        return new q(rawResponse, searchMapper);
    }

    /**
     * Non-object replies, such as an array or JSON null, give an empty BookPagedResult. Objects
     * are turned back into text and decoded with the shared Moshi instance, which throws
     * IOException on malformed content.
     */
    public final BookPagedResult parseBookPagedResult(JsonElement rawResponse) throws IOException {
        return rawResponse.isJsonObject()
            ? (BookPagedResult) MoshiAdapters.moshi.adapter(BookPagedResult.class).fromJson(rawResponse.toString())
            : new BookPagedResult();
    }

    /**
     * Passes a null query on to the two-argument form, so the search has no text and no list
     * filters.
     */
    public final u_2<BookPagedResult> searchBooks(int limit) {
        return searchBooks(limit, null);
    }

    public final u_2<BookPagedResult> searchBooks(int limit, String query) {
        // Example: mask 0x40 has bit 0x2 clear, so the query is kept, and bit 0x40 set, so flag
        // becomes EmptyList.INSTANCE. Categories, authors, tags and contributors are all null.
        return searchBooksDefault(this, limit, query, 0x40);
    }

    /** Fetches the book's current data from the server again (force: even when it is held). */
    public final u_2<Book> downloadBook(Book book, boolean force) {
        return getBook(book.id);
    }
}
