package meta;

/** Files the app keeps about itself. */
public final class AppMeta {
}
