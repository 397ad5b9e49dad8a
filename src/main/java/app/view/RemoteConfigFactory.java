/*
 * Hands out a new RemoteConfig on each get(); InstanceHolder keeps one shared factory.
 */
package app.view;

/** Provides a new RemoteConfig. */
public final class RemoteConfigFactory implements yn.a_2<RemoteConfig> {
    @Override
    public RemoteConfig get() {
        return new RemoteConfig();
    }

    public static final class InstanceHolder {
        public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();
    }
}
