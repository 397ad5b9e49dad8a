package android.support.v4.media;

import app.di4.AppContainer;

import com.evsanor.pressreader.android.core.Service;

/** Code the shrinker outlined from several app classes: the current service, data-class toString and hashCode steps. */
public final class b_2 {
    /** The service in use, or null when there is none. */
    public static Service e() {
        return AppContainer.getInstance().getServiceHolder().getCurrentService();
    }

    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }

    public static int b(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    public static String g(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
