/*
 * Drives a product purchase: purchase sets loading, runs the given Model's Completable and
 * observes it on the Android main thread. On success it clears loading and posts the product to
 * purchased; on failure PurchaseErrorHandler gets the product and model, so it can retry the same
 * purchase. showError builds an ErrorEvent with a retry button and a cancel button. Every
 * subscription goes into one CompositeDisposable, disposed in e().
 */
package app.callbacks;

import android.content.res.Resources;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.y0_2;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import app.account.ErrorAction;
import app.account.ErrorEvent;
import app.account.Resource;
import app.purchase.UserBundleProduct;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/** Buys a user's bundle product through the screen's model; errors offer a retry. */
public final class PurchaseViewModel extends y0_2 {
    public final Resources resources;
    public final h0_2<Boolean> loading = new h0_2<>();
    public final h0_2<Resource> resourceState = new h0_2<>();
    public final h0_2<ErrorEvent> errorEvents = new h0_2<>();
    public final h0_2<UserBundleProduct> purchased = new h0_2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Service service;

    public PurchaseViewModel(Resources resources) {
        this.resources = resources;
    }

    /** The way one product is bought (a store order or a bundle request). */
    public interface Model {
        Completable purchase(UserBundleProduct product);
    }

    public void purchase(UserBundleProduct product, Model model) {
        loading.l(Boolean.TRUE);
        disposables.add(model.purchase(product).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            loading.l(Boolean.FALSE);
            purchased.l(product);
        }, new PurchaseErrorHandler(this, product, model)));
    }

    public void showError(String message, Runnable retry) {
        // A null message falls back to the generic server-contact error text.
        String text = message != null ? message : resources.getString(R.string.error_contacting_server);
        // The cancel button carries a null action.
        errorEvents.l(new ErrorEvent(resources.getString(R.string.error_dialog_title), text,
                new ErrorAction(resources.getString(R.string.btn_retry), retry), new ErrorAction(resources.getString(R.string.btn_cancel), null)));
    }

    @Override
    public void e() {
        // A disposed CompositeDisposable disposes anything added later at once, so purchases
        // started after this are cancelled immediately.
        disposables.dispose();
    }
}
