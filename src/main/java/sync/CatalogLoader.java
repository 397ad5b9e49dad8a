/*
 * Wraps the shared loader's callback-style catalog result in a Flowable that emits the newspaper
 * list once and completes, or fails with the loader's message. loadCatalog both returns a result
 * and takes a callback, and both go through deliver, so an answer given at once and one given
 * later reach the subscriber the same way.
 */
package sync;

import app.account.Resource;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;

import java.util.List;

/** The app's shared catalog loader: instance() emits the current service's catalog once it is loaded, and fails when loading fails. */
public final class CatalogLoader {
    /**
     * One loader for the whole process, shared by every flowable that instance() creates.
     */
    private static final app.issues.CatalogLoader LOADER = new app.issues.CatalogLoader();

    public static zm.i_2<List<Newspaper>> instance() {
        // LATEST keeps only the newest list if the subscriber falls behind.
        return new zm.i_2.W<>(Flowable.<List<Newspaper>>create(emitter -> {
            kotlin.jvm.functions.Function1<Resource<List<Newspaper>>, zn.m_2> onResult = result -> {
                deliver(emitter, result);
                return zn.m_2.a;
            };
            deliver(emitter, LOADER.loadCatalog(onResult));
        }, BackpressureStrategy.LATEST));
    }

    /**
     * Any other result kind emits nothing and leaves the flowable open for a later delivery.
     */
    private static void deliver(FlowableEmitter<List<Newspaper>> emitter, Resource<List<Newspaper>> result) {
        if (result instanceof Resource.Success) {
            emitter.onNext(result.data);
            emitter.onComplete();
        } else if (result instanceof Resource.Error) {
            emitter.onError(new IllegalStateException(((Resource.Error<List<Newspaper>>) result).message));
        }
    }
}
