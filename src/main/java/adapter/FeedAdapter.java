/*
 * Turns the source's articles into rows through the segmenter, gives lead article entries two
 * columns, and binds each row as a title TextView sized by row type. initialize must run to fill
 * the rows; until then the adapter shows none. A row click moves the highlight by redrawing the
 * old and new rows and passes the article to the listener, and binding the last row calls
 * onLoadMore. Attaching to a RecyclerView adds the decoration and the non-null scroll listeners;
 * detaching removes the same ones.
 */
package adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.article.Article;
import articlemenu.ViewType;
import items.ArticleEntry;
import items.ListEntry;
import listeners.ArticleListener;
import segment.Segmenter;
import source.ArticleSource;
import viewholder.FeedViewHolder;

/**
 * A feed's articles as rows (segmented from source); a row click selects the article. onLoadMore
 * runs when the last row shows; the scroll listeners follow the list while attached.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedViewHolder> {
    public final ArticleSource source;
    public final Segmenter segmenter;
    public final ArticleListener listener;
    public final Runnable onLoadMore;
    public final RecyclerView.ItemDecoration decoration;
    public final ViewType viewType;
    public final boolean compact;
    public final RecyclerView.OnScrollListener[] scrollListeners;
    /**
     * Empty until initialize runs, so counts and lookups before then see no rows.
     */
    public List<ListEntry> entries = Collections.emptyList();
    /** The highlighted row, -1 for none. */
    public int selectedPosition;

    public FeedAdapter(ArticleSource source, Segmenter segmenter, ArticleListener listener, Runnable onLoadMore,
                       RecyclerView.ItemDecoration decoration, ViewType viewType, boolean compact,
                       RecyclerView.OnScrollListener... scrollListeners) {
        this.source = source;
        this.segmenter = segmenter;
        this.listener = listener;
        this.onLoadMore = onLoadMore;
        this.decoration = decoration;
        this.viewType = viewType;
        this.compact = compact;
        this.scrollListeners = scrollListeners;
    }

    /** Builds the rows from the source's articles; an empty feed tells the listener. */
    public void initialize() {
        entries = setSpans(segmenter.segment(source.getArticles()));
        notifyDataSetChanged();
        if (entries.isEmpty()) listener.onEmpty();
        else listener.onUpdate();
    }

    /** Lead stories take two columns, the others one. */
    public List<ListEntry> setSpans(List<ListEntry> result) {
        // The entries are changed in place, and any entry that is not an ArticleEntry gets span 1.
        for (ListEntry entry : result) {
            entry.setSpan(entry instanceof ArticleEntry && ((ArticleEntry) entry).lead ? 2 : 1);
        }
        return result;
    }

    /**
     * Matches the article by reference, not equals, and checks only article entries; gives -1 when
     * the article has no row.
     */
    public int getArticlePosition(Article article) {
        for (int i = 0; i < entries.size(); i++) {
            ListEntry entry = entries.get(i);
            if (entry instanceof ArticleEntry && ((ArticleEntry) entry).article == article) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entries.get(position).getType();
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        TextView title = new TextView(parent.getContext());
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Lead stories of top news read larger; compact lists smaller.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 && viewType == ViewType.TopNews ? 22 : compact ? 14 : 17);
        return new FeedViewHolder(title);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        ListEntry entry = entries.get(position);
        // Every bind sets the selected state, because a recycled view may still carry the
        // highlight of the row it showed before.
        holder.itemView.setSelected(position == selectedPosition);
        if (entry instanceof ArticleEntry) {
            Article article = ((ArticleEntry) entry).article;
            holder.title.setText(java.util.Objects.toString(article.getTitle(true), ""));
            holder.itemView.setOnClickListener(v -> {
                int previous = selectedPosition;
                // The position is read at click time, because rows may have moved since binding.
                // It can be -1 (no position) while the row is being removed, hence the checks
                // below.
                selectedPosition = holder.getAdapterPosition();
                // Redrawing both rows makes them rebind, which clears the old highlight and sets
                // the new one.
                if (previous >= 0) notifyItemChanged(previous);
                if (selectedPosition >= 0) notifyItemChanged(selectedPosition);
                listener.onArticleSelected(article);
            });
        }
        // This runs on every bind of the last row, including rebinds after scrolling back, so
        // onLoadMore can be called more than once for the same end of the list.
        if (position == entries.size() - 1 && onLoadMore != null) onLoadMore.run();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(decoration);
        for (RecyclerView.OnScrollListener l : scrollListeners) {
            // Null listeners in the varargs array are skipped here and on detach, so callers may
            // pass null for ones they do not use.
            if (l != null) recyclerView.addOnScrollListener(l);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(decoration);
        for (RecyclerView.OnScrollListener l : scrollListeners) {
            if (l != null) recyclerView.removeOnScrollListener(l);
        }
    }
}
