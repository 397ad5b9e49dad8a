package app.account;

/** The stateless object that ObjectProvider builds anew on each get(). */
public final class ProvidedObject {
}
