package checkout;

import app.account.NewspaperSelection;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;
import java.util.HashMap;
import java.util.Map;

/** The order being put together: the title picked (and its main title), the service and the selection. */
public final class OrderModel {
    public Newspaper selectedNewspaper;
    public Newspaper defaultNewspaper;
    public Service service;
    public boolean ready;
    public final NewspaperSelection.Selection selection = new NewspaperSelection.Selection();
    public final Map<String, Object> options = new HashMap<>();
}
