/*
 * Routes many unrelated callbacks through one class, each instance capturing two values and a
 * number that picks the behaviour. Each interface method casts the captured values to the types
 * its chosen branch expects, then does that branch's work. The branches cover analytics, sharing,
 * subscription bundles, search tags, publication details, page-bitmap rendering with a file cache,
 * sign-in binding, feed refresh, filters and popup actions. The instance keeps no state of its own
 * beyond the three final fields. Callers must pair each kind with values of the right types, or
 * the cast in the branch fails when the callback runs.
 */
package app.accounts.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsTracker2;
import analytics2.AppboyTracker;
import app.article.Article;
import app.article.Issue;
import app.article.Page;
import app.article.PageBuilder;
import articlemenu.ArticleActionsPopup;
import app.feed.SubscriptionStatus;
import blocks.Block;
import catalog.CatalogItemFragment;
import app.config.AppConfiguration;
import app.config.Settings;
import controller.Controller;
import app.account.ConnectionCallback;
import app.account.HomefeedLoader;
import app.account.Optional;
import app.account.Resource;
import app.account.ServiceConfig;
import app.notifications.ServiceEvent;
import app.di4.AppContainer;
import app.events.ResourceFunctions;
import app.events.ResourceOperations;
import feed.FeedAdapter;
import feedview.FeedViewHolder;
import app.home.HomeFragment;
import pritavel.OrderViewModel;
import pritavel.ReaderState;
import app.issues.LatestIssuesRepository;
import app.issues.PublicationsSearchModel;
import app.issues.SearchViewModel;
import items.PublicationItem;
import app.logging.Logger;
import menu.Event;
import app.catalog.Country;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import model.SortFilter;
import onboarding.OnboardingFlow;
import popup.ActionPopup;
import providers.ServiceProvider;
import repository.PublicationsRepository;
import requests.Request;
import app.search.PublicationViewModel;
import app.search.SearchResultHandler;
import share.ShareHelper;
import auth.SignInFragment;
import app.subscription.SubscriptionManager;
import trial.EligibilityLoader;

import com.appboy.AppboyUser;
import com.google.gson.JsonObject;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.search.SearchAutoComplete;
import com.evsanor.pressreader.android.view.model.UserInfo;

import ep.odyssey.PdfDocument;

import io.piano.android.id.models.PianoIdToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Implements several callback interfaces at once, so one instance can be handed to any of them.
 * Inside each method, `kind` picks a branch, though `d`, `onFinished`, `b` and `k` ignore it. If a
 * `kind` has no branch in the method that is called, the `default` branch runs, so the values must
 * match that branch's casts.
 */
public final class DispatchCallback implements cn.e_2, r5.a_2.a_3, g7.a_2, Event.Listener, cn.b_2, zm.x_2, zm.k_2, ConnectionCallback.Listener, cn.h_2 {

    /**
     * Holds the first captured value; its runtime type depends on which method is called and on
     * `kind`. Most branches read it as the owning object, but not all: the two-argument
     * constructor stores the token here.
     */
    public final Object first;
    /**
     * Holds the second captured value, such as a provider, view, string key or filter, cast per
     * branch.
     */
    public final Object second;
    // Selects which of the callbacks this instance performs
    public final int kind;

    /**
     * Stores the values unchanged. Nothing checks that `kind` fits the values; a mismatch only
     * surfaces as a ClassCastException once the callback fires.
     */
    public DispatchCallback(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object object) {
        // The switch on `kind` picks the branch; case numbers here are separate from those used by
        // `h`, `n`, `onProgress` and `apply`.
        switch (kind) {
            case 0:
                ProviderViewModel providerViewModel = (ProviderViewModel) first;
                ServiceProvider serviceProvider = (ServiceProvider) second;
                Service service = (Service) object;
                mo.i_2.f(providerViewModel, "this$0");
                mo.i_2.f(serviceProvider, "$provider");
                // Posts a service-changed event for the captured provider; the `Service` passed in
                // is not forwarded.
                providerViewModel.post(
                        new ProviderEvent.OnServiceChanged(serviceProvider));
                return;
            case 1:
                AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2) first;
                w5.d_2 screenViewHit = (w5.d_2) second;
                mo.i_2.f(analyticsTracker2, "this$0");
                mo.i_2.f(screenViewHit, "$builder");
                // Sends the captured screen-view hit with the flag set to true.
                analyticsTracker2.sendScreenViewHit(screenViewHit, true);
                return;
            case 2:
                Resource resource = (Resource) first;
                SubscriptionManager subscriptionManager = (SubscriptionManager) second;
                Throwable th2 = (Throwable) object;
                mo.i_2.f(subscriptionManager, "this$0");
                // Applies the error only when the captured resource still matches
                // `bundlesSubject.s()`. A failure from an older request therefore cannot overwrite
                // a newer state.
                if (mo.i_2.a(resource, subscriptionManager.bundlesSubject.s())) {
                    wn.a_2<Resource<List<Bundle>>> bundlesSubject = subscriptionManager.bundlesSubject;
                    mo.i_2.e(th2, "it");
                    bundlesSubject.c(mo.h_2.H1(th2, subscriptionManager.context));
                    return;
                }
                return;
            case 3:
                PageBuilder pageBuilder = (PageBuilder) first;
                Runnable runnable = (Runnable) second;
                // Replaces the builder's block list with the incoming list before the ids are
                // gathered from it.
                pageBuilder.blocks = (List) object;
                Set hashSet = new HashSet();
                for (Block block : pageBuilder.blocks) {
                    hashSet.addAll(block.ids);
                }
                Iterator it2 = ((ArrayList) pageBuilder.pages).iterator();
                while (it2.hasNext()) {
                    Page page = (Page) it2.next();
                    hashSet.contains(page.id);
                }
                // The optional runnable runs last, after the blocks are stored, and is skipped
                // when null.
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 4:
                Article article = (Article) first;
                Activity activity = (Activity) second;
                String str = (String) object;
                // Starts from an empty title, so an article without a title still shares the
                // incoming text. The text is built by `c_2.c` from the title, a blank-line
                // separator and that string.
                String str2 = "";
                if (article.getTitle(true) != null) {
                    str2 = article.getTitle(true).text;
                }
                ShareHelper.share(activity, article, article.issue, android.support.v4.media.c_2.c(str2, "\n\n", str));
                // The share is tracked after the share sheet is started, with the same article and
                // issue.
                ShareHelper.trackShare(article, article.issue);
                return;
            case 5:
                SignInFragment signInFragment = (SignInFragment) first;
                View view = (View) second;
                mo.i_2.f(signInFragment, "this$0");
                mo.i_2.f(view, "$view");
                // Looks up the sign-in button inside the captured view and hands it to the
                // fragment to bind.
                View findViewById = view.findViewById(R.id.sign_in_button);
                mo.i_2.e(findViewById, "view.findViewById(R.id.sign_in_button)");
                signInFragment.bindSignInButton((TextView) findViewById);
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) first;
                FeedAdapter feedAdapter = (FeedAdapter) second;
                Pair pair = (Pair) object;
                mo.i_2.f(homeFragment, "this$0");
                mo.i_2.f(feedAdapter, "$adapter");
                RecyclerView recyclerView = homeFragment.getRecyclerView();
                // The item is refreshed only if the recycler view exists, a view holder sits at
                // the adapter's position, and the fragment still has an adapter; a missing one
                // ends the branch silently.
                if (recyclerView != null) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(feedAdapter.position);
                    if (holder != null) {
                        FeedAdapter feedAdapter2 = homeFragment.getAdapter();
                        if (feedAdapter2 != null) {
                            // Refreshes the item through the fragment's current adapter, using the
                            // position stored on the captured adapter.
                            feedAdapter2.refreshItem(feedAdapter.position, (FeedViewHolder) holder);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                SearchViewModel searchViewModel = (SearchViewModel) first;
                kotlin.jvm.functions.Function1 completion = (kotlin.jvm.functions.Function1) second;
                List list = (List) object;
                mo.i_2.f(searchViewModel, "this$0");
                mo.i_2.f(completion, "$completion");
                // Builds the tag list so `ALL` stays first. The response is inserted at index 1: a
                // response of [A, B] gives [ALL, A, B].
                List tags = mo.d0.L(new SortFilter[]{SortFilter.Defaults.ALL});
                mo.i_2.e(list, "response");
                tags.addAll(1, list);
                // Stores the new state on the view model before invoking the completion, so the
                // completion and later readers see the same value.
                searchViewModel.tagsState = Resource.copy(searchViewModel.tagsState, tags, false, 2, null);
                completion.invoke(searchViewModel.tagsState);
                return;
            case 8:
                PublicationViewModel publicationViewModel = (PublicationViewModel) first;
                String str3 = (String) second;
                ServiceEvent details = (ServiceEvent) object;
                mo.i_2.f(publicationViewModel, "this$0");
                mo.i_2.f(str3, "$cid");
                // Prepares the request for this cid first, so the two refreshes that follow use
                // it; the event's content is not read.
                publicationViewModel.prepareRequest(str3);
                publicationViewModel.refreshIssues();
                publicationViewModel.refreshDetails();
                return;
            case 9:
                Article article2 = (Article) first;
                Collection collection = (Collection) second;
                Throwable th3 = (Throwable) object;
                mo.i_2.f(article2, "$article");
                Set<String> set = article2.collections;
                mo.i_2.e(set, "article.collections");
                // Flips the article's collection membership. A non-empty set is cleared and the
                // legacy id is dropped. An empty set gets the collection id and a fresh random
                // UUID as its legacy id.
                if (!set.isEmpty()) {
                    article2.collections.clear();
                    article2.legacyId = null;
                    return;
                }
                article2.collections.add(collection.id);
                article2.legacyId = UUID.randomUUID().toString();
                return;
            case 10:
                // Hands the view, query text and error straight to the static error handler.
                SearchAutoComplete.handleError((SearchAutoComplete) first, (CharSequence) second, (Throwable) object);
                return;
            case 11:
                OrderViewModel orderViewModel = (OrderViewModel) first;
                String str4 = (String) second;
                Throwable th4 = (Throwable) object;
                mo.i_2.f(orderViewModel, "this$0");
                mo.i_2.f(str4, "$title");
                // Publishes a copy of the current reader state with the title set from the
                // captured string and an empty string in the position before it.
                orderViewModel.mutableState.setValue(ReaderState.copy(
                                (ReaderState) orderViewModel.state.getValue(),
                                null,
                                null,
                                false,
                                false,
                                "",
                                str4,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                false,
                                false,
                                false,
                                null,
                                false,
                                false,
                                1073741775));
                return;
            default:
                CatalogItemFragment catalogItemFragment = (CatalogItemFragment) first;
                ServiceConfig serviceConfig = (ServiceConfig) second;
                mo.i_2.f(catalogItemFragment, "this$0");
                mo.i_2.f(serviceConfig, "$newspaper");
                mo.i_2.e((Set) object, "selectedItems");
                Object obj = null;
                // Searches the selected items for the first issue whose cid and issue date both
                // match the captured config.
                Iterator it3 = ((Set) object).iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    app.library.Issue issueItem = (app.library.Issue) next;
                    if (mo.i_2.a(issueItem.getCid(), serviceConfig.getCid()) && mo.i_2.a(issueItem.getIssueInfo().getDate(), serviceConfig.getIssueDate())) {
                        obj = next;
                        break;
                    }
                }
                // The fragment counts as selected when any matching issue is found. With an empty
                // set, `obj` stays null and `selected` becomes false.
                catalogItemFragment.selected = obj != null;
                // Pushes a fresh selection state after the flag is set, since the state is built
                // from it.
                catalogItemFragment.selectionSubject.c(catalogItemFragment.buildSelectionState());
                return;
        }
    }

    @Override
    public void d(zm.j_2 emitter) {
        // Works out one page bitmap for the captured render view and request. It tries the file
        // cache first, then a cached preview, then a full render. `renderView.isCurrent` is
        // checked between steps so stale work is dropped.
        BaseRenderView.RenderView renderView = (BaseRenderView.RenderView) first;
        BaseRenderView.PageRequest request = (BaseRenderView.PageRequest) second;
        // Emits nothing when the view has moved to another page since the request was made.
        if (renderView.current.page != request.page) {
            return;
        }
        File cacheDir = BaseRenderView.getCacheDir(renderView.owner);
        // Cache files live in a folder per page, named by the scale times 100 with no decimals.
        // Page 3 at scale 1.5 maps to cacheDir/3/page-150.
        File file = new File(cacheDir, String.valueOf(request.page));
        File file2 = new File(file, String.format(Locale.US, "page-%.0f", Float.valueOf(request.scale * 100.0f)));
        // A page rendered before is read back from the cache; on failure it is rendered again
        if (file2.exists() && file2.length() > 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four, halving the memory of a
                // decoded cached page.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap decodeFile = BitmapFactory.decodeFile(file2.getAbsolutePath(), options);
                if (decodeFile != null) {
                    // Decoding takes time, so the request is checked again. A stale bitmap is
                    // recycled at once to free its pixel memory instead of being emitted.
                    if (!renderView.isCurrent(request, emitter)) {
                        decodeFile.recycle();
                        return;
                    }
                    emitter.c(renderView.toResult(emitter, request, decodeFile));
                    emitter.onComplete();
                    return;
                }
            } catch (Throwable th3) {
                // A decode failure is only logged, and control falls through to render the page
                // again.
                Logger.log(th3);
            }
        }
        if (renderView.isCurrent(request, emitter)) {
            // The view's cached bitmap for the page is fetched and checked again for staleness,
            // and is recycled if the request is no longer current.
            Bitmap preview = renderView.getCachedBitmap(request.page);
            if (!renderView.isCurrent(request, emitter)) {
                if (preview != null) {
                    preview.recycle();
                    return;
                }
                return;
            }
            if (preview != null) {
                // A preview found in memory is emitted first under a copy of the request, then
                // recycled right after `toResult` has been called with it.
                emitter.c(renderView.toResult(emitter, new BaseRenderView.PageRequest(request.page, request.mode, request.scale), preview));
                preview.recycle();
            }
            if (renderView.isCurrent(request, emitter)) {
                BaseRenderView owner = renderView.owner;
                // A null document ends the work with `onComplete`, called only when `emitter.d()`
                // returns false.
                PdfDocument document = owner.pdfProvider.getDocument(request.page, true);
                if (document == null) {
                    if (!emitter.d()) {
                        emitter.onComplete();
                    }
                    return;
                }
                BaseRenderView.PageRequest fullRequest = new BaseRenderView.PageRequest(request.page, request.mode, request.scale);
                // Output size is the page size times the scale. A page 600 by 800 at scale 1.5
                // needs a 900 by 1200 bitmap.
                int width = (int) (document.getWidth(fullRequest.page) * fullRequest.scale);
                int height = (int) (document.getHeight(fullRequest.page) * fullRequest.scale);
                Bitmap bitmap = null;
                try {
                    // A zero or negative size skips creating the bitmap, so nothing is rendered
                    // and the emitter is just completed.
                    if (width > 0 && height > 0) {
                        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                    // When `emitter.d()` is true or no bitmap exists, any bitmap made is recycled
                    // instead of rendered.
                    if (emitter.d() || bitmap == null) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    } else if (renderView.renderPage(emitter, fullRequest, bitmap, file2)) {
                        if (renderView.isCurrent(fullRequest, emitter)) {
                            emitter.c(renderView.toResult(emitter, fullRequest, bitmap));
                        } else {
                            bitmap.recycle();
                        }
                    }
                } catch (Throwable th2) {
                    // Render errors are logged, not passed to the emitter, so the stream can still
                    // complete below.
                    Logger.log(th2);
                }
                // Completion happens at most once here, and only when `emitter.d()` returns false.
                if (!emitter.d()) {
                    emitter.onComplete();
                    return;
                }
                return;
            }
            return;
        }
    }

    @Override
    public Object h(g7.g_2 task) {
        // The cases here are numbered separately from `accept`'s.
        switch (kind) {
            case 1:
                Context context = (Context) first;
                Intent intent = (Intent) second;
                // On Android O or later, when the task's result equals 402, a follow-up task is
                // started from `ha.k_2.a(context, intent)`. Otherwise the original task is
                // returned unchanged.
                return (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.l()).intValue() == 402) ? ha.k_2.a(context, intent).i(androidx.window.layout.s_2.c, ResourceOperations.FOUR_INSTANCE) : task;
            default:
                ha.v_2 tokenCache = (ha.v_2) first;
                String str = (String) second;
                // Removal of the key is synchronized on the cache object itself, so it cannot
                // interleave with other code that locks the same object.
                synchronized (tokenCache) {
                    tokenCache.b.remove(str);
                }
                // Returns the same task, so the chain after this step sees the original result.
                return task;
        }
    }

    @Override
    public void onFinished(boolean z) {
        Request.Callback callback = (Request.Callback) first;
        Controller controller = (Controller) second;
        mo.i_2.f(callback, "$request");
        mo.i_2.f(controller, "this$0");
        // The callback gets the result first. Only then is the controller's pending request
        // cleared, so a new request started inside the callback would be wiped by the next line.
        callback.onResult.invoke(Boolean.valueOf(z));
        controller.pending = null;
    }

    @Override
    public void n(Object obj, Object obj2) {
        switch (kind) {
            case 4:
                AppboyTracker appboyTracker = (AppboyTracker) first;
                AppboyUser appboyUser = (AppboyUser) second;
                // Forwards the tracker, captured user and incoming user info to the static update.
                AppboyTracker.updateUserInfo(appboyTracker, appboyUser, (UserInfo) obj);
                return;
            default:
                PublicationViewModel publicationViewModel = (PublicationViewModel) first;
                String str = (String) second;
                Optional optional = (Optional) obj;
                mo.i_2.f(publicationViewModel, "this$0");
                mo.i_2.f(str, "$cid");
                // A null Optional, or one whose value is null, ends the branch with no update.
                if (optional == null) {
                    return;
                }
                Newspaper newspaper = (Newspaper) optional.value;
                if (newspaper == null) {
                    return;
                }
                // Publishes the newspaper before its favorite status and issues, so observers see
                // the publication first.
                publicationViewModel.publication.m(newspaper);
                androidx.lifecycle.h0_2<FavoriteStatus> favoriteStatus = publicationViewModel.favoriteStatus;
                String str2 = newspaper.cid;
                String str3 = newspaper.title;
                // A missing title becomes an empty string. The favorite status always starts as
                // false here.
                if (str3 == null) {
                    str3 = "";
                }
                favoriteStatus.m(new FavoriteStatus(str2, str3, false));
                Service currentService = publicationViewModel.getCurrentService();
                // Without a current service no issue key can be built, so issue loading is
                // skipped; the publication and favorite status are still published.
                if (currentService == null) {
                    return;
                }
                zn.h_2 key = new zn.h_2<>(currentService, str);
                LatestIssuesRepository pager = publicationViewModel.getPager();
                Objects.requireNonNull(pager);
                // Reads the subject's current value for the service-and-cid key, with `mo.h_2.F0`
                // giving the data checked below.
                Resource<List<Newspaper>> resource = (Resource) pager.getIssuesSubject(key).s();
                Object data = mo.h_2.F0(resource);
                boolean z = false;
                // Issues are observed only when the cached list for this service and cid is null
                // or empty (a load already running is joined), so existing results are not loaded
                // again: they are handed on as they are, on the main thread after the publication.
                if (data == null || ((java.util.Collection) data).isEmpty()) {
                    z = true;
                }
                if (z) {
                    publicationViewModel.getPager().observeIssues(key, new SearchResultHandler(publicationViewModel));
                    return;
                }
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> new SearchResultHandler(publicationViewModel).invoke(resource));
                return;
        }
    }

    @Override
    public void onProgress(int i) {
        // The cases here are numbered separately from the other methods'.
        switch (kind) {
            case 3:
                NewspaperView newspaperView = (NewspaperView) first;
                ActionPopup actionPopup = (ActionPopup) second;
                // Dismisses the popup before toggling, so the menu closes whatever the outcome.
                newspaperView.dismissMenu(actionPopup);
                Settings settings = newspaperView.userSettings;
                // Flips the full-screen highlight flag in memory and persists it under its
                // preference key with `apply`. The write is asynchronous, while the in-memory
                // value changes at once.
                boolean z = !settings.showHighlightFullScreen;
                settings.showHighlightFullScreen = z;
                settings.preferences.edit().putBoolean("show_highlight_full_screen", z).apply();
                View currentRenderView = newspaperView.getCurrentRenderView();
                if (currentRenderView != null) {
                    // Invalidates the current render view so it redraws with the new setting;
                    // without a render view nothing is redrawn.
                    currentRenderView.invalidate();
                    return;
                }
                return;
            case 8:
                PublicationsListToolbar publicationsListToolbar = (PublicationsListToolbar) first;
                NewspaperFilter newspaperFilter = (NewspaperFilter) second;
                mo.i_2.f(publicationsListToolbar, "this$0");
                mo.i_2.f(newspaperFilter, "$filter");
                ActionPopup sortPopup = publicationsListToolbar.sortPopup;
                if (sortPopup != null) {
                    sortPopup.dismiss();
                }
                // Sets the filter's sort to Rate, applies it to the toolbar, then tells the
                // details listener if one is set.
                newspaperFilter.setSort(NewspaperFilter.Sort.Rate);
                publicationsListToolbar.applyFilter(newspaperFilter);
                PublicationsListToolbar.DetailsListener detailsListener = publicationsListToolbar.getDetailsListener();
                if (detailsListener != null) {
                    detailsListener.onFilterSelected(newspaperFilter);
                    return;
                }
                return;
            default:
                ArticleActionsPopup articleActionsPopup = (ArticleActionsPopup) first;
                Article article = (Article) second;
                articleActionsPopup.dismiss();
                Issue issue;
                // `noPurchaseInfo` is true when the article, its issue, or the issue's purchase
                // info is missing. A null article counts as having none.
                boolean noPurchaseInfo = article == null || (issue = article.issue) == null || issue.getPurchaseInfo() == null;
                AppConfiguration configuration = AppContainer.getInstance().getConfiguration();
                // Opens the popup's source through the router only when no purchase info exists,
                // the account tier is not Free, and the popup's permissions allow it. Every other
                // case falls to the listener's action.
                if (noPurchaseInfo && configuration.account.tier != AppConfiguration.Tier.Free && articleActionsPopup.permissions.isAllowed()) {
                    AppContainer.getInstance().getRouter().open(articleActionsPopup.source);
                    return;
                } else {
                    articleActionsPopup.listener.onAction();
                    return;
                }
        }
    }

    /**
     * Fixes `kind` to 2, so `apply` takes its token branch. The token goes in `first` and the
     * service in `second`, the reverse of the usual order; a null token is handled there.
     */
    public DispatchCallback(Service service, PianoIdToken token) {
        kind = 2;
        second = service;
        first = token;
    }

    @Override
    public Object apply(Object t) {
        // The cases here are numbered separately from the other methods'.
        switch (kind) {
            case 0:
                EligibilityLoader eligibilityLoader = (EligibilityLoader) first;
                Service service = (Service) second;
                TrialEligibilityResponse trialEligibilityResponse = (TrialEligibilityResponse) t;
                // Combines four streams with `ResourceFunctions.COMBINER`: the offers load, the
                // eligibility response itself, the promo load for its promo code, and the
                // subscription-status watch.
                return zm.u_2.J(eligibilityLoader.offersLoader.load(service, true, true),
                                zm.u_2.s(trialEligibilityResponse),
                                eligibilityLoader.promoLoader.load(service, trialEligibilityResponse.promoCode),
                                SubscriptionStatus.watchSubscriptionStatus(service), ResourceFunctions.COMBINER);
            case 1:
                OnboardingFlow onboardingFlow = (OnboardingFlow) first;
                Country country = (Country) second;
                String str = (String) t;
                mo.i_2.f(onboardingFlow, "this$0");
                mo.i_2.f(country, "$country");
                mo.i_2.f(str, "it");
                StringBuilder builder = new StringBuilder().append(str);
                float f = mo.h_2.n0;
                // Picks the flag image size from the float `f`. It is 96 when f is at least 3, 64
                // when at least 2, and 48 when above 1 or when `mo.h_2.n1()` is true; otherwise it
                // is 32. For example f = 2.5 gives 64, and f = 1.0 with `n1` false gives 32.
                int i2 = f >= 3.0f ? 96 : f >= 2.0f ? 64 : (f > 1.0f ? 1 : (f == 1.0f ? 0 : -1)) > 0 || mo.h_2.n1() ? 48 : 32;
                String str2 = country.isoCode;
                mo.i_2.e(str2, "country.isoCode");
                // Appends a path such as "flags/countries/64/<isoCode>.png" to the incoming base
                // string.
                builder.append("flags/countries/" + i2 + "/" + str2 + ".png");
                return builder.toString();
            case 2:
                Service service2 = (Service) second;
                PianoIdToken pianoIdToken = (PianoIdToken) first;
                String str3 = (String) t;
                mo.i_2.f(str3, "it");
                // A null token yields a null token property, which Gson stores as JSON null, as it
                // does for the null "user" value.
                String str4 = pianoIdToken != null ? pianoIdToken.a : null;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("token", str4);
                jsonObject.addProperty("source", "PIANOID");
                jsonObject.add("user", null);
                JsonObject jsonObject2 = new JsonObject();
                // The body wraps the token object: {"Key": incoming string, "Data": {"token",
                // "source": "PIANOID", "user"}}.
                jsonObject2.addProperty("Key", str3);
                jsonObject2.add("Data", jsonObject);
                ApiRequest apiRequest = new ApiRequest(service2, "ExternalAuth/AuthorizeExtAuth");
                apiRequest.body = jsonObject2.toString();
                zm.u_2 observable = apiRequest.execute();
                // Wraps the request's stream in `mn.q` together with a `HomefeedLoader` built from
                // the same key string and 1.
                return new mn.q<>(observable, new HomefeedLoader(str3, 1));
            default:
                NewspaperFilter newspaperFilter = (NewspaperFilter) first;
                PublicationsSearchModel publicationsSearchModel = (PublicationsSearchModel) second;
                List list = (List) t;
                mo.i_2.f(newspaperFilter, "$filter");
                mo.i_2.f(publicationsSearchModel, "this$0");
                mo.i_2.f(list, "publications");
                ArrayList arrayList = new ArrayList();
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    // Maps each publication item to a newspaper by cid through the repository.
                    // Items not found are dropped, and order is kept, so three items with one
                    // unknown cid give two newspapers.
                    Newspaper newspaper = ((PublicationsRepository) publicationsSearchModel.repository.getValue()).findNewspaper(null, ((PublicationItem) it2.next()).cid);
                    if (newspaper != null) {
                        arrayList.add(newspaper);
                    }
                }
                // Returns the matches as a successful resource with the captured filter. The other
                // three lists are empty and the last two fields are null.
                return new PublicationsSearchResult(newspaperFilter, new Resource.Success(arrayList, false),
                        kotlin.collections.EmptyList.INSTANCE,
                        kotlin.collections.EmptyList.INSTANCE,
                        kotlin.collections.EmptyList.INSTANCE,
                        null,
                        null);
        }
    }

    @Override
    public Object b() {
        p5.l_2 owner = (p5.l_2) this.first;
        j5.m_2 key = (j5.m_2) this.second;
        // Looks up the captured key through the owner's field `c`, returning what `o` gives.
        return owner.c.o(key);
    }

    @Override
    public void k(zm.v_2 emitter) {
        // Loads newspapers for the captured filter, passing the emitter along, then hands the
        // resulting list to the emitter's `a`.
        List<Newspaper> list = ((PublicationsRepository) this.first).loadNewspapers((NewspaperFilter) second, emitter);
        ((mn.b_2.a_2) emitter).a(list);
    }
}
