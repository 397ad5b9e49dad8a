package form;

import fields.FieldValue;

/** A form entry with its check: required entries must not be empty; errorRes is its own message (0: the generic one). */
public final class FieldState extends FieldValue {
    public final int errorRes;
    public final boolean required;

    public FieldState(String tag, int errorRes, boolean required) {
        super(tag);
        this.errorRes = errorRes;
        this.required = required;
    }
}
