package app.account;

import app.logging.Logger;
import app.support.MoshiAdapters;

import androidx.core.util.Pair;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.functions.Function1;

/**
 * Several small callbacks share one class; kind picks the branch and what target holds.
 * Functions: 1 pairs the external-authorization key with its response, 4 reads a book from the
 * book request's JSON, 10 pairs a fetched catalog result with the newspapers it was fetched for.
 * Consumers: 3 hands an onboarding status to its completion, 11 ends the splash screen's
 * subscription status refresh. 19 pairs an article's collections with all collections.
 */
public final class HomefeedLoader implements cn.h_2<Object, Object>, cn.e_2<Object>, BiFunction<Object, Object, Object>,
        BiConsumer<Object, Throwable>, BaseController.Marker, ConnectionCallback.Listener {
    public final Object target;
    public final int kind;
    private Disposable pending;

    public HomefeedLoader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) throws Exception {
        switch (kind) {
            case 1:
                return new zn.h_2<>(target, value);
            case 4:
                return MoshiAdapters.moshi.adapter(Book.class).fromJson(value.toString());
            default:
                return new Pair<>(value, target);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        return new zn.h_2<>(first, second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        ((Function1<Object, ?>) target).invoke(value);
    }

    /** Fetching the status already stored it on the service and posted the update; a failure is only logged. */
    @Override
    public void accept(Object status, Throwable error) {
        if (error != null) {
            Logger.error(error);
        }
    }

    /** As a presenter's state listener: runs the target (the home feed's load) in the background. */
    public void load() {
        if (pending != null) {
            pending.dispose();
        }
        pending = Completable.fromRunnable((Runnable) target).subscribeOn(Schedulers.io()).subscribe(() -> { }, Logger::error);
    }

    /** The connection error dialog is up: the pending load is dropped. */
    public void onConnectionErrorShown() {
        if (pending != null) {
            pending.dispose();
        }
    }

    /** Kind 14: the payment screen's order of a newspaper (target) ended; a failed one is logged. */
    @Override
    public void onFinished(boolean success) {
        if (!success) {
            Logger.info("Order of " + ((purchase.PaymentEvent.OpenNewspaper) target).cid + " not completed");
        }
    }
}
