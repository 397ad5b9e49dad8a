/*
 * The contract a home-feed view uses to report user actions to its host. It covers section header
 * and item taps, feed state changes, and per-article actions such as viewing, bookmarking,
 * sharing, tagging and reading.
 */
package app.feed;

import android.view.View;

import app.article.Article;
import app.hub.HubSection;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;
import feed.ArticleAction;
import feed.PopupItem;

import java.util.Date;

/** Receives what the user does in a home feed: its section headers and its articles. */
public interface FeedItemListener {
    /**
     * Reports a tap on one item inside a section, with its key and a date value. Taps on the
     * section header itself go to onSectionClick.
     */
    void onSectionItemClick(HubSection.Type type, View view, String key, Date value);

    void onSectionClick(HubSection.Type type, View view);

    void onEmpty();

    void onUpdate();

    void onHeaderToggle(boolean expanded);

    void onArticleView(Article article, View view);

    void onArticleSelected(Article article);

    void onPopupMenu(PopupItem item, View anchor);

    void onArticleBookmark(Article article);

    void onArticleShare(Article article);

    void onArticleTagged(Article article, String tag);

    void onArticleAction(Article article, ArticleAction action);

    void onArticleRead(Article article);

    void onFeedSectionSelected(HomeFeedSection section);

    void showPageDialog();

    void onNewspaperInfo(NewspaperInfo info);
}
