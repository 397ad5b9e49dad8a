package ej;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The comments on one article (or the replies to one comment) as the comments service returns them. */
public class CommentThread {
    public String issueId;
    public String articleId;
    public String commentsThreadId;
    public final List<Comment> comments = new ArrayList<>();

    public CommentThread(JsonElement reply) {
        JsonObject json = reply.getAsJsonObject();
        issueId = json.has("issueId") ? json.get("issueId").getAsString() : null;
        articleId = json.get("articleId").getAsString();
        commentsThreadId = json.get("threadId").getAsString();
        for (JsonElement c : json.getAsJsonArray("comments")) comments.add(Comment.from(c.getAsJsonObject()));
    }
}
