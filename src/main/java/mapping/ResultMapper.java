package mapping;

import app.bus.EventBus;
import content.IssueContents;
import io.reactivex.rxjava3.functions.Consumer;

/** The app's shrunk lambda under this name: the combined issue page goes out on the event bus to the screen showing it. */
public final class ResultMapper implements Consumer<IssueContents> {
    public static final ResultMapper combine = new ResultMapper();

    @Override
    public void accept(IssueContents contents) {
        EventBus.INSTANCE.post(contents);
    }
}
