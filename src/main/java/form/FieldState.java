package form;

import fields.FieldValue;

/** An entry of a form screen's form. */
public final class FieldState extends FieldValue {
    public FieldState(String tag, int errorRes, boolean required) {
        super(tag, errorRes, required);
    }
}
