/*
 * Binds one Story into the whole item view and makes the entire row clickable. The constructor
 * only checks that the layout has an image_container view. bind hands the article to
 * ArticleBinder.bindStory, then installs a click listener built from the listener, the story and a
 * fixed int.
 */
package app.articlepreview;

import android.view.View;

import com.evsanor.chinapress.android.R;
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

public final class ImageContainerHolder extends ArticleHolder {
    public static final Factory CREATOR = new Factory();

    public ImageContainerHolder(View itemView) {
        super(itemView);
        // Intrinsics throws NullPointerException if the layout lacks image_container, so a wrong
        // layout fails when the holder is created rather than on bind. The found view is not kept.
        Intrinsics.checkNotNullExpressionValue(itemView.findViewById(R.id.image_container), "itemView.findViewById(R.id.image_container)");
    }

    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        // packageItem must be a single Story, not a StoryGroup; any other item throws
        // ClassCastException.
        Story item = (Story) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        View itemView = this.itemView;
        ArticleBinder binder = ArticleBinder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(itemView, "it");
        ArticleBinder.bindStory(listener, itemView, ((Story) item).article);
        // setOnClickListener replaces the listener from any earlier bind, so a recycled row does
        // not keep the previous story's listener.
        itemView.setOnClickListener(new com.appboy.ui.widget.b_2(listener, item, 15));
    }

    @Override
    public final void recycle() {
    }

    public static final class Factory {
    }
}
