/*
 * Shows one bitmap in a frame, centred and scaled to fit. bind sets the view to the given pixel
 * size and then starts a Glide request built from the ThumbnailParams into the image. The optional
 * listener is read only when that request finishes, so one set after bind but before the load ends
 * is still told the outcome.
 */
package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evsanor.pressreader.android.reading.nativeflow.views.ThumbnailParams;

/** A title's cover in a page-sized cell, centred, loaded at the request's width. */
public class NewspaperThumbnailView extends FrameLayout {
    /** Told whether the cover loaded. */
    public interface Listener {
        void onLoaded(boolean loaded);
    }

    public final ImageView image;
    /** The title and MiroVik logo shown around the cover (the order screen's). */
    public View titleLayout;
    public View miroVikLogo;
    private Listener listener;

    public NewspaperThumbnailView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // MATCH_PARENT both ways, so the image always takes the size that bind gives the frame,
        // and FIT_CENTER letterboxes the cover inside it.
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void bind(int width, int height, ThumbnailParams params) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet added to a parent has no params, so a plain ViewGroup.LayoutParams is
        // made. Otherwise the parent's own params are kept, with any margins or gravity, and only
        // their size changes.
        if (lp == null) lp = new ViewGroup.LayoutParams(width, height);
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        params.toRequest().createRequest(getContext()).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) listener.onLoaded(false);
                // Returning false leaves Glide's normal handling in place, so it still shows its
                // error drawable, if one is set, on the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onLoaded(true);
                // False here too, so Glide itself puts the bitmap into the image after the
                // listener is told.
                return false;
            }
        }).into(image);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
