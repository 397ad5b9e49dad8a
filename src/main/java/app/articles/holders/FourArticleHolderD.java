/*
 * Fills a four-slot row from one story group by matching the containers article1 to article4 with
 * stories 0 to 3. Each container is found by id and skipped when absent. The shared ArticleBinder
 * draws the ones that are present. The first two slots use bindArticle. The third and fourth use
 * bindArticleAt with an extra value of 10, which is the only difference from the other four-story
 * holders.
 */
package app.articles.holders;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import articlemenu.ViewType;
import listeners.ArticleListener;
import feed.StoryGroup;
import feed.ListItem;
import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import articlelist.ArticleBinder;
import articlelist.ArticleHolder;

public final class FourArticleHolderD extends ArticleHolder {
    public static final Creator CREATOR = new Creator();

    public FourArticleHolderD(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Service service, ListItem item, ArticleListener listener, PdfDocumentProvider pdfDocumentProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType mode) {
        StoryGroup articlesItem = (StoryGroup) item;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", mode, "mode");
        ViewGroup article1 = itemView.findViewById(R.id.article1);
        if (article1 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article1, articlesItem.stories.get(0).article, articlesItem.stories.get(0).layout);
        }
        ViewGroup article2 = itemView.findViewById(R.id.article2);
        if (article2 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article2, articlesItem.stories.get(1).article, articlesItem.stories.get(1).layout);
        }
        ViewGroup article3 = itemView.findViewById(R.id.article3);
        if (article3 != null) {
            // From the third slot on, bindArticleAt is called with 10 as its added argument. The
            // first two slots go without it.
            ArticleBinder.INSTANCE.bindArticleAt(listener, article3, articlesItem.stories.get(2).article, 10, articlesItem.stories.get(2).layout);
        }
        ViewGroup article4 = itemView.findViewById(R.id.article4);
        if (article4 != null) {
            ArticleBinder.INSTANCE.bindArticleAt(listener, article4, articlesItem.stories.get(3).article, 10, articlesItem.stories.get(3).layout);
        }
    }

    @Override
    public final void recycle() {}

    public static final class Creator {}

}
