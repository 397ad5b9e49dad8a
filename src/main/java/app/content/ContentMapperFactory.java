/*
 * Each get() call builds a new ContentMapper; the holder keeps one factory instance that has no
 * state.
 */
package app.content;

/** Provides a new ContentMapper. */
public final class ContentMapperFactory implements yn.a_2<ContentMapper> {
    @Override
    public ContentMapper get() {
        return new ContentMapper();
    }

    public static final class InstanceHolder {
        public static final ContentMapperFactory INSTANCE = new ContentMapperFactory();
    }
}
