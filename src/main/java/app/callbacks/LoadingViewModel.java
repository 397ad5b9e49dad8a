/*
 * Subscribes to a request of Resources, setting isLoading to true first and leaving results and
 * cleanup to callbacks given this model.
 */
package app.callbacks;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import app.account.Resource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Loads one resource into result; isLoading is on while the request runs. */
public final class LoadingViewModel extends y0_2 {
    public final h0_2<Boolean> isLoading = new h0_2<>();
    public final h0_2<Resource> result = new h0_2<>();
    public Observable<Resource> request;

    public Disposable load(Observable<Resource> request) {
        this.request = request;
        isLoading.l(Boolean.TRUE);
        // doFinally fires on completion, error or disposal, so the finishing action also runs when
        // the returned Disposable is cancelled.
        return request.doFinally(new ActionRunnable(this, 0)).subscribe(new ResultConsumer(this, 0));
    }
}
