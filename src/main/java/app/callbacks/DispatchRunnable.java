/*
 * Defers one of three actions until run, picked by caseId: retrying a bundle purchase on a
 * PurchaseViewModel, opening a newspaper from an activity with a follow-up runnable, or hiding a
 * link popup and opening the linked item. Target, value and extra change meaning per case, so a
 * creator must pass them in the order and types that case casts them.
 */
package app.callbacks;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.di4.AppContainer;

import app.newspaper.open.NewspaperOpenHelper;

import app.purchase.UserBundleProduct;

import bb.BaseActivity;

import ck.LinkPopupView;

import app.navigation.ActivityFinder;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {

    public final int caseId;
    public final Object extra;
    public final Object target;
    public final Object value;

    public DispatchRunnable(Object target, Object value, Object extra, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.target;
                UserBundleProduct userBundleProduct = (UserBundleProduct) this.value;
                PurchaseViewModel.Model purchaseModel = (PurchaseViewModel.Model) this.extra;
                Intrinsics.checkNotNullParameter(purchaseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(userBundleProduct, "$product");
                Intrinsics.checkNotNullParameter(purchaseModel, "$model");
                // PurchaseErrorHandler queues case 0 as its retry, which repeats the purchase with
                // the original product and model.
                purchaseViewModel.purchase(userBundleProduct, purchaseModel);
                return;
            case 1:
                BaseActivity baseActivity = (BaseActivity) this.target;
                NewspaperInfo newspaperInfo = (NewspaperInfo) this.value;
                Runnable runnable = (Runnable) this.extra;
                NewspaperOpenHelper.open(baseActivity, newspaperInfo, runnable);
                return;
            // Every caseId other than 0 or 1 runs this link branch.
            default:
                LinkPopupView.LinkHandler linkHandler = (LinkPopupView.LinkHandler) this.target;
                String id = (String) this.value;
                String label = (String) this.extra;
                // The popup is hidden before navigating, and the activity is found from the
                // popup's own context.
                linkHandler.outer.hide();
                AppContainer.getInstance().getNavigator().open(ActivityFinder.find(linkHandler.outer.getContext()), id, null, label, -1);
                return;
        }
    }
}
