package dd;

import profile.UserProfile;

/**
 * The signed-in user's profile has changed.
 */
public final class ProfileEvent {
    public final UserProfile profile;

    public ProfileEvent(UserProfile profile) {
        this.profile = profile;
    }
}
