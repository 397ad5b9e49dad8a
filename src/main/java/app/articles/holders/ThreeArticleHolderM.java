package app.articles.holders;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import articlemenu.ViewType;
import listeners.ArticleListener;
import model.ArticlesItem;
import model.ListItem;
import pdf.PdfDocumentProvider;
import reading.ArticlePreviewLayoutManager;
import views.ArticleBinder;
import views.ArticleHolder;

/**
 * Binds three articles by position: view articleN gets entry N-1. Only article1 goes through
 * bindArticleWithLimit, with 9.
 */
public final class ThreeArticleHolderM extends ArticleHolder {
    public static final Creator CREATOR = new Creator();

    public ThreeArticleHolderM(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindArticles(Service service, ListItem item, ArticleListener listener, PdfDocumentProvider pdfDocumentProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType mode) {
        // The item must be an ArticlesItem. Any other ListItem throws ClassCastException.
        ArticlesItem articlesItem = (ArticlesItem) item;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", mode, "mode");
        // A view missing from the layout skips its list read as well. A list shorter than the
        // highest present slot throws IndexOutOfBoundsException.
        ViewGroup article1 = itemView.findViewById(R.id.article1);
        if (article1 != null) {
            ArticleBinder.INSTANCE.bindArticleWithLimit(listener, article1, articlesItem.articles.get(0).article, 9, articlesItem.articles.get(0).options);
        }
        ViewGroup article2 = itemView.findViewById(R.id.article2);
        if (article2 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article2, articlesItem.articles.get(1).article, articlesItem.articles.get(1).options);
        }
        ViewGroup article3 = itemView.findViewById(R.id.article3);
        if (article3 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article3, articlesItem.articles.get(2).article, articlesItem.articles.get(2).options);
        }
    }

    @Override
    public final void recycle() {}

    public static final class Creator {}

}
