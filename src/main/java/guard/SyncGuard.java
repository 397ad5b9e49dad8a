package guard;

/** A guarded sync step: its listeners flush the work they hold back while it runs. */
public interface SyncGuard {
    interface CallbackListener {
        Object flushPending();
    }

    /** Work run while the guard holds. */
    interface GuardedTask {
        Object execute();
    }
}
