package app.common;

import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

import l3.f_2;

import zm.p_2;

import zn.h_2;

/**
 * Hands one product type's purchase history to the emitter, paired with whether the type is
 * subscriptions. A failed query (code other than 0) passes on an empty list.
 */
public final class ProductDetailsCallback implements PurchaseHistoryResponseListener {
    public final p_2 emitter;
    public final boolean isSubscription;

    public ProductDetailsCallback(p_2 emitter, boolean isSubscription) {
        this.emitter = emitter;
        this.isSubscription = isSubscription;
    }

    @Override
    public final void b(f_2 billingResult, List records) {
        emitter.onNext(new h_2<>(isSubscription, billingResult.a == 0 && records != null ? records : w6.b_2.e));
    }
}
