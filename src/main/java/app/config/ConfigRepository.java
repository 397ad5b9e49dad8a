package app.config;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;

/** The remote configuration as the backend sends it: updates emits each new set of values. */
public final class ConfigRepository {
    public final PublishSubject<Map<String, String>> updates = PublishSubject.create();
}
