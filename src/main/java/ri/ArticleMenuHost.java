/*
 * Declares what an article menu window offers: menus at screen coordinates, HTML display, comment
 * threads, a popup listener and anchor view, and hidden and activity-result notifications.
 */
package ri;

import android.content.Intent;
import android.view.View;

import app.article.Article;
import as.PopupActionListener;
import ej.ArticleSelection;
import ej.Comment;

/** An article menu window: shows the menu for an article, a page selection or a comments thread. */
public interface ArticleMenuHost {
    void showArticleMenu(Article article, ArticleSelection selection, int x, int y, int pageIndex);

    void showDefaultMenu();

    void showMenuAt(int x, int y, int selectedId, boolean showSettings, boolean isArticleShareable, boolean includeCancel);

    void setListener(PopupActionListener listener);

    void clearListener();

    void showHtml(String html);

    void showCommentsThread(Article article, Comment feed);

    void openComments(Article article, String comment);

    void onHidden();

    void setAnchorView(View anchor);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns the item switches for the menu, which MenuOptions derives from the app configuration
     * and a service.
     */
    MenuOptions getMenuOptions();
}
