/*
 * A connection callback for an issue order: when the order succeeds, the controller opens the
 * downloaded issue using the newspaper's title and cid with the stored date and service.
 */
package opening;

import app.account.ConnectionCallback;
import app.newspaper.open.NewspaperOpenController;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.Date;

/** Once the order of the newspaper's issue went through, the controller opens it. */
public final class OpenCallback implements ConnectionCallback.Listener {
    /**
     * All four values are captured at construction, so the result can be acted on when the
     * callback fires later.
     */
    public final NewspaperOpenController controller;
    public final Newspaper newspaper;
    public final Date date;
    public final Service service;

    public OpenCallback(NewspaperOpenController controller, Newspaper newspaper, Date date, Service service) {
        this.controller = controller;
        this.newspaper = newspaper;
        this.date = date;
        this.service = service;
    }

    @Override
    public void onFinished(boolean success) {
        // A failed order does nothing here: no issue is opened and no error is shown.
        if (success) {
            controller.openDownloadedIssue(newspaper.title, newspaper.cid, date, service);
        }
    }
}
