package app.account;

/**
 * A mutable value shared by a dialog's listeners, mostly a Boolean that marks the first click.
 */
public final class BooleanFlag<T> {
    public T value;
    public String name;

    public BooleanFlag(T value) {
        this.value = value;
    }
}
