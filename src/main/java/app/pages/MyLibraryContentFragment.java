package app.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;
import app.article.Page;
import app.base.ReaderFragment;
import app.library.Issue;
import of.NavigationListener;

/**
 * The list of an issue's articles, page by page, scrolled to the issue's current page. A pick goes back to
 * the screen that asked for it (result 3 with the article id) or, without one, opens the article as text.
 */
public abstract class MyLibraryContentFragment extends ReaderFragment {
    private final List<Article> articles = new ArrayList<>();
    private ListView list;

    protected abstract Issue getIssue();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Its rows take the light theme's dark text on its white.
        list = new ListView(new android.view.ContextThemeWrapper(inflater.getContext(), com.evsanor.chinapress.android.R.style.Theme_Pressreader_Light));
        list.setBackgroundColor(0xFFFFFFFF);
        list.setOnItemClickListener((parent, view, position, id) -> open(articles.get(position)));
        refresh();
        return list;
    }

    /** Reads the issue's articles again and scrolls to the first one of its current page. */
    public void refresh() {
        Issue issue = getIssue();
        if (list == null || issue == null || issue.document == null) return;
        articles.clear();
        List<String> titles = new ArrayList<>();
        int current = 0;
        for (Page page : issue.document.getPages(true)) {
            if (page.number <= issue.currentPage) current = articles.size();
            for (Article article : page.articles) {
                if (articles.contains(article)) continue;
                articles.add(article);
                titles.add(page.number + "  " + (article.getTitle(true) != null ? article.getTitle(true).text : article.getId()));
            }
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, titles));
        list.setSelection(current);
    }

    private void open(Article article) {
        NavigationListener host = getActivityAsMain();
        if (requestCode != 0 && host != null) {
            host.onRouterActivityResult(requestCode, 3, new Intent().putExtra("article_id", article.getId()));
            finish();
        } else if (getRouterFragment() instanceof FlowRouterFragment) {
            ((FlowRouterFragment) getRouterFragment()).openArticle(article, getArgs(), null);
        }
    }
}
