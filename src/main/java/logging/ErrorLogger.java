package logging;

import app.logging.Logger;
import io.reactivex.rxjava3.functions.Consumer;

/** Logs an error that a subscription received. */
public final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Throwable error) {
        Logger.error(error);
    }
}
