/*
 * Holder.instance is the one shared factory, and every get builds a separate PageViewProvider.
 */
package app.pageview;

/** Provides a new PageViewProvider. */
public final class PageViewFactory implements yn.a_2<PageViewProvider> {
    @Override
    public PageViewProvider get() {
        return new PageViewProvider();
    }

    public static final class Holder {
        public static final PageViewFactory instance = new PageViewFactory();
    }
}
