package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.article.Page;

/** The strip of page thumbnails under the reader; its listener loads the pages it shows. */
public class PageSliderView extends LinearLayout {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Page> shownPages = new ArrayList<>();

    public PageSliderView(Context context) {
        super(context);
    }

    /** Shows the pages again (their thumbnails are ready). */
    public void showPages(List<Page> pages) {
        shownPages.removeAll(pages);
        shownPages.addAll(pages);
        invalidate();
    }

    /** Loads the slider's pages; view is the slider it loads for. */
    public abstract static class Listener {
        public final PageSliderView view;

        protected Listener(PageSliderView view) {
            this.view = view;
        }
    }
}
