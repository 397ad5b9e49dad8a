package app.mirovik;

import android.app.Activity;
import android.content.Context;
import app.di4.AppContainer;
import app.account.ServiceHolder;

/** Runs the hotspot (Mirovik) sponsorship for the app's services. */
public final class MirovikController {
    public final Context context;
    public final ServiceHolder serviceHolder;

    public MirovikController(Context context, ServiceHolder serviceHolder) {
        this.context = context;
        this.serviceHolder = serviceHolder;
    }

    /** Hands the hotspot status to observer until the returned disposable is disposed. */
    public bn.b_2 registerObserver(HotspotManager.StatusObserver observer) {
        return AppContainer.getInstance().getHotspotManager().observe(observer);
    }

    /** Looks for a sponsoring hotspot now, asking for location first when it is not granted; callback runs once allowed. */
    public void checkMirovik(Activity activity, Runnable callback) {
        HotspotManager manager = AppContainer.getInstance().getHotspotManager();
        if (!manager.requestLocationPermission(activity, callback)) {
            manager.runPendingAction();
        }
        manager.refresh();
    }
}
