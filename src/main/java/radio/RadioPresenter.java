package radio;

import java.util.ArrayList;

import feeds.FeedSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/** Drives the radio from its source: events and actions go out to the screen, the source's items become the radio's articles. */
public class RadioPresenter {
    public FeedSource source;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList<Object> radioArticles = new ArrayList<>();
    public final PublishSubject<RadioEvent> events = PublishSubject.create();
    public final PublishSubject<RadioAction> actions = PublishSubject.create();
    public boolean loading;

    public void sendEvent(RadioEvent event) {
        events.onNext(event);
    }

    public void sendAction(RadioAction action) {
        actions.onNext(action);
    }
}
