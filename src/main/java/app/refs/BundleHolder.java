package app.refs;

/** Holds the bundle being parsed, set when its element starts; null outside one. */
public final class BundleHolder {
    public Object bundle;
}
