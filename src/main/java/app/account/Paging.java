package app.account;

/** Paged loading: a page request remembers whether a failed load may be retried. */
public final class Paging {
    public static final class Request {
        public boolean allowRetry;
    }
}
