/*
 * Binds a story group into a row of three article slots, found by the ids article1, article2 and
 * article3 in that order. bind walks the slots with a running index, so the nth slot id is paired
 * with the nth story. Stories past the third are never shown, and slots past the end of the list
 * are made invisible. The holder keeps no state of its own, and recycle does nothing.
 */
package app.articlepreview;

import android.view.View;
import android.view.ViewGroup;

import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;

import listeners.ArticleListener;
import articlelist.ArticleBinder;
import articlelist.ArticleHolder;
import kotlin.collections.CollectionsKt;
import app.documents.PdfDocumentProvider;
import app.reading.ArticlePreviewLayoutManager;
import articlemenu.ViewType;
import feed.ListItem;
import feed.StoryGroup;

import java.util.List;

public final class ArticleGridHolder extends ArticleHolder {
    /**
     * One shared Factory instance; Factory declares no members here.
     */
    public static final Factory CREATOR = new Factory();

    @Override
    public final void recycle() {
    }

    public ArticleGridHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Service service, ListItem packageItem, ArticleListener listener, PdfDocumentProvider provider, ArticlePreviewLayoutManager articlePreviewLayoutManager, ViewType viewType) {
        StoryGroup item = (StoryGroup) packageItem;
        androidx.activity.result.c_2.h(listener, "listener", articlePreviewLayoutManager, "articlePreviewLayoutManager", viewType, "mode");
        // The list order fixes which story goes to which slot: article1 takes story 0, article2
        // takes story 1 and article3 takes story 2.
        List<Integer> articleIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.id.article1), Integer.valueOf(R.id.article2), Integer.valueOf(R.id.article3)});
        int index = 0;
        for (int articleResId : articleIds) {
            ViewGroup articleView = (ViewGroup) this.itemView.findViewById(articleResId);
            if (articleView != null) {
                // Slots without a matching story are hidden but keep their space
                boolean hasStory = item.stories.size() > index;
                if (hasStory) {
                    ArticleBinder.INSTANCE.bindArticle(listener, articleView, item.stories.get(index).article, item.stories.get(index).layout);
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. Visibility is set on every pass, so a
                // recycled slot that was hidden for a short group shows again. Example: with two
                // stories, article3 has index 2, so 2 > 2 is false and the slot is set invisible.
                articleView.setVisibility(hasStory ^ true ? 4 : 0);
            }
            // The index advances even when a slot id is missing from the layout. A missing
            // article2 therefore still leaves article3 paired with story 2, not story 1.
            index++;
        }
    }

    public static final class Factory {
    }
}
