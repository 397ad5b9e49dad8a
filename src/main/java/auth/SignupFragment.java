/*
 * On its first creation, the fragment starts Auth0's web login with screen_hint set to signup and
 * gives SignupCallback this fragment to take the outcome.
 */
package auth;

import android.os.Bundle;

import com.auth0.android.Auth0;
import com.auth0.android.provider.WebAuthProvider;

import java.util.Collections;

/** Sign-up with Auth0: its sign-up page opens, and SignupCallback takes Auth0's answer. */
public class SignupFragment extends AuthFragment {
    public SignupFragment() {
        params.source = "auth0";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login starts only when there is no saved state, so recreating the fragment does not
        // open the sign-up page a second time.
        if (savedInstanceState == null) {
            WebAuthProvider.login(new Auth0(requireContext())).withParameters(Collections.singletonMap("screen_hint", "signup"))
                    .start(requireActivity(), new SignupCallback(this));
        }
    }
}
