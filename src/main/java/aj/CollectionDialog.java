/*
 * Shows the service's collections as a multiple-choice list. It takes them from the given JSON
 * array or, when none is given, loads them and dismisses itself if the load fails. On OK the
 * ticked ids go to the selection handler or, for an article, into its selectedIds. Each listed
 * collection is then posted with the article's key added or removed. Loads still running stop when
 * the dialog stops.
 */
package aj;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.article.Article;
import xj.ArticleSelectionHandler;
import zi.CollectionsRepository;

/** Picks the collections an article (or, through selectionHandler, a page selection) is kept in; the checked ones are saved on the service. */
public class CollectionDialog extends AlertDialog {
    public final Service service;
    public final Set<String> checked;
    public final Article article;
    public ArticleSelectionHandler selectionHandler;
    final ListView list;
    final List<JsonObject> collections = new ArrayList<>();
    final bn.a_2 disposables = new bn.a_2();

    public CollectionDialog(Context context, Service service, JsonElement collections, Set<String> selectedIds, Article article) {
        super(context);
        this.service = service;
        // Copied, so the caller's set is not shared; null means no collection starts checked.
        this.checked = selectedIds != null ? new HashSet<>(selectedIds) : new HashSet<>();
        this.article = article;
        list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        setTitle(com.evsanor.chinapress.android.R.string.save_to_collection);
        setView(list);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> save());
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (d, w) -> dismiss());
        // Only a JSON array counts as given collections. Anything else, null included, loads from
        // the repository, with results handled on the main thread.
        if (collections != null && collections.isJsonArray()) show(collections);
        else disposables.add(new CollectionsRepository().getCollections(service).observeOn(an.MainScheduler.get()).subscribe(this::show, e -> dismiss()));
    }

    public CollectionDialog(Context context, Service service, Set<String> types) {
        this(context, service, null, types, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends a collections load still running, so show is not called on a stopped dialog.
        disposables.dispose();
    }

    void show(JsonElement all) {
        List<String> names = new ArrayList<>();
        for (JsonElement c : all.getAsJsonArray()) {
            collections.add(c.getAsJsonObject());
            names.add(c.getAsJsonObject().get("name").getAsString());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, names));
        // Row i matches collections entry i because both were filled in the same loop order.
        for (int i = 0; i < collections.size(); i++) list.setItemChecked(i, checked.contains(collections.get(i).get("id").getAsString()));
    }

    void save() {
        Set<String> chosen = new HashSet<>();
        for (int i = 0; i < collections.size(); i++) if (list.isItemChecked(i)) chosen.add(collections.get(i).get("id").getAsString());
        // A selection handler takes over saving; the article is then neither changed nor posted.
        if (selectionHandler != null) {
            selectionHandler.save(collections, chosen);
            return;
        }
        if (article == null) return;
        article.selectedIds.clear();
        article.selectedIds.addAll(chosen);
        List<String> items = new ArrayList<>();
        items.add(article.getKey());
        // Every collection is posted, ticked or not, so unticking one takes the article out of it.
        // A failure only shows a network error toast.
        for (JsonObject c : collections) update(service, c, items, chosen.contains(c.get("id").getAsString())).observeOn(an.MainScheduler.get())
                .subscribe(r -> { }, e -> android.widget.Toast.makeText(getContext(), com.evsanor.chinapress.android.R.string.error_network_error, android.widget.Toast.LENGTH_SHORT).show());
    }

    /** Puts the items into the collection or takes them out, and stores the collection on the service. */
    public static io.reactivex.rxjava3.core.Single<JsonElement> update(Service service, JsonObject collection, List<String> items, boolean keep) {
        // An existing array is the collection's own, so it is changed in place. The body sent is a
        // deep copy with that array under "articles".
        JsonArray articles = collection.has("articles") ? collection.getAsJsonArray("articles") : new JsonArray();
        for (String item : items) {
            // Removing before adding keeps each item at most once. With articles ["a","b"] and
            // item "a", keeping gives ["b","a"] and dropping gives ["b"].
            articles.remove(new JsonPrimitive(item));
            if (keep) articles.add(item);
        }
        JsonObject body = collection.deepCopy();
        body.add("articles", articles);
        ApiRequest request = new ApiRequest(service, "collections/" + collection.get("id").getAsString() + "/");
        request.setJson(body);
        return request.post().F(vn.a_2.c);
    }
}
