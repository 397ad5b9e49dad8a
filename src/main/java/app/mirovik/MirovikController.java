package app.mirovik;

import android.content.Context;
import app.account.ServiceHolder;

/** Runs the hotspot (Mirovik) sponsorship for the app's services. */
public final class MirovikController {
    public final Context context;
    public final ServiceHolder serviceHolder;

    public MirovikController(Context context, ServiceHolder serviceHolder) {
        this.context = context;
        this.serviceHolder = serviceHolder;
    }
}
