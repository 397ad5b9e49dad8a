package pritavel;

import com.evsanor.pressreader.android.publications.databinding.OrderBinding;
import com.google.android.material.appbar.AppBarLayout;

/** On phones the toolbar's title shows once the cover has scrolled up past offset pixels. */
public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OrderBinding binding;
    public final float offset;

    public ToolbarOffsetListener(OrderBinding binding, float offset) {
        this.binding = binding;
        this.offset = offset;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        binding.toolbar.setTitleTextColor(-verticalOffset >= offset ? 0xFFFFFFFF : 0);
    }
}
