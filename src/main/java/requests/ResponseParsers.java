package requests;

import com.evsanor.pressreader.android.core.usermodel.ExtendedUserProfile;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.article.Article;
import io.reactivex.rxjava3.functions.Function;
import profile.ProfileHolder;
import transform.ArticleMapper;

/** Turns service replies into the app's objects: an article, or a user's full profile with the titles it covers. */
public final class ResponseParsers {
    public static final Function<JsonElement, Article> ARTICLE = ArticleMapper.fromJson;

    public static final Function<JsonElement, ProfileHolder> USER_PROFILE = json -> {
        ProfileHolder holder = new ProfileHolder();
        holder.profile = new ExtendedUserProfile(json);
        JsonObject obj = json.getAsJsonObject();
        JsonArray cids = obj.has("cids") ? obj.getAsJsonArray("cids") : obj.has("Cids") ? obj.getAsJsonArray("Cids") : null;
        if (cids != null) {
            for (JsonElement cid : cids) {
                holder.cids.add(cid.getAsString());
            }
        }
        return holder;
    };
}
