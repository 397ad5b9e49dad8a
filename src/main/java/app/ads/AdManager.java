package app.ads;

/** Places the ads of the settings screens. */
public final class AdManager {
}
