package dj;

import java.util.List;

import app.article.Article;

/** Hears a flow data source's loaded articles. */
public interface FlowInternalListener {
    void onLoaded(List<Article> articles);
}
