package sj;

import java.util.List;

import app.article.Article;
import app.reading.FlowConfig;
import articlemenu.ViewType;
import dj.FlowInternalListener;
import nm.PdfDocumentController;
import ti.IssueFlowProvider;

/** Loads a reading flow's articles page by page (config.pageSize at a time) from its provider, starting at an article when given. */
public final class FlowDataSource {
    public final IssueFlowProvider provider;
    public final FlowInternalListener listener;
    public final PdfDocumentController pdfController;
    public final FlowConfig config;
    public final ViewType viewType;
    public final String startArticleId;
    private int loaded;

    public FlowDataSource(IssueFlowProvider provider, FlowInternalListener listener, PdfDocumentController pdfController,
                          FlowConfig config, ViewType viewType, String startArticleId) {
        this.provider = provider;
        this.listener = listener;
        this.pdfController = pdfController;
        this.config = config;
        this.viewType = viewType;
        this.startArticleId = startArticleId;
    }

    /** The next articles of the flow; empty at its end. */
    public List<Article> loadNext() {
        List<Article> all = provider.getArticles();
        if (loaded == 0 && startArticleId != null) {
            for (int i = 0; i < all.size(); i++) if (startArticleId.equals(all.get(i).getId())) loaded = i;
        }
        List<Article> next = all.subList(Math.min(loaded, all.size()), Math.min(loaded + config.pageSize, all.size()));
        loaded += next.size();
        if (listener != null) listener.onLoaded(next);
        return next;
    }
}
