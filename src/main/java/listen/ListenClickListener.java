package listen;

import android.view.View;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import app.di4.AppContainer;
import app.library.Issue;
import app.newspaper.open.NewspaperOpenController;
import pritavel.OrderFragment;
import radio.RadioFragment;

/** Kind 1: the order screen's listen button reads the picked issue aloud (the radio screen). */
public final class ListenClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final int kind;

    public ListenClickListener(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        listen(fragment);
    }

    /**
     * Opens the radio on the order's issue over the order screen, which reads the library's issues: at once for one on the
     * device, else once the order screen's download of it succeeds; nothing without an issue and date or a router.
     */
    public static void listen(OrderFragment fragment) {
        String cid = fragment.getViewModel().orderModel.selection.issueId;
        IssueDateInfo date = fragment.getViewModel().orderModel.selection.issueDate;
        // Above the order screen, in the router that holds it.
        RouterFragment router = fragment.getParentFragment() instanceof RouterFragment ? (RouterFragment) fragment.getParentFragment() : null;
        if (cid == null || date == null || date.date == null || router == null) return;
        Issue onDevice = AppContainer.getInstance().getDeviceInfo().findIssue(cid, date.date);
        if (onDevice != null && onDevice.isAvailable()) {
            RadioFragment.open(router, cid, date.date);
            return;
        }
        // The download (downloadIssue) tells the order screen's open controller how it ended; none between pause and resume.
        NewspaperOpenController controller = fragment.getOpenController().value;
        if (controller == null) return;
        controller.fallbackCallback = success -> {
            if (success) RadioFragment.open(router, cid, date.date);
        };
        fragment.downloadIssue(0, true, false);
    }
}
