/*
 * Load states are built and derived here as new objects, since every field is final. Instance
 * methods reshape the current state. The static helpers take a source resource and a bit mask, so
 * a masked argument falls back to the source's data or to false. Several static helpers and
 * accessors only delegate, unchanged, to loading, success or failure, or read the same field.
 */
package app.account;

/**
 * State of a loaded value: Empty (nothing asked yet), Loading, Success or Error. Loading and Error
 * keep the data they were made from. loading marks that more is coming: a Success with a next page
 * or a Loading of the next page. Callers pass Kotlin default masks: a set bit n means the n-th
 * argument after the resource takes its default.
 */
public abstract class Resource<T> {
    public final T data;
    /**
     * Shared by all four states: it is hasMore for Success, loadingMore for Loading and the
     * loading argument for Error, and Empty sets it false.
     */
    public final boolean loading;

    Resource(T data, boolean loading) {
        this.data = data;
        this.loading = loading;
    }

    /**
     * Returns loading whatever the subclass is, so a Loading or Error can report true as well.
     */
    public final boolean getHasMore() {
        return loading;
    }

    public final T getData() {
        return data;
    }

    public final T data() {
        return data;
    }

    /** This state turned into an error with the given message and data. */
    public final Error<T> asError(String message, boolean retryable, T data, boolean loading) {
        // The result depends only on the arguments; this state's own data and flag are ignored.
        return new Error<>(message, retryable, data, loading);
    }

    /** The same state holding other data; Empty stays Empty. */
    public final <R> Resource<R> copyWith(R value) {
        return withData(value);
    }

    /**
     * Keeps the kind of state and its loading flag, and for an Error also its message and
     * retryable; only the data changes. Example: Error("timeout", true, list,
     * false).withData(null) gives Error("timeout", true, null, false).
     */
    public final <R> Resource<R> withData(R value) {
        if (this instanceof Success) return new Success<>(value, loading);
        if (this instanceof Loading) return new Loading<>(value, loading);
        if (this instanceof Error) return new Error<>(((Error<T>) this).message, ((Error<T>) this).retryable, value, loading);
        // Among the four states only Empty gets here, and the given value is discarded.
        return new Empty<>();
    }

    /** A loading copy with the same data: a request for it is under way. */
    public final Loading<T> copyOf() {
        // The flag is forced false even when this was a Success with more pages.
        return new Loading<>(data, false);
    }

    public static final class Empty<T> extends Resource<T> {
        public Empty() {
            super(null, false);
        }
    }

    public static final class Loading<T> extends Resource<T> {
        public Loading(T data, boolean loadingMore) {
            super(data, loadingMore);
        }

        public Loading(T data, int mask) {
            // Bit 1 stands for data, whose default is null. Mask 1 gives Loading(null, false), and
            // mask 0 keeps data. loadingMore is false either way.
            this((mask & 1) != 0 ? null : data, false);
        }

        public Loading(T data) {
            this(data, false);
        }

        public Loading() {
            this(null, false);
        }
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data, boolean hasMore) {
            super(data, hasMore);
        }
    }

    public static final class Error<T> extends Resource<T> {
        public final String message;
        public final boolean retryable;

        public Error(String message, boolean retryable, T data, boolean loading) {
            super(data, loading);
            this.message = message;
            this.retryable = retryable;
        }

        public Error(String message, boolean retryable, T data, int mask) {
            // Data is the third argument, so bit 4 replaces it with null, and loading is always
            // false.
            this(message, retryable, (mask & 4) != 0 ? null : data, false);
        }

        public Error(String message, boolean retryable) {
            // Mask 4 makes data null.
            this(message, retryable, null, 4);
        }
    }

    public static <T> Loading<T> loading(Resource<T> r, T data, boolean loadingMore, int mask, Object unused) {
        // Bit 1 takes r's data in place of data, and bit 2 forces loadingMore false. Example: mask
        // 3 on r holding list gives Loading(list, false), while mask 0 with (x, true) gives
        // Loading(x, true).
        return new Loading<>((mask & 1) != 0 ? r.data : data, (mask & 2) == 0 && loadingMore);
    }

    public static <T> Loading<T> toLoading(Resource<T> r, T data, boolean loadingMore, int mask, Object unused) {
        return loading(r, data, loadingMore, mask, unused);
    }

    public static <T> Loading<T> asLoading(Resource<T> r, T data, boolean loadingMore, int mask, Object unused) {
        return loading(r, data, loadingMore, mask, unused);
    }

    public static <T> Loading<T> copy$default(Resource<T> r, T data, boolean loadingMore, int mask, Object unused) {
        return loading(r, data, loadingMore, mask, unused);
    }

    public static <T> Success<T> success(Resource<T> r, T data, boolean hasMore, int mask, Object unused) {
        // Same scheme as loading: bit 1 takes r's data and bit 2 forces hasMore false.
        return new Success<>((mask & 1) != 0 ? r.data : data, (mask & 2) == 0 && hasMore);
    }

    public static <T> Success<T> toSuccess(Resource<T> r, T data, boolean hasMore, int mask, Object unused) {
        return success(r, data, hasMore, mask, unused);
    }

    public static <T> Success<T> withData(Resource<T> r, T data, boolean hasMore, int mask, Object unused) {
        return success(r, data, hasMore, mask, unused);
    }

    public static <T> Success<T> update(Resource<T> r, T data, boolean hasMore, int mask, Object unused) {
        return success(r, data, hasMore, mask, unused);
    }

    public static <T> Success<T> copy(Resource<T> r, T data, boolean hasMore, int mask, Object unused) {
        return success(r, data, hasMore, mask, unused);
    }

    public static <T> Error<T> failure(Resource<T> r, String message, boolean retryable, T data, boolean loading, int mask, Object unused) {
        // Only bits 4 and 8 are read: 4 takes r's data and 8 forces loading false. Example: mask
        // 12 on r holding d gives Error(message, retryable, d, false).
        return new Error<>(message, retryable, (mask & 4) != 0 ? r.data : data, (mask & 8) == 0 && loading);
    }

    public static <T> Error<T> toError(Resource<T> r, String message, boolean retryable, T data, boolean loading, int mask, Object unused) {
        return failure(r, message, retryable, data, loading, mask, unused);
    }

    public static <T> Error<T> withError(Resource<T> r, String message, boolean retryable, T data, boolean loading, int mask, Object unused) {
        return failure(r, message, retryable, data, loading, mask, unused);
    }

    public static <T> Error<T> copy(Resource<T> r, String message, boolean retryable, T data, boolean loading, int mask, Object unused) {
        return failure(r, message, retryable, data, loading, mask, unused);
    }
}
