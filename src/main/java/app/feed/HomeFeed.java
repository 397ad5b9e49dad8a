/*
 * Builds the home feed API calls: a paged item fetch, a token update, and a preload request whose
 * JSON response is cached per URL.
 */
package app.feed;

import app.logging.Logger;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.Date;

public final class HomeFeed {
	/**
	 * Guards the cache lookup, fetch and store in loadPreload, so concurrent callers for one key
	 * wait for a single request.
	 */
	public static final Object LOCK = new Object();

	public static zm.u_2<JsonElement> fetchHomeFeed(int direction, String token, String cursor, int limit, boolean filter) {
		ApiRequest call = new ApiRequest(android.support.v4.media.b_2.e(), "v1/homefeed/items");
		call.addParam("direction", String.valueOf(direction));
		call.addParam("token", token);
		call.addParam("limit", String.valueOf(limit));
		// The boolean filter argument is sent as the "include" parameter, for example "true".
		call.addParam("include", Boolean.toString(filter));
		call.addParam("injectArticleId", cursor);

		// A fixed article field mask is sent with every home feed request.
		call.addParam("articleFields", Integer.toString(3439));
		return call.get();
	}

	public static zm.b_2 postHomeFeedToken(String token) {
		JsonObject body = new JsonObject();
		body.addProperty("token", token);
		ApiRequest call = new ApiRequest(android.support.v4.media.b_2.e(), "v1/homefeed/token");
		// The token goes in a JSON body, for example {"token":"abc"}, sent with PUT.
		call.body = body.toString();
		return new hn.k_2<>(call.put());
	}

	public static JsonElement loadPreload(boolean ignoreCache, Service service) {
		// Without a service, or with an offline one, no request is made and the caller gets null.
		if (service == null || service.offline) {
			return null;
		}

		ApiRequest call = new ApiRequest(service, "preload");
		final String featureKey;
		// The cache key is the URL alone when there is no body; otherwise the body's hash code is
		// appended, so requests with different bodies are cached apart.
		if (call.body == null) {
			featureKey = call.getUrl();
		} else {
			featureKey = call.getUrl() + call.body.hashCode();
		}
		if (featureKey != null) {
			JsonElement itemsJson = null;
			synchronized (LOCK) {
				if (!ignoreCache) {
					itemsJson = (JsonElement) ResponseCache.INSTANCE.get(featureKey);
				}

				if (itemsJson == null) {
					try {
						// A failed fetch is only logged, which leaves itemsJson null, so nothing
						// is cached and the method returns null.
						itemsJson = call.get().f();
					} catch (Throwable e) {
						Logger.log(e);
					}

					if (itemsJson != null) {
						// kept for 15 minutes
						ResponseCache.INSTANCE.put(featureKey, new Date().getTime() + 900000L, itemsJson);
					}
				}
			}
			return itemsJson;
		}
		return null;
	}
}
