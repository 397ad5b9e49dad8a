package notifications;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Presents the user's notifications: load() reads them from the source; the loaded list goes to the view. */
public final class NotificationPresenter {
    private final Callable<List<Object>> source;
    private final cn.e_2<List<Object>> view;
    public List<Object> notifications = Collections.emptyList();

    public NotificationPresenter(Callable<List<Object>> source, cn.e_2<List<Object>> view) {
        this.source = source;
        this.view = view;
    }

    public zm.u_2<List<Object>> load() {
        return zm.u_2.r(source);
    }

    public void show(List<Object> loaded) throws Throwable {
        notifications = loaded;
        view.accept(loaded);
    }
}
