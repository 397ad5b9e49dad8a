package validation;

import android.widget.EditText;

/** Shows or clears (null) a field's error. */
public final class FormValidator {
    public void setError(EditText field, String message) {
        field.setError(message);
    }
}
