package app.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appboy.ui.inappmessage.views.ViewClickDispatcher;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.article.Article;
import app.feed.HomeFeed;
import app.hub.HubSection;
import articlelist.ArticleHolder;
import articlemenu.ViewType;
import listeners.ArticleListener;
import app.reading.renderer.PageRenderer;
import app.reading.source.ReadingSource;
import app.reading.source.ServiceReadingSource;
import io.reactivex.rxjava3.subjects.PublishSubject;
import json.JsonHelper;

/**
 * The home feed: the newspapers row, then (with showFeed) the RSS section header and the home
 * feed's articles. onRefresh reloads the screen's content when a refresh is asked for.
 */
public class HomeFeedAdapter extends feed.FeedAdapter {
    public interface ActionListener {
        void onArticleClick(Article article);

        void onBookmarkClick(Article article, View view);
    }

    private static final int NEWSPAPERS = 0, SECTION = 1;

    public final boolean isTablet;
    public final ReadingSource readingSource;
    public final PageRenderer renderer;
    public final ViewClickDispatcher listener;
    public final boolean showFeed;
    public final Runnable onRefresh;
    /** The feed's last load failed (the screen shows its connection message with Retry until one succeeds). */
    public boolean loadFailed;
    public ActionListener actionListener;
    /** Articles whose rows changed (opened ones show as read). */
    public final PublishSubject<Article> articleUpdates = PublishSubject.create();
    private Integer collectionsAmount;
    private List<HubItem.Newspaper> newspaperItems = Collections.emptyList();
    private boolean loading;
    /** The feed's stories and story groups, each drawn by the holder of its view type. */
    public List<feed.ListItem> feedItems = Collections.emptyList();
    private List<Integer> feedTypes = Collections.emptyList();
    private final app.reading.ArticlePreviewLayoutManager previewLayout = new app.reading.ArticlePreviewLayoutManager();
    private final bn.a_2 disposables = new bn.a_2();
    /** The feed's paging: the next page follows the last page's token; an empty page (or a failed one) ends it. */
    private final paging.FeedPager pager = new paging.FeedPager();
    /** The hub section shown; new data is copied into it and the rows rebuilt from it. */
    public final hub.HubSection selectedSection = new hub.HubSection();
    /** While a section row is expanded only that row (at position) is redrawn on new data. */
    public boolean expanded;
    public final List<Object> items = new ArrayList<>();

    public HomeFeedAdapter(boolean isTablet, ReadingSource readingSource, PageRenderer renderer, ViewClickDispatcher listener,
                           boolean showFeed, Runnable onRefresh) {
        this.isTablet = isTablet;
        this.readingSource = readingSource;
        this.renderer = renderer;
        this.listener = listener;
        this.showFeed = showFeed;
        this.onRefresh = onRefresh;
        loadArticles(false);
    }

    public int getFirstArticlePosition() {
        return showFeed ? 2 : 1;
    }

    public void setNewspaperItems(List<HubItem.Newspaper> items) {
        newspaperItems = items;
        notifyItemChanged(0);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyItemChanged(0);
    }

    public Integer getCollectionsAmount() {
        return collectionsAmount;
    }

    /** The RSS header offers the collection choice only with more than one collection. */
    public void setCollectionsAmount(Integer amount) {
        collectionsAmount = amount;
        if (showFeed) notifyItemChanged(1);
    }

    /** The article's position, -1 when it is not listed. */
    public int indexOf(Article article) {
        for (int i = 0; i < feedItems.size(); i++) {
            feed.ListItem item = feedItems.get(i);
            if (item instanceof feed.Story && ((feed.Story) item).article == article) return getFirstArticlePosition() + i;
            if (item instanceof feed.StoryGroup) {
                for (feed.Story story : ((feed.StoryGroup) item).stories) if (story.article == article) return getFirstArticlePosition() + i;
            }
        }
        return -1;
    }

    public boolean isArticle(int position) {
        return position >= getFirstArticlePosition();
    }

    public void onRefreshRequested() {
        onRefresh.run();
        loadArticles(false);
    }

    /** Rows of the selected section: its newspapers, then its categories and collections. */
    public void refresh() {
        items.clear();
        if (selectedSection.newspapers != null) items.addAll(selectedSection.newspapers);
        items.addAll(selectedSection.categories);
        items.addAll(selectedSection.collections);
    }

    /** The home feed's first page (a page still on its way is dropped), or (next) the page after the pager's token appended; no service (a signed-out service source) loads nothing. */
    private void loadArticles(boolean next) {
        if (!showFeed || readingSource instanceof ServiceReadingSource && ((ServiceReadingSource) readingSource).getService() == null) return;
        if (!next) disposables.d();
        List<Integer> types = new ArrayList<>(next ? feedTypes : Collections.emptyList());
        pager.reachedEnd = true;
        disposables.b(HomeFeed.fetchHomeFeed(0, next ? pager.token : null, null, 20, false).t(json -> {
                    List<feed.ListItem> page = FeedHolders.parse(json, types);
                    if (!page.isEmpty()) pager.token = JsonHelper.getString(json, "Token", pager.token);
                    return page;
                }).F(vn.a_2.c).u(an.a_2.a()).D(list -> {
                    pager.reachedEnd = list.isEmpty();
                    if (next) list.addAll(0, feedItems);
                    feedItems = list;
                    feedTypes = types;
                    notifyDataSetChanged();
                    loadFailed = false;
                    listener.onRefreshStateChanged(false);
                }, error -> {
                    loadFailed = true;
                    listener.onRefreshStateChanged(false);
                }));
    }

    @Override
    public int getItemCount() {
        return getFirstArticlePosition() + feedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? NEWSPAPERS : isArticle(position) ? feedTypes.get(position - getFirstArticlePosition()) : SECTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType > SECTION) return FeedHolders.create(parent, viewType);
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleHolder) {
            ((ArticleHolder) holder).bind(app.util.AppUtils.currentService(), feedItems.get(position - getFirstArticlePosition()),
                    articleListener, null, previewLayout, ViewType.TopNews);
            if (position == getItemCount() - 1 && !pager.reachedEnd) loadArticles(true);
            return;
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        row.removeAllViews();
        TextView header = new TextView(row.getContext());
        row.addView(header);
        if (position == 0) {
            header.setText(R.string.newspapers);
            header.setOnClickListener(v -> listener.onNewspaperClick(HubSection.Type.NEWSPAPER, v, null, null));
            header.setOnLongClickListener(v -> { listener.onFeedTypeSelected(HubSection.Type.NEWSPAPER, v); return true; });
            LinearLayout titles = new LinearLayout(row.getContext());
            for (HubItem.Newspaper item : newspaperItems) {
                Newspaper newspaper = item.newspaper;
                TextView title = new TextView(row.getContext());
                title.setText(newspaper.title);
                title.setOnClickListener(v -> listener.onNewspaperClick(HubSection.Type.NEWSPAPER, v, newspaper.getGuid(), newspaper.issueDate));
                titles.addView(title);
            }
            TextView menu = new TextView(row.getContext());
            menu.setText(R.string.home_newspaper_menu);
            menu.setOnClickListener(v -> listener.onFeedTypeSelected(HubSection.Type.NEWSPAPER, v));
            row.addView(menu);
            HorizontalScrollView scroll = new HorizontalScrollView(row.getContext());
            scroll.addView(titles);
            row.addView(scroll);
            if (loading) row.addView(new ProgressBar(row.getContext()));
        } else {
            header.setText(R.string.home_rss_section);
            boolean choice = collectionsAmount != null && collectionsAmount > 1;
            header.setOnClickListener(choice ? v -> listener.onFeedTypeSelected(HubSection.Type.RSS, v) : null);
        }
    }

    /** A slot's click opens its article (shown as read); a long press (an item's click for a single story) bookmarks it, as onArticleClick does in a collection. */
    private final ArticleListener articleListener = new ArticleListener() {
        @Override public void onArticleSelected(Article article) {
            articleUpdates.onNext(article);
            if (actionListener != null) actionListener.onArticleClick(article);
        }
        @Override public void onArticleBookmark(Article article) { }
        @Override public void onArticleClick(Article article, View view) {
            if (actionListener != null) actionListener.onBookmarkClick(article, view);
        }
        @Override public void onNewspaperClick(com.evsanor.pressreader.android.mylibrary.NewspaperInfo info) { }
        @Override public void onArticleTagged(Article article, String tag) { }
        @Override public void onPopupMenu(feed.PopupItem popup, View anchor) { }
        @Override public void onHeaderToggle(boolean header) { }
        @Override public void onArticleShare(Article article) { }
        @Override public void onFeedSectionSelected(com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection section) { }
        @Override public void onEmpty() { }
        @Override public void onUpdate() { }
        @Override public void onArticleAction(Article article, feed.ArticleAction action) { }
        @Override public void onArticleRead(Article article) { }
        @Override public void showPageDialog() { }
    };

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        disposables.d();
    }
}
