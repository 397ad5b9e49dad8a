/*
 * onCreateView stacks the page selector over a RecyclerView that fills the rest of the height. It
 * looks up the issue named by the issue_id argument and loads the pages from getPages(false) into
 * both the adapter's rows and the selector. The selector's listener is a PageSelectHandler that
 * holds the issue and this fragment. The adapter's data list is the one store of rows: binding and
 * articleAt both read it by position, so an index names the same page in each.
 */
package app.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;
import app.article.Page;
import app.base.ReaderFragment;
import app.di4.AppContainer;
import app.items.PageListItem;
import app.library.Issue;
import app.list.ListEntry;
import app.widget.PageSelector;

/** An issue's pages as a list of rows (page label and first headline) under a page selector; a picked page scrolls to its row and opens its first article. */
public final class PageListFragment extends ReaderFragment {
    /**
     * Rows are plain TextViews; each entry in data must be a ListEntry whose item is a
     * PageListItem, because binding casts it without a check.
     */
    public static final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 16 dp in pixels, rounded: at density 2.0 this is 32 px on every side.
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Page page = ((PageListItem) ((ListEntry) data.get(position)).item).page;
            // A page with a null or empty article list shows only its number and two spaces.
            Article first = page.articles == null || page.articles.isEmpty() ? null : page.articles.get(0);
            ((TextView) holder.itemView).setText(page.number + "  " + (first != null && first.getHeadline(true) != null ? first.getHeadline(true).text : ""));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    private final Adapter adapter = new Adapter();
    public RecyclerView recyclerView;

    public Adapter adapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no issue or no document comes back, the block below is skipped and the list and
        // selector stay empty.
        Issue issue = AppContainer.getInstance().getIssueRepository().findIssue(getArgs().getString("issue_id"));
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        PageSelector selector = new PageSelector(inflater.getContext(), null);
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        layout.addView(selector);
        // Height 0 with weight 1 gives the list all the height the selector leaves.
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (issue != null && issue.document != null) {
            // One list, in one order, feeds both the rows and the selector.
            List<Page> pages = issue.document.getPages(false);
            for (Page page : pages) adapter.data.add(new ListEntry(new PageListItem(page)));
            selector.setPages(pages);
            selector.listener = new PageSelectHandler(issue, this);
        }
        return layout;
    }

    /** The first article of the row's page, or null. */
    public Article articleAt(int index) {
        // Indexes out of range, such as -1, give null instead of throwing.
        if (index < 0 || index >= adapter.data.size()) return null;
        Page page = ((PageListItem) ((ListEntry) adapter.data.get(index)).item).page;
        return page.articles == null || page.articles.isEmpty() ? null : page.articles.get(0);
    }

    public void openArticleAt(int position, Article article) {
        // Does nothing unless the router fragment is a FlowRouterFragment.
        if (getRouterFragment() instanceof FlowRouterFragment) ((FlowRouterFragment) getRouterFragment()).openArticle(article, getArgs(), null);
    }

    /** The article's page becomes its issue's current page. */
    public void onArticleSelected(Article article) {
        // An article without a start page changes nothing.
        if (article.startPage != null) article.startPage.onDisplayed();
    }

    /** A tap on the header scrolls the list back to the first page. */
    public void onHeaderClick() {
        // Does nothing before onCreateView has made the list.
        if (recyclerView != null) recyclerView.scrollToPosition(0);
    }
}
