/*
 * Image-load target that puts the loaded bitmap under an ArticleDetailsView's source title, clears
 * that title's text so only the image shows, and then resets the title's margin.
 */
package articlemenu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleImageTarget extends r4.ImageTarget {
    public final ArticleDetailsView view;

    public ArticleImageTarget(ArticleDetailsView view) {
        super();
        this.view = view;
    }

    @Override public void onImageReady(Object resource, s4.ImageTransition transition) {
        Bitmap resource0 = (Bitmap) resource;
        ArticleDetailsView self = view;
        // The bitmap goes in the bottom drawable slot, and the toolbar title's resources set the
        // drawable's density scaling.
        self.sourceTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, new BitmapDrawable(view.toolbarTitle.getResources(), resource0));
        view.sourceTitleView.setText(null);
        ArticleDetailsView.resetSourceTitleMargin(view);
    }
}
