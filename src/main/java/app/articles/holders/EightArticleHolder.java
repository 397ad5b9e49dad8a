/*
 * Fills one list row with eight article previews taken from a single story group. The row view is
 * expected to hold containers with the ids article1 to article8. bind looks each one up and, when
 * it is present, hands the story at the matching zero-based position to the shared ArticleBinder,
 * so container n shows story n-1. The holder keeps no state of its own between binds, so recycle
 * has nothing to clear.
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

/**
 * Holder for the eight-slot row. The itemView passed in is read back through the superclass on
 * every bind, so the id lookups below always search the current row view.
 */
public final class EightArticleHolder extends ArticleHolder {
    public static final Creator CREATOR = new Creator();

    public EightArticleHolder(View itemView) {
        super(itemView);
    }

    /**
     * item must be a StoryGroup, or the cast throws ClassCastException. A story is read only when
     * its container exists, so a layout with all eight ids needs at least eight stories in the
     * group; with fewer, stories.get throws IndexOutOfBoundsException. The service and
     * pdfDocumentProvider arguments play no part in the binding.
     */
    @Override
    public final void bind(Service service, ListItem item, ArticleListener listener, PdfDocumentProvider pdfDocumentProvider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType mode) {
        StoryGroup articlesItem = (StoryGroup) item;
        // The listener, the layout manager and mode are passed here with their names before any
        // container is looked up.
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", mode, "mode");
        ViewGroup article1 = itemView.findViewById(R.id.article1);
        if (article1 != null) {
            // Each of the eight slots uses the plain bindArticle form, with the story's article
            // and its layout. None takes the extra numeric argument that bindArticleAt receives in
            // other holders.
            ArticleBinder.INSTANCE.bindArticle(listener, article1, articlesItem.stories.get(0).article, articlesItem.stories.get(0).layout);
        }
        ViewGroup article2 = itemView.findViewById(R.id.article2);
        if (article2 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article2, articlesItem.stories.get(1).article, articlesItem.stories.get(1).layout);
        }
        ViewGroup article3 = itemView.findViewById(R.id.article3);
        if (article3 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article3, articlesItem.stories.get(2).article, articlesItem.stories.get(2).layout);
        }
        ViewGroup article4 = itemView.findViewById(R.id.article4);
        if (article4 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article4, articlesItem.stories.get(3).article, articlesItem.stories.get(3).layout);
        }
        ViewGroup article5 = itemView.findViewById(R.id.article5);
        if (article5 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article5, articlesItem.stories.get(4).article, articlesItem.stories.get(4).layout);
        }
        ViewGroup article6 = itemView.findViewById(R.id.article6);
        if (article6 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article6, articlesItem.stories.get(5).article, articlesItem.stories.get(5).layout);
        }
        ViewGroup article7 = itemView.findViewById(R.id.article7);
        if (article7 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article7, articlesItem.stories.get(6).article, articlesItem.stories.get(6).layout);
        }
        // When a layout lacks article8, the eighth story is never read and never shown.
        ViewGroup article8 = itemView.findViewById(R.id.article8);
        if (article8 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, article8, articlesItem.stories.get(7).article, articlesItem.stories.get(7).layout);
        }
    }

    @Override
    public final void recycle() {}

    public static final class Creator {}

}
