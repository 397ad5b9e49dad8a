package articlemenu;

import android.content.res.Resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.List;

import app.article.Article;
import io.reactivex.rxjava3.functions.Consumer;
import menu.MenuItem2;

/** The article's collections and all collections arrived: the popup keeps them and the save item shows whether the article is saved. */
public final class MenuItemsConsumer implements Consumer<zn.h_2<JsonArray, JsonElement>> {
    public final ArticleActionsPopup popup;
    public final Article article;
    public final List<MenuItem2> items;
    public final Resources res;

    public MenuItemsConsumer(ArticleActionsPopup popup, Article article, List<MenuItem2> items, Resources res) {
        this.popup = popup;
        this.article = article;
        this.items = items;
        this.res = res;
    }

    @Override public void accept(zn.h_2<JsonArray, JsonElement> collections) {
        popup.populateCollections(collections.a, collections.b);
        if (popup.saveMenuItem != null && items.contains(popup.saveMenuItem)) popup.saveMenuItem.setChecked(collections.a.size() > 0);
    }
}
