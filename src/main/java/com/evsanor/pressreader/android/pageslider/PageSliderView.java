/*
 * Builds a horizontal strip of page thumbnails for the reader's current issue and keeps it filled
 * only while open. setOpened drives it: opening shows the view and fills the strip once, and
 * closing hides it, clears the image loads and removes the children, so the next open rebuilds the
 * strip from scratch. Thumbnails load through Glide from a PDF document provider held in the
 * controller, which is replaced when the issue changes. A tap on a thumbnail moves the issue and
 * the reader to that page and closes the strip.
 */
package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.evsanor.pressreader.android.NewspaperView;

import app.article.Page;

import java.util.ArrayList;
import java.util.List;
import app.documents.PdfDocumentProvider;
import app.navigation.ActivityFinder;
import app.pdf.PdfImageLoaderModel;

/** The reader's strip of page images; a tap on one goes to that page and closes the strip. */
public final class PageSliderView extends FrameLayout {
    public final PageSliderController controller = new PageSliderController();
    private final LinearLayout strip;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Page> shownPages = new ArrayList<>();

    public PageSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        strip = new LinearLayout(context);
        scroll.addView(strip);
        // The scroll area is 120 dp tall and each thumbnail is 112 dp (see bind); at density 2.0
        // these come to 240 px and 224 px.
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(120 * getResources().getDisplayMetrics().density)));
        setBackgroundColor(0xCC000000);
        // Starts hidden, matching controller.isOpened, which stays false until setOpened(true).
        setVisibility(GONE);
    }

    public void setOpened(boolean opened) {
        controller.isOpened = opened;
        setVisibility(opened ? VISIBLE : GONE);
        if (opened) bind();
        else pause();
    }

    /**
     * Same as setOpened.
     */
    public void setOpen(boolean open) {
        setOpened(open);
    }

    /** Lets go of the page images while the reader is in the background. */
    public void pause() {
        // Clears each child's Glide request with the application context, the same one bind loads
        // with, before the views are removed.
        for (int i = 0; i < strip.getChildCount(); i++) Glide.with(getContext().getApplicationContext()).clear(strip.getChildAt(i));
        strip.removeAllViews();
    }

    public void resume() {
        // The strip is rebuilt only if it was open when the reader paused.
        if (controller.isOpened) bind();
    }

    private void bind() {
        NewspaperView reader = (NewspaperView) ActivityFinder.getActivity(getContext());
        // Returns early when there is no issue or document, or when the strip is already filled,
        // so repeated opens and resumes add no duplicate thumbnails.
        if (reader.issue == null || reader.issue.document == null || strip.getChildCount() > 0) return;
        // The provider is compared to the issue by reference: it is reused for the same issue
        // object and rebuilt otherwise.
        if (controller.documentProvider == null || controller.documentProvider.currentIssue != reader.issue) {
            controller.documentProvider = new PdfDocumentProvider(reader.issue, true);
        }
        int height = Math.round(112 * getResources().getDisplayMetrics().density);
        for (Page page : reader.issue.document.getPages(false)) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            // Padding is in pixels, not dp.
            image.setPadding(4, 4, 4, 4);
            image.setOnClickListener(v -> {
                // The issue's current page is set before the reader navigates; setOpened(false)
                // then empties the strip.
                reader.issue.setCurrentPage(page.number);
                reader.goToPage(page.number);
                setOpened(false);
            });
            strip.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
            // A page with no issue still gets a clickable image view, but no image is loaded into
            // it.
            if (page.issue != null) Glide.with(getContext().getApplicationContext()).load(new PdfImageLoaderModel(controller.documentProvider, page)).into(image);
        }
    }

    public PageSliderView(Context context) {
        this(context, null);
    }

    /** Shows the pages again (their thumbnails are ready). */
    public void showPages(List<Page> pages) {
        // Removing before adding moves pages already listed to the end instead of duplicating
        // them: shown [1, 2, 3] with [2] becomes [1, 3, 2].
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
