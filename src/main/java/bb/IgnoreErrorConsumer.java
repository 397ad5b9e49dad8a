package bb;

import io.reactivex.rxjava3.functions.Consumer;

/** Error handler for optional background loads: the failure is logged and otherwise ignored. */
public final class IgnoreErrorConsumer {
    public static final Consumer<Throwable> INSTANCE = e -> dt.a_2.a(e);

    private IgnoreErrorConsumer() {
    }
}
