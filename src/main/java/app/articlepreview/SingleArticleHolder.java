/*
 * Binds one Story into the whole item view through ArticleBinder.bindStory, then makes the row
 * clickable with a listener built from the listener, the story and a fixed int. Unlike
 * ImageContainerHolder, the constructor checks no child view.
 */
package app.articlepreview;

import android.view.View;

import com.evsanor.pressreader.android.core.Service;

import listeners.ArticleListener;
import articlelist.ArticleBinder;
import articlelist.ArticleHolder;
import kotlin.jvm.internal.Intrinsics;
import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import articlemenu.ViewType;
import feed.ListItem;
import feed.Story;

public final class SingleArticleHolder extends ArticleHolder {
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public SingleArticleHolder(View view) {
        super(view);
    }

    /**
     * Requires a Story item; a StoryGroup or any other ListItem throws ClassCastException.
     */
    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        Story item = (Story) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        View itemView = this.itemView;
        ArticleBinder binder = ArticleBinder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(itemView, "it");
        ArticleBinder.bindStory(listener, itemView, ((Story) item).article);
        // Setting the click listener on every bind replaces the one left from the story a recycled
        // view showed before.
        itemView.setOnClickListener(new com.appboy.ui.widget.c_2(listener, item, 9));
    }

    public static final class Factory {
    }
}
