/*
 * Each get() call builds a new ContentSorter; the holder keeps one factory instance that has no
 * state.
 */
package app.content;

/** Provides a new ContentSorter. */
public final class ContentSorterFactory implements yn.a_2<ContentSorter> {
    @Override
    public ContentSorter get() {
        return new ContentSorter();
    }

    public static final class InstanceHolder {
        public static final ContentSorterFactory INSTANCE = new ContentSorterFactory();
    }
}
