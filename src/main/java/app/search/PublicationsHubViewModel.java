/*
 * Keeps the publications hub's sections, banners and filter for the screen. The constructor wires
 * everything up in order: the cache and issue callbacks, the event bus subscriptions, and the
 * filter observer, which saves each filter and loads titles for it. Then come the first filter
 * value and the Braze card loader. updateState asks titles, issues and, when enabled, featured
 * books to reload, while refresh turns whatever is loaded into sectionsState. loadMoreBooks adds
 * book pages, and e() undoes every registration.
 */
package app.search;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import app.account.Resource;
import app.account.ResourcesManager;
import app.billing.ActionDispatcher;
import app.books.BooksRepository;
import app.bus.EventBus;
import app.cache.PublicationsCache;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.events.AppReadyEvent;
import app.events.SubscriptionChangedEvent;
import app.issues.IssuesRepository;
import app.messages.DownloadsChangedEvent;
import app.messages.HubRefreshEvent;
import app.messages.IssuesUpdatedEvent;
import app.messages.PublicationsUpdatedEvent;
import app.messages.SettingsChangedEvent;
import app.settings.HubSettings;
import com.appboy.Appboy;
import com.appboy.models.cards.CaptionedImageCard;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import loaders.CardStore;

/**
 * Publications hub: a header and a row per title of the hub filter, then the first page of books.
 * Events reload the parts they touch (updateState); finished loads rebuild the sections (refresh).
 */
public final class PublicationsHubViewModel extends androidx.lifecycle.y0_2 {
    /**
     * The number of books per page, used only to work out which page number loadMoreBooks asks for
     * next.
     */
    private static final int PAGE_SIZE = 20;
    public final AppConfiguration appConfiguration;
    public final BooksRepository booksRepository;
    public final ResourcesManager resourcesManager;
    public final PublicationsCache hubItems;
    public final IssuesRepository updates;
    public final HubSettings settings;
    /**
     * The current hub filter; every value set is saved into settings and loads the titles for it.
     */
    public final androidx.lifecycle.h0_2<NewspaperFilter> filter = new androidx.lifecycle.h0_2<>();
    public final androidx.lifecycle.h0_2<Resource<List<HubItemView>>> sectionsState = new androidx.lifecycle.h0_2<>();
    public final androidx.lifecycle.h0_2<List<HubItem.BrazeBanner>> banners = new androidx.lifecycle.h0_2<>();
    public final Downloads downloads = new Downloads();
    /**
     * Built together with the view model, from the Appboy instance on AppContainer's context, so
     * the container must already have its context.
     */
    public final CardStore cardStore = new CardStore(Appboy.getInstance(AppContainer.getInstance().context));
    public final CardStore.Updates brazeCards = cardStore.updates;
    /**
     * Starts empty, so calling updateBrazeCards before any cards are collected posts an empty
     * banner list.
     */
    public List<?> brazeCardsList = Collections.emptyList();
    private final CompositeDisposable events = new CompositeDisposable();
    private final Observer<NewspaperFilter> filterObserver;

    /** Book page loads the hub started; cancel drops them. */
    public static final class Downloads {
        final CompositeDisposable requests = new CompositeDisposable();

        public void cancel() {
            // clear, unlike dispose, leaves the container usable, so pages requested after a
            // cancel still load and can still be dropped.
            requests.clear();
        }
    }

    public PublicationsHubViewModel(AppConfiguration appConfiguration, BooksRepository booksRepository, ResourcesManager resourcesManager,
                                    PublicationsCache publicationsCache, IssuesRepository issuesRepository, HubSettings hubSettings) {
        this.appConfiguration = appConfiguration;
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        this.hubItems = publicationsCache;
        this.updates = issuesRepository;
        this.settings = hubSettings;
        // Sections start as Empty, so observers see a value before any load has finished.
        sectionsState.setValue(new Resource.Empty<>());
        // The callbacks are set before the first filter value below, because that value starts the
        // first titles load.
        hubItems.onLoaded = new ReloadHubAction(this);
        ReloadUpdatesAction reloadUpdates = new ReloadUpdatesAction(this);
        updates.onLoaded = state -> reloadUpdates.invoke(state);
        EventBus bus = EventBus.INSTANCE;
        events.addAll(
                bus.listen(HubRefreshEvent.class).j(an.a_2.a()).k(new ActionConsumer(this, 0)),
                bus.listen(DownloadsChangedEvent.class).j(an.a_2.a()).k(new ActionConsumer(this, 1)),
                bus.listen(SubscriptionChangedEvent.class).j(an.a_2.a()).k(new EventConsumer(this, 1)),
                bus.listen(SettingsChangedEvent.class).j(an.a_2.a()).k(new UpdateConsumer(this, 0)),
                bus.listen(AppReadyEvent.class).j(an.a_2.a()).k(new UpdateConsumer(this, 1)),
                bus.listen(PublicationsUpdatedEvent.class).j(an.a_2.a()).k(new ViewCallback(this, 0)),
                bus.listen(IssuesUpdatedEvent.class).j(an.a_2.a()).k(new ViewCallback(this, 1)));
        // The observer is registered before the first setValue, so that first value reaches it and
        // the titles load at once.
        filterObserver = value -> {
            settings.filter = value;
            hubItems.load(value);
        };
        filter.observeForever(filterObserver);
        // A saved filter is reused; without one, NewspaperFilters.create() gives the starting
        // filter.
        filter.setValue(settings.filter != null ? settings.filter : NewspaperFilters.create());
        // Card loading runs in the view model's scope, so it is cancelled when that scope is.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BrazeCardsLoader(this).load(continuation));
    }

    /** Loads the titles, the latest issues and the books again. */
    public void updateState() {
        hubItems.refresh();
        updates.refresh();
        // Featured books reload only while books are enabled; refresh checks the same flag before
        // it shows a books row.
        if (booksRepository.isBooksEnabled()) {
            ResultRefreshHandler onBooks = new ResultRefreshHandler(this);
            booksRepository.refreshFeatured(result -> {
                onBooks.invoke(result);
                return kotlin.Unit.INSTANCE;
            });
        }
        // Rebuilds at once from what is loaded now, so a state such as Loading shows right away.
        refresh();
    }

    /** Rebuilds the sections from what is loaded now. */
    public void refresh() {
        List<HubItemView> sections = new ArrayList<>();
        List<Newspaper> titles = hubItems.state.getData();
        // A header holding all titles comes first, then one row per title: 3 titles give 4
        // sections.
        if (titles != null && !titles.isEmpty()) {
            List<HubItem.Newspaper> items = new ArrayList<>();
            for (Newspaper title : titles) items.add(new HubItem.Newspaper(title));
            sections.add(new HubItemView.PublicationsHeader(items));
            for (HubItem.Newspaper item : items) sections.add(new HubItemView.Publication(item));
        }
        // Books show only when they are enabled and the loaded page has books; a next page token
        // adds a trailing Loader cell.
        BookPagedResult page = booksRepository.isBooksEnabled() ? booksRepository.getPagedResultState().getData() : null;
        if (page != null && !page.getBooks().isEmpty()) {
            List<HubItem> books = new ArrayList<>();
            for (Book book : page.getBooks()) books.add(new HubItem.SingleBook(book));
            if (page.nextPage != null) books.add(HubItem.Loader.INSTANCE);
            sections.add(new HubItemView.Books(books, NewspaperFilters.create(), page.nextPage, false));
        }
        // The overall status follows the titles state alone: Loading and Error pass on the
        // sections built so far, Error with its message as well, and any other state reports
        // Success.
        Resource<List<Newspaper>> state = hubItems.state;
        if (state instanceof Resource.Loading) {
            sectionsState.setValue(new Resource.Loading<>(sections, false));
        } else if (state instanceof Resource.Error) {
            sectionsState.setValue(new Resource.Error<>(((Resource.Error<?>) state).message, true, sections, false));
        } else {
            sectionsState.setValue(new Resource.Success<>(sections, false));
        }
    }

    /** Appends the next page of a books row; ActionDispatcher kind 10 replaces the sections when it arrives. */
    public void loadMoreBooks(HubItemView.Books row) {
        Resource<List<HubItemView>> current = sectionsState.getValue();
        // Nothing loads when the row has no next page token or no sections are shown.
        if (row.nextPageToken == null || current == null || current.getData() == null) return;
        List<HubItemView> sections = current.getData();
        int loaded = 0;
        // Only book cells are counted, not the Loader, to get the page number: 20 books ask for
        // page 2, 25 books also for page 2, and 40 for page 3.
        for (HubItem item : row.getItems()) if (item instanceof HubItem.SingleBook) loaded++;
        // The request is kept in downloads so cancel and e() can drop it; a failure keeps the
        // current sections and shows the error message, or "null" when there is none.
        downloads.requests.add(booksRepository.loadPagedBooks(row.filter, row.nextPageToken, loaded / PAGE_SIZE + 1)
                .observeOn(an.a_2.a()).subscribe(new ActionDispatcher(sections, this, 10),
                        e -> sectionsState.setValue(new Resource.Error<>(String.valueOf(e.getMessage()), true, sections, false))));
    }

    /** Braze banners from the captioned-image cards last collected. */
    public void updateBrazeCards() {
        List<HubItem.BrazeBanner> list = new ArrayList<>();
        for (Object card : brazeCardsList) {
            // Only captioned image cards become banners; other card types are skipped.
            if (card instanceof CaptionedImageCard) {
                CaptionedImageCard c = (CaptionedImageCard) card;
                list.add(new HubItem.BrazeBanner(c.mId, c.mTitle, c.mDescription, c.mUrl, c.mImageUrl));
            }
        }
        banners.setValue(list);
    }

    @Override
    public void e() {
        // An observeForever observer is removed only by removeObserver, so this stops the filter
        // from holding the view model after teardown.
        filter.removeObserver(filterObserver);
        events.dispose();
        downloads.cancel();
        cardStore.close();
        hubItems.clear();
        super.e();
    }
}
