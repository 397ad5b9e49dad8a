package feeds;

import java.util.List;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** A source the radio plays from: it pushes its events, its loading state and its items. */
public abstract class FeedSource {
    public final PublishSubject<Object> eventUpdates = PublishSubject.create();
    public final BehaviorSubject<Boolean> stateUpdates = BehaviorSubject.createDefault(Boolean.FALSE);
    public final BehaviorSubject<List<Object>> dataUpdates = BehaviorSubject.create();
    /** Who the source reports to; set when a presenter takes the source. */
    public Object listener;
}
