/*
 * Builds the publications hub list and tracks which newspapers are selected. loadSections
 * assembles the list from a selection load, the subscribed catalog and the configured hub
 * sections, and each loader gets a listener that runs loadSections again, so the list is rebuilt
 * as data arrives. selectedNewspapers is shared with toggleSubscription and FavoriteErrorHandler,
 * which change it optimistically and revert it on failure. Those changes are followed by
 * updateEditMode, which derives the edit state from the screen mode, the section load state and
 * the selection. e() marks the model cleared, drops pending updates and resets the loaders.
 */
package publications.list;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Sort;
import com.evsanor.pressreader.android.publications.model.SubConfig;
import com.evsanor.pressreader.android.publications.model.Type;

import app.account.ErrorEvent;
import app.account.Resource;
import app.account.ResourcesManager;

import app.di4.AppContainer;

import app.issues.CatalogLoader;
import app.issues.CategoriesLoader;
import app.issues.NewspapersLoader;
import app.issues.PublicationsSearchController;

import kotlin.Unit;

import app.rx.ObservableBuilder;

import catalog.CatalogItem;
import catalog.CatalogMode;
import catalog.EditState;
import catalog.NavigationEvent;

import io.reactivex.rxjava3.core.Completable;

import kotlin.collections.EmptyList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.catalog.Category;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilters;

import observers.ConsumerObserver;

import kotlin.collections.CollectionsKt;
import app.util.DisplayUtils;
import mo.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.text.StringsKt;

import ui.handlers.CompletionAction;

public final class PublicationsViewModel
  extends y0_2 {
    public final NewspapersLoader searchRepository;
    public final ResourcesManager resources;
    public final CatalogLoader subscriptionRepository;
    public final h0_2<Newspaper> updatingNewspaperLiveData;
    public final h0_2<Resource<List<CatalogItem<?>>>> sectionsLiveData;
    public final h0_2<CatalogMode> screenLiveData;
    public final h0_2<ErrorEvent> dialogLiveData;
    /**
     * Replaced as a whole when the selection load reports data; toggleSubscription and
     * FavoriteErrorHandler add or remove one newspaper at a time.
     */
    public final HashSet<Newspaper> selectedNewspapers;
    public String query;
    public final f0_2 stateLiveData;
    /**
     * Holds the observers of favorite updates, so that e() can clear them all at once.
     */
    public final CompositeDisposable disposables;
    public final h0_2<EditState> editStateLiveData;
    public final h0_2<NavigationEvent> navigationLiveData;
    public final CategoriesLoader categoryRepository;
    public final PublicationsSearchController listState;

    /**
     * Checked by updateEditMode against MODE_EDIT_PUBLICATIONS and MODE_EDIT_INTERESTS; any other
     * value, including null, gives false for that flag.
     */
    public String mode;
    /**
     * Set by e() and read by FavoriteErrorHandler, so that failures arriving after teardown are
     * ignored.
     */
    public boolean cleared;

  
  /**
   * resourcesManager supplies every header, button and error string used below.
   */
  public PublicationsViewModel(ResourcesManager resourcesManager) {
      super();
      
      Intrinsics.f(resourcesManager, "resourcesManager");
    
      resources = resourcesManager;
      disposables = new CompositeDisposable();
      subscriptionRepository = new CatalogLoader();
      searchRepository = new NewspapersLoader();
      listState = new PublicationsSearchController(false, false, 17);
      categoryRepository = new CategoriesLoader();
      sectionsLiveData = new h0_2<>();
      // Derived from the search controller's results rather than set by this class.
      stateLiveData = (f0_2) x0_2.a(
                listState.results, android.support.v4.media.a_2.a);
      updatingNewspaperLiveData = new h0_2<>();
      dialogLiveData = new h0_2<>();
      screenLiveData = new h0_2<>();
      editStateLiveData = new h0_2<>();
      navigationLiveData = new h0_2<>();
      selectedNewspapers = new HashSet<>();
    }

    
    @Override
    public final void e() {
        // Set first, so that any FavoriteErrorHandler still invoked afterwards sees the model as
        // cleared.
        cleared = true;
        disposables.clear();
        listState.cancelAll();
        resetState();
    }

    /**
     * Returns the category and catalog loaders to empty Resource states with their requested flags
     * off, resets the search loader and cancels listState work.
     */
    public final void resetState() {
        searchRepository.reset();
        CategoriesLoader categories = categoryRepository;
        categories.disposables.d();
        categories.state = new Resource.Empty<>();
        categories.requested = false;
        CatalogLoader subscriptions = subscriptionRepository;
        subscriptions.loadDisposables.d();
        subscriptions.catalogState = new Resource.Empty<>();
        subscriptions.refreshRequested = false;
        listState.cancelAll();
    }

    public final void onBackPressed() {
        // In search mode, back returns to the publications list instead of navigating. The edit
        // state is recomputed because it is Hidden outside Publications mode.
        if (screenLiveData.d() == CatalogMode.PublicationsSearch) {
            listState.disposeSearch();
            listState.resetFilter();
            screenLiveData.l(CatalogMode.Publications);
            
            updateEditMode();
        } else {
            // The navigation event carries true only when the edit state is NoSelection; a
            // HasSelection, Hidden or unset state gives false.
            boolean fromEditMode = editStateLiveData.d() instanceof EditState.NoSelection;
            navigationLiveData.l(new NavigationEvent.Navigate("DESTINATION_SCREEN_BACK", fromEditMode));
        }
    }
    
    /**
     * Flips the newspaper's selection and sends the matching favorite update; restore is only
     * passed on to the error handler for its retry. Without a Service, nothing changes.
     */
    public final void toggleSubscription(final boolean restore, final Newspaper newspaper) {
        final Service service = android.support.v4.media.b_2.e();
        if (service == null) {
            return;
        }
        // The direction comes from the current selection: an unselected newspaper is added and
        // sent with true, and a selected one is removed and sent with false.
        final boolean wasSubscribed = selectedNewspapers.contains(newspaper);
        final boolean subscribed = !wasSubscribed;

        // Update the selection optimistically; the error handler reverts it
        if (subscribed) {
            selectedNewspapers.add(newspaper);
        } else {
            selectedNewspapers.remove(newspaper);
        }

        updateEditMode();
        
        // The update is subscribed on the io scheduler and observed on the Android main thread, so
        // the success and error callbacks run on the main thread.
        Completable chain = new ObservableBuilder(4).updateFavorite(service, newspaper, subscribed).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        CompletionAction onSuccess = new CompletionAction(this, newspaper, 2);

        Consumer<Throwable> errorHandler = new FavoriteErrorHandler(this, newspaper, wasSubscribed, restore);

        ConsumerObserver observer = new ConsumerObserver(errorHandler, onSuccess);
        chain.subscribe(observer);
        // Added to disposables so that e() clears a pending update together with any others.
        disposables.add(observer);
    }

    /**
     * Rebuilds the whole list from scratch on every call and sets it on sectionsLiveData. Each
     * loader is given a listener that calls loadSections again when it reports, so the list fills
     * in as loads complete.
     */
    public final void loadSections() {
        List newspapers;
        Set shownNewspapers = new HashSet();
        List catalogItems = new ArrayList(); 
        
        // Without a Service, the selection load is skipped and favoritesResource stays null, which
        // counts as not loading.
        Service service = android.support.v4.media.b_2.e();
        Resource<List<Newspaper>> favoritesResource;
        if (service != null) {
            NewspaperFilter filter = NewspaperFilters.forServices(CollectionsKt.listOf(new Service[]{service}));
            
            Function1 listener = new Function1() {
                @Override
                public Object invoke(Object o) {
                    Resource it = (Resource) o;
                    
                    Intrinsics.f(it, "it");
                    
                    List loaded = (List) it.getData();
                    
                    if (loaded != null) {                    
                        // The selection is replaced by the loaded list and the list is rebuilt; a
                        // Resource without data leaves the selection unchanged and triggers no
                        // rebuild.
                        selectedNewspapers.clear();
                        selectedNewspapers.addAll(loaded);

                        updateEditMode();
                        
                        loadSections();
                    }
                    
                    return Unit.INSTANCE;
                }
            };
            favoritesResource = searchRepository.load(filter, listener);
        }
        else {
            favoritesResource = null;
        }
        
        boolean isLoadingFavorites = favoritesResource instanceof Resource.Loading;
        Resource<List<Newspaper>> resource;
        // Subscribed newspapers come first, under their own Big header. They are also put into
        // shownNewspapers so that hub sections below skip them; a missing or empty list adds
        // nothing.
        if (android.support.v4.media.b_2.e() != null) {
            kotlin.jvm.functions.Function1 subscribedListener = new kotlin.jvm.functions.Function1() {
                @Override
                public Object invoke(Object o) {
                    Resource it = (Resource) o;
                    
                    Intrinsics.f(it, "it");
                    
                    loadSections();
                    
                    return Unit.INSTANCE;
                }
            };

            resource = subscriptionRepository.loadCatalog(subscribedListener);

            newspapers = resource.getData();
            
            if (newspapers == null) {
                newspapers = EmptyList.INSTANCE;
            }
            
            if (newspapers.isEmpty() ^ true) {
                shownNewspapers.addAll(newspapers);
                List<CatalogItem<?>> sect = catalogItems;
                List<Newspaper> papers = newspapers;
                
                String header = this.resources.getString(R.string.oem_subscribed_newspapers_header);
                
                sect.add(new CatalogItem.Header(header, "", CatalogItem.HeaderStyle.Big));
                
                for (Newspaper paper : papers) {
                    sect.add(new CatalogItem.NewspaperItem(paper));
                }
            }
        } else {
            resource = null;
        }
        
        boolean isLoadingSubscribed = DisplayUtils.isLoading(resource);
        
        Iterable<Section> items = PubHubConfiguration.Companion.getPubHubConfiguration().getItems();
        
        List<Section> sections = new ArrayList();
        
        List<Section> sects = sections;

        for (Object o : items) {
            Section sect = (Section) o;

            // Keeps only All, Categories, TopMagazines and TopNewspapers sections, in their
            // configured order; any other type is dropped.
            Set types = kotlin.collections.SetsKt.setOf(new Type[]{Type.All, Type.Categories, Type.TopMagazines, Type.TopNewspapers});
            Type sectionType = sect.getType();

            if (types.contains(sectionType)) {
                sections.add((Section) o);
            }
        }

        // Without any supported section in the configuration, fall back to a single default section
        boolean isEmpty = sections.isEmpty();
        if (isEmpty) {
            sects = CollectionsKt.listOf(new Section(null,
                    null,
                    Sort.Order,
                    false,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    false,
                    null,
                    4091,
                    null));
        }

        // Holds whether the last appended section is still loading. The loop stops at the first
        // such section, so later sections are left out until its listener triggers a rebuild.
        boolean hasData = false;
        
        List<CatalogItem<?>> filteredSections = new ArrayList();        
        Iterator iterator = sects.iterator();

        while (iterator.hasNext()) {
            Section section = (Section) iterator.next();
            NewspaperFilter.Sort sortType = PubHubConfigurationKt.toNewspaperFilterSortType(section.getSort());
            Type type = section.getType();

            switch (type) {
                case All:
                    NewspaperFilter filter3 = NewspaperFilters.create();
                    CidFilter cidFilter = section.getCidFilter();

                    // A Cid filter is split on commas, for example "a,b" gives [a, b]; any other
                    // filter gives an empty cid list.
                    List list = cidFilter instanceof CidFilter.Cid ? StringsKt.split(((CidFilter.Cid) cidFilter).getCid(), new String[]{","}, false, 0) : EmptyList.INSTANCE;                                              

                    filter3.cids = list;
                    filter3.setSort(sortType);
                    
                    String title = section.getTitle();
                    
                    // A missing title becomes an empty header title.
                    if (title == null) {
                        title = "";
                    }
                                                            
                    filter3.title = title;
                    filter3.hubSection = true;
                    filter3.hubPreview = true;
                    
                    boolean result4 = appendFilteredSection(this, filteredSections, shownNewspapers, filter3);
                    hasData = result4;
                    break;
                case Categories:
                    // categories
                    Function1 categoriesListener = new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            Resource it = (Resource) o;
                            
                            Intrinsics.f(it, "it");
                                                        
                            loadSections();
                            
                            return Unit.INSTANCE;
                        }
                    };

                    // Requests categories with a rebuilding listener; the data and loading state
                    // are then read from categoryRepository.state rather than from a returned
                    // value.
                    categoryRepository.load(categoriesListener);

                    List<Category> genres = categoryRepository.state.getData();
                    boolean isLoading = categoryRepository.state instanceof Resource.Loading;
                    
                    // With no categories, this section adds nothing, and it stops the outer loop
                    // only while categories are still loading.
                    if (!(genres != null && !genres.isEmpty())) {
                        hasData = isLoading;
                        break;
                    }
                    
                    NewspaperFilter.Sort categorySortType = PubHubConfigurationKt.toNewspaperFilterSortType(section.getSort());
                    
                    SubConfig subConfig = section.getSubConfig();
                    
                    // Categories are ordered by the section's sort, while each category's
                    // newspapers use the subConfig sort, which falls back to the section sort when
                    // subConfig or its sort is missing.
                    Sort subSort = subConfig != null ? subConfig.getSort() : null;
                    
                    NewspaperFilter.Sort subSortType = subSort != null
                            ? PubHubConfigurationKt.toNewspaperFilterSortType(subSort)
                            : null;
                    
                    if (subSortType == null) {
                        subSortType = categorySortType;
                    }
                    
                    List<Category> data2 = NewspaperFilters.sortCategories(
                            genres,
                            categorySortType
                    );

                    Iterator iterator3 = data2.iterator();
                    if (!iterator3.hasNext()) {
                        hasData = isLoading;
                        break;
                    }
                    
                    // Add category sections until one of them is still loading
                    while (true) {
                        Category genre = (Category) iterator3.next();
                        
                        NewspaperFilter filter2 = NewspaperFilters.forCategory(genre,
                                subSortType);
                        
                        filter2.hubSection = true;
                        filter2.hubPreview = true;
                        
                        boolean result3 = appendFilteredSection(this, filteredSections, shownNewspapers, filter2);
                        hasData = result3;
                        
                        // Leaving with result3 true also ends the outer loop; if the last category
                        // has finished loading, hasData is false and the next configured section
                        // is processed.
                        if (result3 || !iterator3.hasNext()) {
                            break;
                        }
                    }
                    
                    break;
                case TopMagazines:
                    NewspaperFilter filter = NewspaperFilters.topMagazines(sortType);
                                        
                    filter.hubSection = true;
                    filter.hubPreview = true;
                    
                    boolean result1 = appendFilteredSection(this, filteredSections, shownNewspapers, filter);
                    hasData = result1;
                    break;
                case TopNewspapers:
                    NewspaperFilter newspaperFilter = NewspaperFilters.topNewspapers(sortType);
                                        
                    newspaperFilter.hubSection = true;
                    newspaperFilter.hubPreview = true;
                    
                    boolean result2 = appendFilteredSection(this, filteredSections, shownNewspapers, newspaperFilter);
                    hasData = result2;
                    break;
            }
            
            if (hasData) {
                break;
            }
        }
        
        catalogItems.addAll(filteredSections);
        Resource<List<CatalogItem<?>>> result;
        
        // The list succeeds once it holds any item and the selection load is not in progress. The
        // Top onboarding header is then inserted first, above the subscribed header.
        if (!isLoadingFavorites && catalogItems.size() > 0) {
            String onboardingHeader = resources.getString(R.string.oem_onboarding_header);
            
            catalogItems.add(0, new CatalogItem.Header(onboardingHeader,
                            "",
                            CatalogItem.HeaderStyle.Top));
            
            
            result = new Resource.Success<>(catalogItems, false);
        } else if (!isLoadingFavorites && !isLoadingSubscribed && !hasData) {
            // An error is reported only when no load is in progress and no item was produced;
            // while any load is still running, the result is Loading instead.
            String errorServer = this.resources.getString(R.string.error_contacting_server);
            
            result = new Resource.Error<>(errorServer, true, null, 12);
        } else {
            result = new Resource.Loading<>(null, 3);
        }
        
        sectionsLiveData.l(result);

        // The edit state depends on whether sectionsLiveData holds loaded data, so it is
        // recomputed after each new result.
        updateEditMode();
    }

    /**
     * Gives Hidden unless the screen is in Publications mode and the sections are loaded.
     * Otherwise it gives HasSelection or NoSelection depending on whether selectedNewspapers is
     * empty, each carrying the interests flag.
     */
    public final void updateEditMode() {
        boolean selected;
        EditState editState;
        CatalogMode mode = screenLiveData.d();
        boolean sectionsLoaded = DisplayUtils.isLoaded(sectionsLiveData.d());
        boolean isInterestsMode = Intrinsics.a(this.mode, "MODE_EDIT_PUBLICATIONS") || Intrinsics.a
                (this.mode, "MODE_EDIT_INTERESTS");

        if (mode == CatalogMode.Publications && sectionsLoaded) {
            // At this point mode is always Publications, so selected reduces to whether the
            // selection is non-empty.
            switch (mode) {
                case Publications:
                    boolean hasSelectedItems = !selectedNewspapers.isEmpty();
                    selected = hasSelectedItems;
                    break;
                default:
                    selected = false;
                    break;
            }

            if (selected) {
                editState = new EditState.HasSelection(isInterestsMode);
            } else {
                editState = new EditState.NoSelection(isInterestsMode);
            }
        } else {
            editState = EditState.Hidden.INSTANCE;
        }

        // The state is set only when it differs from the current one, so calls with unchanged
        // inputs leave it alone.
        if (!Intrinsics.a(editState, editStateLiveData.d())) {
            editStateLiveData.l(editState);
        }
    }
    
    /**
     * Loads one hub section for the active service and appends a header plus the newspapers not
     * yet in the shared set, also adding them to that set. It returns whether the load is still in
     * progress, which loadSections uses to stop early. Without an active service, nothing is
     * appended.
     */
    public static boolean appendFilteredSection(final PublicationsViewModel viewModel, final List<CatalogItem<?>> resultsTarget, final Set<Newspaper> newspapers, NewspaperFilter filter) {
        Resource<List<Newspaper>> result = null;
        Service service = AppContainer.getInstance().getServiceManager().getActiveService();

        if (service != null) {
            filter.setService(service);

            Function1 listener = new Function1() {
                @Override
                public Object invoke(Object o) {                    
                    Intrinsics.f((Resource) o, "it");
                    
                    viewModel.loadSections();

                    return Unit.INSTANCE;
                }
            };

            result = viewModel.searchRepository.load(filter, listener);
            Iterable iterable = result != null ? result.getData() : null;

            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }

            // Only newspapers that no earlier section has shown
            List<Newspaper> filtered = new ArrayList<>();

            for (Object o : iterable) {
                Newspaper newspaper2 = (Newspaper) o;
                boolean isNew = newspapers.contains(newspaper2) ^ true;

                if (isNew) {
                    filtered.add(newspaper2);
                }
            }

            // For example, with A already shown and the load returning [A, B], only B gets a
            // header and an item here; if every newspaper was already shown, no header is added.
            if (!filtered.isEmpty()) {
                newspapers.addAll(filtered);

                NewspaperFilter.Mode type = filter.mode;
                String categoryName = "";

                switch (type) {
                    // Only Featured filters get the recommended subtitle; every other mode uses an
                    // empty string.
                    case Featured:
                        categoryName = viewModel.resources.getString(R.string.oem_recommended_newspaper_header);

                        break;
                    default:
                        categoryName = "";
                        break;
                }

                // The first section in resultsTarget gets a Big header and later ones get Normal.
                // Subscribed newspapers sit in a separate list, so they don't count here.
                CatalogItem.HeaderStyle style = resultsTarget.isEmpty() ? CatalogItem.HeaderStyle.Big : CatalogItem.HeaderStyle.Normal;

                resultsTarget.add(new CatalogItem.Header(filter.title, categoryName, style));

                for (Newspaper result2 : filtered) {
                    resultsTarget.add(new CatalogItem.NewspaperItem(result2));
                }
            }
        }

        // This reflects the load state even when every newspaper was filtered out, so a section
        // that is still loading halts the loop without adding items.
        return DisplayUtils.isLoading(result);
    }

    /**
     * Runs loadSections without resetState, so the loaders keep their current state.
     */
    public final void reload() {
        loadSections();
    }
}
