/*
 * Shows a set of newspaper pages: a single page as one elevated card, or several pages as a
 * horizontally laid out RecyclerView of cards. addPageView does the per-page work for both cases.
 * It sizes the image from the page's original aspect ratio, caps the height at MAX_PAGE_HEIGHT,
 * builds the image URL from the current service's image server, loads it with Glide, and can add a
 * label with the issue title and date. Taps on a page go to the PageSetListener stored by the last
 * setPages call. outerPaddingNeeded only affects pages built after it changes, because setPages
 * reads it when it picks the spacing decoration.
 */
package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.RecyclerViewEx;

import app.account.NetworkUtils;
import app.account.UrlBuilder;
import app.feed.ServiceHelper;

import pageset.PageItem;
import pages.PageSetListener;
import layout.ViewportMetrics;

import images.ImageLoader;
import jd.d_2;
import decorations.SpacingDecoration;
import decorations.InsetSpacingDecoration;

import ui.RecyclableViewHolder;
import ui.BaseRecyclerAdapter;

import app.util.DisplayUtils;

import androidx.core.view.ViewCompat;

import q4.i_2;

import java.util.List;

public class PageSetView extends FrameLayout {

    /**
     * Computed once when the class is initialised, so it keeps the density value that held at that
     * moment.
     */
    public static final int MAX_PAGE_HEIGHT = (int) (400 * DisplayUtils.density);

    public ImageView singleImage;
    public final UrlBuilder urlBuilder = new UrlBuilder();
    public PageSetListener pageSet;
    public boolean outerPaddingNeeded = true;

    public PageSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOuterPaddingNeeded(boolean outerPaddingNeeded) {
        this.outerPaddingNeeded = outerPaddingNeeded;
    }

    public final void setPages(List<PageItem> pages, int pageSetHeight, boolean isHeader, boolean isTooltipNeeded, PageSetListener pageSet, ViewportMetrics viewportMetrics) {
        // Views from the previous call are removed first, so an empty list leaves the view blank.
        this.removeAllViews();
        this.pageSet = pageSet;

        if (pages.isEmpty()) return;

        if (pages.size() == 1) {
            CardView cardView = new CardView(getContext());
            ViewCompat.setElevation(cardView, (int) (2 * DisplayUtils.density));
            cardView.setUseCompatPadding(true);

            addView(cardView);

            // The lone page always uses the header sizing (viewport width minus paddings and 30
            // dp), whatever isHeader says, and its ImageView is kept in singleImage, which is null
            // if no image URL was available.
            singleImage = addPageView(pages.get(0), true, isTooltipNeeded, viewportMetrics, cardView);
        } else {
            RecyclerViewEx recyclerView = new RecyclerViewEx(getContext(), null);
            PageLayoutManager layoutManager = new PageLayoutManager(getContext());
            layoutManager.x1(isHeader);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PagesAdapter(pages, viewportMetrics));
            // The decoration is chosen from outerPaddingNeeded at this moment, so
            // setOuterPaddingNeeded has to be called before setPages to take effect.
            recyclerView.addItemDecoration(
                    outerPaddingNeeded
                            ? new SpacingDecoration(isHeader, (int) (20 * DisplayUtils.density), pages)
                            : new InsetSpacingDecoration(isHeader, (int) (20 * DisplayUtils.density), pages)
            );
            // Example at density 2: MAX_PAGE_HEIGHT is 800 px, so a pageSetHeight of 900 gives 800
            // + 40 = 840 px for the list, leaving 20 dp for the spacing.
            int height = Math.min(MAX_PAGE_HEIGHT, pageSetHeight);
            addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height + (int) (20 * DisplayUtils.density)));
        }
    }

    /**
     * Returns null and adds nothing when the device is offline, no service is available, or the
     * image server URL is empty. Otherwise the ImageView, and the label if one is wanted, are
     * added to parent, and the ImageView is returned.
     */
    public final ImageView addPageView(PageItem page, boolean isHeader, boolean isTooltipNeeded, ViewportMetrics viewportMetrics, ViewGroup parent) {
        Service service = android.support.v4.media.b_2.e();
        String serviceUrl = NetworkUtils.isConnectedStateChanged() && service != null
                ? (String) ServiceHelper.getImageServer(service).f()
                : null;

        if (TextUtils.isEmpty(serviceUrl)) return null;

        ImageView imageView = new ImageView(this.getContext());

        int sourceWidth = page.originalWidth;
        int width = isHeader ? viewportMetrics.width - parent.getPaddingLeft() - parent.getPaddingRight() - (int) (30 * DisplayUtils.density) : page.width;
        // Example: originalWidth 1000, original height 1500 and width 600 give height 900. With
        // MAX_PAGE_HEIGHT 800, a non-header page shrinks to width (800 / 900) × 600 = 533 and
        // height 800, while a header page keeps width 600 at height 800.
        int height = (int) ((1f * width / sourceWidth) * page.getOriginalHeight());
        // Limit the page height and, for non-header pages, keep the aspect ratio
        if (height > MAX_PAGE_HEIGHT) {
            if (!isHeader)
                width = (int) ((1f * MAX_PAGE_HEIGHT / height) * width);
            height = MAX_PAGE_HEIGHT;
        }

        UrlBuilder.UrlParameters params = new UrlBuilder.UrlParameters(
                page.issueId,
                page.pageNumber,
                null,
                page.dateKey,
                page.revision,
                null,
                sourceWidth,
                null,
                page.regionKey);

        // The URL asks for the page at its original width (sourceWidth); the displayed width is
        // set only by the layout params.
        String url = urlBuilder.buildUrlWithParams(serviceUrl, params);

        RequestBuilder<Drawable> glideBuilder = Glide.with(imageView.getContext()).load(url);
        // Header pages get a transformation option, while other pages pass the computed width and
        // height to the request options.
        if (isHeader)
            glideBuilder.apply(i_2.J(new d_2()));
        else
            glideBuilder.apply(new i_2().t(width, height));

        glideBuilder.into(imageView);

        parent.addView(imageView, new LinearLayout.LayoutParams(width, height));

        // The label spans the image width and is 40 dp tall. Its bottom gravity works because
        // parent is a CardView, which extends FrameLayout.
        if (isTooltipNeeded) {
            View tooltip = LayoutInflater.from(imageView.getContext()).inflate(R.layout.page_set_bottom_label, null);
            ((TextView)tooltip.findViewById(R.id.issue)).setText(page.issueTitle);
            ((TextView)tooltip.findViewById(R.id.issue_date)).setText(page.issueDateText);
            FrameLayout.LayoutParams tooltipParams = new FrameLayout.LayoutParams(width, (int) (40 * DisplayUtils.density));
            tooltipParams.gravity = Gravity.BOTTOM;
            parent.addView(tooltip, tooltipParams);
        }

        // The listener reads the pageSet field when tapped, so it uses whichever PageSetListener
        // the latest setPages call stored.
        imageView.setOnClickListener(v -> pageSet.onPageClicked(page));

        return imageView;
    }

    /**
     * Pages are laid out at their own width, without header sizing, and only the first page gets
     * the issue label.
     */
    public final class PagesAdapter extends BaseRecyclerAdapter {

        public List<PageItem> pages;
        public ViewportMetrics metrics;

        public PagesAdapter(List<PageItem> pages, ViewportMetrics metrics) {
            this.pages = pages;
            this.metrics = metrics;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PageViewHolder pageHolder = new PageViewHolder(new CardView(PageSetView.this.getContext()));
            return pageHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageViewHolder pageHolder = (PageViewHolder) holder;
            // Holders are reused, so the card's old image and label are removed before the new
            // page is added.
            pageHolder.card.removeAllViews();
            pageHolder.image = addPageView(pages.get(position), false, position == 0, metrics, pageHolder.card);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return pages != null ? pages.size() : 0;
        }
    }

    public final class PageViewHolder extends RecyclableViewHolder {
        public CardView card;
        public ImageView image;

        public PageViewHolder(View itemView) {
            super(itemView);

            card = (CardView) itemView;
            // Cards in the list are raised 4 dp, higher than the 2 dp of a lone page's card.
            ViewCompat.setElevation(card, (int) (4 * DisplayUtils.density));
        }

        @Override
        public void onRecycled() {
            // image can be null when addPageView found no image URL, so clearing is skipped then.
            if (image != null) {
                ImageLoader.clear(PageSetView.this.getContext(), image);
            }
        }
    }
}
