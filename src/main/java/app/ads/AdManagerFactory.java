/*
 * get returns a fresh AdManager on every call; Holder keeps a single shared factory.
 */
package app.ads;

/** Provides a new AdManager. */
public final class AdManagerFactory implements yn.a_2<AdManager> {
    @Override
    public AdManager get() {
        return new AdManager();
    }

    public static final class Holder {
        public static final AdManagerFactory instance = new AdManagerFactory();
    }
}
