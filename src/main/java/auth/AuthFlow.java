package auth;

import android.os.Bundle;

/** The steps of signing in, and the move to one of them. */
public final class AuthFlow {
    public enum Step { AuthorizeAccount }

    public static final class Event {
        public final Step step;
        public final Bundle args;
        public final int requestCode;

        public Event(Step step, Bundle args, int requestCode) {
            this.step = step;
            this.args = args;
            this.requestCode = requestCode;
        }
    }
}
