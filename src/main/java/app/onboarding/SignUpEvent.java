/*
 * Events passed to the sign-up presenter's handleEvent: Send carries the registration form's
 * fields keyed by view id, and Cancel stops a running sign-up.
 */
package app.onboarding;

import android.util.SparseArray;

import forms.FormField;
import presenter.ViewEvent;

public abstract class SignUpEvent implements ViewEvent {
    /** Create the account from the form's fields. */
    public static final class Send extends SignUpEvent {
        public final SparseArray<FormField> fields;

        public Send(SparseArray<FormField> fields) {
            this.fields = fields;
        }
    }

    public static final class Cancel extends SignUpEvent {
        /**
         * One shared instance, since a cancel carries no data.
         */
        public static final Cancel INSTANCE = new Cancel();
    }
}
