package app.bus;

import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * The app-wide event bus: posted events reach the listeners of their class.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public static final EventBus instance = INSTANCE;
    public static final EventBus DEFAULT = INSTANCE;
    public static final EventBus bus = INSTANCE;

    private final FlowableProcessor<Object> events = PublishProcessor.create().toSerialized();

    public void post(Object event) {
        events.onNext(event);
    }

    public void publish(Object event) {
        post(event);
    }

    public <T> zm.i_2<T> listen(Class<T> eventClass) {
        return new zm.i_2.W<>(events.ofType(eventClass));
    }

    /** listen under the names other callers use. */
    public <T> zm.i_2<T> ofType(Class<T> eventClass) {
        return listen(eventClass);
    }

    public <T> zm.i_2<T> observe(Class<T> eventClass) {
        return listen(eventClass);
    }

    /** The app bus's events of a class, for callers on either RxJava. */
    public static <T> EventStream<T> subscribe(Class<T> eventClass) {
        return new EventStream<>(INSTANCE.listen(eventClass));
    }
}
