/*
 * The calls a feed list makes on each user gesture: opening a newspaper or article, tagging,
 * sharing, bookmarking, popup menus and section picks. It is also told of list state changes such
 * as empty, update and header toggle.
 */
package listeners;

import android.view.View;

import app.article.Article;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import feed.ArticleAction;
import feed.PopupItem;

/** Receives what the user does in an article feed list. */
public interface ArticleListener {
    void onNewspaperClick(NewspaperInfo newspaperInfo);

    void onArticleTagged(Article article, String tag);

    void onPopupMenu(PopupItem popup, View anchor);

    void onHeaderToggle(boolean header);

    void onArticleShare(Article article);

    void onFeedSectionSelected(HomeFeedSection section);

    void onEmpty();

    void onUpdate();

    void onArticleSelected(Article article);

    void onArticleAction(Article article, ArticleAction action);

    void onArticleRead(Article article);

    void showPageDialog();

    void onArticleBookmark(Article article);

    /**
     * This receives the tapped view along with the article, which onArticleSelected does not get.
     */
    void onArticleClick(Article article, View view);
}
