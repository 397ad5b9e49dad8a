package mo;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * App helpers the shrinker merged with Kotlin's list functions, which hand on to
 * kotlin.collections.CollectionsKt. m holds the app's component once the container made it.
 */
public final class d0 {
    public static Object m;

    /** Whether the title cid is a favourite in the service's catalog, loaded (a catalog event may just have dropped it) and read off the main thread. */
    public static zm.u_2<Boolean> N(com.evsanor.pressreader.android.core.Service service, String cid) {
        return zm.u_2.r(() -> {
            app.catalog.CatalogCache.of(service, false).load();
            return app.state.ApplicationState.find(cid, service) != null;
        }).F(vn.a_2.b);
    }

    public static <T> List<T> H(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> I(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> L(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void P() {
        CollectionsKt.throwCountOverflow();
    }

    public static void Q() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The app holds the permission. */
    public static boolean E(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The article search of the older API: a page of limit results from offset, newest first unless sort is Relevance. */
    public static zm.u_2<com.google.gson.JsonElement> v(app.query.SearchParams params, int limit, int offset, app.feed.SortOrder sort) {
        com.evsanor.pressreader.android.core.net.ApiRequest request = new com.evsanor.pressreader.android.core.net.ApiRequest(android.support.v4.media.b_2.e(), "search/articles");
        request.addParameter("query", params.getQuery());
        request.addParameter("author", params.getDataParameter("author"));
        request.addParameter("offset", String.valueOf(offset));
        request.addParameter("limit", String.valueOf(limit));
        request.addParameter("sort", sort == app.feed.SortOrder.Relevance ? "relevance" : "date");
        return request.build();
    }
}
