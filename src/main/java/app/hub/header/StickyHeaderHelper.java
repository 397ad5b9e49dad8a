package app.hub.header;

import android.view.View;

import app.hub.HubSection;
import com.appboy.ui.inappmessage.views.ViewClickDispatcher;

/** The home's sticky section header: shown or hidden, and when its drop-down is on a tap picks its feed type. */
public final class StickyHeaderHelper {
    public final View view;
    private boolean showDropDown;

    public StickyHeaderHelper(View view) {
        this.view = view;
    }

    public void addOnFeedSelectedListener(HubSection.Type type, ViewClickDispatcher listener) {
        view.setOnClickListener(v -> {
            if (showDropDown) listener.onFeedTypeSelected(type, v);
        });
    }

    public void setIsShowSectionHeader(boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsShowSectionDropDown(boolean show) {
        showDropDown = show;
    }
}
