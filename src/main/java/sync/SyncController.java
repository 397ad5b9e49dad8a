package sync;

import java.util.ArrayList;
import java.util.List;

/** Keeps the synced items; listeners hear of each change, actions run when a sync ends. */
public class SyncController {
    public final List<Object> items = new ArrayList<>();
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean updating;
    public Runnable pendingAction;
    public Runnable finishAction;

    public void reset() {
        items.clear();
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) listener.run();
    }
}
