/*
 * Each get() call builds a new ContentFilter; the holder keeps one factory instance that has no
 * state.
 */
package app.content;

/** Provides a new ContentFilter. */
public final class ContentFilterFactory implements yn.a_2<ContentFilter> {
    @Override
    public ContentFilter get() {
        return new ContentFilter();
    }

    public static final class InstanceHolder {
        public static final ContentFilterFactory INSTANCE = new ContentFilterFactory();
    }
}
