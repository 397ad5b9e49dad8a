package app.view;

/** Remotely set configuration values. */
public final class RemoteConfig {
}
