package com.evsanor.pressreader.android.core.usermodel;

import com.google.gson.JsonElement;

import profile.UserProfile;

/**
 * A profile read from a SocialInfo block; isOwnProfile marks the signed-in user's own profile.
 */
public final class ExtendedUserProfile extends UserProfile {
    public final boolean isOwnProfile;

    public ExtendedUserProfile(JsonElement json) {
        super(json);
        isOwnProfile = currentUser;
    }
}
