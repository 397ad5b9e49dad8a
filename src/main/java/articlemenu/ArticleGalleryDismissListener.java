/*
 * Dismiss listener tied to an ArticleGallery; on dismiss it only checks that the gallery reference
 * is not null, and throws NullPointerException if it is.
 */
package articlemenu;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.simple.ArticleGallery;

import java.util.Objects;

public final class ArticleGalleryDismissListener implements DialogInterface.OnDismissListener {
    public final ArticleGallery gallery;

    /**
     * A null gallery is accepted here; it only fails later, when the dialog is dismissed.
     */
    public ArticleGalleryDismissListener(ArticleGallery gallery) {
        this.gallery = gallery;
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        ColorDrawable scrim = ArticleDetailsView.scrimDrawable;
        Objects.requireNonNull(gallery);
    }
}
