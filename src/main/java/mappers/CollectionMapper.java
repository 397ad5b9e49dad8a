package mappers;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import io.reactivex.rxjava3.functions.Function;

import requests.CreateCollectionRequest;

/** A created collection from the create command's reply, with the name and visibility it was created with. */
public final class CollectionMapper implements Function<CreateCollectionRequest, Collection> {
    private final String name;
    private final boolean isPublic;

    public CollectionMapper(String name, boolean isPublic, int kind) {
        this.name = name;
        this.isPublic = isPublic;
    }

    @Override
    public Collection apply(CreateCollectionRequest request) {
        Collection collection = new Collection();
        collection.id = request.collectionId;
        collection.name = name;
        collection.isPublic = isPublic;
        return collection;
    }
}
