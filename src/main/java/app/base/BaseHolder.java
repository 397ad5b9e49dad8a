package app.base;

/** A reference that holds one shared object for its users. */
public abstract class BaseHolder {
}
