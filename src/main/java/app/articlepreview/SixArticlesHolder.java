/*
 * Binds the first six stories of a story group into slots article1 to article6, pairing story n
 * with slot n+1. Each slot goes through ArticleBinder.bindArticle with that story's article and
 * layout. Slots are looked up again on every bind, and a slot id missing from the layout is
 * skipped without shifting the pairing. No field holds state, and recycle does nothing, so
 * whatever a slot showed stays until the next bind.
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

public final class SixArticlesHolder extends ArticleHolder {
    /**
     * One shared Factory instance; Factory declares no members here.
     */
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public SixArticlesHolder(View view) {
        super(view);
    }

    /**
     * Casting to StoryGroup rejects other list items with ClassCastException. Unlike
     * ArticleGridHolder, this method does not check the list size. A five-story group throws
     * IndexOutOfBoundsException at stories.get(5) when article6 is in the layout. Stories after
     * the sixth never appear.
     */
    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        StoryGroup item = (StoryGroup) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        ViewGroup articleView6 = (ViewGroup) this.itemView.findViewById(R.id.article1);
        if (articleView6 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView6, ((StoryGroup) item).stories.get(0).article, ((StoryGroup) item).stories.get(0).layout);
        }
        ViewGroup articleView5 = (ViewGroup) this.itemView.findViewById(R.id.article2);
        if (articleView5 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView5, ((StoryGroup) item).stories.get(1).article, ((StoryGroup) item).stories.get(1).layout);
        }
        ViewGroup articleView4 = (ViewGroup) this.itemView.findViewById(R.id.article3);
        if (articleView4 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView4, ((StoryGroup) item).stories.get(2).article, ((StoryGroup) item).stories.get(2).layout);
        }
        ViewGroup articleView3 = (ViewGroup) this.itemView.findViewById(R.id.article4);
        if (articleView3 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView3, ((StoryGroup) item).stories.get(3).article, ((StoryGroup) item).stories.get(3).layout);
        }
        ViewGroup articleView2 = (ViewGroup) this.itemView.findViewById(R.id.article5);
        if (articleView2 != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView2, ((StoryGroup) item).stories.get(4).article, ((StoryGroup) item).stories.get(4).layout);
        }
        ViewGroup articleView = (ViewGroup) this.itemView.findViewById(R.id.article6);
        if (articleView != null) {
            ArticleBinder.INSTANCE.bindArticle(listener, articleView, ((StoryGroup) item).stories.get(5).article, ((StoryGroup) item).stories.get(5).layout);
        }
    }

    public static final class Factory {
    }
}
