package app.books;

import android.content.Context;
import app.account.ServiceHolder;

/** The signed-in user's session for the service holder's services. */
public final class UserSessionRepository {
    public final Context context;
    public final ServiceHolder serviceHolder;

    public UserSessionRepository(Context context, ServiceHolder serviceHolder) {
        this.context = context;
        this.serviceHolder = serviceHolder;
    }
}
