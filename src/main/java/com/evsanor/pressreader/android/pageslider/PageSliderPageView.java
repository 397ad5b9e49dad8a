/*
 * A frame for one page of the page slider, carrying the page number it was created for, fixed once
 * built.
 */
package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.widget.FrameLayout;

/** One page's thumbnail in the page slider. */
public class PageSliderPageView extends FrameLayout {
    public final int pageNumber;

    public PageSliderPageView(Context context, int pageNumber) {
        super(context);
        this.pageNumber = pageNumber;
    }
}
