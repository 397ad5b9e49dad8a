package app.analytics2;

/** A Spoor event that could not be sent is only logged; tracking never breaks the app. */
public final class SpoorErrorConsumer implements cn.e_2<Throwable> {
    public static final SpoorErrorConsumer INSTANCE = new SpoorErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        dt.a_2.a.o("Spoor").l(error);
    }
}
