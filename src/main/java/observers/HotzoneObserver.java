package observers;

import android.util.Pair;

import app.mirovik.HotspotManager;
import app.mirovik.model.Subscription;
import pritavel.OrderViewModel;

/** Kind 1: the hotspot status reaches the order screen (a sponsored zone shows the MiroVik logo). */
public final class HotzoneObserver implements HotspotManager.StatusObserver {
    public final Object target;
    public final int kind;

    public HotzoneObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Pair<Subscription, Boolean> status) {
        OrderViewModel model = (OrderViewModel) target;
        model.hotzone = status.first;
        model.updateState();
    }
}
