package feed;

import android.view.View;
import android.view.ViewGroup;

/** The tag tabs over a feed: a selected tab's tag goes to the view model as the feed's tag. */
public final class FeedController {
    public final ViewGroup tabs;
    public final TagListener viewModel;
    public View selectedView;

    public FeedController(ViewGroup tabs, TagListener viewModel) {
        this.tabs = tabs;
        this.viewModel = viewModel;
    }

    public TagListener getViewModel() {
        return viewModel;
    }

    /** Kotlin's default-argument form: bit 4 of mask leaves the tab unscrolled to. */
    public static void selectTab(FeedController controller, int index, boolean notify, int mask) {
        controller.selectTab(index, notify, (mask & 4) == 0);
    }

    public void selectTab(int index, boolean notify, boolean scroll) {
        if (selectedView != null) selectedView.setSelected(false);
        selectedView = tabs.getChildAt(index);
        if (selectedView == null) return;
        selectedView.setSelected(true);
        if (scroll) selectedView.requestRectangleOnScreen(new android.graphics.Rect(0, 0, selectedView.getWidth(), selectedView.getHeight()));
        if (notify && selectedView.getTag() instanceof String) viewModel.onTagSelected((String) selectedView.getTag());
    }

    public interface TagListener {
        void onTagSelected(String tag);
    }
}
