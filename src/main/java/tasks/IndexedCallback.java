package tasks;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

/** Runs when a section load is done: the subscription that waited for it ends; kind (5) is not read. */
public final class IndexedCallback implements Action {
    public final Disposable subscription;

    public IndexedCallback(Disposable subscription, int kind) {
        this.subscription = subscription;
    }

    @Override
    public void run() {
        subscription.dispose();
    }
}
