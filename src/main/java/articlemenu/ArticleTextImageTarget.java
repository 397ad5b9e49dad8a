/*
 * Image-load target that puts the loaded bitmap at the start of the toolbar title, using the
 * on-image title view when the view has one, and then clears the toolbar title's text.
 */
package articlemenu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;

public final class ArticleTextImageTarget extends r4.ImageTarget {
    public final ArticleDetailsView view;

    public ArticleTextImageTarget(ArticleDetailsView view) {
        super();
        this.view = view;
    }

    @Override public void onImageReady(Object resource, s4.ImageTransition transition) {
        Bitmap resource0 = (Bitmap) resource;
        ArticleDetailsView self = view;
        TextView textView = self.toolbarTitleOnImage;
        // When toolbarTitleOnImage is null, the plain toolbarTitle gets the drawable.
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.toolbarTitle.getResources(), resource0), null, null, null);
        }
        else {
            self.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(view.toolbarTitle.getResources(), resource0), null, null, null);
        }

        // toolbarTitle is cleared in both cases, even when the drawable went to
        // toolbarTitleOnImage.
        view.toolbarTitle.setText("");
    }
}
