package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

public final class Callbacks {
    /** For streams whose failures the caller's state already shows. */
    public static final Consumer<Throwable> noop = error -> { };
}
