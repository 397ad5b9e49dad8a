/*
 * Handles a failed bundle purchase: it clears the loading flag on the PurchaseViewModel and shows
 * an error whose retry action is DispatchRunnable case 0, which repeats purchase.
 */
package app.callbacks;

import app.purchase.UserBundleProduct;

import cn.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseErrorHandler implements Consumer {

    public final PurchaseViewModel.Model model;
    public final UserBundleProduct product;
    public final PurchaseViewModel owner;

    public PurchaseErrorHandler(PurchaseViewModel owner, UserBundleProduct userBundleProduct, PurchaseViewModel.Model model) {
        this.owner = owner;
        this.product = userBundleProduct;
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        PurchaseViewModel purchaseViewModel = this.owner;
        UserBundleProduct userBundleProduct = this.product;
        PurchaseViewModel.Model purchaseModel = this.model;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
        Intrinsics.checkNotNullParameter(userBundleProduct, "$product");
        Intrinsics.checkNotNullParameter(purchaseModel, "$model");
        purchaseViewModel.loading.l(Boolean.FALSE);
        // The retry reuses the product and model captured at construction, so retrying resubmits
        // exactly the same request.
        purchaseViewModel.showError(null, new DispatchRunnable(purchaseViewModel, userBundleProduct, purchaseModel, 0));
    }
}
