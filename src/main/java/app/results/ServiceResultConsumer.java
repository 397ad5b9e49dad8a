package app.results;

import app.account.Resource;
import collection.viewmodel.CollectionViewModel;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import io.reactivex.rxjava3.functions.Consumer;

/** Keeps a collection loaded from service on the view model and publishes its name; kind is the caller's callback kind. */
public final class ServiceResultConsumer implements Consumer<Collection> {
    public final CollectionViewModel viewModel;
    public final Service service;
    public final int kind;

    public ServiceResultConsumer(CollectionViewModel viewModel, Service service, int kind) {
        this.viewModel = viewModel;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void accept(Collection collection) {
        viewModel.collection = collection;
        viewModel.collectionResource.setValue(new Resource.Success<>(collection.name, false));
        // Then the collection's articles, from the same service.
        viewModel.disposables.b(runtime.CatalogSource.loadCollectionArticles(service, collection.id).F(vn.a_2.c).u(an.a_2.a())
                .D(page -> viewModel.feedResource.setValue(new Resource.Success<>(page, false)),
                        error -> viewModel.feedResource.setValue(new Resource.Error<>(error.getMessage(), true, null, 12))));
    }
}
