package com.evsanor.pressreader.android.view.model;

import com.google.gson.JsonObject;

import profile.UserProfile;

/** The signed-in user's info as the account service returns it: location, profile and subscriptions; the name is the profile's nickname. */
public class UserInfo {
    public final JsonObject location;
    public final UserProfile profile;
    public final JsonObject subscriptions;

    public UserInfo(JsonObject location, JsonObject profile, JsonObject subscriptions) {
        this.location = location;
        this.profile = new UserProfile(profile);
        this.subscriptions = subscriptions;
    }

    public String getUserName() {
        return profile.nickname;
    }
}
