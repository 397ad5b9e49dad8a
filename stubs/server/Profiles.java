// Stand-in: the backend's full user profile in the users API's shape (part of the local server in
// Server.java): the profile itself (SocialInfo), who follows it and whom it follows (UserFollowers,
// from the follows each account keeps at this server) and the titles its account covers
// (ownedPublications, from its bundles).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Function;

final class Profiles {
    private Profiles() {
    }

    /** v2/users/<id>/full of account as user sees it; follows gives the user ids an account follows. */
    static JsonObject full(JsonObject account, JsonObject user, JsonArray accounts, Function<JsonObject, JsonArray> follows, List<JsonObject> bundles) {
        JsonPrimitive id = account.getAsJsonPrimitive("userId");
        JsonObject out = new JsonObject(), followers = new JsonObject();
        out.add("SocialInfo", profile(account, user, follows));
        boolean following = user != null && follows.apply(user).contains(id);
        followers.addProperty("IsFollowing", following);
        JsonArray followedBy = new JsonArray(), followed = new JsonArray();
        for (JsonElement e : accounts) {
            JsonObject other = e.getAsJsonObject();
            if (follows.apply(other).contains(id)) followedBy.add(profile(other, user, follows));
            if (follows.apply(account).contains(other.get("userId"))) followed.add(profile(other, user, follows));
        }
        followers.add("Followers", followedBy);
        followers.add("Follows", followed);
        out.add("UserFollowers", followers);
        JsonArray owned = new JsonArray();
        for (JsonObject bundle : bundles) {
            for (JsonElement cid : bundle.getAsJsonArray("cids")) if (!owned.contains(cid)) owned.add(cid);
        }
        out.add("ownedPublications", owned);
        return out;
    }

    private static JsonObject profile(JsonObject account, JsonObject user, Function<JsonObject, JsonArray> follows) {
        JsonObject p = new JsonObject();
        p.add("ProfileId", account.get("userId"));
        p.add("Nickname", account.get("nickname"));
        p.addProperty("IsCurrentUser", account == user);
        p.addProperty("FollowedByCurrentUser", user != null && follows.apply(user).contains(account.get("userId")));
        return p;
    }
}
