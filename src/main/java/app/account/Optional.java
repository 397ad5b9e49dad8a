/*
 * Holds a possibly null value. of returns the shared EMPTY for null, while the public constructor
 * always makes a new instance.
 */
package app.account;

public final class Optional<T> {
    public static final Optional<?> EMPTY = new Optional<>(null);
    public final T value;

    public Optional(T t) {
        this.value = t;
    }

    public static <T> Optional<T> of(T t) {
        return t == null ? (Optional<T>) EMPTY : new Optional<>(t);
    }
}
