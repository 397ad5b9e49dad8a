package rxutil;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

/** Stand-in: RxJava 3 internal Functions under the readable name rxutil.ErrorHandlers; holds the real empty action. */
public final class ErrorHandlers {
    public static final Action EMPTY_ACTION = Functions.EMPTY_ACTION;
}
