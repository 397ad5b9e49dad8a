/*
 * Holds direct references to the form's views, all set once in the constructor, and getRoot
 * returns the form's root view. Code that drives the form reads these fields instead of looking
 * views up.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** The e-mail and password form inside authorization_social. */
public final class AuthorizationFormBinding implements ViewBinding {
    public final View rootView;
    public final TextView authCation;
    public final MaterialButton authorizationBtnAuthorize;
    public final TextView authorizationBtnRecovery;
    public final MaterialButton authorizationBtnSignup;
    public final TextInputLayout authorizationClientName;
    public final TextInputLayout authorizationPassword;
    public final EditText authorizationPasswordEdit;
    public final ProgressBar authorizationProgressbar;
    public final TextInputLayout authorizationUserName;
    public final EditText authorizationUserNameEdit;

    /**
     * Arguments are assigned in order, and the shorter parameter names map to the fields
     * (authorize to authorizationBtnAuthorize). Callers must pass views in exactly this order:
     * several share a type (three TextInputLayouts, two EditTexts, two MaterialButtons), so a swap
     * still compiles but binds the wrong view.
     */
    public AuthorizationFormBinding(View rootView, TextView authCation, MaterialButton authorize, TextView recovery, MaterialButton signup, TextInputLayout clientName, TextInputLayout password, EditText passwordEdit, ProgressBar progressbar, TextInputLayout userName, EditText userNameEdit) {
        this.rootView = rootView;
        this.authCation = authCation;
        this.authorizationBtnAuthorize = authorize;
        this.authorizationBtnRecovery = recovery;
        this.authorizationBtnSignup = signup;
        this.authorizationClientName = clientName;
        this.authorizationPassword = password;
        this.authorizationPasswordEdit = passwordEdit;
        this.authorizationProgressbar = progressbar;
        this.authorizationUserName = userName;
        this.authorizationUserNameEdit = userNameEdit;
    }

    /**
     * Returns the root view given at construction, as ViewBinding requires, for whatever attaches
     * or shows the form.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
