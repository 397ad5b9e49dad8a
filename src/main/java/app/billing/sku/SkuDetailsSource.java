package app.billing.sku;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.billing.BillingManager;

/** The store's details of the requested SKUs, in request order; SKUs the store did not describe are left out. */
public final class SkuDetailsSource implements zm.x_2<Map<String, Object>> {
    public final BillingManager billingManager;
    public final List<String> skus;
    public final Map<String, Object> details;

    public SkuDetailsSource(BillingManager billingManager, List<String> skus, Map<String, Object> details) {
        this.billingManager = billingManager;
        this.skus = skus;
        this.details = details;
    }

    @Override
    public void k(zm.v_2<Map<String, Object>> emitter) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (String sku : skus) {
            if (details.containsKey(sku)) found.put(sku, details.get(sku));
        }
        ((mn.b_2.a_2<Map<String, Object>>) emitter).a(found);
    }
}
