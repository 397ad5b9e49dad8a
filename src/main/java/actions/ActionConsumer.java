package actions;

import java.util.List;

import notifications.NotificationPresenter;

/** Hands loaded notifications to their presenter. kind is the caller's case number; this consumer has one case. */
public final class ActionConsumer implements cn.e_2<List<Object>> {
    public final NotificationPresenter presenter;

    public ActionConsumer(NotificationPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<Object> loaded) throws Throwable {
        presenter.show(loaded);
    }
}
