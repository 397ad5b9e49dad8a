/*
 * Turns a set of issue pages into collection items and sends one update for each relevant
 * collection to a service. Success is ignored, and any failure shows a short network-error toast,
 * observed on the main scheduler. The inputs are fixed at construction, so save can run again with
 * a fresh collection list and choice.
 */
package xj;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import aj.CollectionDialog;
import app.article.Issue;
import ej.ArticleSelection;

/** Saves pages of an issue (a page selection) into the collections picked in the collection dialog; each page is kept as "issue id#page". */
public final class ArticleSelectionHandler {
    public final Service service;
    public final Issue issue;
    public final Set<Integer> pages;
    public final ArticleSelection selection;
    public final JsonElement collections;
    public final Set<String> types;

    public ArticleSelectionHandler(Service service, Issue issue, Set<Integer> pages, ArticleSelection selection, JsonElement collections, Set<String> types) {
        this.service = service;
        this.issue = issue;
        this.pages = pages;
        this.selection = selection;
        this.collections = collections;
        this.types = types;
    }

    public void save(List<JsonObject> all, Set<String> chosen) {
        List<String> items = new ArrayList<>();
        // Each page becomes the issue id, "#" and the page number: issue "x1" with pages 2 and 5
        // gives "x1#2" and "x1#5", in the set's iteration order.
        for (int page : pages) items.add(issue.getId() + "#" + page);
        // The selection's service is used only when the selection and its service are both set;
        // otherwise the handler's own service is used.
        Service target = selection != null && selection.service != null ? selection.service : service;
        for (JsonObject c : all) {
            String id = c.get("id").getAsString();
            // A collection is updated when it is chosen or listed in types. The last argument is
            // true only for chosen ones, so a collection that is only in types is passed false.
            if (chosen.contains(id) || types != null && types.contains(id)) CollectionDialog.update(target, c, items, chosen.contains(id)).observeOn(an.MainScheduler.get())
                    .subscribe(r -> { }, e -> android.widget.Toast.makeText(app.di4.AppContainer.getInstance().appContext, com.evsanor.chinapress.android.R.string.error_network_error, android.widget.Toast.LENGTH_SHORT).show());
        }
    }
}
