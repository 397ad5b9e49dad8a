package app.resources;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the server's list of resource URLs (a JSON object, name to URL, at baseUrl + "resources")
 * and keeps it in prefs. A list already kept is fetched again only when forced, or after reload.
 */
public final class ResourceUrlDownloader extends download.ResourceDownloader {
    private final String baseUrl;
    private final OkHttpClient client;
    private final Executor executor = Executors.newSingleThreadExecutor();

    public ResourceUrlDownloader(Context context, String baseUrl, OkHttpClient client) {
        super(context.getSharedPreferences("resource_urls", Context.MODE_PRIVATE));
        this.baseUrl = baseUrl;
        this.client = client;
    }

    /** Fetches in the background unless a list is kept. */
    public void start() {
        executor.execute(() -> download(false));
    }

    /** Fetches again in the background, as for a new server. */
    @Override
    public void reload() {
        executor.execute(() -> download(true));
    }

    /** Fetches on the calling thread; false when nothing was fetched. */
    public synchronized boolean download(boolean force) {
        if (!force && !prefs.getAll().isEmpty()) {
            return false;
        }
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "resources").build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            JSONObject urls = new JSONObject(response.body().string());
            SharedPreferences.Editor editor = prefs.edit().clear();
            for (Iterator<String> names = urls.keys(); names.hasNext(); ) {
                String name = names.next();
                editor.putString(name, urls.getString(name));
            }
            editor.apply();
            return true;
        } catch (IOException | org.json.JSONException e) {
            return false;
        }
    }
}
