/*
 * Sends a vote for an item through the social/vote GET endpoint, parses the reply and maps it,
 * together with the item id, into an int array.
 */
package app.feed;

import app.model.JsonFunctions;
import app.social.VoteResultMapper;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class SocialVoter {

	public static zm.u_2<int[]> vote(Service service, String gemId, int newRating) {
		ApiRequest call = new ApiRequest(service, "social/vote");
		call.addParam("id", gemId);
		call.addParam("vote", String.valueOf(newRating));

		// The id and rating sent in the request are also passed to the mapper along with the
		// parsed reply.
		return call.get().t(JsonFunctions.VOTE_PARSER).m(new VoteResultMapper(gemId, 13));

	}

}
