package session;

/** The catalog session in progress; cleared when a catalog event arrives. */
public final class SessionHolder {
    public Object current;
}
