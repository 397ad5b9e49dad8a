package auth;

/** Sign-up with Auth0; SignupCallback takes Auth0's answer. */
public class SignupFragment extends AuthFragment {
    public SignupFragment() {
        params.source = "auth0";
    }
}
