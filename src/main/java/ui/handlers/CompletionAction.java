package ui.handlers;

import com.evsanor.pressreader.android.core.catalog.Newspaper;

import io.reactivex.rxjava3.functions.Action;
import publications.list.PublicationsViewModel;

/**
 * Completion callback shared by several screens; kind picks what target and argument are. Kind 2:
 * a favorite change of the newspaper argument went through, so its row is redrawn and the catalog change is posted.
 */
public final class CompletionAction implements Action {
    public final Object target;
    public final Object argument;
    public final int kind;

    public CompletionAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0: a user bundle was cancelled, so the user's subscriptions are loaded again.
        if (kind == 0) app.bus.EventBus.INSTANCE.post(new app.events.SubscriptionChangedEvent());
        if (kind == 2) {
            ((PublicationsViewModel) target).updatingNewspaperLiveData.l((Newspaper) argument);
            app.bus.EventBus.INSTANCE.post(new app.events.CatalogEvent(android.support.v4.media.b_2.e(), Boolean.TRUE));
        }
    }
}
