package android.support.v4.media;

import com.evsanor.pressreader.android.core.Service;

/** Helpers the shrinker merged here. */
public final class Outlines {
    public static Service currentService() {
        return b_2.e();
    }
}
