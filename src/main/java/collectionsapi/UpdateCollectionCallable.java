/*
 * Sets a new name and visibility on a Collection in place, makes sure the service's collections
 * list holds it, and returns that same object. The work runs on whichever thread invokes call.
 */
package collectionsapi;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.concurrent.Callable;

import usercollections.CollectionsService;

/** After a successful update: the collection takes its new name and visibility and stays among the known ones. */
public final class UpdateCollectionCallable implements Callable<Collection> {
    private final CollectionsService service;
    private final Collection collection;
    private final String name;
    private final boolean isPublic;

    public UpdateCollectionCallable(CollectionsService service, Collection collection, String name, boolean isPublic) {
        this.service = service;
        this.collection = collection;
        this.name = name;
        this.isPublic = isPublic;
    }

    @Override
    public Collection call() {
        // The change is made in place, so every holder of this reference sees the new name and
        // visibility.
        collection.name = name;
        collection.isPublic = isPublic;
        // The contains check, which relies on equals, keeps an already listed collection from
        // being added twice.
        if (!service.collections.contains(collection)) service.collections.add(collection);
        return collection;
    }
}
