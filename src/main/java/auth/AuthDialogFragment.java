package auth;

import androidx.fragment.app.DialogFragment;

import app.auth.AuthorizationPresenter;
import app.config.Settings;
import app.di4.AppContainer;

import bb.BaseActivity;

/** The dialog asking to continue as the signed-in user; continuing authorizes the device for the account. */
public class AuthDialogFragment extends DialogFragment {
    public BaseActivity getActivityAsBase() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public Settings getAuthManager() {
        return AppContainer.getInstance().getSettings();
    }

    public void continueAuthorization(BaseActivity activity, boolean silentMode) {
        if (activity != null) new AuthorizationPresenter(activity, silentMode).startAuthorization();
    }
}
