package common;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import io.reactivex.rxjava3.functions.Function;

import usercollections.CollectionsService;

/** Adds a created collection to the service's known collections and passes it on. */
public final class ResultMapper implements Function<Collection, Collection> {
    private final CollectionsService service;

    public ResultMapper(CollectionsService service, int kind) {
        this.service = service;
    }

    @Override
    public Collection apply(Collection collection) {
        service.collections.add(collection);
        return collection;
    }
}
