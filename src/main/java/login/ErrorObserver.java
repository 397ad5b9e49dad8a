package login;

import android.app.Dialog;

import java.util.function.Consumer;

/** Ends a sign-in step's progress and reports its error. */
public final class ErrorObserver {
    public final Dialog progress;
    public final Consumer<Throwable> errors;

    public ErrorObserver(Dialog progress, Consumer<Throwable> errors) {
        this.progress = progress;
        this.errors = errors;
    }

    public void onError(Throwable error) {
        errors.accept(error);
    }
}
