/*
 * Holds the onboarding page's views as fields, so callers reach them without looking each one up
 * by id. The constructor only stores the six views it is given and finds or inflates nothing. The
 * caller must pass views from one inflated page, with rootView as its top. getRoot hands that
 * RelativeLayout back for attaching to a parent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The onboarding page of authorization_social (the authorization_onboarding include). */
public final class AuthorizationOnboardingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView authorizationOnboardingCaption;
    public final LinearLayout authorizationOnboardingContainer;
    public final TextView authorizationOnboardingTitle;
    public final ProgressBar onboardingAuthorizationProgress;
    public final MaterialButton skipButton;

    /**
     * Arguments are stored as given, with no checks, so a null passed here stays null in the
     * public field.
     */
    public AuthorizationOnboardingBinding(RelativeLayout rootView, TextView caption, LinearLayout container, TextView title, ProgressBar progress, MaterialButton skipButton) {
        this.rootView = rootView;
        this.authorizationOnboardingCaption = caption;
        this.authorizationOnboardingContainer = container;
        this.authorizationOnboardingTitle = title;
        this.onboardingAuthorizationProgress = progress;
        this.skipButton = skipButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
