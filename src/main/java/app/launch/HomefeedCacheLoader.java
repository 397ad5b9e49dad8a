/*
 * Callable whose type code chooses what call() produces, so the work can run off the calling
 * thread; SplashViewModel.loadHomefeedCache submits STORIES_LOADER this way. Type 0 returns the
 * subscription status of the active service. Any other code reads the cached homefeed and related
 * stories from app-private files and merges them into one JSON object.
 */
package app.launch;

import android.content.Context;

import app.di4.AppContainer;

import app.feed.SubscriptionStatus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import files.FileReader;

public final class HomefeedCacheLoader implements Callable<Object> {
    public static final HomefeedCacheLoader RELATED_LOADER = new HomefeedCacheLoader(1);
    public static final HomefeedCacheLoader STORIES_LOADER = new HomefeedCacheLoader(0);
    public final int type;

    public HomefeedCacheLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.type) {
            case 0:
                return SubscriptionStatus.getSubscriptionStatus(AppContainer.getInstance().getServiceManager().getActiveService());
            default: {
                Context context = AppContainer.getInstance().appContext;
                // The homefeed cache must exist: openFileInput throws FileNotFoundException, an
                // IOException, when the file is missing, and that propagates out of call(). The
                // related-stories file is checked first and is optional.
                StringBuilder homefeed = FileReader.readText(context.openFileInput("homefeed_cache"));
                File fileStreamPath = context.getFileStreamPath("related_stories_cache");
                StringBuilder related = (fileStreamPath == null || !fileStreamPath.exists()) ? null : FileReader.readText(context.openFileInput("related_stories_cache"));
                JsonElement parse = new JsonParser().parse(homefeed.toString());
                JsonObject jsonObject = new JsonObject();
                // Both caches must hold a JSON array at the top level; getAsJsonArray throws for
                // any other shape.
                jsonObject.add("items", parse.getAsJsonArray());
                if (related != null) {
                    jsonObject.add("relatedStories", new JsonParser().parse(related.toString()).getAsJsonArray());
                } else {
                    // A missing related-stories cache yields an empty array, so the result always
                    // has both "items" and "relatedStories".
                    jsonObject.add("relatedStories", new JsonArray());
                }
                return jsonObject;
            }
        }
    }
}
