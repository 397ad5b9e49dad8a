/*
 * Reacts to the order screen's cover thumbnail finishing its load by showing the title row and,
 * depending on the view model's hotzone, the logo.
 */
package listeners;

import android.view.View;

import com.evsanor.pressreader.android.publications.databinding.OrderBinding;
import com.evsanor.pressreader.android.thumbnail.NewspaperThumbnailView;
import pritavel.OrderFragment;

/** Kind 11: once the order's cover is in, its title shows, and the MiroVik logo inside a sponsored zone. */
public final class ImageListener implements NewspaperThumbnailView.Listener {
    public final OrderFragment fragment;
    public final OrderBinding binding;
    public final int kind;

    public ImageListener(OrderFragment fragment, OrderBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onLoaded(boolean loaded) {
        // A failed load leaves both views as they were.
        if (!loaded) return;
        binding.thumbnailTitleLayout.setVisibility(View.VISIBLE);
        app.mirovik.model.Subscription zone = fragment.getViewModel().hotzone;
        // INVISIBLE keeps the logo's space in the layout; no zone, or a level of 0 or less, hides
        // it.
        binding.orderMiroVikLogo.setVisibility(zone != null && zone.level > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
