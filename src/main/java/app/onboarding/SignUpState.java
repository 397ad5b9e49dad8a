/*
 * Sign-up screen states: Idle is one shared instance, Initial may hold a message, and Error holds
 * the failure.
 */
package app.onboarding;

import presenter.ViewState;

public abstract class SignUpState implements ViewState {
    public static final class Idle extends SignUpState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Initial extends SignUpState {
        public final String message;

        public Initial(String message, int mask, Object marker) {
            // Bit 1 of mask drops the message, so mask 1 leaves it null and mask 0 keeps it.
            this.message = (mask & 1) != 0 ? null : message;
        }
    }

    public static final class Error extends SignUpState {
        public final Throwable error;

        public Error(Throwable error) {
            this.error = error;
        }
    }
}
