/*
 * Holds state for a collections screen: collectionsUiState carries a collection group and
 * collectionsState a newspaper lookup, and both start Empty. initialize stores its arguments once,
 * then either publishes a supplied list directly or calls reloadCollections. reloadCollections
 * moves the UI state to Loading and subscribes to loadCollections. loadCollections chooses between
 * a collection-group request and an edition-wide request backed by a one-hour temporary cache.
 * Both subscriptions are added to disposables, which onCleared disposes.
 */
package collections;

import app.account.Resource;
import app.account.ResourcesManager;

import android.support.v4.media.Outlines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.cache.CacheManager;

import callbacks.ErrorConsumer;

import com.appboy.CachedCollectionsReader;
import com.appboy.ui.inappmessage.CollectionsResultMapper;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.config.AppConfiguration;

import consumers.ActionConsumer;
import consumers.ActionHandler;
import consumers.EventConsumer;

import app.di4.AppContainer;

import bn.CompositeDisposable;

import cache.EditionCache;

import feeds.CachedCollectionsSource;
import feeds.FeedLoader;

import grouping.CollectionGroup;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import mappers.Identity;

import newspapers.CatalogFilters;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

import observers.ConsumerObserver;

import operators.CacheObservable;
import operators.JustObservable;
import operators.MappedObservable;

import reactive.ValueSource;

import runtime.CatalogSource;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.util.AppUtils;

public final class CollectionsViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by the first initialize call that gets a non-null text. It is used as the filter's
     * collection id and as the key passed to loadCollections. Once it is non-null, later
     * initialize calls return at once.
     */
    public String cacheKeyPrefix;
    public final ResourcesManager resourcesManager;
    /**
     * Looks up the edition cache on the first getValue call, which only the newspaper branch of
     * initialize makes.
     */
    public final Lazy catalogLazy = (Lazy) LazyKt.lazy(CatalogInitializer.INSTANCE);
    public final MutableLiveData<Resource<Newspaper>> collectionsState = new MutableLiveData<>();
    public final MutableLiveData<Resource<CollectionGroup>> collectionsUiState;
    public List<? extends Collection> collections;
    public String collectionName;
    public CollectionsViewModel(ResourcesManager resourcesManager) {
        super();
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        this.resourcesManager = resourcesManager;
        this.collectionsUiState = new MutableLiveData<>();
        // reloadCollections only starts a load while the UI state is still Empty, so this initial
        // value lets the first reload proceed.
        this.collectionsUiState.setValue(new Resource.Empty<>());
        this.collectionsState.setValue(new Resource.Empty<>());
    }

    /**
     * A null or empty key takes the edition-wide path; any other key requests that collection
     * group directly. For edition key "abc" the cache key becomes
     * "collections_temporary_cache_abc".
     */
    public final ValueSource<CollectionGroup> loadCollections(Service service, String str) {
        ValueSource observable;
        boolean      flag = str == null || str.length() == 0;
        if (!flag) {
            observable = CatalogSource.loadCollectionGroup(service, str);
        }
        else {
            CacheManager cacheManager = AppContainer.getInstance().cacheManager;
            String s      = getAppSettings().editionKey;
            // Throws NullPointerException before any request is built if the container has no
            // cache manager.
            Objects.requireNonNull(cacheManager);
            String cacheKey = "collections_temporary_cache_" + s;
            ValueSource sourceObservable;

            // reuse the cached collections if they are younger than an hour
            if (CacheManager.isFresh(cacheKey, TimeUnit.HOURS.toMillis(1L))) {
                sourceObservable = new JustObservable<>(new CachedCollectionsReader(cacheKey, 9));
            }
            else {
                ValueSource feedObservable = FeedLoader.loadCollections(service, s);
                // A stale or missing entry pairs the feed request with a CachedCollectionsSource
                // bound to the same cache key that the freshness check used.
                CachedCollectionsSource cachedCollectionsSource = new CachedCollectionsSource(cacheManager, true, cacheKey);
                sourceObservable = new CacheObservable<>(feedObservable, cachedCollectionsSource);
            }
            // Both cache paths pass through the same mapper built with this view model, followed
            // by the identity mapping.
            MappedObservable mapStage =
                    new MappedObservable<>(sourceObservable, new CollectionsResultMapper(this, 6));
            observable = new MappedObservable<>(mapStage, Identity.INSTANCE);
        }
        // Loading is subscribed on the IO scheduler, and results arrive on the main thread, which
        // is the thread LiveData.setValue requires.
        ValueSource<CollectionGroup> observable1 = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return observable1;
    }

    public final boolean isFeatureEnabled() {
        return AppContainer.getInstance().getAppConfiguration().config.enabled;
    }

    public final void initialize(String text, List<? extends Collection> list, String text2) {
        // Runs only while cacheKeyPrefix is null. A non-null text turns every later call into a
        // no-op, while a null text leaves the next call free to run again.
        if (cacheKeyPrefix == null) {
            cacheKeyPrefix = text;
            collections    = list;
            collectionName = text2;
            // The newspaper lookup runs only when the configuration flag is off and text has
            // non-blank content.
            if (!isFeatureEnabled() && AppUtils.hasNonBlankContent(text)) {
                NewspaperFilter filter = CatalogFilters.createFilter();
                filter.collectionId = cacheKeyPrefix;
                collectionsState.setValue(new Resource.Loading<>(null, 3));
                CompositeDisposable    disposables = this.disposables;
                EditionCache           catalog = (EditionCache) catalogLazy.getValue();
                ValueSource newspaperSource = catalog
                        .loadNewspaper(filter)
                        .observeOn(AndroidSchedulers.mainThread());
                ActionHandler onSuccess = new ActionHandler(this, 22);
                EventConsumer onError = new EventConsumer(this, 26);
                ConsumerObserver consumerObserver =
                        new ConsumerObserver<>(onSuccess, onError);
                // The observer is added to disposables so that onCleared cancels a lookup still in
                // flight.
                newspaperSource.subscribe(consumerObserver);
                disposables.add(consumerObserver);
            }
            // With both a list and a name, nothing is loaded and the group is published as
            // Success. That non-Empty state also keeps reloadCollections from starting later.
            if (collectionName != null && collections != null) {
                CollectionGroup collectionGroup = new CollectionGroup((java.util.Collection) collections);
                collectionGroup.collectionName = collectionName;
                collectionsUiState.setValue(new Resource.Success<>(collectionGroup, false));
            }
            else {
                reloadCollections();
            }
        }
    }

    /**
     * Does nothing without a current service, or when the UI state is anything but Empty. Setting
     * Loading before subscribing therefore blocks repeat loads while a request is running.
     */
    public final void reloadCollections() {
        Service service = Outlines.currentService();
        if (service != null) {
            boolean bDone = this.collectionsUiState.getValue() instanceof Resource.Empty;
            if (bDone) {
                collectionsUiState.setValue(new Resource.Loading<>(null, 3));
                CompositeDisposable       disposables = this.disposables;
                ValueSource<CollectionGroup> collectionsSource = loadCollections(service, cacheKeyPrefix);
                ActionConsumer      onSuccess = new ActionConsumer(this, 25);
                ErrorConsumer       onError = new ErrorConsumer(this, 21);
                ConsumerObserver observer   = new ConsumerObserver<>(onSuccess, onError);
                collectionsSource.subscribe(observer);
                disposables.add(observer);
            }
        }

    }
    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public final AppConfiguration.Config getAppSettings() {
        return AppContainer.getInstance().getAppConfiguration().config;
    }
}
