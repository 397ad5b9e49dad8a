package ej;

import com.google.gson.JsonObject;

/** A reader's comment on an article, by its id: author, text and posting time as the comments service sends them. */
public class Comment {
    public String id;
    public String author;
    public String content;
    public long createdAt;
    public int replyCount;
    /** The comment this one answers; null for a top-level comment. */
    public String parentId;

    public static Comment from(JsonObject json) {
        Comment c = new Comment();
        c.id = json.get("id").getAsString();
        c.author = json.has("author") ? json.get("author").getAsString() : "";
        c.content = json.has("content") ? json.get("content").getAsString() : "";
        c.createdAt = json.has("createdAt") ? json.get("createdAt").getAsLong() : 0;
        c.replyCount = json.has("replyCount") ? json.get("replyCount").getAsInt() : 0;
        c.parentId = json.has("parentId") ? json.get("parentId").getAsString() : null;
        return c;
    }
}
