package app.accounts.consent;

/** What the authorization dialog is told from outside its own views. */
public abstract class AuthorizationEvent {
    /** An account was picked: the dialog signs in as userName. */
    public static final class ForUser extends AuthorizationEvent {
        public final String userName;

        public ForUser(String userName) {
            this.userName = userName;
        }
    }
}
