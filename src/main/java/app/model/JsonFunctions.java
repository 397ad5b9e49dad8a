package app.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.functions.Function;

/** Functions that read service JSON replies. */
public final class JsonFunctions {
    /** A vote reply as {likes, dislikes, the user's own vote}; missing counts read as 0. */
    public static final Function<JsonElement, int[]> VOTE_PARSER = element -> {
        JsonObject o = element.getAsJsonObject();
        return new int[]{count(o, "LikeItVotes"), count(o, "HateItVotes"), count(o, "CurrentUserVote")};
    };

    private static int count(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
