/*
 * Opens an issue once its title has been looked up, as an RxJava consumer of that lookup's result.
 * It builds an open controller for the activity with the given options, points it at the issue's
 * cid and date, and picks a service for it. It then starts the open, with an order-complete
 * callback built from the same values as the fallback.
 */
package issues;

import android.app.Activity;

import app.di4.AppContainer;
import app.newspaper.open.NewspaperOpenController;
import bb.BaseActivity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

/** Kind 1: the title of an issue not yet on the device is loaded; the issue is opened (ordered) from that title's service with the options, and opened once the order ends well. */
public final class IssueResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final NewspaperInfo info;
    public final Activity activity;
    public final NewspaperOpenController.OpenOptions options;
    public final Runnable onStarted;
    public final int kind;

    public IssueResultConsumer(NewspaperInfo info, Activity activity, NewspaperOpenController.OpenOptions options, Runnable onStarted, int kind) {
        this.info = info;
        this.activity = activity;
        this.options = options;
        this.onStarted = onStarted;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // The lookup must emit a Newspaper; any other object fails this cast with a
        // ClassCastException.
        Newspaper edition = (Newspaper) result;
        // A closing activity gets no controller, so nothing is opened on a screen that is going
        // away.
        if (activity.isFinishing()) return;
        NewspaperOpenController controller = AppContainer.getInstance().createPageLoader((BaseActivity) activity).applyOptions(options);
        controller.newspaperId = info.cid;
        controller.issueDate = info.issueDate;
        // The title's first service is used. With an empty services list the app's current service
        // is used instead, so the controller always gets a service when a current one exists.
        Service service = edition.services.isEmpty() ? null : edition.services.get(0);
        controller.service = service != null ? service : AppContainer.getInstance().getServiceHolder().getCurrentService();
        controller.fallbackCallback = new app.newspaper.open.OrderCompleteCallback(edition, options, (BaseActivity) activity, info, onStarted);
        // Called last, so that newspaperId, issueDate, service and fallbackCallback are all set
        // before opening starts.
        controller.startOpen();
    }
}
