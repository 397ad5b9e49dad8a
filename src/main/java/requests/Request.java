package requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request waiting for its outcome. */
public final class Request {
    /** Gets whether the request succeeded. */
    public static final class Callback {
        public final Function1<Boolean, Unit> onResult;

        public Callback(Function1<Boolean, Unit> onResult) {
            this.onResult = onResult;
        }
    }
}
