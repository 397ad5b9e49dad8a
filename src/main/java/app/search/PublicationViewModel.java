/*
 * Backs a publication screen: it loads one title by cid and keeps its issues, supplements,
 * regional editions, favourite and access state in observable holders. loadPublication is the
 * entry point: it wires a pager-backed issue loader, event-bus listeners, subscription-manager
 * state and a service observer, then builds the connection request. When no cid is known,
 * loadLatestIssueDates queries the default service and handleIssues picks a cid to load.
 * canReadFree combines the request's account, configuration flags and title/bundle state. e()
 * disposes everything, and the pager is built lazily from lastIssueDate on first use.
 */
package app.search;

import app.account.ConnectionCallback;
import app.account.Resource;
import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.account.UserAccount;
import app.accounts.consent.DispatchCallback;
import app.bus.EventBus;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import app.combine.Zippers;
import app.config.AppConfiguration;
import app.consumers.Combiners;
import app.dispatch.CallbackDispatcher;
import app.di4.AppContainer;
import cache.EditionCache;
import app.notifications.ServiceEvent;
import app.events.AppReadyEvent;
import app.events.CatalogEvent;
import app.events.PublicationChangedEvent;
import app.fallbacks.ErrorFallbacks;
import app.feed.ContentMapper;
import app.feed.SubscriptionStatus;
import handlers.ResultConsumer;
import issues.NewspaperLoader;
import app.issues.LatestIssuesRepository;
import app.observers.ServiceObserver;
import app.billing.ActionDispatcher;
import app.service.ServiceController;
import app.service.TitleAccess;
import app.state.ApplicationState;
import app.subscribers.IssuesSubscriber;
import app.subscription.SubscriptionEventConsumer;
import app.subscription.SubscriptionItem;
import app.subscription.SubscriptionManager;
import app.purchase.UserBundleProduct;
import app.util.AppUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileMappers;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.HubItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import ui.handlers.DialogTaskRunnable;
import ui.handlers.ViewModelAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PublicationViewModel extends androidx.lifecycle.y0_2 {
    /**
     * The observer that loadPublication registers on service; e() removes it with service.j when
     * it is non-null.
     */
    public ServiceObserver entryLoader;
    /**
     * Disposed in e() only when something has assigned it.
     */
    public gn.j_2 pendingDisposable;
    /**
     * Built by prepareRequest; canReadFree treats a null request as having no account, while
     * toggleFavorite(true) and updateFavoriteStatus do nothing while it is null.
     */
    public ConnectionCallback.Request loadRequest;
    /**
     * While true, canReadFree returns false whatever the account holds.
     */
    public boolean isRefreshing;
    /**
     * Read by getCurrentService for the preferred service name; a null value means no preference
     * is passed to serviceManager.
     */
    public PublicationDetails details;
    /**
     * Obtained from the pager for the current (service, cid) pair in loadPublication, which then
     * requires it to be set.
     */
    public wn.a_2<Resource<List<Newspaper>>> latestIssuesSubject;
    /**
     * Read only when the pager is first created, so setting it after the first getPager call has
     * no effect on the day range.
     */
    public Date lastIssueDate;
    /**
     * Replaced with a loader bound to the pager on every loadPublication call.
     */
    public ServiceController issueListLoader;
    public final SubscriptionManager bundleRepository;
    public final ResourcesManager resourcesManager;
    public final AppConfiguration appConfiguration;
    public final ServiceHolder serviceManager;
    /**
     * Starts null because details is null during construction; handleIssues overwrites it with the
     * chosen issue's cid, which may itself be null.
     */
    public String cid;
    public String title;
    public String currentQuery;
    public final boolean isSupplementsEnabled;
    public final boolean isSubscribeEnabled;
    public final androidx.lifecycle.h0_2<Newspaper> publication;
    public final androidx.lifecycle.h0_2<Resource<List<Newspaper>>> issuesLiveData;
    public final androidx.lifecycle.h0_2<List<HubItem.Newspaper>> supplements;
    public final androidx.lifecycle.h0_2<List<HubItem.Newspaper>> regionalEditions;
    public final androidx.lifecycle.h0_2<Boolean> isFavorite;
    public final androidx.lifecycle.h0_2<Boolean> isLoading;
    public final androidx.lifecycle.h0_2<Boolean> isAccessDenied;
    public final androidx.lifecycle.h0_2<Boolean> isDownloading;
    public final androidx.lifecycle.h0_2<FavoriteStatus> favoriteStatus;
    public final androidx.lifecycle.h0_2<Boolean> isSubscribed;
    public final androidx.lifecycle.h0_2<String> errorMessage;
    public final androidx.lifecycle.h0_2<Boolean> isRefreshingLive;
    public final androidx.lifecycle.h0_2<Service> service;
    public final bn.a_2 disposables;
    /**
     * androidx LruCache with a maximum of 4, which with the default entry size of one means at
     * most four entries.
     */
    public final androidx.collection.LruCache cache;
    public EditionCache repository;
    public final bn.a_2 loadDisposables;
    /**
     * Set to true by IssuesLoadedAction and IssuesLoadedAction2 when a Success list is published.
     */
    public AtomicBoolean isIssuesLoaded;
    public final AppConfiguration.Settings settings;
    public final HubUpdateConsumer refreshAction;
    /**
     * Minimum number of days the pager loads; PagerInitializer can raise it.
     */
    public final int defaultDays;
    public final Lazy pagerLazy;
    public final androidx.lifecycle.h0_2<Resource<List<Newspaper>>> latestIssuesLiveData;
    /**
     * True only when restrictions are enabled and the restriction mode is not None; getNewspapers
     * then skips the catalog query.
     */
    public final boolean hideNewspapers;

    /**
     * Immutable set of launch parameters for a publication; equals and hashCode cover all seven
     * fields, with nulls allowed in each string.
     */
    public static final class PublicationDetails {
        public final String cid;
        public final String title;
        public final String preferredServiceName;
        public final boolean isSubscribeButtonEnabled;
        public final boolean forceDownload;
        public final boolean editionMode;
        public final String date;

        public PublicationDetails(String cid, String title, String preferredServiceName, boolean isSubscribeButtonEnabled, boolean forceDownload, boolean editionMode, String date) {
            this.cid = cid;
            this.title = title;
            this.preferredServiceName = preferredServiceName;
            this.isSubscribeButtonEnabled = isSubscribeButtonEnabled;
            this.forceDownload = forceDownload;
            this.editionMode = editionMode;
            this.date = date;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("PublicationDetails(cid=");
            builder.append(this.cid);
            builder.append(", title=");
            builder.append(this.title);
            builder.append(", preferredServiceName=");
            builder.append(this.preferredServiceName);
            builder.append(", isSubscribeButtonEnabled=");
            builder.append(this.isSubscribeButtonEnabled);
            builder.append(", forceDownload=");
            builder.append(this.forceDownload);
            builder.append(", editionMode=");
            builder.append(this.editionMode);
            builder.append(", date=");
            builder.append(this.date);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PublicationDetails)) {
                return false;
            }
            PublicationDetails publicationDetails = (PublicationDetails) object;
            // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so
            // null and non-null strings compare unequal.
            if (!Intrinsics.areEqual(this.cid, publicationDetails.cid)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, publicationDetails.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.preferredServiceName, publicationDetails.preferredServiceName)) {
                return false;
            }
            if (this.isSubscribeButtonEnabled != publicationDetails.isSubscribeButtonEnabled) {
                return false;
            }
            if (this.forceDownload != publicationDetails.forceDownload) {
                return false;
            }
            if (this.editionMode != publicationDetails.editionMode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.date, publicationDetails.date)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Nulls add 0 and booleans add 1 or 0 before each multiply by 31; with only
            // forceDownload true the steps give 1, then 31, then 961.
            int result = this.cid == null ? 0 : this.cid.hashCode();
            result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
            result = result * 31 + (this.preferredServiceName == null ? 0 : this.preferredServiceName.hashCode());
            result = result * 31 + (this.isSubscribeButtonEnabled ? 1 : 0);
            result = result * 31 + (this.forceDownload ? 1 : 0);
            result = result * 31 + (this.editionMode ? 1 : 0);
            result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
            return result;
        }
    }

    // Loads at least the default number of days, or enough days to reach the last known issue.
    private final class PagerInitializer extends Lambda implements Function0 {
        PagerInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            int days = PublicationViewModel.this.defaultDays;
            Date lastDate = lastIssueDate;
            if (lastDate != null) {
                long lastTime = lastDate.getTime();
                // 86400000 ms is one day; the whole days since the last issue plus two are used
                // when larger. Example: last issue 40 days ago gives 42 days, 10 days ago gives 12
                // so 31 stays; a future date goes negative and 31 stays.
                days = Math.max(days, (int) ((new Date().getTime() - lastTime) / 86400000L) + 2);
            }
            return new LatestIssuesRepository(days, 2);
        }
    }

    /**
     * Picks which filter field getNewspapers fills and whether EditionItemsMapper is told the
     * items are regional.
     */
    public enum EditionType {
        SUPPLEMENTS,
        REGIONAL_EDITIONS
    }

    public PublicationViewModel(SubscriptionManager bundleRepository, ResourcesManager resourcesManager, AppConfiguration appConfiguration, ServiceHolder serviceManager) {
        super();
        this.bundleRepository = bundleRepository;
        this.resourcesManager = resourcesManager;
        this.appConfiguration = appConfiguration;
        this.serviceManager = serviceManager;
        // details has no initializer and nothing assigns it before this point, so cid and title
        // always start as null here.
        PublicationDetails publicationDetails = this.details;
        this.cid = publicationDetails != null ? publicationDetails.cid : null;
        this.title = publicationDetails != null ? publicationDetails.title : null;
        this.currentQuery = "";
        this.isSupplementsEnabled = true;
        this.isSubscribeEnabled = true;
        this.publication = new androidx.lifecycle.h0_2<>();
        androidx.lifecycle.h0_2<Resource<List<Newspaper>>> issues = new androidx.lifecycle.h0_2<>();
        // Seeded with Resource.Empty, so the holder already has a value before any load.
        issues.m(new Resource.Empty<>());
        this.issuesLiveData = issues;
        this.supplements = new androidx.lifecycle.h0_2<>();
        this.regionalEditions = new androidx.lifecycle.h0_2<>();
        this.isFavorite = new androidx.lifecycle.h0_2<>();
        this.isLoading = new androidx.lifecycle.h0_2<>();
        this.isAccessDenied = new androidx.lifecycle.h0_2<>();
        this.isDownloading = new androidx.lifecycle.h0_2<>();
        this.favoriteStatus = new androidx.lifecycle.h0_2<>();
        // Unlike the other holders, isSubscribed starts with a value, FALSE.
        this.isSubscribed = new androidx.lifecycle.h0_2<>(Boolean.FALSE);
        this.errorMessage = new androidx.lifecycle.h0_2<>();
        this.isRefreshingLive = new androidx.lifecycle.h0_2<>();
        this.service = new androidx.lifecycle.h0_2<>();
        this.disposables = new bn.a_2();
        this.cache = new androidx.collection.LruCache(4);
        // Taken from the app container when the model is created; loadStatus reads titles through
        // it.
        this.repository = AppContainer.getInstance().getEditionCache();
        this.loadDisposables = new bn.a_2();
        this.isIssuesLoaded = new AtomicBoolean(false);
        this.settings = appConfiguration.features.settings;
        // The same consumer instance is later attached to the account manager in loadPublication
        // when account sync is enabled.
        this.refreshAction = new HubUpdateConsumer(this, 1);
        this.defaultDays = 31;
        // defaultDays is assigned just above, and the initializer only runs on the first getPager
        // call, after construction finishes.
        this.pagerLazy = LazyKt.lazy(new PagerInitializer());
        androidx.lifecycle.h0_2<Resource<List<Newspaper>>> latestIssues = new androidx.lifecycle.h0_2<>();
        latestIssues.m(new Resource.Empty<>());
        this.latestIssuesLiveData = latestIssues;
        // Both checks read the configuration from the container rather than the appConfiguration
        // argument.
        this.hideNewspapers = AppContainer.getInstance().getAppConfiguration().features.restrictionEnabled
                && AppContainer.getInstance().getAppConfiguration().features.restrictionMode != AppConfiguration.RestrictionMode.None;
    }

    /**
     * Teardown: detaches the service observer, disposes both subscription sets, lets the account
     * manager release itself when account sync is on, then clears the pager. getPager() here
     * creates the pager if it was never used.
     */
    @Override
    public final void e() {
        ServiceObserver observer = this.entryLoader;
        if (observer != null) {
            this.service.j(observer);
        }
        this.disposables.d();
        this.loadDisposables.d();
        if (AppContainer.getInstance().getAppConfiguration().accountSync.enabled) {
            AppContainer.getInstance().getAccountManager().disposeIfNoObservers();
        }
        this.getPager().clearCache();
        this.getPager().eventDisposable.d();
        gn.j_2 disposable = this.pendingDisposable;
        if (disposable != null) {
            dn.b_2.dispose(disposable);
        }
    }

    /**
     * Passes null to serviceManager when details is unset.
     */
    public final Service getCurrentService() {
        ServiceHolder serviceHolder = this.serviceManager;
        PublicationDetails publicationDetails = this.details;
        return serviceHolder.getService(publicationDetails != null ? publicationDetails.preferredServiceName : null);
    }

    /**
     * Falls back to android.support.v4.media.b_2.e() when the holder has none; callers such as
     * loadPublication and refreshIssues still check the result for null.
     */
    public final Service getServiceOrDefault() {
        Service service = this.getCurrentService();
        return service == null ? android.support.v4.media.b_2.e() : service;
    }

    /**
     * Builds a fresh request each call, preferring the service already held in the service holder.
     * The service must be non-null, or reading userAccount throws NullPointerException. When the
     * service has no account, a subscription status derived from the service is used instead.
     */
    public final void prepareRequest(String cid) {
        ConnectionCallback.Request request = new ConnectionCallback.Request();
        request.cid = cid;
        Service currentService = this.service.d();
        if (currentService == null) {
            currentService = this.getServiceOrDefault();
        }
        request.service = currentService;
        UserAccount userAccount = currentService.userAccount;
        if (userAccount == null) {
            request.userAccount = SubscriptionStatus.getSubscriptionStatus(currentService);
        } else {
            request.userAccount = userAccount;
        }
        // A request is marked favourite when ApplicationState finds an entry for this cid and
        // service.
        request.favorite = ApplicationState.find(request.cid, request.service) != null;
        this.loadRequest = request;
    }

    /**
     * Each call adds more subscriptions to disposables without disposing earlier ones; they are
     * all released together in e().
     */
    public final void loadPublication(String cid) {
        this.issueListLoader = new ServiceController(cid, this.getPager());
        Service currentService = this.getServiceOrDefault();
        if (currentService != null) {
            // The subject is keyed by the (service, cid) pair; with no service it keeps any value
            // set by an earlier call.
            this.latestIssuesSubject = this.getPager().getIssuesSubject(new zn.h_2<>(currentService, cid));
        }
        this.disposables.b(EventBus.INSTANCE.listen(PublicationChangedEvent.class).j(an.a_2.a()).k(new CallbackDispatcher(this, cid, 15)));
        this.disposables.b(EventBus.INSTANCE.listen(ConnectionCallback.Result.class).j(an.a_2.a()).k(new ResultConsumer(this, 3)));
        this.disposables.b(EventBus.INSTANCE.listen(AppReadyEvent.class).j(an.a_2.a()).k(event -> this.service.m(event.service)));
        this.disposables.b(EventBus.INSTANCE.listen(CatalogEvent.class).j(an.a_2.a()).k(new ActionDispatcher(this, cid, 9)));
        this.disposables.b(EventBus.INSTANCE.listen(ServiceEvent.class).j(an.a_2.a()).k(new DispatchCallback(this, cid, 8)));
        SubscriptionManager manager = this.bundleRepository;
        this.disposables.b(manager.titlesState.n(new HubUpdateConsumer(this, 0)));
        zm.o_2 issuesSubject = this.latestIssuesSubject;
        // On a first call with no service the subject is still null, and this throws
        // UninitializedPropertyAccessException, so the line after it is never reached.
        if (issuesSubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("latestIssuesSubject");
            throw null;
        }
        this.disposables.b(issuesSubject.m(an.a_2.a()).n(new IssuesSubscriber(this, 28)));
        ViewModelAction action = new ViewModelAction(this, 3);
        // The observer built from DialogTaskRunnable for this cid is subscribed to the completable
        // made from ViewModelAction and kept in disposables so e() can cancel it.
        zm.b_2 completable = new hn.g_2(action).x(vn.a_2.b).q(an.a_2.a());
        DialogTaskRunnable task = new DialogTaskRunnable(this, cid, 3);
        gn.f_2 completableObserver = new gn.f_2(task);
        completable.a(completableObserver);
        this.disposables.b(completableObserver);
        if (AppContainer.getInstance().getAppConfiguration().accountSync.enabled) {
            // Account changes are routed to refreshAction only when account sync is enabled.
            this.disposables.b(AppContainer.getInstance().getAccountManager().observe(this.refreshAction::accept));
        }
        // prepareRequest must run first, because updateFavoriteStatus reads the request it stores.
        this.prepareRequest(cid);
        this.updateFavoriteStatus();
        Ref.ObjectRef<Service> serviceRef = new Ref.ObjectRef<>();
        serviceRef.element = this.getServiceOrDefault();
        // The observer receives a ref holding the service chosen at this moment, and entryLoader
        // keeps it so e() can detach it.
        ServiceObserver serviceObserver = this.entryLoader = new ServiceObserver(serviceRef, cid, this, 1);
        this.service.g(serviceObserver);
    }

    // True only when nothing grants access to the publication.
    public final boolean canReadFree() {
        ConnectionCallback.Request request = this.loadRequest;
        UserAccount userAccount;
        if (request != null) {
            userAccount = request.userAccount;
        } else {
            userAccount = null;
        }
        boolean freeAccessEnabled = this.appConfiguration.features.freeAccessEnabled;
        Newspaper newspaper = this.publication.d();
        boolean isFree = newspaper != null && newspaper.isFree;
        boolean hasActivePlan = userAccount != null && userAccount.hasActivePlan();
        boolean hasCredits = userAccount != null && userAccount.autoRenew && userAccount.credits > 0;
        // Candidate cids: the current cid, with the parent's cid put first when the publication
        // has one. Example: cid "b" with parent "a" gives ["a", "b"].
        List<String> cids = new ArrayList<>();
        String currentCid = this.cid;
        if (currentCid != null) {
            cids.add(currentCid);
        }
        Newspaper current = this.publication.d();
        if (current != null && current.hasParent()) {
            String parentCid = current.parentCid;
            if (parentCid != null) {
                cids.add(0, parentCid);
            }
        }
        Ref.BooleanRef hasItemBundle = new Ref.BooleanRef();
        if (userAccount != null) {
            Iterable<SubscriptionItem> items = userAccount.items;
            if (items != null) {
                // For each subscription item, until one matches, keeps the bundles whose id equals
                // the item id and asks AppUtils whether any of them covers the candidate cids;
                // later items are skipped once a match is found.
                for (SubscriptionItem item : items) {
                    if (!hasItemBundle.element) {
                        // bundlesState is read again for every item; a missing resource or missing
                        // data counts as no match.
                        Resource<List<Bundle>> bundles = this.bundleRepository.bundlesState.s();
                        boolean found;
                        if (bundles != null) {
                            List<Bundle> bundleList = bundles.getData();
                            if (bundleList != null) {
                                ArrayList<Bundle> matching = new ArrayList<>();
                                for (Bundle bundle : bundleList) {
                                    if (Intrinsics.areEqual(bundle.id, item.id)) {
                                        matching.add(bundle);
                                    }
                                }
                                found = AppUtils.hasAvailableBundle(matching, cids, true);
                            } else {
                                found = false;
                            }
                        } else {
                            found = false;
                        }
                        hasItemBundle.element = found;
                    }
                }
            }
        }
        Resource<List<UserBundleProduct>> titles = this.bundleRepository.titlesState.s();
        List<UserBundleProduct> titleList;
        boolean hasTitle;
        if (titles != null && (titleList = titles.getData()) != null) {
            // A title grant counts when the user's titles contain an active candidate cid, checked
            // against the current bundle state.
            hasTitle = TitleAccess.containsActiveCid(titleList, cids, true, (List) mo.h_2.F0(this.bundleRepository.bundlesState.s()));
        } else {
            hasTitle = false;
        }
        boolean hasBundle;
        // bundlesOutput is consulted only when no title matched; hasBundle is then true if it or
        // an item bundle covers a candidate cid.
        if (!hasTitle) {
            Resource<List<Bundle>> output = this.bundleRepository.bundlesOutput.s();
            List<Bundle> outputList;
            boolean available;
            if (output != null && (outputList = output.getData()) != null) {
                available = AppUtils.hasAvailableBundle(outputList, cids, true);
            } else {
                available = false;
            }
            hasBundle = available || hasItemBundle.element;
        } else {
            hasBundle = true;
        }
        boolean isPaid = userAccount != null && userAccount.isPaid;
        // Any non-empty promo code in the configuration counts as access.
        boolean hasPromoCode = this.appConfiguration.features.promoCode.length() > 0;
        // Any single grant makes this false. Example: a publication with isFree set returns false
        // even with no account.
        return !(freeAccessEnabled || this.isRefreshing || isFree || hasActivePlan || hasCredits || hasBundle || isPaid || hasPromoCode);
    }

    /**
     * Queries the catalog for one kind of edition related to the given newspaper and maps the rows
     * into hub items.
     */
    public final zm.u_2<List<HubItem.Newspaper>> getNewspapers(Newspaper newspaper, EditionType type) {
        if (this.hideNewspapers) {
            // With newspapers hidden, a source built from an empty list is returned and the
            // catalog is never queried.
            return zm.u_2.s(kotlin.collections.EmptyList.INSTANCE);
        }
        NewspaperFilter filter = NewspaperFilters.create();
        boolean regional;
        switch (type) {
            case SUPPLEMENTS:
                filter.supplementsOf = newspaper;
                regional = false;
                break;
            case REGIONAL_EDITIONS:
                filter.regionalEditionsOf = newspaper;
                regional = true;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The filter is scoped to the newspaper's own service only when local books knows that
        // service name; otherwise the filter keeps the service NewspaperFilters.create() set.
        if (newspaper.getServiceName() != null) {
            Service newspaperService = AppContainer.getInstance().getLocalBooks().getService(newspaper.getServiceName());
            if (newspaperService != null) {
                filter.setService(newspaperService);
            }
        }
        // includeAll is set and the sort follows the catalog's sortByOrder flag, Order when true
        // and Rate when false.
        filter.includeAll = true;
        filter.setSort(this.appConfiguration.catalog.sortByOrder ? NewspaperFilter.Sort.Order : NewspaperFilter.Sort.Rate);
        zm.u_2 newspapers = AppContainer.getInstance().getEditionCache().getNewspapers(filter);
        // Two mapping stages wrap the query in order, the item mapper first and then
        // EditionItemsMapper with the regional flag; the outer wrapper carries
        // ErrorFallbacks.NEWSPAPERS.
        com.appboy.ui.inappmessage.a_2 itemMapper = new com.appboy.ui.inappmessage.a_2(this, 8);
        mn.q items = new mn.q<>(newspapers, itemMapper);
        EditionItemsMapper editionMapper = new EditionItemsMapper(regional);
        mn.q mapped = new mn.q<>(items, editionMapper);
        return new mn.s_2<>(mapped, ErrorFallbacks.NEWSPAPERS, null);
    }

    /** Runs a state action on the caller's (main) thread. */
    public final void dispatchAction(Function0<Unit> action) {
        action.invoke();
    }

    /**
     * Reloads subscription state and calls onComplete through the consumer once titles and bundles
     * are combined.
     */
    public final void loadHub(Function0<Unit> onComplete) {
        try {
            // Disposing the previous load first leaves at most one hub load subscribed at a time.
            this.loadDisposables.d();
            Ref.ObjectRef<Function0<Unit>> callback = new Ref.ObjectRef<>();
            // The callback is boxed in an ObjectRef so the consumer receives a holder for it
            // rather than the function itself.
            callback.element = onComplete;
            this.bundleRepository.refresh();
            SubscriptionManager manager = this.bundleRepository;
            wn.a_2 titles = manager.titlesState;
            wn.a_2 bundles = manager.bundlesOutput;
            // titlesState and bundlesOutput are combined with Combiners.TITLES_AND_BUNDLES before
            // the consumer runs.
            this.loadDisposables.b(zm.o_2.f(titles, bundles, Combiners.TITLES_AND_BUNDLES).m(an.a_2.a()).n(new androidx.fragment.app.u_2(callback, 5)));
        } catch (Exception exception) {
            // A synchronous failure is passed to dt.a_2.a.d and the callback still runs, so the
            // caller is not left waiting.
            dt.a_2.a.d(exception);
            onComplete.invoke();
        }
    }

    public final void loadStatus(String cid) {
        // The cid's stored record is zipped with the service request, whose mapped result falls
        // back to ContentMapper.emptyFallback. The pair goes to DispatchCallback, and its observer
        // is kept in disposables.
        zm.u_2 status = this.repository.getByCid(cid);
        zm.u_2 request = mo.d0.N(this.getServiceOrDefault(), cid);
        mn.q mapped = new mn.q<>(request, ProfileMappers.STATUS);
        zm.u_2 zipped = zm.u_2.I(status, new mn.s_2<>(mapped, ContentMapper.emptyFallback, null), Zippers.STATUS);
        DispatchCallback callback = new DispatchCallback(this, cid, 9);
        gn.d_2 observer = new gn.d_2<>(callback);
        zipped.c(observer);
        this.disposables.b(observer);
    }

    public final void handleIssues(Resource<List<Newspaper>> resource) {
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            // Only a non-empty Success changes anything; Loading, Error, Empty or an empty list
            // leave cid untouched.
            if (!((Collection) success.data).isEmpty()) {
                // Sorts a copy with DateComparator and takes the element ao.q.i0 picks from it;
                // that issue's cid replaces the current one even when it is null.
                String latestCid = ((Newspaper) ao.q.i0(ao.q.D0((Iterable) success.data, new DateComparator<>()))).cid;
                this.cid = latestCid;
                if (latestCid != null) {
                    this.loadPublication(latestCid);
                }
            }
        }
    }

    public final void loadLatestIssueDates() {
        String cid = this.cid;
        Unit result;
        if (cid != null) {
            // A known cid is loaded directly; a null result below means no cid, so the default
            // service is queried instead.
            this.loadPublication(cid);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            Service defaultService = android.support.v4.media.b_2.e();
            if (defaultService != null) {
                // The filter asks for latest issue dates only, sorted by date, with the secondary
                // sort copied from filter.sort after setSort.
                NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.LatestIssueDates);
                filter.setSort(NewspaperFilter.Sort.Date);
                filter.setService(defaultService);
                filter.setSecondarySort(filter.sort);
                filter.serviceId = defaultService.getServiceId();
                filter.latestOnly = true;
                // Only a non-null return from the loader is handled here; ResultLoadHandler is
                // passed to the loader as well.
                Resource<List<Newspaper>> issues = new NewspaperLoader().load(filter, new ResultLoadHandler(this));
                if (issues != null) {
                    this.handleIssues(issues);
                }
            }
        }
    }

    /**
     * Adding needs a prepared request; when loadRequest is null, add does nothing.
     */
    public final void toggleFavorite(boolean add) {
        if (add) {
            ConnectionCallback.Request request = this.loadRequest;
            if (request != null) {
                ApplicationState.add(request.cid, false, true, true, request.service, new ApplicationState.Callback() {

                    @Override
                    public final void onResult(String message) {
                        // A null message is sent as an empty string so errorMessage never receives
                        // null from this callback.
                        PublicationViewModel.this.errorMessage.m(message == null ? "" : message);
                    }

                    @Override
                    public final void onNoResults() {
                        PublicationViewModel.this.isAccessDenied.m(Boolean.TRUE);
                    }
                });
            }
        } else {
            // Passing false does not remove anything; it only marks access as denied.
            this.isAccessDenied.m(Boolean.TRUE);
        }
    }

    public final void updateFavoriteStatus() {
        ConnectionCallback.Request request = this.loadRequest;
        if (request != null) {
            // Copies the favourite flag computed in prepareRequest; nothing is looked up again
            // here.
            this.isFavorite.m(request.favorite);
        }
    }

    public final void loadServiceBundle() {
        bn.a_2 subscriptions = this.disposables;
        Service currentService = this.service.d();
        // Uses the service already held in the service holder, or the fallback service when there
        // is none.
        d9.a_2 statusSource = SubscriptionStatus.createStatusSource(currentService == null ? this.getServiceOrDefault() : currentService);
        androidx.fragment.app.u_2 consumer = new androidx.fragment.app.u_2(this, 4);
        jn.b_2 observer = new jn.b_2<>(consumer);
        statusSource.f(observer);
        // The observer is added to disposables so e() can dispose it.
        subscriptions.b(observer);
    }

    /** The account changed: the latest issues load again from their first page. */
    public final void refreshIssues() {
        Service currentService = this.getServiceOrDefault();
        // Does nothing without a service or a cid; the request goes to the shared pager, which
        // this call creates if it does not yet exist.
        if (currentService != null && this.cid != null) {
            this.getPager().loadIssues(new zn.h_2<>(currentService, this.cid), new SearchResultHandler(this), true);
        }
    }

    /** The account changed: the title's status and the service bundle are read again. */
    public final void refreshDetails() {
        if (this.cid != null) {
            this.loadStatus(this.cid);
        }
        // The service bundle is reloaded even when no cid is set.
        this.loadServiceBundle();
    }

    public final LatestIssuesRepository getPager() {
        // The first call builds the pager from defaultDays and the lastIssueDate set at that time;
        // later calls return the same instance.
        return (LatestIssuesRepository) this.pagerLazy.getValue();
    }

    public final void execute(kotlin.jvm.functions.Function0<?> action) {
        // Runs the action synchronously on the calling thread, like dispatchAction.
        action.invoke();
    }

}
