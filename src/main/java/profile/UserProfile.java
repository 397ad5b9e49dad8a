/*
 * Holds a user's public profile fields and fills them from JSON in either of two key styles:
 * capitalised keys when the object has Nickname, camel-case keys otherwise.
 */
package profile;

import android.support.v4.media.b_2;

import com.google.gson.JsonElement;

import json.JsonHelper;

public class UserProfile {
    public boolean currentUser;
    public boolean followedByCurrentUser;
    public String nickname;
    public String photoUrl;
    public String profileId;
    public boolean profilePrivate;
    /** The current user blocked this profile. */
    public boolean blocked;

    public UserProfile() {
    }

    /**
     * The id doubles as the nickname, so a profile built this way shows its id as its name.
     */
    public UserProfile(String profileId, String photoUrl) {
        this.profileId = profileId;
        this.nickname = profileId;
        this.photoUrl = photoUrl;
    }

    public UserProfile(JsonElement jsonElement) {
        // Gson's getAsJsonObject throws IllegalStateException if the element is not a JSON object.
        // A payload with only lower-case nickname goes to the else branch.
        if (jsonElement.getAsJsonObject().has("Nickname")) {
            this.profilePrivate = JsonHelper.getBoolean(jsonElement, "IsProfilePrivate");
            this.nickname = JsonHelper.getString(jsonElement, "Nickname");
            // ProfileId takes precedence over ProfileName; if neither key exists, profileId stays
            // null.
            if (jsonElement.getAsJsonObject().has("ProfileId")) {
                this.profileId = JsonHelper.getString(jsonElement, "ProfileId");
            } else if (jsonElement.getAsJsonObject().has("ProfileName")) {
                this.profileId = JsonHelper.getString(jsonElement, "ProfileName");
            }
            this.photoUrl = JsonHelper.getString(jsonElement, "PhotoUrl");
            JsonHelper.getString(jsonElement, "Location");
            this.followedByCurrentUser = JsonHelper.getBoolean(jsonElement, "FollowedByCurrentUser");
            this.blocked = JsonHelper.getBoolean(jsonElement, "IsBlocked");
            // An explicit IsCurrentUser flag takes precedence. Otherwise the account number is
            // compared with the b field of what b_2.e() returns, and if that is null or the key is
            // missing, currentUser stays false.
            if (jsonElement.getAsJsonObject().has("IsCurrentUser")) {
                this.currentUser = JsonHelper.getBoolean(jsonElement, "IsCurrentUser");
            } else if (jsonElement.getAsJsonObject().has("AccountNumber") && b_2.e() != null) {
                this.currentUser = JsonHelper.getLong(jsonElement, "AccountNumber") == b_2.e().b;
            }
        } else {
            this.profilePrivate = JsonHelper.getBoolean(jsonElement, "isProfilePrivate");
            this.nickname = JsonHelper.getString(jsonElement, "nickname");
            // Same precedence as the capitalised branch: profileId, then profileName, else null.
            if (jsonElement.getAsJsonObject().has("profileId")) {
                this.profileId = JsonHelper.getString(jsonElement, "profileId");
            } else if (jsonElement.getAsJsonObject().has("profileName")) {
                this.profileId = JsonHelper.getString(jsonElement, "profileName");
            }
            this.photoUrl = JsonHelper.getString(jsonElement, "photoUrl");
            JsonHelper.getString(jsonElement, "location");
            this.followedByCurrentUser = JsonHelper.getBoolean(jsonElement, "followedByCurrentUser");
            this.blocked = JsonHelper.getBoolean(jsonElement, "isBlocked");
            if (jsonElement.getAsJsonObject().has("isCurrentUser")) {
                this.currentUser = JsonHelper.getBoolean(jsonElement, "isCurrentUser");
            } else if (jsonElement.getAsJsonObject().has("accountNumber") && b_2.e() != null) {
                this.currentUser = JsonHelper.getLong(jsonElement, "accountNumber") == b_2.e().b;
            }
        }
    }
}
