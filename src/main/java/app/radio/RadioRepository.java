package app.radio;

import android.content.Context;

/** Where the radio plays: the application context its player speaks in. */
public final class RadioRepository {
    public final Context context;

    public RadioRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
