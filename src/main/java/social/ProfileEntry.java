package social;

import profile.UserProfile;

/** Something a user profile stands behind, such as a comment post on an article. */
public class ProfileEntry {
    public UserProfile profile;
}
