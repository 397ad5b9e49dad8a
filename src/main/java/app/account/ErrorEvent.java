/*
 * Value object describing an error to show: a title, a message, and a positive and a negative
 * action. Equality, hashing and the text form cover all four fields.
 */
package app.account;

public final class ErrorEvent extends CollectionProvider {
    public final ErrorAction negativeAction;
    public final String title;
    public final String message;
    public final ErrorAction positiveAction;

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31 in field order, so every field must be
        // non-null. Hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((this.title.hashCode() * 31 + this.message.hashCode()) * 31 + this.positiveAction.hashCode()) * 31 + this.negativeAction.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorEvent(title=" + this.title + ", message=" + this.message + ", positiveAction=" + this.positiveAction + ", negativeAction=" + this.negativeAction + ')';
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once; otherwise fields are compared in declaration order
        // and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof ErrorEvent)) {
                return false;
            }

            ErrorEvent event = (ErrorEvent) other;
            if (!mo.i_2.a(this.title, event.title)) {
                return false;
            }

            if (!mo.i_2.a(this.message, event.message)) {
                return false;
            }

            if (!mo.i_2.a(this.positiveAction, event.positiveAction)) {
                return false;
            }

            if (!mo.i_2.a(this.negativeAction, event.negativeAction)) {
                return false;
            }
        }

        return true;
    }

    public ErrorEvent(String title, String message, ErrorAction positiveAction, ErrorAction negativeAction) {
        this.title = title;
        this.message = message;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }
}
