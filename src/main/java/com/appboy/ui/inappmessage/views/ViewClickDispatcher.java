/*
 * Declares the callbacks a home feed view makes to its host, one per user action or state change.
 * None returns a value, and an implementer must provide all sixteen.
 */
package com.appboy.ui.inappmessage.views;

import android.view.View;

import app.article.Article;
import app.hub.HubSection;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import feed.ArticleAction;
import feed.PopupItem;

import java.util.Date;

/** Receives the clicks of the home feed: its sections, newspapers, articles and the header and footer rows. */
public interface ViewClickDispatcher {
    void onBookmarkClick(Article article, View view);

    /**
     * Passes the tapped view along with the chosen feed type.
     */
    void onFeedTypeSelected(HubSection.Type type, View view);

    void onNewspaperInfoChanged(NewspaperInfo newspaperInfo);

    void onRefreshStateChanged(boolean isRefreshing);

    void onArticleAction(Article article, ArticleAction action);

    void onArticleOpened(Article article);

    void onEmptyStateAction();

    void onArticleSelected(Article article);

    void onFeedSectionSelected(HomeFeedSection section);

    void onHeaderClick();

    void onFooterClick();

    /**
     * Identifies the newspaper by its guid and issue date, not by an object, together with the
     * tapped view and its section type.
     */
    void onNewspaperClick(HubSection.Type type, View view, String newspaperGuid, Date issueDate);

    void onArticleShared(Article article, String layout);

    /**
     * Receives the popup item that is active and the view it anchors to.
     */
    void onAnchorMenu(PopupItem activeAnchor, View anchor);

    void onArticleFavorited(Article article);

    void onArticleSaved(Article article);
}
