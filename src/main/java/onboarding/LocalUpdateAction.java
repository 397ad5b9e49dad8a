/*
 * An Rx Action that, when run, copies the request's name and public flag onto a collection kept on
 * the device.
 */
package onboarding;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import io.reactivex.rxjava3.functions.Action;

import requests.UpdateCollectionRequest;

/** Applies an update to a collection kept only on the device. */
public final class LocalUpdateAction implements Action {
    private final UpdateCollectionRequest request;
    private final Collection collection;

    public LocalUpdateAction(UpdateCollectionRequest request, Collection collection, int kind) {
        this.request = request;
        this.collection = collection;
    }

    @Override
    public void run() {
        // Only these two fields change; run leaves the collection's other fields as they were and
        // makes no request.
        collection.name = request.name;
        collection.isPublic = request.isPublic;
    }
}
