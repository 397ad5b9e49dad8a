package com.evsanor.pressreader.android.thumbnail;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evsanor.pressreader.android.reading.nativeflow.views.ThumbnailParams;

/** A title's cover in a page-sized cell, centred, loaded at the request's width. */
public class NewspaperThumbnailView extends FrameLayout {
    public final ImageView image;

    public NewspaperThumbnailView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void bind(int width, int height, ThumbnailParams params) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(width, height);
        lp.width = width;
        lp.height = height;
        setLayoutParams(lp);
        params.toRequest().createRequest(getContext()).into(image);
    }
}
