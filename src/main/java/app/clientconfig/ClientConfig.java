package app.clientconfig;

import android.content.Context;

/** How a radio player client is set up. */
public final class ClientConfig {
    /** enabled: the builder has been handed to its client. */
    public static final class Builder {
        public final Context context;
        public boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
