/*
 * Starts loading a newspaper's preview bitmap for a view. loadPreview tags the view with the
 * newspaper's hash code and registers a PreviewPreDrawListener, which builds the thumbnail request
 * and hands it to the renderer. Later steps compare against that tag to detect a view rebound to
 * another newspaper. If renderer is null, no request is sent.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import kotlin.jvm.functions.Function1;

import mo.Intrinsics;

import thumbnail.ThumbnailRequest;

import kotlin.Unit;

public final class NewspaperPreviewLoader {
    public PreviewRenderer renderer;

    public interface PreviewRenderer {
        void render(ThumbnailRequest request, Function1<? super Bitmap, Unit> completion);
    }

    public final void loadPreview(View view, NewspaperInfo newspaperInfo, Function1<? super Bitmap, Unit> completion) {
        Intrinsics.f(view, "view");
        int hashCode = newspaperInfo.hashCode();
        view.setTag(Integer.valueOf(hashCode));
        // Defer the request until the view has been measured
        view.getViewTreeObserver().addOnPreDrawListener(new PreviewPreDrawListener(view, hashCode, this, newspaperInfo, completion));
    }
}
