// Stand-in: Play services Tasks' Task under the renamed name tasks.PendingResult; wraps com.google.android.gms.tasks.Task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class PendingResult {
    public final Task<Object> task;

    public PendingResult(Task<Object> task) { this.task = task; }
}
