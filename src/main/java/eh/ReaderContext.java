package eh;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.Newspaper;

/** The title the order screen shows and the session (service) it is read through. */
public final class ReaderContext {
    public Newspaper newspaper;
    public final Session session = new Session();

    public static final class Session {
        public Service service;
    }
}
