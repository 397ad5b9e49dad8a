/*
 * Lets an Rx chain turn a social/get JSON reply into an int array by handing each reply to
 * JsonFunctions.VOTE_PARSER.
 */
package dd;

import com.google.gson.JsonElement;

import app.model.JsonFunctions;
import io.reactivex.rxjava3.functions.Function;

/** A social/get reply read as {LikeItVotes, HateItVotes, CurrentUserVote}. */
public final class SocialResponseMapper implements Function<JsonElement, int[]> {
    public static final SocialResponseMapper INSTANCE = new SocialResponseMapper();

    @Override public int[] apply(JsonElement reply) throws Throwable {
        return JsonFunctions.VOTE_PARSER.apply(reply);
    }
}
