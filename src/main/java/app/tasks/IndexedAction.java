package app.tasks;

import app.config.ConfigurationUpdater;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

/** Hands each remote configuration update to the updater. */
public final class IndexedAction implements Consumer<Map<String, String>> {
    public final ConfigurationUpdater updater;

    /** kind: the creator's number for this subscriber. */
    public IndexedAction(ConfigurationUpdater updater, int kind) {
        this.updater = updater;
    }

    @Override
    public void accept(Map<String, String> values) {
        updater.apply(values);
    }
}
