/*
 * A horizontal, snapping strip of newspaper thumbnails whose selection is reported to a
 * ReadingPresenter. An item decoration centres a lone thumbnail and spaces several. A fling
 * handler picks the target position from the fling direction and the snap view's left edge, then
 * passes it to notifyPageSelected, which selects the matching newspaper. ThumbnailAdapter binds
 * each Newspaper into a NewspaperThumbnailView sized from pageWidth and pageHeight, and a tapped
 * thumbnail is smoothly scrolled to. viewportMetrics, pageWidth and pageHeight must be set before
 * layout, because the decoration and adapter read them on every pass.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView;
import com.evsanor.pressreader.android.view.RecyclerViewEx;

import com.evsanor.pressreader.android.core.catalog.Newspaper;
import holders.SimpleViewHolder;
import layout.ViewportMetrics;
import app.navigation.ActivityFinder;
import pages.PageSetListener;
import reading.ReadingPresenter;
import ui.BaseRecyclerAdapter;
import app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class NewspaperListView extends RecyclerViewEx {

    // region Fields

    public ViewportMetrics viewportMetrics;
    public int pageWidth;
    public int pageHeight;
    public PageSetListener pagesSource;
    public Listener listener;

    // endregion

    // region Constructors

    public NewspaperListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayoutManager layoutManager = new HorizontalLayoutManager(getContext());
        // Five items are prefetched on first layout, on top of the 200 dp of extra space the
        // layout manager reports.
        layoutManager.setInitialPrefetchItemCount(5);

        setLayoutManager(layoutManager);

        addItemDecoration(new RecyclerView.ItemDecoration() {
            // 19 dp in pixels, fixed when the decoration is created.
            public final int spacing = (int) (19 * DisplayUtils.density);

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                int itemCount = getAdapter().getItemCount();

                // A single thumbnail is centred by a left offset of half the spare width, clamped
                // at 0. Example: viewport width 1080 and pageWidth 600 give (1080 - 600) / 2 = 240
                // px. A page wider than the viewport gets 0.
                if (itemCount == 1) {
                    outRect.set(Math.max(0, (int) ((viewportMetrics.width - pageWidth) / 2d)), 0, 0, 0);
                } else {
                    // With several items, each one gets the spacing on its left, and only the last
                    // one also gets it on its right, so the strip ends with the same gap it starts
                    // with.
                    int paddingSide = (itemPosition != 0 && itemPosition == itemCount - 1) ? spacing : 0;
                    outRect.set(spacing, 0, paddingSide, 0);
                }
            }
        });

        swipeCallback.a(this);
    }

    // endregion

    // region Properties

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // endregion

    // region Swiping behavior

    public final androidx.recyclerview.widget.y_2 swipeCallback = new androidx.recyclerview.widget.y_2() {
        @Override
        public final int e(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
            Activity activity = ActivityFinder.findActivity(getContext());
            // No target is chosen while the hosting activity is missing or finishing.
            if (activity == null || activity.isFinishing()) return RecyclerView.NO_POSITION;

            if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || velocityX == 0 ||
                    layoutManager.getItemCount() <= 1) return RecyclerView.NO_POSITION;

            View snapView = d(layoutManager);
            if (snapView == null) return RecyclerView.NO_POSITION;

            int currentPosition = layoutManager.getPosition(snapView);
            if (currentPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION;

            // If the snap view still lies ahead in the fling direction, it is the target. That
            // means a left edge right of 0 going forward, or left of 0 going back. Otherwise its
            // neighbour in that direction is the target, going forward no further than the last item.
            boolean forward = velocityX > 0;
            // Example with 5 items: a forward fling from position 3 with the snap view's left edge
            // at -40 targets min(4, 4) = 4, and from position 4 it stays at 4. A backward fling
            // from position 0 with the left edge at 0 gives -1, which notifyPageSelected ignores
            // and returns as RecyclerView.NO_POSITION.
            if ((forward && snapView.getLeft() > 0) || (!forward && snapView.getLeft() < 0)) {
                return notifyPageSelected(NewspaperListView.this, currentPosition);
            } else {
                return notifyPageSelected(NewspaperListView.this,
                        forward ? Math.min(currentPosition + 1, layoutManager.getItemCount() - 1) : currentPosition - 1);
            }
        }
    };

    /**
     * Returns position unchanged so the fling handler can return it as the target. The listener
     * must be a ReadingPresenter whose newspapers list is indexed like the adapter; a negative
     * position or a null listener skips selection.
     */
    public static int notifyPageSelected(NewspaperListView view, int position) {
        Listener listener = view.listener;
        if (listener != null && position >= 0) {
            ReadingPresenter presenter = (ReadingPresenter) listener;
            presenter.selectNewspaper((Newspaper) presenter.newspapers.get(position), true);
        }

        return position;
    }

    // endregion

    // region Inner classes

    public final class ThumbnailAdapter extends BaseRecyclerAdapter {

        /**
         * Item count and binding both read this list, so it must not change without notifying the
         * adapter.
         */
        public List<Newspaper> pages = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NewspaperThumbnailView view = new NewspaperThumbnailView(NewspaperListView.this.getContext());

            RecyclerView.ViewHolder holder = new SimpleViewHolder(view);

            // The position is read at tap time, not at creation, because holders are reused for
            // other positions.
            holder.itemView.setOnClickListener(v -> smoothScrollToPosition(holder.getAdapterPosition()));

            return holder;
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SimpleViewHolder pageHolder = (SimpleViewHolder) holder;
            Newspaper page = pages.get(position);

            ThumbnailParams thumbnailInput = new ThumbnailParams(page);
            // Only the image is narrower than the page: with pageWidth 300 it is (int) (0.7 × 300)
            // = 210 px.
            thumbnailInput.imageWidth = (int) (0.7f * pageWidth);

            ((NewspaperThumbnailView) pageHolder.itemView).bind(pageWidth, pageHeight, thumbnailInput);

            // Requests a new layout after each bind, so the thumbnail is measured again with the
            // size it was just given.
            pageHolder.itemView.requestLayout();
        }

    }

    // endregion

    // region Interfaces

    public interface Listener {
    }

    // endregion
}
