/*
 * Adapts the publication thumbnail list for a featured section. Each newspaper becomes a
 * NewspaperThumbnailViewModel built from the adapter's page size, subscription, base URL, date
 * setting and featured flag. Thumbnail views are restyled from boolean, color and theme resources
 * and given a 4dp elevation. View type 17 yields a MoreView sized to the page size, and calendar
 * items get their own binding; everything else falls through to PublicationAdapter.
 */
package app.publications;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appboy.ui.inappmessage.d_2;
import com.evsanor.chinapress.android.R;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.home.thumbnail.view.MoreView;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.v2.thumbnail.view.DownloadProgressView;
import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;

import app.account.NetworkUtils;

import app.hub.listeners.PublicationAdapter;

import app.reactive.DisposableGroup;

import app.util.DisplayUtils;
import kotlin.jvm.internal.Intrinsics;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import app.viewmodel.NewspaperThumbnailViewModel;
import app.newspapers.NewspaperViewModel;

public final class FeaturedThumbnailAdapter extends PublicationAdapter {
    /**
     * Fixed at construction and passed to every thumbnail view model this adapter builds.
     */
    public final boolean featured;
    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onClick(View view);
    }

    public FeaturedThumbnailAdapter(String baseUrl, Point pageSize, DisposableGroup subscription, boolean featured, NewspaperFilter.Mode mode) {
        super(baseUrl, pageSize, true, subscription, mode, null, null);
        // These null checks run only after the superclass constructor has already received the
        // same arguments.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(pageSize, "pageSize");
        Intrinsics.checkNotNullParameter(subscription, "subscription");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.featured = featured;
    }

    @Override
    public final NewspaperViewModel buildNewspaperViewModel(Newspaper newspaper) {
        Intrinsics.checkNotNullParameter(newspaper, "newspaper");
        // The page size's x and y become the view model's width and height.
        Point point = getPageSize();
        return new NewspaperThumbnailViewModel(newspaper, getSubscription(), getBaseUrl(), point.x, point.y, getShowDate(), this.featured);
    }

    @Override
    public final ThumbnailView createThumbnailView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ThumbnailView createThumbnailView = super.createThumbnailView(viewGroup);
        createThumbnailView.setShowControlPanel(createThumbnailView.getResources().getBoolean(R.bool.publications_featured_cell_show_control_panel));
        // The 4 is in dp: multiplying by the display density converts it to pixels and the cast
        // truncates, e.g. density 2.75 gives 11.
        createThumbnailView.findViewById(R.id.thumbnail_frame).setElevation((int) (4 * DisplayUtils.density));
        // Resolves feedCardTitleTextColor from the view's theme, with the title falling back to
        // -1, opaque white, when the attribute is absent; the array is recycled right after
        // reading and must not be used afterwards.
        TypedArray obtainStyledAttributes = createThumbnailView.getContext().obtainStyledAttributes(new int[]{R.attr.feedCardTitleTextColor});
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026.feedCardTitleTextColor))");
        int color = obtainStyledAttributes.getColor(0, -1);
        obtainStyledAttributes.recycle();
        ((TextView) createThumbnailView.findViewById(com.appboy.R.id.title)).setTextColor(color);
        ((TextView) createThumbnailView.findViewById(R.id.date)).setTextColor(createThumbnailView.getResources().getColor(R.color.publications_home_subtitle));
        ((DownloadProgressView) createThumbnailView.findViewById(R.id.download_progress)).setButtonColor(R.color.publications_home_button);
        return createThumbnailView;
    }

    @Override
    public final View createItemView(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The MoreView is built directly instead of through the superclass; its thumbnail child
        // must already have layout params, whose width and height are then set to the page size.
        if (viewType == 17) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            MoreView moreView = new MoreView(context, null);
            View findViewById = moreView.findViewById(R.id.thumbnail);
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            Point point = getPageSize();
            layoutParams.width = point.x;
            findViewById.getLayoutParams().height = point.y;
            return moreView;
        }
        return super.createItemView(viewGroup, viewType);
    }

    @Override
    public final void onBindViewHolder(PublicationAdapter.ThumbnailViewHolder thumbnailViewHolder, int position) {
        Intrinsics.checkNotNullParameter(thumbnailViewHolder, "holder");
        // Calendar items skip the superclass binding entirely: they are drawn at half opacity when
        // NetworkUtils.isConnectedStateChanged() returns false and fully opaque otherwise, and
        // they get a new d_2 click listener on each bind.
        if (((HubItemView) getItem(position)) instanceof HubItemView.Calendar) {
            thumbnailViewHolder.itemView.setAlpha(NetworkUtils.isConnectedStateChanged() ? 1.0f : 0.5f);
            thumbnailViewHolder.itemView.setOnClickListener(new d_2(this, 11));
            return;
        }
        super.onBindViewHolder(thumbnailViewHolder, position);
    }
}
