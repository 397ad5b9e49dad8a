package ii;

import com.google.gson.JsonElement;

import articlemenu.ArticleActionsPopup;
import io.reactivex.rxjava3.functions.Consumer;

/** All collections loaded for the article menu: the popup keeps them as its collection items (kind 3). */
public final class CollectionsConsumer implements Consumer<JsonElement> {
    public final ArticleActionsPopup popup;
    public final int kind;

    public CollectionsConsumer(ArticleActionsPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override public void accept(JsonElement collections) {
        popup.populateCollections(collections.getAsJsonArray(), collections);
    }
}
