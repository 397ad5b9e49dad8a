package app.radio;

import android.content.ComponentName;
import android.content.Context;

/** A client of the radio service: the context it binds from and the service's component. */
public final class RadioClient {
    public final Context context;
    public final ComponentName component;

    public RadioClient(Context context, ComponentName component) {
        this.context = context;
        this.component = component;
    }
}
