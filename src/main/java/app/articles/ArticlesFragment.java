package app.articles;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.article.Article;

/** A list of articles; an article whose change failed is put back. */
public class ArticlesFragment extends Fragment {
    public final List<Article> articles = new ArrayList<>();

    public void restoreArticle(Article article) {
        if (!articles.contains(article)) articles.add(article);
    }
}
