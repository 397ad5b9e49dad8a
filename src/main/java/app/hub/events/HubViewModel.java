/*
 * Holds the publications hub screen's state. loadNewspapers builds a NewspaperFilter from the mode
 * flags and passes each result to publishNewspapers. publishNewspapers uses the previous hub state
 * to decide whether to reset the empty flag, the cid controller and the collections observer, then
 * starts HubItemsCallable to build the hub items. Per-cid results come back through onCidResult
 * and title results through onTitlesLoaded. All of these read and write the one hubLiveData, which
 * getFeedState and getPendingLoad also return. e() disposes the subscriptions, observers and
 * loader work that these paths start.
 */
package app.hub.events;

import androidx.lifecycle.h0_2;

import ao.q;

import app.ixnotor.ActionObserver;

import app.billing.ReferenceStalePredicate;

import collections.CollectionsViewModel;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Type;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.config.AppConfiguration;

import app.service.ServiceController;

import app.account.Resource;
import app.account.ResourcesManager;

import app.di4.AppContainer;

import app.feed.HubItemsCallable;

import app.issues.LatestIssuesRepository;
import issues.NewspaperLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import mn.n_2;

import kotlin.jvm.internal.Lambda;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.hub.HubSection;

import catalog.services.ServiceListLoader;

import viewmodel.BaseViewModel;

import zn.m_2;

public final class HubViewModel extends BaseViewModel {

    /**
     * Starts at None, and onPanelClosed returns it to None.
     */
    public enum PanelState {
        None,
        Opened,
        Closed
    }


    public final ResourcesManager resources;
    public final AppConfiguration settings;
    public final bn.a_2 disposables;
    /**
     * Holds the hub-item builds that publishNewspapers starts; e() disposes it along with
     * disposables.
     */
    public final bn.a_2 subscriptions = new bn.a_2();
    public final NewspaperLoader newspaperLoader;
    public final LatestIssuesRepository issuesLoader;
    /**
     * The one hub state shared by publishNewspapers, onCidResult and onTitlesLoaded, each of which
     * reads it before writing; getFeedState and getPendingLoad hand out this same object.
     */
    public final h0_2<Resource<HubSection>> hubLiveData;
    /**
     * Set to true by the constructor and to !showAll by setShowAll. When true, loadNewspapers asks
     * for latest issue dates sorted by date, and EmptyStateMapper never reports empty.
     */
    public boolean singleTitle;
    /**
     * Null until publishNewspapers first builds it; rebuilt only when the first newspaper's cid
     * differs from its self value.
     */
    public ServiceController cidCache;
    public final AppConfiguration.LayoutSettings layoutSettings;
    public final boolean allTypeHome;
    public String selectedCid;
    public CollectionsViewModel pubHubLoader;
    public Collection collection;
    public PanelState panelState = PanelState.None;
    public boolean favoritesMode;
    public Boolean flag;
    public final ServiceListLoader rssFeedLoader;
    public final h0_2<Resource<List<String>>> rssFeedLive;
    public final h0_2<ShareState> uiStateLive;
    public final h0_2<Boolean> emptyLive;
    public final h0_2<Integer> countLive;
    /**
     * Read by ConnectionErrorMapper, where only an explicit false, together with singleTitle,
     * makes states pass through unmapped.
     */
    public Boolean singleTitleFlag;
    public boolean selectionMode;
    /** A sort was chosen: the row shows its titles in that order, not their latest issues (newest first, as the server gives them). */
    public boolean titlesLoaded;
    public boolean showTitle = true;
    public AppConfiguration.SortOrder sortOrder = AppConfiguration.SortOrder.Default;
    /** Home screen: noFeed is set on its first bind (null before); feedHidden skips the RSS feed. */
    public Boolean noFeed;
    public boolean feedHidden;
    public final bn.a_2 panelDisposables = new bn.a_2();
    private ActionObserver collectionsObserver;

    /**
     * settings is read from AppContainer once here, so loadNewspapers sees the hub type as it was
     * at construction; getHubType, hasFilterOption and isEmptyMyLibrary read AppContainer again on
     * every call.
     */
    public HubViewModel(ResourcesManager resourcesManager) {
        super();
        mo.i_2.f(resourcesManager, "resourcesManager");
        this.resources = resourcesManager;
        settings = AppContainer.getInstance().getAppConfiguration();
        disposables = new bn.a_2();
        favoritesMode = AppContainer.getInstance().getAppConfiguration().favorites.enabled;
        newspaperLoader = new NewspaperLoader();
        issuesLoader = new LatestIssuesRepository(
                resourcesManager.getInteger(R.integer.publications_latest_issues_count), 2);
        layoutSettings = AppContainer.getInstance().getAppConfiguration().publicationsSettings.layoutSettings;

        CollectionsViewModel colPagesLoader = new CollectionsViewModel(resourcesManager);
        // The collections loader is initialized with an empty string and nulls before any load.
        // Collections are requested only when a current service exists, and that load's disposable
        // goes into the loader's own disposables so e() cancels it.
        colPagesLoader.initialize("", null, null);
        Service service = android.support.v4.media.b_2.e();
        if (service != null) {
            bn.b_2 d2 = colPagesLoader.loadCollections(service, null).A();
            colPagesLoader.disposables.b(d2);
        }
        pubHubLoader = colPagesLoader;
        singleTitle = true;
        Section section = q.k0(PubHubConfiguration.Companion.getOem_home().getItems());
        // True only when the section q.k0 returns for the home items is non-null and has Type.All;
        // a null section compares null with Type.All and gives false.
        allTypeHome = (section == null ? null : section.getType()) == Type.All;

        hubLiveData = new h0_2<>();
        rssFeedLoader = new ServiceListLoader(resourcesManager);
        rssFeedLive = new h0_2<>();
        uiStateLive = new h0_2<>();
        emptyLive = new h0_2<>();
        countLive = new h0_2<>();
    }

    @Override
    public final void e() {
        disposables.d();
        subscriptions.d();
        // The observer was registered with observeForever, so it stays on the collections live
        // data until it is removed by hand here.
        if (collectionsObserver != null) {
            pubHubLoader.collectionsUiState.removeObserver(collectionsObserver);
            collectionsObserver = null;
        }
        pubHubLoader.disposables.d();
        ServiceListLoader loader = rssFeedLoader;
        loader.disposables.d();
        loader.requests.clear();
        newspaperLoader.clear();
        issuesLoader.clearCache();
        issuesLoader.eventDisposable.d();

        ServiceController controller = cidCache;
        if (controller != null) {
            ((bn.a_2) controller.disposables).d();
            ((bn.a_2) controller.subscriptions).d();
        }
        super.e();
    }

    public final boolean hasFilterOption() {
        return AppContainer.getInstance().getAppConfiguration().publicationsSettings.filterOption;
    }

    public final void loadRssFeed() {
        // Runs only for the PublicationsRSSFeed hub type. With no current service, nothing is
        // loaded after the c_2.f call on rssFeedLive.
        if (getHubType() == AppConfiguration.HubType.PublicationsRSSFeed) {
            android.support.v4.media.c_2.f(rssFeedLive);
            ServiceListLoader loader = rssFeedLoader;
            final class RssFeedCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object it) {
                    Resource resource = (Resource) it;
                    mo.i_2.f(resource, "it");
                    HubViewModel.this.rssFeedLive.m(resource);
                    return m_2.a;
                }

                public RssFeedCallback() {
                    super(1);
                }
            }
            RssFeedCallback callback = new RssFeedCallback();
            Objects.requireNonNull(loader);
            Service service = android.support.v4.media.b_2.e();
            if (service != null) {
                // The callback, wrapped in ReferenceStalePredicate together with the loader,
                // pushes each result into rssFeedLive. The subscription is kept in the loader's
                // disposables so e() cancels it.
                loader.disposables.b(loader.loadServices(service).B(new ReferenceStalePredicate(callback, loader)));
            }
        }
    }

    /**
     * The mode flags are checked in order: singleTitle wins over favoritesMode, and with both off
     * the filter takes all titles in their configured order. For example, singleTitle false,
     * favoritesMode true and hub type None give Favorites sorted by Order; any other hub type
     * sorts Favorites by Date.
     */
    public final void loadNewspapers() {
        Service service = android.support.v4.media.b_2.e();
        if (service == null) return;

        String label = resources.getString(R.string.newspaper_details_label);
        boolean isEmpty = label.length() == 0;
        // An empty details label falls back to the placeholder string.
        if (isEmpty) {
            label = resources.getString(R.string.newspaper_details_label_placeholder);
        }
        Section section = q.k0(PubHubConfiguration.Companion.getOem_home().getItems());
        // True only when the first home section's cid filter is CidFilter.All; in that case the
        // filter stops limiting and filtering by cid.
        boolean cidSelectorEnabled =
                (section == null ? null : section.getCidFilter()) instanceof CidFilter.All;

        NewspaperFilter filter;
        if (singleTitle) {
            filter = new NewspaperFilter(NewspaperFilter.Mode.LatestIssueDates);
            filter.setSort(NewspaperFilter.Sort.Date);
        } else if (favoritesMode) {
            filter = new NewspaperFilter(NewspaperFilter.Mode.Favorites);
            AppConfiguration.HubType type = settings.publicationsSettings.hubType;
            NewspaperFilter.Sort sort;
            switch (type) {
                case None:
                    sort = NewspaperFilter.Sort.Order;
                    break;
                default:
                    sort = NewspaperFilter.Sort.Date;
                    break;
            }
            filter.setSort(sort);
        } else {
            filter = new NewspaperFilter(NewspaperFilter.Mode.All);
            filter.setSort(NewspaperFilter.Sort.Order);
        }

        filter.setService(service);
        filter.title = label;
        filter.serviceId = service.getId();
        // Both fields get the negation of cidSelectorEnabled, so they always hold the same value.
        filter.limitToCids = filter.filterCids = !cidSelectorEnabled;
        // This is the same object, not a copy, so the callback publishes against the filter as it
        // stands when the result arrives.
        NewspaperFilter filterCopy = filter;

        final class FilterCallback extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object it) {
                Resource resource = (Resource) it;
                mo.i_2.f(resource, "it");
                HubViewModel.this.publishNewspapers(resource, filterCopy);
                return m_2.a;
            }

            public FilterCallback() {
                super(1);
            }
        }
        // A non-null return is published at once; results delivered later to FilterCallback go
        // through publishNewspapers the same way.
        Resource<List<Newspaper>> result = newspaperLoader.load(filter, new FilterCallback());
        if (result != null) {
            publishNewspapers(result, filter);
        }
    }

    public final AppConfiguration.HubType getHubType() {
        return AppContainer.getInstance().getAppConfiguration().publicationsSettings.hubType;
    }

    /** The home's feed type: the RSS feed when the hub is configured for it, else none. */
    public final AppConfiguration.FeedType getFeedType() {
        return getHubType() == AppConfiguration.HubType.PublicationsRSSFeed ? AppConfiguration.FeedType.PublicationsRSSFeed : null;
    }

    /** How many collections the home has. */
    public final h0_2<Integer> getCollectionsAmount() {
        return countLive;
    }

    /** The RSS feed's channel ids. */
    public final h0_2<Resource<List<String>>> getChannels() {
        return rssFeedLive;
    }

    public final h0_2<Resource<HubSection>> getFeedState() {
        return hubLiveData;
    }

    public final NewspaperFilter getNewspaperFilter() {
        // Null until hubLiveData holds a state with data; otherwise it returns the filter stored
        // in that HubSection.
        Resource<HubSection> state = hubLiveData.d();
        return state == null || state.getData() == null ? null : state.getData().filter;
    }

    public final AppConfiguration.HomeLayout feedLayout() {
        return getAppConfiguration().homeFeedConfiguration.layout;
    }

    /** No issue in My Library (the issues kept on this device). */
    public final boolean isEmptyMyLibrary() {
        return AppContainer.getInstance().getDeviceInfo().getIssues().isEmpty();
    }

    public final h0_2<Boolean> getIsEmptyState() {
        return emptyLive;
    }

    public final void onHubEvent() {
        refresh();
    }

    public final void refresh() {
        // Clears the newspaper loader before loading again, then posts Idle to uiStateLive.
        newspaperLoader.clear();
        loadNewspapers();
        postIdleState();
    }

    /**
     * Merges one cid's newspapers into the current HubSection and publishes a Success only when
     * every newspaper in the section has a list in newspapersByCid. For example, if the section
     * lists cids A and B, A's result fills only A and nothing is published; once B's result
     * arrives, both are present and the Success goes out. The method is synchronized, so two
     * results cannot interleave between the put and the completeness check.
     */
    public final synchronized void onCidResult(
            Resource<List<Newspaper>> result,
            zn.h_2<Service, String> cidResult
    ) {
        Service currentService =
                AppContainer.getInstance().getLocalBooks().getCurrentService();
        // Results for a service that is no longer the current one are dropped.
        if (!mo.i_2.a(cidResult.a, currentService)) {
            return;
        }

        // An Error publishes an error state; the Success branch below cannot match the same
        // result, so nothing else happens.
        if (result instanceof Resource.Error) {
            hubLiveData.l(new Resource.Error<>("", true, null, 12));
        }

        if (result instanceof Resource.Success) {
            Resource<HubSection> currentResource = hubLiveData.d();
            HubSection section = (HubSection) mo.h_2.F0(currentResource);
            // A Success with no section to merge into is published as an error instead.
            if (section == null) {
                hubLiveData.l(new Resource.Error<>("", true, null, 12));
                return;
            }

            Map byCid = section.newspapersByCid;
            Object cid = cidResult.b;
            Iterable data = (Iterable) ((Resource.Success) result).data;
            ArrayList<HubItem.Newspaper> cidItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
            for (Newspaper newspaper : (Iterable<Newspaper>) data) {
                cidItems.add(new HubItem.Newspaper(newspaper, false, false, false, false));
            }
            // The put changes the section object in place; observers see it only when the Success
            // below is published.
            byCid.put(cid, cidItems);

            boolean isRequestCompleted = true;
            Iterator<HubItem.Newspaper> it = section.newspapers.iterator();
            while (it.hasNext()) {
                HubItem.Newspaper item = it.next();
                String itemCid = item.getNewspaper().cid;
                mo.i_2.e(itemCid, "item.newspaper.cid");

                // A cid mapped to null counts as still pending, the same as a missing cid.
                if (section.newspapersByCid.get(itemCid) == null) {
                    isRequestCompleted = false;
                }
            }

            if (isRequestCompleted) {
                hubLiveData.l(new Resource.Success<>(section, false));
            }
        }
    }

    /**
     * Replaces the current section's items with the loaded titles, then writes the result back
     * with that section. With favorites enabled, titles are de-duplicated by cid, keeping the
     * first of each. The de-duplicated list is used only when more than one title survives: [A, A]
     * becomes [A], which has size 1, so both A entries stay.
     */
    public final void onTitlesLoaded(Resource<List<Newspaper>> result) {
        Resource<HubSection> currentResource = hubLiveData.d();
        HubSection section = currentResource == null ? null : currentResource.getData();

        List<Newspaper> list = result.getData();
        if (list != null) {
            List<HubItem.Newspaper> currentList = section == null ? null : section.newspapers;
            int currentSize = currentList == null ? 0 : currentList.size();
            // True when the section held more than one newspaper before this update. Either this
            // or non-single-title mode sets the first HubItem flag on every title.
            boolean hasManySelector = currentSize > 1;

            if (section != null) {
                if (AppContainer.getInstance().getAppConfiguration().favorites.enabled) {
                    HashSet set = new HashSet();
                    ArrayList filtered = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        if (set.add(((Newspaper) item).cid)) {
                            filtered.add(item);
                        }
                    }
                    if (filtered.size() > 1) {
                        list = filtered;
                    }
                }

                Iterable<Newspaper> iterable = list;
                ArrayList<HubItem.Newspaper> newspapers = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<Newspaper> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Newspaper item = iterator.next();

                    newspapers.add(new HubItem.Newspaper(
                            item,
                            !singleTitle || hasManySelector,
                            false,
                            false,
                            false
                    ));
                }

                section.items = newspapers;
            }
        }

        // Runs even when the result carries no list or no section exists, so states without data
        // still reach hubLiveData.
        Resource<HubSection> newResource = result.withData(section);
        hubLiveData.l(newResource);
    }

    /**
     * Unlike refresh, this clears the issue cache rather than the newspaper loader. It also resets
     * both RSS loader states to Empty before loading the feed, then retries failed collections.
     */
    public final void reset() {
        issuesLoader.clearCache();
        loadNewspapers();
        postIdleState();

        ServiceListLoader loader = rssFeedLoader;
        Objects.requireNonNull(loader);
        loader.resourcesState = new Resource.Empty<>();
        loader.servicesState = new Resource.Empty<>();

        loadRssFeed();
        reloadFailedCollections();
    }

    /** Collections whose load failed load again (reloadCollections loads only from Empty). */
    private void reloadFailedCollections() {
        if (pubHubLoader.collectionsUiState.getValue() instanceof Resource.Error) {
            pubHubLoader.collectionsUiState.setValue(new Resource.Empty<>());
            pubHubLoader.reloadCollections();
        }
    }

    /**
     * With a list, it decides whether this is a fresh state, optionally resets the per-service
     * state, and always starts building the hub items. Without a list, a Loading result
     * republishes the current state through mo.h_2.J1, an Error publishes an error state, and any
     * other state changes nothing.
     */
    public final void publishNewspapers(Resource<List<Newspaper>> result, NewspaperFilter filter) {
        List<Newspaper> newspapers = result.getData();
        if (newspapers != null) {
            boolean needReset = true;

            // Состояние обновляется, если прежних данных нет или список изданий в них пуст

            Resource<HubSection> prev = hubLiveData.d();
            // needReset stays true when there is no earlier state or mo.h_2.c1 rejects it.
            // Otherwise it is true only when the earlier section exists and its newspaper list is
            // empty; a null section or a null list gives false.
            if (prev != null && mo.h_2.c1(prev)) {
                HubSection prevSection = prev.getData();
                boolean prevEmpty = (prevSection != null
                        && prevSection.newspapers != null
                        && prevSection.newspapers.isEmpty());
                needReset = prevEmpty;
            }

            if (needReset) {
                // True only for two or more newspapers: one newspaper gives false, two give true.
                emptyLive.m(newspapers.size() > 1);

                Newspaper first = q.k0(newspapers);
                if (first != null) {
                    ServiceController cached = cidCache;
                    String cidCached = cached == null ? null : (String) cached.self;
                    // For example, if the controller was built for A and the first newspaper is
                    // still A, it is kept; if the first is B, a new controller for B is built over
                    // the shared issuesLoader.
                    if (!mo.i_2.a(cidCached, first.cid)) {
                        String cid = first.cid;
                        mo.i_2.e(cid, "it.cid");
                        LatestIssuesRepository repository = this.issuesLoader;
                        cidCache = new ServiceController(cid, repository);
                    }
                }

                // Only hub types other than PublicationsRSSFeed and None watch the collections.
                // Any earlier observer is removed first, so at most one ActionObserver stays
                // registered.
                if (getHubType() != AppConfiguration.HubType.PublicationsRSSFeed &&
                        getHubType() != AppConfiguration.HubType.None) {
                    if (collectionsObserver != null) {
                        pubHubLoader.collectionsUiState.removeObserver(collectionsObserver);
                    }
                    collectionsObserver = new ActionObserver(this, 3);
                    pubHubLoader.collectionsUiState.observeForever(collectionsObserver);
                }
            }

            // Runs for every non-null list, reset or not, so each load rebuilds the hub items; the
            // subscription joins subscriptions, which e() disposes.
            subscriptions.b(
                    new n_2<>(new HubItemsCallable(
                            this,
                            newspapers,
                            filter,
                            1
                    ))
                            .F(vn.a_2.b)
                            .u(an.a_2.a())
                            .C(new HubDataConsumer(this, 1))
            );
        }

        if (newspapers == null) {
            if (result instanceof Resource.Loading) {
                hubLiveData.l(mo.h_2.J1(hubLiveData.d()));
            } else if (result instanceof Resource.Error) {
                hubLiveData.l(new Resource.Error<>("", true, null, 12));
            }
        }
    }

    public final AppConfiguration getAppConfiguration() {
        return settings;
    }

    /** The hub state the home screen waits on; its first bind empties it before the first update. */
    public final h0_2<Resource<HubSection>> getPendingLoad() {
        return hubLiveData;
    }

    /** An app event (catalog, login, subscription, ...) reloads the newspapers and, unless hidden, the RSS feed. */
    public final void update() {
        refresh();
        if (!feedHidden) {
            loadRssFeed();
        }
        reloadFailedCollections();
    }

    /** The edit-publications panel closed a while ago: change events stop refreshing the hub. */
    public final void onPanelClosed() {
        panelState = PanelState.None;
    }

    /** Off the main thread: drops the issue state of services that are no longer listed. */
    public final void restoreState() {
        issuesLoader.pruneRemovedServices();
    }

    public final void onStateRestored() {
        postIdleState();
    }

    public final void postIdleState() {
        // Uses l, like the other hubLiveData writes, to set Idle on uiStateLive.
        uiStateLive.l(new ShareState.Idle());
    }

    /** "Show all" from the home menu: every title instead of the latest issues, loaded again. */
    public final void setShowAll(boolean showAll) {
        singleTitle = !showAll;
        loadNewspapers();
    }

    /** Requests to the hub screen, such as opening the edit-publications panel. */
    public final h0_2<HubEvent> events = new h0_2<>();
}
