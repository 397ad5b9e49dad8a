/*
 * Gathers the authorization dialog's views in one object, including the bindings of its onboarding
 * page, recovery page and toolbar. Callers reach the nested pages through those bindings. The
 * constructor stores each argument unchanged, so the caller must build the nested bindings first
 * and pass them in. rootLayout is passed separately from rootView, so the caller decides whether
 * the two are the same view.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import toolbar.RegistrationDialogToolbarBinding;

/** The authorization dialog (layout authorization_social); AuthorizationBindingInflater binds it. */
public final class AuthorizationSocialBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Nested pages are held as bindings, not views; a nested page's own view comes from that
     * binding's getRoot.
     */
    public final AuthorizationOnboardingBinding authorizationOnboarding;
    public final AuthorizationRecoveryBinding authorizationRecovery;
    public final RegistrationDialogToolbarBinding registrationDialogToolbar;
    public final LinearLayout rootLayout;
    public final View signInDivider;
    public final TextView signInLabel;
    public final ViewFlipper viewFlipper;

    public AuthorizationSocialBinding(LinearLayout rootView, AuthorizationOnboardingBinding onboarding, AuthorizationRecoveryBinding recovery, RegistrationDialogToolbarBinding toolbar, LinearLayout rootLayout, View signInDivider, TextView signInLabel, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.authorizationOnboarding = onboarding;
        this.authorizationRecovery = recovery;
        this.registrationDialogToolbar = toolbar;
        this.rootLayout = rootLayout;
        this.signInDivider = signInDivider;
        this.signInLabel = signInLabel;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
