/*
 * Each get() call builds a new ContentSource; the holder keeps one factory instance that has no
 * state.
 */
package app.content;

/** Provides a new ContentSource. */
public final class ContentSourceFactory implements yn.a_2<ContentSource> {
    @Override
    public ContentSource get() {
        return new ContentSource();
    }

    public static final class InstanceHolder {
        public static final ContentSourceFactory INSTANCE = new ContentSourceFactory();
    }
}
