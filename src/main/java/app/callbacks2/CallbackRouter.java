/*
 * Routes many single-method callback interfaces through one class: each instance pairs a target
 * object with an integer kind, and every callback casts the target to the one type it handles and
 * forwards the work to it. Most methods have only a default branch and ignore kind. onComplete,
 * test and the one-argument apply choose their branch by kind, and onFinished has no switch at
 * all. Instances share no state beyond their two final fields, and the class imposes no call order
 * of its own; each result depends only on the arguments and the target.
 */
package app.callbacks2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.d0;

import kotlin.collections.CollectionsKt;
import collections.SortOrders;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileEntry;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.exception.RenewBookFailedException;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.reading.nativeflow.dialog.CopyArticleView;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.evsanor.pressreader.android.reading.nativeflow.views.TagsPanel;
import com.evsanor.pressreader.android.view.model.UserInfo;

import issueaccess.IssueAccessStatus;

import app.account.AccountStore;

import bb.BaseActivity;

import app.welrizo.WelriZoConfig;

import api.IssuesApi;

import app.article.Article;
import app.article.Tag;

import app.auth.AuthorizationPresenter;

import app.billing.BillingManager;

import book.BookItem;
import bookitems.LibraryEvent;

import bookreader.BookOpener;
import bookreader.OpenResult;
import bookreader.Presenter;

import bookstore.BookRepository;

import app.bus.EventBus;

import newspapers.CatalogFilters;

import app.account.ConnectionCallback;

import app.di4.AppContainer;

import content.ContentLoader;

import dispatch.Dispatcher;

import editions.Editions;

import app.events.AppReadyEvent;
import events.BookEvent;
import events.UserInfoLoadedEvent;

import executors.BackgroundExecutors;

import io.reactivex.rxjava3.functions.Predicate;
import functions.Action2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

import guard.SyncGuard;

import handlers.ViewClickHandler;

import iap.InAppListMapper;

import ids.ForceUpdateTracker;

import intents.IntentRouter;

import issues.IssueRepository;

import items.ListItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.onboarding.ClickListener;

import app.logging.Logger;

import menu.MenuItem2;


import com.evsanor.pressreader.android.core.net.ApiRequest;
import network.Endpoint;

import operators.EmitterSource;
import operators.MapObservable;

import pritavel.OrderViewModel;

import photos.PhotoPicker;

import premium.PremiumController;

import products.PremiumProductInfo;

import purchases.ProductQuery;

import push.TokenReceiver;

import query.SearchQuery;

import reactive.Deferred;
import reactive.Emitter;
import reactive.OnSubscribe;

import readerui.FontSeekBarListener;
import readerui.FontSizeController;
import readerui.TagSelectionListener;

import reading.IssuesResponseMapper;

import requests.RequestRunner;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.issues.SearchViewModel;

import settings.SettingsListener;

import setup.ServiceSetupActivity;

import sources.SourceController;

import state.StateHolder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import usercollections.CollectionEntry;

import collections.ListUtils;

/**
 * One object serves many callback interfaces. The constructor's kind picks the behaviour in
 * methods that have several cases (onComplete, test, apply). Each branch casts
 * target to the type it expects, so a kind paired with a target of another type throws
 * ClassCastException.
 */
public final class CallbackRouter implements SyncGuard.CallbackListener, Dispatcher.Listener, SettingsListener, OnCompleteListener<Object>,
        Continuation<Object, Object>, BaseRenderView.RenderListener, Predicate, Action2, BookOpener.OpenCallback, ConnectionCallback.Listener,
        Editions.EditionListener, AuthorizationPresenter.AuthResultCallback, Function3, ConnectionCallback.Handler, CopyArticleView.Listener,
        MenuItem2.Listener, TagsPanel.Listener, OnSubscribe, d0.a_2, Function {
    /**
     * Receiver of every callback; it is never reassigned, so one instance always forwards to the
     * same object.
     */
    public final Object target;
    /**
     * Read only by the switch statements: onComplete singles out 4, test singles out 12, and the
     * one-argument apply handles 0 to 9, with any other value reaching its default branch.
     */
    public final int kind;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Asks the target view to redraw; kind plays no part here.
     */
    @Override
    public void refreshView() {
        switch (this.kind) {
            default: {
                var newspaperView = (NewspaperView) this.target;
                newspaperView.redraw();
                return;
            }
        }
    }

    /**
     * Resets the target holder's metrics and returns null, since this listener has no value to
     * report.
     */
    @Override
    public Object flushPending() {
        switch (this.kind) {
            default: {
                var listHolder = (ListHolder) this.target;
                listHolder.metrics.reset();
                return null;
            }
        }
    }

    /**
     * Both arguments are ignored: the setup screen hides its progress dialog and then finishes,
     * whatever the outcome.
     */
    @Override
    public void onResult(boolean success, Service service) {
        switch (this.kind) {
            default: {
                BaseActivity baseActivity = (ServiceSetupActivity) this.target;
                baseActivity.hideProgressDialog();
                baseActivity.finish();
                return;
            }
        }
    }

    /**
     * Builds one UserInfo from three JSON results; each argument must be a JsonElement holding an
     * object, or getAsJsonObject throws.
     */
    @Override
    public Object apply(Object locationData, Object profile, Object subscriptions) {
        switch (this.kind) {
            default: {
                Service service = (Service) this.target;
                UserInfo userInfo = new UserInfo(
                        ((JsonElement) locationData).getAsJsonObject(),
                        ((JsonElement) profile).getAsJsonObject(),
                        ((JsonElement) subscriptions).getAsJsonObject());
                // The name is saved and the info attached to the service before the event goes
                // out, so subscribers that read service.userInfo find the new value.
                AccountStore.saveUserName(service.name, userInfo.getUserName());
                service.userInfo = userInfo;
                EventBus.bus.publish(new UserInfoLoadedEvent(service));
                return userInfo;
            }
        }
    }

    /**
     * Kind 4 routes the target Intent whatever the task's outcome; every other kind hands the
     * result to the token receiver.
     */
    @Override
    public void onComplete(Task<Object> result) {
        switch (this.kind) {
            case 4:
                IntentRouter.route((Intent) this.target);
                return;
            default: {
                TokenReceiver service = (TokenReceiver) this.target;
                if (result.isSuccessful()) {
                    CharSequence resultText = (CharSequence) result.getResult();
                    // Failed tasks and null or empty text end without a call, so the receiver is
                    // only given a non-empty token.
                    if (!(resultText == null || resultText.length() == 0)) {
                        Object resultValue = result.getResult();
                        service.onToken((String) resultValue);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Wires the font panel: the seek bar reports changes to the size controller, and the two
     * buttons step the same bar.
     */
    @Override
    public void onViewReady(View view) {
        switch (this.kind) {
            default: {
                var fontSizeController = (FontSizeController) this.target;
                SeekBar fontSeekBar = (SeekBar) view.findViewById(R.id.am_font_current);
                fontSeekBar.setOnSeekBarChangeListener(new FontSeekBarListener(fontSeekBar, fontSizeController));
                view.findViewById(R.id.am_font_increase).setOnClickListener(new ClickListener(fontSeekBar, 17));
                view.findViewById(R.id.am_font_decrease).setOnClickListener(new ViewClickHandler(fontSeekBar, 19));
                // Midpoint of the bar through integer division: a max of 10 gives (10+1)/2 = 5,
                // and a max of 9 also gives 5.
                int defaultProgress = (fontSeekBar.getMax() + 1) / 2;
                // The stored offset is measured from the midpoint: an offset of -2 with max 10
                // puts the thumb at 3, and SeekBar clamps values outside its range.
                fontSeekBar.setProgress(AppContainer.get().getUserSettings().getFontSizeOffset() + defaultProgress);
                return;
            }
        }
    }

    /**
     * Copies the task's outcome into the target completion source: a success value becomes its
     * result, a failure becomes its exception, and the continuation itself returns null.
     */
    @Override
    public Object then(Task<Object> result) {
        switch (this.kind) {
            default: {
                var taskHandler = (TaskCompletionSource<Object>) this.target;
                ExecutorService worker = BackgroundExecutors.executor;
                if (result.isSuccessful()) {
                    taskHandler.setResult(result.getResult());
                    return null;
                }
                Exception error = result.getException();
                // A failed task is expected to carry an exception; a missing one fails here with
                // NullPointerException instead of reaching setException.
                Objects.requireNonNull(error);
                taskHandler.setException(error);
                return null;
            }
        }
    }

    @Override
    public boolean test(Object event) {
        switch (this.kind) {
            case 12:
                PremiumController premiumController = (PremiumController) this.target;
                AppReadyEvent readyEvent = (AppReadyEvent) event;
                // Accepts every event while no issue is selected; otherwise only an event whose
                // service id equals the selected issue's id passes.
                if (premiumController.getIssuesResponse().selectedIssue == null || Objects.equals(readyEvent.service.getId(), premiumController.getIssuesResponse().selectedIssue.getId())) {
                    return true;
                }
                return false;
            default: {
                var article = (Article) this.target;
                BookEvent aEvent = (BookEvent) event;
                int i = ArticleToolsBlock.toolsMode;
                // Reference comparison: the event must carry this same Article instance, not
                // merely an equal one.
                if (aEvent.article == article) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Emits one access status per subscription: a denied status with no products when the order
     * has no usable service or issue date, otherwise the mapped answer of a get-issues request.
     */
    @Override
    public void onSubscribe(Emitter e) {
        switch (this.kind) {
            default: {
                var orderViewModel = (OrderViewModel) this.target;
                ConnectionCallback.OrderResult orderResult = orderViewModel.orderState.result;
                Service promoSvc = orderResult.service;
                // A missing or disabled service ends at once with access false and an empty
                // product list; no request is made.
                if (promoSvc == null || !promoSvc.enabled) {
                    List<IapProduct> iapProductList = new ArrayList<>();
                    IssueAccessStatus status = new IssueAccessStatus(false, iapProductList);
                    ((EmitterSource.SourceEmitter) e).emit(status);
                    return;
                }
                IssueRepository repo = orderViewModel.issueRepo;
                String activeCid = orderResult.cid;
                // The order result is read again here; the cid comes from the first read, while
                // the date and service come from this one.
                ConnectionCallback.OrderResult currentResult = orderViewModel.orderState.result;
                Date activeIssueDate = currentResult.issue.date;
                Service activeService = currentResult.service;
                Objects.requireNonNull(repo);
                Deferred issuesRequest;
                // Without an issue date there is nothing to ask for, so the same denied, empty
                // status is wrapped as an already-available deferred value.
                if (activeIssueDate == null) {
                    ArrayList<IapProduct> emptyProducts = new ArrayList<>();
                    issuesRequest = Deferred.just(new IssueAccessStatus(false, emptyProducts));
                } else {
                    IssuesApi issuesApi = repo.api;
                    Objects.requireNonNull(issuesApi);
                    // Builds the XML body of the "get-issues" request
                    StringBuilder requestBody = new StringBuilder();
                    StringBuilder cidPart = androidx.activity.result.c_2.g("<CID>", activeCid, "</CID><issueDate>");
                    // Locale.US keeps the digits in ASCII whatever the device locale, so the issue
                    // date always goes out in yyyy-MM-dd form.
                    Locale locale = Locale.US;
                    requestBody.append(cidPart.append(new SimpleDateFormat("yyyy-MM-dd", locale).format(activeIssueDate))
                            .append("</issueDate><emulate>1</emulate>").toString());
                    // Builds that are not for the alternative store add the google-store flag to
                    // the body.
                    if (!issuesApi.settings.build.alternativeStore) {
                        requestBody.append("<google-store>1</google-store>");
                    }
                    // Advertising and vendor identifiers are only added for registered services.
                    if (activeService.isRegistered()) {
                        requestBody.append(android.support.v4.media.b_2.h("<advertising-id>").append(issuesApi.device.advertisingId)
                                .append("</advertising-id>").toString());
                        requestBody.append("<vendor-id>" + issuesApi.device.vendorId + "</vendor-id>");
                        Context context = issuesApi.context;
                        ForceUpdateTracker updateTracker = new ForceUpdateTracker(context);
                        // A pending force-update marker is sent once and then cleared, so later
                        // requests omit the flag unless something sets the marker again.
                        if (updateTracker.isPending()) {
                            requestBody.append("<force-update-ids>1</force-update-ids>");
                            updateTracker.clear();
                        }
                    }
                    Endpoint endpoint = activeService.getEndpoint();
                    String body = requestBody.toString();
                    // Sends the body to the service's endpoint under the get-issues method; the
                    // repository's mapper turns the response into the status, which is observed on
                    // the io scheduler.
                    ApiRequest request = new ApiRequest(endpoint, "get-issues", body);
                    Deferred response = RequestRunner.execute(issuesApi.client, request);
                    IssuesResponseMapper mapper = new IssuesResponseMapper(repo, 4);
                    issuesRequest = new MapObservable<>(response, mapper).observeOn(Schedulers.io());
                }
                // blockingGet holds the subscribing thread until the status is available, and only
                // then is it emitted.
                Object issues = issuesRequest.blockingGet();
                ((EmitterSource.SourceEmitter) e).emit(issues);
                return;
            }
        }
    }

    /**
     * Wraps the chosen tag as a home-feed section and asks the target listener to open it.
     */
    @Override
    public void onSectionSelected(Tag section) {
        switch (this.kind) {
            default: {
                var listener = (TagSelectionListener) this.target;
                listener.openSection(new HomeFeedSection(section));
                return;
            }
        }
    }

    /**
     * A preview looks up the book by book id and issue id and hands it to the reader's runWith.
     * Otherwise the book is reopened with the presenter's current mode, position and license
     * state.
     */
    @Override
    public void applyStateChange(boolean preview) {
        switch (this.kind) {
            default: {
                var presenter = (Presenter) this.target;
                if (preview) {
                    presenter.reader.runWith(new com.appboy.a_2(presenter, preview, 2), presenter.bookProvider.get().find(presenter.bookId, presenter.issueId));
                    return;
                } else {
                    presenter.openBook(presenter.reader, presenter.mode, preview, presenter.position, presenter.licenseState.value);
                    return;
                }
            }
        }
    }

    @Override
    public void onDataLoaded(Object vertexData, Object iconData) {
        switch (this.kind) {
            default: {
                var contentLoader = (ContentLoader) this.target;
                JsonElement petData = (JsonElement) vertexData;
                Throwable errData = (Throwable) iconData;
                // A null payload returns without touching the loader, so its loaded flag and cache
                // keep their previous state.
                if (petData != null) {
                    contentLoader.loaded = true;
                    contentLoader.cache.put(petData);
                    // The flag and cache are set on the calling thread first; the further work
                    // with the payload then runs on the io scheduler without being awaited.
                    Deferred.fromCallable(new com.appboy.l_2(contentLoader, petData, 2)).subscribeOn(Schedulers.io()).subscribe();
                    return;
                }
                return;
            }
        }
    }

    /**
     * The photo item takes a photo, the gallery item opens a picker for any image type, and any
     * other item id is ignored.
     */
    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            default:
                var photoPicker = (PhotoPicker) this.target;
                Objects.requireNonNull(photoPicker);
                if (menuItem.getItemId() == R.id.menu_photo) {
                    photoPicker.takePhoto();
                    return;
                } else if (menuItem.getItemId() == R.id.menu_gallery) {
                    final Intent intent = new Intent(
                            "android.intent.action.GET_CONTENT",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
                    intent.putExtra("return-data", true);
                    try {
                        // Request code 1 marks this result when it returns to the host's
                        // onActivityResult.
                        photoPicker.host.startActivityForResult(intent, 1);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Logger.Root galleryLogger = Logger.root;
                        galleryLogger.tag("pickGallery");
                        galleryLogger.logError(e);
                        Toast.makeText(
                                photoPicker.context,
                                com.evsanor.chinapress.android.R.string.complete_action_faild,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /** The controller's order ended: its dialog goes and its callback hears the result. */
    @Override
    public void onFinished(boolean success) {
        var controller = (app.newspaper.open.NewspaperOpenController) this.target;
        controller.dismissProgress();
        // The callback is optional; with none set, only the progress dialog is dismissed.
        if (controller.fallbackCallback != null) {
            controller.fallbackCallback.onFinished(success);
        }
    }

    /**
     * Passes the saved bundle unchanged to the holder's delegate.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        switch (this.kind) {
            default: {
                var pView = (StateHolder) this.target;
                pView.delegate.restoreState(savedInstanceState);
                return;
            }
        }
    }

    @Override
    public Object apply(Object item) {
        switch (this.kind) {
            // Kind 0 ignores the item and returns the target config itself.
            case 0:
                WelriZoConfig welriZoConfig = (WelriZoConfig) this.target;
                return welriZoConfig;
            case 1:
                // Kind 1 fetches the profile named by the entry's id and version for the manager's
                // service, and returns it as an observable.
                ProfileManager profileManager = (ProfileManager) this.target;
                ProfileEntry profileEntry = (ProfileEntry) item;
                Objects.requireNonNull(profileManager);
                return profileManager.fetchProfile(profileEntry.id, profileEntry.version, profileManager.service).toObservable();
            case 2:
                // Kind 2 pairs a set of keys with an array of JSON responses by position: the n-th
                // key from the set's iterator gets the collections of the n-th element. For keys a
                // and b and responses holding 3 and 0 collections, a maps to a set of 3 entries
                // and b to an empty set. The array needs at least as many elements as the set, or
                // indexing throws.
                Set keys = (Set) this.target;
                Object[] objects = (Object[]) item;
                Map map = new HashMap(keys.size());
                int idx = 0;
                Iterator<String> keyIterator = keys.iterator();
                while (keyIterator.hasNext()) {
                    String key = keyIterator.next();
                    int idx2 = idx + 1;
                    JsonArray collectionsJson = ((JsonElement) objects[idx])
                            .getAsJsonObject()
                            .get("collections")
                            .getAsJsonArray();
                    Set<CollectionEntry> entries = new HashSet<>(collectionsJson.size());
                    for (int i = 0; i < collectionsJson.size(); i++) {
                        entries.add(new CollectionEntry(collectionsJson.get(i).getAsJsonObject()));
                    }
                    map.put(key, entries);
                    idx = idx2;
                }
                return map;
            case 3:
                // Kind 3 logs the error and recovers with the URI built so far by the target
                // builder.
                Uri.Builder result = (Uri.Builder) this.target;
                Throwable throwable = (Throwable) item;
                Logger.root.logError(throwable);
                return result.build();
            case 4:
                // Kind 4 queries subscription products of type subs for the given list, and
                // returns a source that emits the mapped in-app list.
                BillingManager billingManager = (BillingManager) this.target;
                List list = (List) item;
                ProductQuery.Builder builder = new ProductQuery.Builder();
                builder.type = "subs";
                ProductQuery productQuery = new ProductQuery(builder);
                return new EmitterSource<>(
                        new InAppListMapper(billingManager, productQuery, list, 3));
            case 5:
                // Kind 5 ignores the item and wraps the target license in an entry whose second
                // value is null.
                License license = (License) this.target;
                return new OpenResult.Entry(license, null);
            case 6:
                // Kind 6 flags the book as failed to renew, saves it and asks the library to
                // refresh, then returns an error deferred. The caller's chain therefore fails with
                // RenewBookFailedException only after the flag has been stored.
                BookItem book = (BookItem) this.target;
                book.isRenewFailed = true;
                BookRepository.update(book);
                EventBus.bus.publish(new LibraryEvent.Refresh());
                return Deferred.error(new RenewBookFailedException());
            case 7:
                // Kind 7 adds the item's product to the issues response when no listed product has
                // the same productId. The added entry has empty strings and false flags for its
                // other fields. With list [A, B], item C gives [A, B, C], while item B leaves the
                // list as it is. The item is returned unchanged either way.
                PremiumController premiumController = (PremiumController) this.target;
                PremiumProductInfo info = (PremiumProductInfo) item;
                List<IapProduct> iapProductList = premiumController.getIssuesResponse().iapProducts;
                boolean contains = false;
                if (!iapProductList.isEmpty()) {
                    Iterator productIterator = iapProductList.iterator();
                    while (true) {
                        if (!productIterator.hasNext()) {
                            break;
                        }
                        if (Objects.equals(((IapProduct) productIterator.next()).productId, info.productId)) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (!contains) {
                    String productId = info.productId;
                    // A null or empty id is never added, even when it is missing from the list.
                    if (productId != null && productId.length() != 0) {
                        premiumController.getIssuesResponse().iapProducts.add(new IapProduct("", info.productId, false, false, false, "", ""));
                    }
                }
                return info;
            case 8:
                // Kind 8 parses a search response: it saves the continuation token as the next
                // offset, stores the query text plus query tokens as pendingResults, and returns
                // the items that parsed.
                SearchViewModel searchViewModel = (SearchViewModel) this.target;
                JsonElement response = (JsonElement) item;
                JsonObject jObject = response.getAsJsonObject();
                ArrayList localResults = new ArrayList();
                if (jObject.has("continuationToken")) {
                    // getAsInt throws on a non-numeric token; without the key, the previous offset
                    // stays.
                    searchViewModel.offset = jObject.get("continuationToken").getAsInt();
                }
                SearchQuery searchQuery = searchViewModel.lastQuery;
                // The query text always comes first and response tokens follow it, so text "red
                // car" with tokens red and car yields [red car, red, car].
                List newtagslist = ListUtils.mutableListOf(new String[]{searchQuery.terms.text()});
                if (jObject.has("queryTokens")) {
                    JsonArray tokens = jObject.get("queryTokens").getAsJsonArray();
                    List<String> tokenList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tokens, 10));
                    Iterator tokenIterator = tokens.iterator();
                    while (tokenIterator.hasNext()) {
                        tokenList.add(((JsonElement) tokenIterator.next()).getAsString());
                    }
                    newtagslist.addAll(tokenList);
                }
                searchViewModel.pendingResults = (ArrayList) newtagslist;
                if (jObject.has("items")) {
                    JsonElement items = jObject.get("items");
                    // An items value that is not a non-empty array leaves the result list empty.
                    if (items.isJsonArray() && items.getAsJsonArray().size() > 0) {
                        JsonArray docsArray = items.getAsJsonArray();
                        runtime.ItemParser dParser = new runtime.ItemParser();
                        Iterator itemIterator = docsArray.iterator();
                        while (itemIterator.hasNext()) {
                            // Each item is parsed on its own: a failure is logged under
                            // SearchRepository and skipped, and a null result is dropped, so one
                            // bad item does not lose the others.
                            try {
                                ListItem bundledListItem = dParser.parse(((JsonElement) itemIterator.next()).getAsJsonObject(), true);
                                if (bundledListItem != null) {
                                    localResults.add(bundledListItem);
                                }
                            }
                            catch (Throwable parseError) {
                                Logger.Root logger = Logger.root;
                                logger.tag("SearchRepository");
                                logger.logException(parseError);
                            }
                        }
                    }
                }
                return localResults;
            case 9:
                // Kind 9 sorts the newspaper list by the filter's sort setting, with the default
                // sort order as the third argument.
                NewspaperFilter newspaperFilter = (NewspaperFilter) this.target;
                List newspapersList = (List) item;
                return CatalogFilters.sort(newspapersList, newspaperFilter.sort, SortOrders.DEFAULT);
            default: {
                // Any other kind stores the event's service as the controller's source and returns
                // that service.
                var sourceController = (SourceController) this.target;
                AppReadyEvent event = (AppReadyEvent) item;
                return sourceController.source = event.service;
            }
        }
    }
}
