/*
 * Sends one abuse report for a comment as a JSON body naming the comment, the article and the
 * chosen reason, and returns the server's reply as the call's result.
 */
package app.comments.data;

import app.feed.AbuseActions;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

/** Reports a comment with a blocking request; position picks the reason in AbuseActions.ACTIONS. */
public final class AbuseReportTask implements Callable<JsonElement> {
    public final String articleId;
    public final String commentId;
    public final int position;
    public final Service service;

    public AbuseReportTask(String articleId, String commentId, int position, Service service) {
        this.articleId = articleId;
        this.commentId = commentId;
        this.position = position;
        this.service = service;
    }

    @Override
    public JsonElement call() {
        JsonObject json = new JsonObject();
        json.addProperty("commentId", commentId);
        json.addProperty("articleId", articleId);
        // position must be a valid index into AbuseActions.ACTIONS; the reason sent is the entry
        // at that index, so position 0 sends the first entry.
        json.addProperty("action", AbuseActions.ACTIONS.get(position));
        ApiRequest request = new ApiRequest(service, "articlecomments/AbuseReport");
        request.setJson(json);
        // blockingGet holds the calling thread until the request answers, so call belongs off the
        // main thread.
        return request.execute().blockingGet();
    }
}
