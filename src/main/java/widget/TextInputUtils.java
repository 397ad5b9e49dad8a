package widget;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputUtils {
    /** The typed text of a text input layout, "" when it has no edit text. */
    public static String getText(TextInputLayout layout) {
        EditText edit = layout.getEditText();
        return edit == null ? "" : edit.getText().toString();
    }
}
