package app.callbacks;

/** Takes a result that the chain before it has already handled; it is only logged. */
public final class SuccessConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final SuccessConsumer INSTANCE = new SuccessConsumer();

    @Override
    public void accept(Object result) {
        dt.a_2.a.a("handled: " + result);
    }
}
