package fields;

import forms.FormField;

/** A form entry with its check: required entries must not be empty; errorRes is its own message (0: the generic one). */
public class FieldValue extends FormField {
    public final int errorRes;
    public final boolean required;

    public FieldValue(String tag, int errorRes, boolean required) {
        super(tag);
        this.errorRes = errorRes;
        this.required = required;
    }
}
