package email;

import android.app.Activity;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

import social.SocialProvider;

/**
 * Sign-in with e-mail and password. The authorization dialog shows its own form for it, so there
 * is no outside sign-in to connect: connect reports a cancel.
 */
public final class EmailProvider extends SocialProvider {
    public EmailProvider() {
        super("email");
    }

    @Override
    public String title() {
        return "Email";
    }

    @Override
    public int backgroundColor() {
        return android.R.color.white;
    }

    @Override
    public int textColor() {
        return android.R.color.black;
    }

    @Override
    public int icon() {
        return android.R.drawable.sym_action_email;
    }

    @Override
    public bn.b_2 connect(Activity activity, Service service, boolean signUp, Bundle options, AuthorizationCallback callback) {
        callback.onCancelled();
        return null;
    }
}
