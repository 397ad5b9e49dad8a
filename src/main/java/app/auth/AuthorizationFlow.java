package app.auth;

/** Signing in to an outside account: the flow answers its listener once. */
public interface AuthorizationFlow {
    interface Listener {
        void onError(String error);

        void onAuthorized(String data, boolean subscribed);

        void onCancelled();
    }
}
