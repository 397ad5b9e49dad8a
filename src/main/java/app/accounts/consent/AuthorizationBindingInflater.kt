/*
 * Inflates the authorization_social layout and builds an AuthorizationSocialBinding by looking up
 * each required child view by ID, and builds the nested onboarding, recovery and toolbar bindings
 * along the way. Before each required lookup it records the ID in missingId and the view being
 * searched in missingParent. When a lookup fails, the run block exits with null and the thrown
 * error names the exact view that was absent. AuthorizationFragment hands this object to its
 * binding base class as the inflater function.
 */
package app.accounts.consent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.evsanor.chinapress.android.R
import databinding.AuthorizationOnboardingBinding
import databinding.AuthorizationRecoveryBinding
import databinding.AuthorizationSocialBinding
import toolbar.RegistrationDialogToolbarBinding
import androidx.viewbinding.ViewBindings

/**
 * Implementing the function type lets the object itself be passed wherever a (LayoutInflater,
 * ViewGroup, Boolean) -> AuthorizationSocialBinding lambda is expected.
 */
object AuthorizationBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> AuthorizationSocialBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup,
        shouldAttach: Boolean
    ): AuthorizationSocialBinding {
        // Inflating with attachToRoot false returns the layout's own root rather than the
        // container, and the view is added to the container only when shouldAttach asks for it.
        val view = inflater.inflate(R.layout.authorization_social, container, false)
        if (shouldAttach) {
            container.addView(view)
        }
        ViewBindings.findChildViewById(view, R.id.authorization_container) as LinearLayout?

        var missingParent: View = view
        var missingId = R.id.authorization_onboarding
        // Any missing required view makes the block return null. The sign-in divider and label are
        // optional and reach the binding as null.
        val binding = run {
            val onboardingView = ViewBindings.findChildViewById<View>(view, R.id.authorization_onboarding)
                ?: return@run null
            // Lookups inside the onboarding include search under its root. missingParent follows
            // along so the error message resolves the ID from that view.
            missingParent = onboardingView
            missingId = R.id.authorization_onboarding_caption
            val captionText =
                ViewBindings.findChildViewById(onboardingView, R.id.authorization_onboarding_caption) as TextView?
                    ?: return@run null
            missingId = R.id.authorization_onboarding_container
            val onboardingContainer =
                ViewBindings.findChildViewById(onboardingView, R.id.authorization_onboarding_container) as LinearLayout?
                    ?: return@run null
            // The onboarding root must really be a RelativeLayout; a different type fails here
            // with a ClassCastException, not the missing-view error.
            val onboardingRoot = onboardingView as RelativeLayout
            missingId = R.id.authorization_onboarding_title
            val titleText =
                ViewBindings.findChildViewById(onboardingView, R.id.authorization_onboarding_title) as TextView?
                    ?: return@run null
            missingId = R.id.onboarding_authorization_progress
            val progressbar =
                ViewBindings.findChildViewById(onboardingView, R.id.onboarding_authorization_progress) as ProgressBar?
                    ?: return@run null
            missingId = R.id.skip_button
            val skipButton =
                ViewBindings.findChildViewById(onboardingView, R.id.skip_button) as MaterialButton?
                    ?: return@run null
            // The agree text must exist although the binding keeps no reference to it; the
            // fragment finds it again by ID.
            missingId = R.id.user_agree_text
            ViewBindings.findChildViewById(onboardingView, R.id.user_agree_text) as TextView?
                ?: return@run null
            val onboarding = AuthorizationOnboardingBinding(
                onboardingRoot, captionText, onboardingContainer, titleText, progressbar, skipButton
            )

            // The recovery page is looked up from the outer root again, so missingParent is reset
            // first.
            missingParent = view
            missingId = R.id.authorization_recovery
            val recoveryView = ViewBindings.findChildViewById<View>(view, R.id.authorization_recovery)
                ?: return@run null
            missingParent = recoveryView
            missingId = R.id.recovery_btn_recovery
            val btnRecovery =
                ViewBindings.findChildViewById(recoveryView, R.id.recovery_btn_recovery) as MaterialButton?
                    ?: return@run null
            missingId = R.id.recovery_progressbar
            ViewBindings.findChildViewById(recoveryView, R.id.recovery_progressbar) as ProgressBar?
                ?: return@run null
            missingId = R.id.recovery_user_name
            val recoveryUserName =
                ViewBindings.findChildViewById(recoveryView, R.id.recovery_user_name) as TextInputLayout?
                    ?: return@run null
            missingId = R.id.recovery_user_name_edit
            ViewBindings.findChildViewById(recoveryView, R.id.recovery_user_name_edit) as EditText?
                ?: return@run null
            val recoveryRoot = recoveryView as LinearLayout
            val recovery = AuthorizationRecoveryBinding(recoveryRoot, btnRecovery, recoveryUserName)

            missingParent = view
            missingId = R.id.main_frame
            ViewBindings.findChildViewById(view, R.id.main_frame) as LinearLayout?
                ?: return@run null
            ViewBindings.findChildViewById(view, R.id.main_scrool_frame) as ScrollView?
            missingId = R.id.registration_dialog_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.registration_dialog_toolbar)
                ?: return@run null
            // The toolbar's own children are resolved by its generated bind call rather than here.
            val toolbar = RegistrationDialogToolbarBinding.bind(toolbarView)
            val rootLayout = view as LinearLayout
            // These two lookups are not checked, so a layout without them still binds.
            val signInDivider = ViewBindings.findChildViewById<View>(view, R.id.sign_in_divider)
            val signInLabel = ViewBindings.findChildViewById(view, R.id.sign_in_label) as TextView?
            ViewBindings.findChildViewById(view, R.id.signin_header) as RelativeLayout?
            missingId = R.id.view_flipper
            val viewFlipper = ViewBindings.findChildViewById(view, R.id.view_flipper) as ViewFlipper?
                ?: return@run null

            AuthorizationSocialBinding(
                rootLayout, onboarding, recovery, toolbar, rootLayout, signInDivider, signInLabel, viewFlipper
            )
        }
        if (binding != null) {
            return binding
        }
        // getResourceName gives the package:type/name form, so a missing flipper produces a
        // message ending in id/view_flipper.
        val resourceName = missingParent.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
