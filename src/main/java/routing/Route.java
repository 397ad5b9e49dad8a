package routing;

/** Where a tap leads. */
public abstract class Route {
    public abstract static class Link extends Route {
        /** A web page by its url. */
        public static final class Web extends Link {
            public final String url;

            public Web(String url) {
                this.url = url;
            }
        }
    }
}
