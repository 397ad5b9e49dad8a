/*
 * Keeps the recovery page's LinearLayout root, its recovery button and its user-name input layout
 * reachable as fields. The constructor just stores what it receives, so the caller supplies views
 * from one inflated page. getRoot returns the root so it can be placed in a parent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** The password recovery page of authorization_social (the authorization_recovery include). */
public final class AuthorizationRecoveryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton recoveryBtnRecovery;
    public final TextInputLayout recoveryUserName;

    public AuthorizationRecoveryBinding(LinearLayout rootView, MaterialButton recoveryBtnRecovery, TextInputLayout recoveryUserName) {
        this.rootView = rootView;
        this.recoveryBtnRecovery = recoveryBtnRecovery;
        this.recoveryUserName = recoveryUserName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
