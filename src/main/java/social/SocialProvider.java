package social;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.evsanor.pressreader.android.core.Service;

/**
 * A sign-in provider shown as a button on the authorization screen.
 */
public abstract class SocialProvider {
    public final String id;

    protected SocialProvider(String id) {
        this.id = id;
    }

    public abstract String title();

    public abstract int backgroundColor();

    public abstract int textColor();

    public abstract int icon();

    public String contentDescription(Context context) {
        return title();
    }

    /** Starts the provider's sign-in for service; returns the running work or null. */
    public abstract bn.b_2 connect(Activity activity, Service service, boolean signUp, Bundle options, AuthorizationCallback callback);

    public interface AuthorizationCallback {
        void onAuthKeyReceived(String authKey, boolean isNewUser);

        void onCancelled();
    }

    public interface ErrorCallback {
        void onError(String message);
    }
}
