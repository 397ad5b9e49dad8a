/*
 * Binds the first three stories of a story group into slots article1, article2 and article3. Each
 * slot gets the article and layout of the story at the same position through
 * ArticleBinder.bindArticle. The bind steps are the same as in ThreeArticlesHolder and
 * ThreeArticlesPlainHolder. No state is kept, and recycle does nothing.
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

public final class ThreeArticlesAltHolder extends ArticleHolder {
    /**
     * Shared Factory instance; the nested class has no members.
     */
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public ThreeArticlesAltHolder(View view) {
        super(view);
    }

    /**
     * A non-StoryGroup item throws ClassCastException. Each get runs only after its slot is found,
     * so a two-story group fails at stories.get(2) only when article3 exists. Stories from the
     * fourth onward are ignored.
     */
    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        StoryGroup item = (StoryGroup) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        ViewGroup articleView3 = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (articleView3 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView3, ((StoryGroup) item).stories.get(0).article, ((StoryGroup) item).stories.get(0).layout);
        }
        ViewGroup articleView2 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (articleView2 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView2, ((StoryGroup) item).stories.get(1).article, ((StoryGroup) item).stories.get(1).layout);
        }
        ViewGroup articleView = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (articleView != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView, ((StoryGroup) item).stories.get(2).article, ((StoryGroup) item).stories.get(2).layout);
        }
    }

    public static final class Factory {
    }
}
