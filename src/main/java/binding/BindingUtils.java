package binding;

import android.widget.TextView;

/** Helpers for filling bound views. */
public final class BindingUtils {
    private BindingUtils() {}

    /** Shows text on view, or fallback when text is null. */
    public static void setText(TextView view, CharSequence fallback, CharSequence text) {
        view.setText(text != null ? text : fallback);
    }
}
