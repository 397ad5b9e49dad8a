package app.comments;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A picture or video attached to a comment, as the upload's reply names it. */
public final class CommentAttachment {
    public final String id;
    public final String url;

    public CommentAttachment(JsonObject json) {
        id = text(json, "id");
        url = text(json, "url");
    }

    private static String text(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
