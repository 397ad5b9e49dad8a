package app.accounts.consent

import android.content.Intent
import social.SocialProvider

/** What the authorization dialog asks its view model to do. */
sealed class AuthorizationAction {
    object StartOnboardingSignIn : AuthorizationAction()
    object SignInWithProvider : AuthorizationAction()
    object NavigateToTrial : AuthorizationAction()
    object PermissionsResult : AuthorizationAction()
    /** Sign in with e-mail and password. */
    class Login(val userName: String, val password: String) : AuthorizationAction()
    /** Password recovery was sent. */
    object PasswordSent : AuthorizationAction()
    class ConnectProvider(val provider: SocialProvider) : AuthorizationAction()
    class ActivityResult(val requestCode: Int, val resultCode: Int, val data: Intent?) : AuthorizationAction()
}
