package purchase;

/** One-off requests the payment options screen acts on: a navigation, an account step, a screen, an open, a message or a confirmation. */
public abstract class PaymentEvent {
    public enum AccountAction { RegisterAccount, AuthorizeAccount }

    public static final class Route extends PaymentEvent {
        public final int target;
        public Route(int target) { this.target = target; }
    }

    public static final class RouterEvent extends PaymentEvent {}

    public static final class AccountRequest extends PaymentEvent {
        public final AccountAction action;
        public final String source;
        public final Runnable callback;
        public AccountRequest(AccountAction action, String source, Runnable callback) {
            this.action = action;
            this.source = source;
            this.callback = callback;
        }
    }

    public static final class ScreenRequest extends PaymentEvent {}

    public static final class ScreenAction extends PaymentEvent {}

    public static final class OpenNewspaper extends PaymentEvent {}

    public static final class MessageRequest extends PaymentEvent {
        public final String message;
        public MessageRequest(String message) { this.message = message; }
    }

    public static final class ConfirmRequest extends PaymentEvent {}
}
