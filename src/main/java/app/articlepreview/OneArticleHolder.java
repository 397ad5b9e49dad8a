/*
 * Binds the first story of a story group into the single slot article1 through bindArticleAt. It
 * passes a fixed int of 10 along with the article and its layout. Stories after the first are
 * ignored, and the holder keeps no state.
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

public final class OneArticleHolder extends ArticleHolder {
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public OneArticleHolder(View view) {
        super(view);
    }

    /**
     * The cast requires a StoryGroup. An empty group throws IndexOutOfBoundsException from
     * stories.get(0) when article1 is present. If article1 is absent, nothing is bound and no
     * story is read.
     */
    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        StoryGroup item = (StoryGroup) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        ViewGroup articleView = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (articleView != null) {
            ArticleBinder.INSTANCE.bindArticleAt(listener, articleView, ((StoryGroup) item).stories.get(0).article, 10, ((StoryGroup) item).stories.get(0).layout);
        }
    }

    public static final class Factory {
    }
}
