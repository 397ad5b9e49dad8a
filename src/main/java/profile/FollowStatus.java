/*
 * Builds a FollowStatus from a JSON element. Only the IsFollowing flag is stored; the Followers
 * and Follows arrays, when present, are each turned into UserProfile objects through addProfiles.
 */
package profile;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import community.ProfileList;

import java.util.Iterator;
import java.util.List;

import json.JsonHelper;

public final class FollowStatus {
    public boolean following;

    public FollowStatus() {
    }

    public static FollowStatus fromJson(JsonElement jsonElement) {
        FollowStatus followStatus = new FollowStatus();
        followStatus.following = JsonHelper.getBoolean(jsonElement, "IsFollowing");
        // The follower lists are parsed but not kept.
        JsonArray followers = JsonHelper.getArray(jsonElement, "Followers");
        // A missing array is skipped, so fromJson works with either list absent.
        if (followers != null) {
            addProfiles(followers, new ProfileList<>(followers.size()));
        }
        JsonArray follows = JsonHelper.getArray(jsonElement, "Follows");
        if (follows != null) {
            addProfiles(follows, new ProfileList<>(follows.size()));
        }
        return followStatus;
    }

    /**
     * Appends one UserProfile per array element, in array order; an empty array adds nothing.
     */
    public static final void addProfiles(JsonArray jsonArray, List<UserProfile> list) {
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            list.add(new UserProfile(it.next()));
        }
    }
}
