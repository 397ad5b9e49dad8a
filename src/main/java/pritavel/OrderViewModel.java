package pritavel;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import app.account.ConnectionCallback;
import app.account.NewspaperSelection;
import app.account.Resource;
import app.account.ServiceHolder;
import app.account.ServiceReachabilityManager;
import app.analytics.AnalyticsTracker;
import app.base.StateViewModel;
import app.bus.EventBus;
import app.catalog.CatalogCache;
import app.config.AppConfiguration;
import app.config.Settings;
import app.mirovik.HotspotManager;
import app.di4.AppContainer;
import appstate.ApplicationState;
import cache.EditionCache;
import checkout.OrderModel;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import downloads.DownloadService;
import eh.ReaderContext;
import events.ChangeEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import orders.OrderEvent;
import store.StoreManager;
import user.UserCache;
import user.UserManager;

/**
 * The order screen's model: a newspaper selection (cid, issue date, enabled and active flags kept
 * by ApplicationState), the newspaper's issue dates from the active service's catalog, and the
 * ReaderState and ReaderActions the screen collects.
 */
public final class OrderViewModel extends StateViewModel<ReaderState, ReaderAction> {
    public final ServiceHolder serviceHolder;
    public final ServiceHolder serviceManager;
    public final ServiceReachabilityManager catalogRepository;
    public final Settings settings;
    public final OrderModel orderModel = new OrderModel();
    public final ReaderContext readerContext = new ReaderContext();
    public final Data data = new Data();
    public final EditionCache newspaperRepository;
    public final zm.u_2<Service> currentService;
    /** The app's trackers: the order screen of a title counts as its screen view. */
    public final AnalyticsTracker analyticsTracker;
    public String thumbnailUrl;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The titles' issue dates, as the reader's calendar has them. */
    public final app.issues.LatestIssuesRepository latestIssues = new app.issues.LatestIssuesRepository();
    /** Why the issues didn't load, for the screen's message. */
    public String error;
    /** True while issues load; null before the first load. */
    public Boolean inProgress;
    public boolean enabled;
    /** Set when the subscribe switch is flipped after a reload started (main thread only). */
    private boolean switchTouched;
    public OrderState orderState;
    /** The hotspot zone the device is in (level 0 outside one). */
    public app.mirovik.model.Subscription hotzone;
    public observers.HotzoneObserver mirovikObserver;
    public final app.mirovik.MirovikController mirovikController = AppContainer.getInstance().getMirovikController();
    public final LibraryObserver libraryObserver = new LibraryObserver();
    public final AvailabilityChecker availabilityChecker = new AvailabilityChecker();

    public static final class Data {
        public final NewspaperSelection.Selection selection = new NewspaperSelection.Selection();
        public List<IssueDateInfo> issueDates = new ArrayList<>();
        public Newspaper currentItem;
    }

    public OrderViewModel(ServiceReachabilityManager reachabilityManager, ServiceHolder serviceHolder,
            UserManager userManager, DownloadService downloadService, UserCache userCache, StoreManager storeManager,
            HotspotManager hotspotManager, AnalyticsTracker analyticsTracker, AppConfiguration appConfiguration,
            Settings settings) {
        this.serviceHolder = serviceManager = serviceHolder;
        catalogRepository = reachabilityManager;
        this.settings = settings;
        this.analyticsTracker = analyticsTracker;
        newspaperRepository = new EditionCache(serviceHolder);
        currentService = zm.u_2.r(serviceHolder::getCurrentService);
        mutableState.setValue(ReaderState.EMPTY);
        disposables.add(EventBus.INSTANCE.listen(NewspaperSelection.UpdatedEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new IssueListConsumer(this, 0)));
        disposables.add(EventBus.INSTANCE.listen(ChangeEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PageStateConsumer(this, 1)));
    }

    /** The order's title and issue (from the screen's arguments) become the shown selection; the order's service is used when the selection has none. */
    public void updateSelection() {
        ConnectionCallback.State picked = orderModel.selection;
        if (picked.service == null) picked.service = orderModel.service;
        data.selection.id = picked.issueId;
        data.selection.issueDate = picked.issueDate;
        refreshState();
    }

    public void setState(OrderState orderState) {
        this.orderState = orderState;
        refreshState();
    }

    /** When a service becomes ready, the order's services are taken again and its selection shown. */
    public void observeServices() {
        disposables.add(EventBus.INSTANCE.listen(app.events.AppReadyEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    orderModel.options.clear();
                    orderModel.options.addAll(catalogRepository.getServices(false));
                    updateSelection();
                }));
    }

    public boolean isLoaded() {
        return inProgress != null;
    }

    public void load() {
        reload();
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Loads the selected newspaper's issues from the active service's catalog. */
    public void reload() {
        String cid = data.selection.id;
        if (cid == null) return;
        ApplicationState.load(settings, data.selection);
        switchTouched = false;
        inProgress = Boolean.TRUE;
        refreshState();
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All);
        filter.cid = cid;
        IssueListConsumer issues = new IssueListConsumer(this, 1);
        Service service = serviceHolder.getActiveService();
        // A title of the catalog offers its issue dates (get-issue-dates), as the reader's calendar takes them.
        disposables.add(Single.fromCallable(() -> {
                    loadSubscribed(service, cid);
                    return (Resource<List<Newspaper>>) new Resource.Success<>(issuesOf(filter), false);
                })
                .onErrorReturn(e -> new Resource.Error<>(error = e.getMessage(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(titles -> {
                    if (titles instanceof Resource.Error) issues.accept(titles);
                    else latestIssues.loadIssues(new zn.h_2<>(service, cid), state -> {
                        issues.accept(state);
                        return zn.m_2.a;
                    }, true);
                }, new PageStateConsumer(this, 0)));
    }

    /** The subscribe switch shows whether the server lists the title (subscriptions/), as the Subscriptions screen does; without the list the kept flag stays. */
    private void loadSubscribed(Service service, String cid) {
        try {
            boolean subscribed = app.viewmodel.IxnoTorViewModel.parse(new com.evsanor.pressreader.android.core.net.ApiRequest(service, "subscriptions/").call("GET"), service.getName())
                    .stream().anyMatch(subscription -> cid.equals(subscription.id));
            handler.post(() -> {
                if (!switchTouched) data.selection.enabled = subscribed;
            });
        } catch (Exception e) {
            dt.a_2.a.d(e);
        }
    }

    /** The title in the active service's catalog, loaded first if need be; a title the catalog lacks is asked of the server, whose refusal is the error, and is missing when the server knows it. */
    private List<Newspaper> issuesOf(NewspaperFilter filter) throws Exception {
        com.evsanor.pressreader.android.core.catalog.Catalog catalog = CatalogCache.of(serviceHolder.getActiveService(), false);
        catalog.load();
        List<Newspaper> issues = catalog.query(filter, null);
        if (issues.isEmpty()) {
            app.feed.IssueInfoRequest request = new app.feed.IssueInfoRequest("get-issue-dates", false);
            request.body = "<CID>" + filter.cid + "</CID>";
            request.execute(serviceHolder.getActiveService(), null);
            throw new java.util.NoSuchElementException(filter.cid);
        }
        return issues;
    }

    /** A newspaper picked shows (with the order's service, else the current one); a load marks loading. */
    public void dispatch(OrderEvent event) {
        if (event instanceof OrderEvent.NewspaperSelected) {
            Newspaper newspaper = ((OrderEvent.NewspaperSelected) event).newspaper;
            data.currentItem = readerContext.newspaper = newspaper;
            if (newspaper != null) {
                data.selection.id = newspaper.cid;
                analyticsTracker.openArticle(null, newspaper);
            }
            Service service = orderModel.service;
            readerContext.session.service = service != null ? service : serviceHolder.getCurrentService();
        } else if (event instanceof OrderEvent.LoadStarted) {
            inProgress = Boolean.TRUE;
        }
        refreshState();
    }

    /** The screen's events: a picked date selects that issue; a payment or an opened issue loads the issues again. */
    public void onEvent(OrderEvent event) {
        if (event instanceof OrderEvent.DateSelected) selectIssueDate(((OrderEvent.DateSelected) event).date);
        else if (event instanceof OrderEvent.Refresh) refreshIssues(((OrderEvent.Refresh) event).reload);
        else if (event == OrderEvent.PaymentCompleted || event == OrderEvent.IssueOpened) reload();
        else dispatch(event);
    }

    public void setSelectedIssue(IssueDateInfo issueDate) {
        selectIssueDate(issueDate);
    }

    /** The prices come with the selected title's issues, so these are loaded again. */
    public void refreshPrices() {
        reload();
    }

    /** Whether audio (the radio's reading) is playing now. */
    public boolean getPlayerState() {
        AudioManager audio = (AudioManager) AppContainer.getInstance().appContext.getSystemService(Context.AUDIO_SERVICE);
        return audio != null && audio.isMusicActive();
    }

    public void selectIssueDate(IssueDateInfo issueDate) {
        data.selection.issueDate = orderModel.selection.issueDate = issueDate;
        refreshState();
    }

    /** Publishes the issue dates, or loads them again when reload is set. */
    public void refreshIssues(boolean reload) {
        if (reload) reload();
        else refreshState();
    }

    public void finishLoading() {
        inProgress = Boolean.FALSE;
        refreshState();
    }

    /** The subscribe switch: the subscription goes to the server (subscriptions/{cid}/), as the auto-delivery screen sends it, then the flag is kept. */
    public void setSelectionEnabled(boolean value) {
        switchTouched = true;
        data.selection.enabled = value;
        ToggleListener listener = new ToggleListener(this, value);
        com.evsanor.pressreader.android.core.net.ApiRequest request = new com.evsanor.pressreader.android.core.net.ApiRequest(serviceHolder.getActiveService(), "subscriptions/" + data.selection.id + "/");
        request.param("action", value ? "subscribe" : "unsubscribe");
        disposables.add(request.put().F(vn.a_2.c).u(an.a_2.a())
                .D(reply -> ApplicationState.save(settings, data.selection, listener), error -> listener.onError(String.valueOf(error.getMessage()))));
    }

    public void setSelectionActive(boolean value) {
        data.selection.active = value;
        ApplicationState.save(settings, data.selection, new ErrorListener(this, value));
    }

    public void updateState() {
        refreshState();
    }

    /** Publishes the selection, issue dates and loading flag in a copy of the current state. */
    public void refreshState() {
        NewspaperSelection.Selection s = data.selection;
        mutableState.setValue(ReaderState.copy(state.getValue(), s.id, s.issueDate,
                Boolean.TRUE.equals(inProgress) || inProgress == null && orderState == OrderState.Loading,
                enabled, null, null, data.issueDates, null, null, null, false, s.enabled, false, s.active, s.enabled,
                null, null, false, false, false, null, null, null, null, false, false, false, null, false, false,
                0x3FFF97B0));
    }

    @Override
    public void e() {
        libraryObserver.unregister();
        disposables.dispose();
        latestIssues.clearCache();
        super.e();
    }

    /** Asks the server whether the ordered issue can be read. */
    public final issues.IssueRepository issueRepo = new issues.IssueRepository(new api.IssuesApi(AppContainer.getInstance()));
}
