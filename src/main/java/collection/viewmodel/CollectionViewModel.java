/*
 * Holds the observable state for a collection screen in four holders: the catalog entry, the
 * title, a feed page and the picker items. The constructor seeds each holder with an Empty
 * resource, so observers start from a known state. loadCollection() moves the title holder to
 * Loading and starts a catalog request for collectionId. A success consumer and an error consumer
 * receive the result, and the subscription is kept in a shared disposable group that onCleared()
 * acts on. The edition cache is created lazily through EditionCacheSupplier.
 */
package collection.viewmodel;

import android.support.v4.media.b_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2;

import app.account.Resource;
import app.account.ResourcesManager;
import app.callbacks.ErrorConsumer;
import app.di4.AppContainer;
import app.results.ServiceResultConsumer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import bn.CompositeDisposable;
import feed.CollectionList;
import feeds.FeedPage;
import gn.g_2;
import mo.Intrinsics;
import mo.d0;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import zm.u_2;
import kotlin.Lazy;

public final class CollectionViewModel extends ViewModel {
    public Collection collection;
    /**
     * Must be set before loadCollection() for a specific collection to be requested.
     */
    public String collectionId;
    public final ResourcesManager resourcesManager;
    public final CompositeDisposable disposables;
    /**
     * Filled on first access by EditionCacheSupplier, which reads the edition cache from
     * AppContainer at that moment.
     */
    public final Lazy editionCache;
    public final h0_2<Resource<Newspaper>> newspaperResource;
    public final h0_2<Resource<String>> collectionResource;
    public final h0_2<Resource<FeedPage>> feedResource;
    public final h0_2<Resource<CollectionList>> itemsState = new h0_2<>();
    /** The category (cid) whose collection is shown, if any. */
    public String filter;

    public CollectionViewModel(ResourcesManager resourcesManager) {
        Intrinsics.f(resourcesManager, "resourcesManager");
        this.resourcesManager = resourcesManager;
        this.disposables = new CompositeDisposable();
        this.editionCache = (Lazy) kotlin.LazyKt.lazy(EditionCacheSupplier.INSTANCE);
        this.newspaperResource = new h0_2<>();
        this.collectionResource = new h0_2<>();
        this.feedResource = new h0_2<>();
        // The Empty seed is required: loadCollection() only starts a request while the title
        // holder still holds Empty.
        this.newspaperResource.l(new Resource.Empty<>());
        this.collectionResource.l(new Resource.Empty<>());
        this.feedResource.l(new Resource.Empty<>());
        this.itemsState.l(new Resource.Empty<>());
    }

    public final boolean isCollectionsEnabled() {
        return AppContainer.getInstance().getConfig().collections.enabled;
    }

    /**
     * Gives the same answer as isCollectionsEnabled(). Both read the collections flag from the app
     * configuration on every call rather than caching it.
     */
    public final boolean isFeatureEnabled() {
        return isCollectionsEnabled();
    }

    public final Lazy<cache.EditionCache> getRepository() {
        return editionCache;
    }

    /** The collection's title (its name once loaded). */
    public final h0_2<Resource<String>> getTitleState() {
        return collectionResource;
    }

    /** The collections offered in the picker. */
    public final h0_2<Resource<CollectionList>> getItemsState() {
        return itemsState;
    }

    /** The category's catalog entry. */
    public final h0_2<Resource<Newspaper>> getCollectionState() {
        return newspaperResource;
    }

    public final void loadCollection() {
        Service service = b_2.e();
        // Nothing is requested when b_2.e() yields null, or once the title holder has moved past
        // Empty. The second check stops repeat calls from starting duplicate loads after Loading
        // or a result is set.
        if (service != null && this.collectionResource.d() instanceof Resource.Empty) {
            this.collectionResource.l(new Resource.Loading<>(null, 3));
            CompositeDisposable disposables = this.disposables;
            String collectionId = this.collectionId;
            // A null collectionId is sent as an empty string rather than failing here.
            u_2 request = runtime.CatalogSource.loadCollection(service, collectionId == null ? "" : collectionId).F(vn.a_2.c).u(an.a_2.a());
            ServiceResultConsumer onSuccess = new ServiceResultConsumer(this, service, 2);
            ErrorConsumer onError = new ErrorConsumer(this, 20);
            g_2 observer = new g_2<>(onSuccess, onError);
            // The same observer is subscribed and then added to disposables, which is how
            // onCleared() reaches this request.
            request.c(observer);
            disposables.b(observer);
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        this.disposables.d();
    }
}
