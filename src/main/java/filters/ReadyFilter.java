package filters;

import app.events.AppReadyEvent;
import io.reactivex.rxjava3.functions.Predicate;

/** Lets through ready events that come with a service. */
public final class ReadyFilter implements Predicate<AppReadyEvent> {
    public static final ReadyFilter INSTANCE = new ReadyFilter();

    @Override
    public boolean test(AppReadyEvent event) {
        return event.service != null;
    }
}
