package app.feed;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class SponsorshipMirovik {

    /**
     * Sends the flag by POST as a JSON body, e.g. {"enabled":true}, to
     * SponsorshipManager/SetMirovikStatus.
     */
    public static zm.b_2 setMirovikEnabled(boolean show) {
        JsonObject json = new JsonObject();
        json.addProperty("enabled", show);
        ApiRequest request = new ApiRequest(android.support.v4.media.b_2.e(), "SponsorshipManager/SetMirovikStatus");
        request.body = json.toString();
        return new hn.k_2<>(request.post());
    }
}
