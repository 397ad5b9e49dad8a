package com.evsanor.pressreader.android.newspaperview;

import android.graphics.Bitmap;

/** Renders pages into bitmaps; current is the request its view wants now (a result for another page is stale). */
public abstract class RenderLayer {
    public BaseRenderView.RenderRequest current;

    public abstract Bitmap render(int pageIndex);
}
