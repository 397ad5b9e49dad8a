/*
 * Turns the billing client's product details callback into a reactive result. Each returned item
 * goes into the shared details map, keyed by its c field, and the map is then emitted.
 */
package app.dispatch;

import com.android.billingclient.api.ProductDetailsResponseListener;
import java.util.List;
import java.util.Map;
import operators.CreateOperation;
import reactive.ResultEmitter;

/** Puts the store's product details into details by product id, then emits details. */
public final class CallbackAdapter implements ProductDetailsResponseListener {
    public final ResultEmitter emitter;
    public final Map details;

    public CallbackAdapter(ResultEmitter emitter, Map details, int kind) {
        this.emitter = emitter;
        this.details = details;
    }

    @Override
    public void b(l3.f_2 result, List productDetails) {
        // A repeated key replaces the earlier item. The result argument is not inspected, and an
        // empty list emits the map unchanged.
        for (Object item : productDetails) details.put(((l3.h_2) item).c, item);
        ((CreateOperation.Sink) emitter).onResult(details);
    }
}
