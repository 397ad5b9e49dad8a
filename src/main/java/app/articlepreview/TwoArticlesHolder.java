/*
 * Binds the first two stories of a story group into slots article1 and article2. Both go through
 * bindArticleAt with the same fixed int, 9, plus each story's article and layout. Missing slot ids
 * are skipped. The holder keeps no state, and recycle does nothing.
 */
package app.articlepreview;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import listeners.ArticleListener;
import articlelist.ArticleBinder;
import articlelist.ArticleHolder;
import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import articlemenu.ViewType;
import feed.ListItem;
import feed.StoryGroup;

public final class TwoArticlesHolder extends ArticleHolder {
    /**
     * Shared Factory instance; Factory declares no members.
     */
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public TwoArticlesHolder(View view) {
        super(view);
    }

    /**
     * The cast rejects non-StoryGroup items with ClassCastException. A one-story group throws
     * IndexOutOfBoundsException at stories.get(1) when article2 exists. A third story or later is
     * ignored.
     */
    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        StoryGroup item = (StoryGroup) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        ViewGroup articleView2 = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (articleView2 != null) {
            ArticleBinder.INSTANCE.bindArticleAt(listener, articleView2, ((StoryGroup) item).stories.get(0).article, 9, ((StoryGroup) item).stories.get(0).layout);
        }
        ViewGroup articleView = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (articleView != null) {
            ArticleBinder.INSTANCE.bindArticleAt(listener, articleView, ((StoryGroup) item).stories.get(1).article, 9, ((StoryGroup) item).stories.get(1).layout);
        }
    }

    public static final class Factory {
    }
}
