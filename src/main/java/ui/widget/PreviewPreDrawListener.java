/*
 * Runs once, before the next draw, to turn a pending preview into a thumbnail request. It removes
 * itself, checks that the view still carries the tag set by NewspaperPreviewLoader, and builds an
 * uncropped ThumbnailRequest sized from the view's width. It then passes the request to the
 * loader's renderer with a PreviewImageCallback bound to the tag. Returning true lets the pending
 * draw go ahead.
 */
package ui.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import mo.Intrinsics;
import mo.h_2;

import thumbnail.ThumbnailCache;
import thumbnail.ThumbnailRequest;

import kotlin.Unit;

public final class PreviewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int tag;
    public final NewspaperPreviewLoader loader;
    public final NewspaperInfo newspaperInfo;
    public final Function1<Bitmap, Unit> completion;

    public PreviewPreDrawListener(View view, int tag, NewspaperPreviewLoader loader, NewspaperInfo newspaperInfo, Function1<? super Bitmap, Unit> completion) {
        this.view = view;
        this.tag = tag;
        this.loader = loader;
        this.newspaperInfo = newspaperInfo;
        this.completion = (Function1<Bitmap, Unit>) completion;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Removing the listener first means the request is never issued again on later frames,
        // even when the tag check below fails.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Skip if the view has since been bound to another newspaper
        if (Intrinsics.areEqual(this.view.getTag(), Integer.valueOf(this.tag))) {
            NewspaperPreviewLoader newspaperPreviewLoader = this.loader;
            View view = this.view;
            NewspaperInfo newspaperInfo = this.newspaperInfo;
            Function1<Bitmap, Unit> completion = this.completion;
            Objects.requireNonNull(newspaperPreviewLoader);
            Intrinsics.f(view, "view");
            Intrinsics.f(newspaperInfo, "newspaperInfo");
            Intrinsics.f(completion, "completion");
            ThumbnailRequest request = new ThumbnailRequest(newspaperInfo);
            // The width is read here rather than in loadPreview, so a view that was not yet laid
            // out still gets its real width.
            request.width = h_2.J0(view.getWidth());
            ThumbnailCache.CacheMode cacheMode = ThumbnailCache.CacheMode.None;
            request.cropped = false;
            int hashCode = newspaperInfo.hashCode();
            // This tag equals the one just checked, since both are newspaperInfo.hashCode(). The
            // callback compares against this value.
            view.setTag(Integer.valueOf(hashCode));
            NewspaperPreviewLoader.PreviewRenderer previewRenderer = newspaperPreviewLoader.renderer;
            if (previewRenderer != null) {
                previewRenderer.render(request, new PreviewImageCallback(view, hashCode, completion));
            }
        }
        return true;
    }
}
