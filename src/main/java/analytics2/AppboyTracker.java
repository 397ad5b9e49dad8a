/*
 * Keeps the last user info it was given and copies the user's name onto a Braze user as a custom
 * attribute.
 */
package analytics2;

import app.tracking.TrackingSettings;

import com.appboy.Appboy;
import com.appboy.AppboyUser;
import com.evsanor.pressreader.android.view.model.UserInfo;

/** Tells Braze about the signed-in user. */
public final class AppboyTracker {
    public final Appboy appboy;
    public final TrackingSettings settings;
    public UserInfo lastUserInfo;

    public AppboyTracker(Appboy appboy, TrackingSettings settings) {
        this.appboy = appboy;
        this.settings = settings;
    }

    /** Puts the user's name on the Braze user. */
    public static void updateUserInfo(AppboyTracker tracker, AppboyUser user, UserInfo info) {
        // Recorded even when info is null or has no name. The attribute is set only when a name
        // exists; otherwise it is left as it was.
        tracker.lastUserInfo = info;
        if (info != null && info.getUserName() != null) user.setCustomUserAttribute("user_name", info.getUserName());
    }
}
