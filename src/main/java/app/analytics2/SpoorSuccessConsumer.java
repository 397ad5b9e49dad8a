package app.analytics2;

/** Notes in the log that a Spoor event went out. */
public final class SpoorSuccessConsumer implements cn.e_2<Object> {
    public static final SpoorSuccessConsumer INSTANCE = new SpoorSuccessConsumer();

    @Override
    public final void accept(Object result) {
        dt.a_2.a.o("Spoor").a("event sent");
    }
}
