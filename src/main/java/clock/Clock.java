package clock;

/** Extends the links the app opens on the web; KYM editions put their own in place of the default. */
public interface Clock {
}
