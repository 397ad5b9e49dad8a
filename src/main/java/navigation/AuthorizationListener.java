package navigation;

/** A screen told when the sign-in dialog it opened finished. */
public interface AuthorizationListener {
    void onAuthorizationCompleted();
}
