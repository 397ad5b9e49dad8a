/*
 * Handles a dialog button click in one of four ways, chosen by an integer kind fixed at
 * construction, and casts the untyped target and argument to whatever that branch needs. Kind 0
 * closes the dialog and sends a bundle request for the chosen product. It wraps the request in a
 * progress indicator and routes completion and errors to separate callbacks bound to the fragment.
 * Kinds 1 and 2 act on a connection callback. Any other kind acts on an authorization presenter.
 * Kind 1 and the default branch share a boolean flag object, so only the first click on any
 * listener holding that flag takes effect.
 */
package ui.handlers;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

import app.auth.AuthorizationPresenter;
import app.account.BooleanFlag;
import app.account.ConnectionCallback;
import progress.ProgressTransformer;
import app.purchase.UserBundleProduct;
import services.BundleRequestAction;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own branches; every other value, including negative ones, reaches
     * the presenter branch.
     */
    public final int kind;
    /**
     * The runtime type must match what the kind's branch casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                ServiceFragment fragment = (ServiceFragment) this.target;
                UserBundleProduct product = (UserBundleProduct) this.argument;
                dialogInterface.dismiss();
                bn.a_2 disposables = fragment.disposables;
                Service service = fragment.service;
                // The bundle request is keyed by the product's user product id, not by the product
                // object.
                int productId = product.userProductId;
                BundleRequestAction action = new BundleRequestAction(productId, service);
                zm.b_2 request = new hn.g_2(action).x(vn.a_2.c).q(an.a_2.a());
                // The progress wrapper is tied to the fragment's context, so the indicator shows
                // while the request runs.
                zm.b_2 withProgress = (zm.b_2) new ProgressTransformer<>(fragment.getContext()).wrap(request);
                CompletionAction onComplete = new CompletionAction(fragment, product, 0);
                ErrorConsumer onError = new ErrorConsumer(fragment, 2);
                // Errors go to the error consumer built with code 2, and completion goes to the
                // completion action for this product.
                gn.f_2 observer = new gn.f_2(onError, onComplete);
                withProgress.a(observer);
                // The same observer that subscribes to the request is also stored in the
                // fragment's disposables field.
                disposables.b(observer);
                return;
            }
            case 1: {
                ConnectionCallback callback = (ConnectionCallback) this.target;
                BooleanFlag handled = (BooleanFlag) this.argument;
                // The flag starts false and is set true on the first click, so dismiss and
                // finish(false) run at most once for each shared flag.
                if (!(Boolean) handled.value) {
                    handled.value = Boolean.TRUE;
                    dialogInterface.dismiss();
                    // inProgress is cleared before finish is called, so finish never sees the
                    // callback still marked busy.
                    callback.inProgress = false;
                    callback.finish(false);
                }
                return;
            }
            case 2: {
                ConnectionCallback callback = (ConnectionCallback) this.target;
                dialogInterface.dismiss();
                // The response held as the argument is applied with null as the second value.
                callback.applyIssues((GetIssuesResponse) this.argument, null);
                return;
            }
            default: {
                AuthorizationPresenter presenter = (AuthorizationPresenter) this.target;
                BooleanFlag handled = (BooleanFlag) this.argument;
                if (!(Boolean) handled.value) {
                    handled.value = Boolean.TRUE;
                    dialogInterface.dismiss();
                    presenter.onErrorDismissed();
                }
            }
        }
    }

    public DialogClickListener(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
