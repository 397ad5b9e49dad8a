package dd;

import app.bus.EventBus;

/** The issue events (downloads, opens) as they are posted on the event bus. */
public final class DownloadEvents {
    private DownloadEvents() {
    }

    public static zm.i_2<IssueEvent> stream() {
        return EventBus.INSTANCE.observe(IssueEvent.class);
    }
}
