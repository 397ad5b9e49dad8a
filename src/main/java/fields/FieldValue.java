package fields;

import forms.FormField;

/** A form entry as the form screens fill it in. */
public class FieldValue extends FormField {
    public FieldValue(String tag) {
        super(tag);
    }
}
