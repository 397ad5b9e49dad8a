/*
 * Serves as one RxJava mapping function for many unrelated pipelines. The type fixed at
 * construction picks the step, target is the object that step works on, and obj is the upstream
 * value. The steps build a tracking URL, assemble catalog, book and license data from JSON, size
 * issue covers and prepend a catalog newspaper, authorize, turn feed and item pages into lists,
 * and reset a session holder. The paging cases change their pager's reachedEnd, token and offset,
 * so each result depends on the calls made before it.
 */
package app.welrizo;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.text.StringsKt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import catalog.CatalogRepository;
import com.evsanor.pressreader.android.core.catalog.CustomCatalogXmlLoader;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense;
import com.evsanor.pressreader.android.pageslider.PageSliderController;

import app.article.Page;
import app.article.PageSize;

import app.data.BookRepository;
import books.LicenseRepository;

import app.di4.AppContainer;

import serialization.JsonProvider;

import article.feed.ArticleParser;

import auth.AuthFragment;

import io.reactivex.rxjava3.functions.Function;

import app.events.CatalogEvent;

import app.logging.Logger;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import slider.PageSliderCall;

import operators.CallableObservable;
import operators.ChainedObservable;
import operators.CreateObservable;
import operators.FlatMapObservable;

import runtime.ItemParser;
import kotlin.jvm.internal.Intrinsics;

import sizing.ItemSizer;

import app.documents.PdfDocumentProvider;

import app.navigation.ActivityFinder;

import session.SessionHolder;

import search.SearchHelper;

import schedulers.Schedulers;

import categories.CustomCategory;
import categories.ListLoader;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import categories.ParentMapper;

import paging.ArticleLoader;
import paging.FeedPager;
import paging.ItemFilter;
import paging.ItemPager;
import paging.PageCallback;
import paging.PageResultHandler;

import app.library.Issue;

import specialissues.PlaceholderIssue;

import items.EmptyItem;
import items.ListItem;

import app.config.Settings;

import io.reactivex.rxjava3.core.Observable;

public final class MultiStepFunction implements Function {
    public final int type;
    public final Object target;

    @Override // rxfunctions.Function
    public final Object apply(Object obj) throws IOException {
        // found stays null unless case 5 finds an issue at least as new as the catalog newspaper.
        // index starts at 0 and serves as the loop counter in case 10 and as the not-first-page
        // value in case 12.
        Object found = null;
        int index = 0;
        switch (type) {
            case 0: {
                String str = (String) this.target;
                WelriZoConfig welriZoConfig = (WelriZoConfig) obj;
                Intrinsics.checkNotNullParameter(str, "$params");
                Intrinsics.checkNotNullParameter(welriZoConfig, "it");
                // Example: "track" plus "a=1" gives "track?a=1", and "track?x=2" plus "a=1" gives
                // "track?x=2&a=1". With an empty trackingUrl there is no protocol, so new URL
                // throws MalformedURLException.
                String str2 = StringsKt.contains(welriZoConfig.trackingUrl, '?', false) ? "&" : "?";
                return new URL(StringsKt.append(new StringBuilder(), welriZoConfig.trackingUrl, str2, str).toString());
            }
            case 1: {
                CatalogRepository catalogRepository = (CatalogRepository) this.target;
                List list = (List) obj;
                Objects.requireNonNull(catalogRepository);
                Observable observable;
                // With the custom catalog on, a callable around the loader runs on the io
                // scheduler, and its results move to the computation scheduler and are flat-mapped
                // through ParentMapper with fresh maps, a parent list and a synthetic parent
                // category. Otherwise an empty list stands in.
                if (AppContainer.get().configuration().catalog.customCatalogEnabled) {
                    CustomCatalogXmlLoader loader = new CustomCatalogXmlLoader(catalogRepository);
                    LinkedList parents = new LinkedList<>();
                    HashMap map = new HashMap<>();
                    HashMap map1 = new HashMap<>();
                    HashMap map2 = new HashMap<>();
                    CustomCategory category = new CustomCategory("custom_category_parent", "custom_category_parent");
                    com.appboy.i_2 callable = new com.appboy.i_2(loader, 2);
                    Observable source = new CallableObservable<>(callable).subscribeOn(Schedulers.io).observeOn(Schedulers.computation);
                    ParentMapper mapper = new ParentMapper(map, map1, loader, parents, category, map2);
                    observable = new FlatMapObservable<>(source, mapper);
                } else {
                    observable = Observable.just(Collections.emptyList());
                }
                // Both branches feed ListLoader, which also receives the incoming list.
                ListLoader listLoader = new ListLoader(catalogRepository, list, 0);
                return new FlatMapObservable<>(observable, listLoader);
            }
            case 2: {
                BookRepository bookRepository = (BookRepository) this.target;
                JsonElement element = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(bookRepository, "this$0");
                Intrinsics.checkNotNullParameter(element, "result");
                // Parsing is left entirely to the repository.
                return bookRepository.parseBookPagedResult(element);
            }
            case 3: {
                LicenseRepository licenseRepository = (LicenseRepository) this.target;
                JsonElement element = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(licenseRepository, "this$0");
                Intrinsics.checkNotNullParameter(element, "result");
                // The element is printed back to JSON text so the JsonProvider adapter can parse
                // it into a license.
                return (BookRenewLicense) JsonProvider.instance.adapter(BookRenewLicense.class).fromJson(element.toString());
            }
            case 4: {
                Uri.Builder builder = (Uri.Builder) this.target;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(builder, "$result");
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                Logger.log.error(throwable);
                // Logs the error and returns the URI built so far, so a failure becomes a normal
                // value downstream.
                return builder.build();
            }
            case 5: {
                ItemSizer sizer = (ItemSizer) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(sizer, "this$0");
                Intrinsics.checkNotNullParameter(list, "items");
                for (Issue issue : (List<Issue>) list) {
                    // Missing cover dimensions are filled from Page.sizeOf when it returns a size;
                    // issues it cannot size keep their zeros and skip the sizing below.
                    if (issue.coverWidth == 0 || issue.coverHeight == 0) {
                        PageSize size = Page.sizeOf(issue);
                        if (size != null) {
                            issue.coverWidth = size.width;
                            issue.coverHeight = size.height;
                        }
                    }
                    int width = issue.coverWidth;
                    if (width != 0) {
                        int height = issue.coverHeight;
                        if (height != 0) {
                            int itemWidth = sizer.itemWidth;
                            // Item size is computed only while itemWidth or itemHeight is still
                            // zero. Example: a 1000 by 1500 cover with itemWidth 200 gives
                            // itemHeight 300. If half the screen value is 250, width becomes 166,
                            // height becomes 250, and 250 is saved to preferences.
                            if ((itemWidth != 0 && sizer.itemHeight != 0 ? 0 : 1) != 0) {
                                int itemHeight = sizer.itemHeight = (int) ((float) height / width * itemWidth);
                                double maxHeight = app.util.DisplayUtils.getScreenSize().second * 0.5;
                                double scaledHeight = itemHeight;
                                if (scaledHeight > maxHeight) {
                                    sizer.itemWidth = (int) (maxHeight / scaledHeight * itemWidth);
                                    sizer.itemHeight = (int) maxHeight;
                                }
                                Settings userSettings = AppContainer.get().userSettings();
                                int savedHeight = sizer.itemHeight;
                                userSettings.preferences.edit().putInt("publications_last_calculated_height", savedHeight).apply();
                            }
                        }
                    }
                }
                // Every issue is appended to the sizer, including ones that could not be sized.
                sizer.items.addAll(list);
                HashSet set = new HashSet<>();
                ArrayList distinct = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    // HashSet.add returns false for a cid already seen, so distinct keeps the
                    // first issue per cid, in list order.
                    if (set.add(((Issue) next).getCid())) {
                        distinct.add(next);
                    }
                }
                // Only a list from a single publication gets the newspaper check; empty lists and
                // mixed lists are returned unchanged.
                if (distinct.size() == 1) {
                    Iterator iterator1 = list.iterator();
                    Object candidate;
                    do {
                        if (!iterator1.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator1.next();
                    } while (candidate instanceof PlaceholderIssue);
                    Issue issue = (Issue) candidate;
                    String cid;
                    Newspaper newspaper;
                    if (issue != null && (cid = issue.getCid()) != null) {
                        newspaper = AppContainer.get().newspapers().find(null, cid);
                    } else {
                        newspaper = null;
                    }
                    if (newspaper != null) {
                        Iterator iterator2 = list.iterator();
                        while (iterator2.hasNext()) {
                            Object next = iterator2.next();
                            // Looks for any issue dated at or after the catalog newspaper's issue
                            // date.
                            if ((((Issue) next).getIssueInfo().getDate().getTime() >= newspaper.issueDate.getTime() ? 1 : 0) != 0) {
                                found = next;
                                break;
                            }
                        }
                        if (found != null) {
                            return list;
                        }
                        // No issue is that new, so the newspaper goes first, in a new list.
                        // Example: issue times 100 and 200 against newspaper time 300 give
                        // [newspaper, 100, 200]; any issue time of 300 or more returns the list as
                        // is.
                        ArrayList merged = new ArrayList<>();
                        merged.add(newspaper);
                        merged.addAll(list);
                        return CollectionsKt.toList(merged);
                    }
                    return list;
                }
                return list;
            }
            case 6: {
                AuthFragment fragment = (AuthFragment) this.target;
                JsonElement element = (JsonElement) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(element, "it");
                JsonObject asJsonObject = element.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject, "it.asJsonObject");
                ActivityFinder activityFinder = AppContainer.get().activityFinder();
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Reads authKey as a string; a missing key makes get return null and getAsString
                // throw. requireActivity throws IllegalStateException when the fragment is not
                // attached.
                return activityFinder.forActivity(activity).authorize(asJsonObject.get("authKey").getAsString(), fragment.params.source);
            }
            case 7: {
                PageSliderController controller = (PageSliderController) this.target;
                Page page = (Page) obj;
                PdfDocumentProvider documentProvider = controller.documentProvider;
                // Each page maps to a new observable built from a PageSliderCall bound to the
                // controller and its document provider.
                PageSliderCall call = new PageSliderCall(controller, page, documentProvider);
                return new CreateObservable<>(call);
            }
            case 8: {
                ItemFilter filter = (ItemFilter) this.target;
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(filter, "this$0");
                Intrinsics.checkNotNullParameter(iterable, "it");
                ArrayList list = new ArrayList<>();
                for (Object item : iterable) {
                    ListItem listItem = (ListItem) item;
                    // Drops items of type 8 only when filterEnabled is set; otherwise every item
                    // passes, in the original order.
                    if ((filter.filterEnabled && listItem.getType() == 8 ? 0 : 1) != 0) {
                        list.add(item);
                    }
                }
                return list;
            }
            case 9: {
                ItemParser parser = (ItemParser) this.target;
                JsonArray array = (JsonArray) obj;
                ArrayList list = new ArrayList<>(array.size());
                for (JsonElement element : array) {
                    list.add(element);
                }
                ArrayList parsed = new ArrayList<>(array.size());
                for (JsonElement element : (ArrayList<JsonElement>) list) {
                    // getAsJsonObject sits outside the try, so a non-object element fails the
                    // whole call, while parse errors are only logged.
                    JsonObject asJsonObject = element.getAsJsonObject();
                    try {
                        ListItem item = parser.parse(asJsonObject, false);
                        // Null parse results and elements whose parse throws are left out, so the
                        // output can be shorter than the array.
                        if (item != null) {
                            parsed.add(item);
                        }
                    } catch (Throwable e) {
                        Logger.LogSink log = Logger.log;
                        log.tag("DataProvider");
                        log.warn(e);
                    }
                }
                return parsed;
            }
            case 10: {
                ArticleLoader loader = (ArticleLoader) this.target;
                Object[] results = (Object[]) obj;
                Objects.requireNonNull(loader);
                ArrayList list = new ArrayList<>();
                int length = results.length;
                for (; index < length; index++) {
                    // Each result must be an object holding an Articles array; the articles from
                    // all results are joined in order.
                    for (JsonElement element : ((JsonElement) results[index]).getAsJsonObject().get("Articles")
                            .getAsJsonArray()) {
                        try {
                            list.add(ArticleParser.parseArticle(element.getAsJsonObject()));
                        } catch (RuntimeException e) {
                            Logger.report(e);
                            list.add(loader.repository.createStub(element.getAsJsonObject().get("ArticleId").getAsString()));
                        }
                    }
                }
                return list;
            }
            case 11: {
                FeedPager pager = (FeedPager) this.target;
                JsonElement element = (JsonElement) obj;
                Objects.requireNonNull(pager);
                JsonObject asJsonObject = element.getAsJsonObject();
                if (asJsonObject.has("FeedItems")) {
                    JsonElement items = asJsonObject.get("FeedItems");
                    if (items.isJsonArray()) {
                        JsonArray asJsonArray = items.getAsJsonArray();
                        // An empty FeedItems array sets reachedEnd and emits a one-element list
                        // holding an EmptyItem instead of parsing.
                        if (asJsonArray.size() == 0) {
                            pager.reachedEnd = true;
                            ArrayList list = new ArrayList<>();
                            list.add(new EmptyItem());
                            return Observable.just(list);
                        }
                        // The pager's token is replaced with this page's Token before its items
                        // are parsed.
                        pager.token = asJsonObject.get("Token").getAsString();
                        return pager.parseItems(asJsonArray, new PageCallback(pager));
                    }
                }
                // A missing or non-array FeedItems reaches this IOException error instead of a
                // value.
                return Observable.error(new IOException("Something went wrong"));
            }
            case 12: {
                ItemPager pager = (ItemPager) this.target;
                JsonElement element = (JsonElement) obj;
                Objects.requireNonNull(pager);
                JsonObject asJsonObject = element.getAsJsonObject();
                if (asJsonObject.has("Items")) {
                    JsonElement items = asJsonObject.get("Items");
                    if (items.isJsonArray()) {
                        JsonArray asJsonArray = items.getAsJsonArray();
                        if (asJsonArray.size() == 0) {
                            pager.reachedEnd = true;
                            ArrayList list = new ArrayList<>();
                            list.add(new EmptyItem());
                            return Observable.just(list);
                        }
                        int offset = pager.offset;
                        // firstPage is 1 only when no page has been read yet; index is still 0
                        // here.
                        int firstPage = offset == 0 ? 1 : index;
                        // Example: offset 0 with 20 items sets offset to 21 and flags the first
                        // page; the next 20 items move it to 42 without the flag.
                        pager.offset = asJsonArray.size() + 1 + offset;
                        Observable observable = pager.parseItems(asJsonArray);
                        PageResultHandler handler = new PageResultHandler(pager, firstPage != 0);
                        Objects.requireNonNull(observable);
                        return new ChainedObservable<>(observable, handler);
                    }
                }
                // As in case 11, a missing or non-array Items ends in an IOException error.
                return Observable.error(new IOException("Something went wrong"));
            }
            case 13:
                // Passes the list, an empty string and null straight to search.
                return ((SearchHelper) this.target).search((List) obj, "", null);
            default: {
                SessionHolder holder = (SessionHolder) this.target;
                CatalogEvent event = (CatalogEvent) obj;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(event, "it");
                // Clears the holder's current value before passing the event's value downstream.
                holder.current = null;
                return event.value;
            }
        }
    }

    /**
     * Target comes first and type second; target must be the type the chosen case casts to, or
     * apply throws ClassCastException.
     */
    public MultiStepFunction(Object obj, int i) {
        type = i;
        target = obj;
    }
}
