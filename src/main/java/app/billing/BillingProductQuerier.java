/*
 * Asks the billing client held by a shared BillingManager for product data. Method a runs one
 * product-details query per product type, in-app first and then subscriptions. It reports each
 * answer through a ProductDetailsCallback bound to the emitter and marked with whether the type is
 * subscriptions. Method k passes an in-app params object to billingClient.f. Its
 * ReferenceStalePredicate listener passes the returned list, or an empty list, to the emitter.
 */
package app.billing;

import android.text.TextUtils;

import app.common.ProductDetailsCallback;

import java.util.List;
import java.util.Objects;

import l3.l_2;
import l3.m_2;
import l3.s_2;
import l3.z_2;

import mo.d0;
import mo.i_2;

import w6.r_2;
import w6.t_2;

import zm.p_2;
import zm.q;
import zm.v_2;
import zm.x_2;

public final class BillingProductQuerier implements q, x_2 {

    public final BillingManager owner;

    public BillingProductQuerier(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override
    public final void a(p_2 emitter) {
        BillingManager billingManager = this.owner;
        i_2.f(billingManager, "this$0");
        // Each type reports to its own callback, so one emitter can receive two separate answers,
        // one per type.
        for (String productType : (List<String>) d0.I(new String[]{"inapp", "subs"})) {
            m_2.a_2 paramsBuilder = new m_2.a_2();
            paramsBuilder.a = productType;
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            m_2 params = new m_2(paramsBuilder);
            boolean isSubscription = i_2.a(productType, "subs");
            l3.c_2 billingClient = billingManager.billingClient;
            ProductDetailsCallback callback = new ProductDetailsCallback(emitter, isSubscription);
            Objects.requireNonNull(billingClient);
            String type = params.a;
            // If the client check fails, or the type is empty, the callback gets a fixed result at
            // once and the loop moves on to the next type instead of stopping.
            if (!billingClient.d()) {
                l3.f_2 billingResult = z_2.j;
                r_2 emptyResult = t_2.b;
                callback.b(billingResult, w6.b_2.e);
                continue;
            }
            if (TextUtils.isEmpty(type)) {
                w6.i_2.g("BillingClient", "Please provide a valid product type.");
                l3.f_2 billingResult = z_2.e;
                r_2 emptyResult = t_2.b;
                callback.b(billingResult, w6.b_2.e);
                continue;
            }
            // When this call returns null, the callback receives the client's current result, so
            // that type still gets an answer.
            if (billingClient.k(new s_2(billingClient, type, callback), 30000L, new l3.p_2(callback, 0), billingClient.g()) == null) {
                l3.f_2 billingResult = billingClient.i();
                r_2 emptyResult = t_2.b;
                callback.b(billingResult, w6.b_2.e);
            }
        }
    }

    @Override
    public final void k(v_2 emitter) {
        BillingManager billingManager = this.owner;
        i_2.f(billingManager, "this$0");
        l_2.a_2 paramsBuilder = new l_2.a_2();
        paramsBuilder.a = "inapp";
        l_2 params = new l_2(paramsBuilder);
        billingManager.billingClient.f(params, new ReferenceStalePredicate(billingManager, emitter));
    }
}
