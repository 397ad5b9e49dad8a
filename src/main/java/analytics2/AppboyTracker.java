package analytics2;

import com.appboy.AppboyUser;
import com.evsanor.pressreader.android.view.model.UserInfo;

/** Tells Braze about the signed-in user. */
public final class AppboyTracker {
    public UserInfo lastUserInfo;

    /** Puts the user's name on the Braze user. */
    public static void updateUserInfo(AppboyTracker tracker, AppboyUser user, UserInfo info) {
        tracker.lastUserInfo = info;
        if (info != null && info.getUserName() != null) user.setCustomUserAttribute("user_name", info.getUserName());
    }
}
