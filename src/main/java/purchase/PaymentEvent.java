/*
 * Models each request as its own subclass carrying just the data its handler needs, so a receiver
 * can branch on the type and read the fields directly.
 */
package purchase;

/** One-off requests the payment options screen acts on: a navigation, an account step, a screen, an open, a message or a confirmation. */
public abstract class PaymentEvent {
    /**
     * The two account steps an AccountRequest can ask for.
     */
    public enum AccountAction { RegisterAccount, AuthorizeAccount }

    public static final class Route extends PaymentEvent {
        public final int target;
        /**
         * The target is stored unchanged; this class attaches no meaning to its value.
         */
        public Route(int target) { this.target = target; }
    }

    /**
     * Carries no data; its type alone is the request.
     */
    public static final class RouterEvent extends PaymentEvent {}

    public static final class AccountRequest extends PaymentEvent {
        public final AccountAction action;
        public final String source;
        /**
         * Source and callback are stored as given, null included.
         */
        public final Runnable callback;
        public AccountRequest(AccountAction action, String source, Runnable callback) {
            this.action = action;
            this.source = source;
            this.callback = callback;
        }
    }

    /** Opens the screen named by its class name, with args. */
    public static final class ScreenRequest extends PaymentEvent {
        public final String screen;
        /**
         * Args are stored by reference as given.
         */
        public final android.os.Bundle args;
        public ScreenRequest(String screen, android.os.Bundle args) { this.screen = screen; this.args = args; }
    }

    /** Starts an activity for intent. */
    public static final class ScreenAction extends PaymentEvent {
        public final android.content.Intent intent;
        public ScreenAction(android.content.Intent intent) { this.intent = intent; }
    }

    public static final class OpenNewspaper extends PaymentEvent {
        public final String cid;
        public OpenNewspaper(String cid) { this.cid = cid; }
    }

    public static final class MessageRequest extends PaymentEvent {
        public final String message;
        /**
         * The text is kept as given; no resource lookup happens here.
         */
        public MessageRequest(String message) { this.message = message; }
    }

    public static final class ConfirmRequest extends PaymentEvent {
        public final String message;
        /**
         * Stored with the message it belongs to; the event itself never runs it.
         */
        public final Runnable onConfirm;
        public ConfirmRequest(String message, Runnable onConfirm) { this.message = message; this.onConfirm = onConfirm; }
    }
}
