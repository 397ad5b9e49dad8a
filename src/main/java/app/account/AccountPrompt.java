package app.account;

/** A yes/no prompt about the account; its listener hears only the yes. */
public final class AccountPrompt {
    public interface Listener {
        void onConfirmed();
    }
}
