package app.article;

import com.google.gson.JsonObject;

/** A story the server lists as related to an article, kept as it came. */
public final class RelatedArticle extends SectionMember {
    public final JsonObject json;

    public RelatedArticle(JsonObject json) {
        this.json = json;
    }
}
