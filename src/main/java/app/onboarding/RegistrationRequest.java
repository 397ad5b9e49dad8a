package app.onboarding;

import android.util.SparseArray;

import fields.FieldValue;

/** What the registration screen asks its view model to do. */
public abstract class RegistrationRequest {
    /** Create the account from the form's values, keyed by their view ids. */
    public static final class Submit extends RegistrationRequest {
        public final SparseArray<FieldValue> fields;

        public Submit(SparseArray<FieldValue> fields) {
            this.fields = fields;
        }
    }
}
