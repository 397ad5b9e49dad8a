package errors;

import android.view.View;

/** Shows network errors as toasts over its view. */
public final class ErrorToaster {
    public final View view;

    public ErrorToaster(View view) {
        this.view = view;
    }
}
