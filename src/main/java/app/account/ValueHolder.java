package app.account;

/**
 * A mutable value captured by a listener; EMPTY holds nothing.
 */
public final class ValueHolder<T> {
    public static final ValueHolder<Object> EMPTY = new ValueHolder<>(null);

    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public ValueHolder() {
    }

    public void set(T value) {
        this.value = value;
    }
}
