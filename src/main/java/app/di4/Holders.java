package app.di4;

/** A component that holds the providers of its bindings. */
public interface Holders {
}
