package checkout;

import app.account.ConnectionCallback;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.ArrayList;

/** The order being put together: the title picked (and its main title), the service and the selection (its issue). */
public final class OrderModel {
    public Newspaper selectedNewspaper;
    public Newspaper defaultNewspaper;
    public Service service;
    public boolean ready;
    /** Opened from the favorites; download without asking; 3 while the picked issue opens. */
    public boolean favorites;
    public boolean forceDownload;
    public int state;
    public final ConnectionCallback.State selection = new ConnectionCallback.State();
    /** The title's services to choose from when the order has none. */
    public final ArrayList<Service> options = new ArrayList<>();

    /** The order screen's name for the title picked. */
    public Newspaper getMSelectedNewspaper() {
        return selectedNewspaper;
    }

    /** What an order can be made with: its service, a subscription, the supplements. */
    public static final class Options {
        public enum Kind { Service, Subscription, Supplements }
    }
}
