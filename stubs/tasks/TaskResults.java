// Stand-in: Play services Tasks' Tasks under the renamed name tasks.TaskResults (completed = forResult).
package tasks;

import com.google.android.gms.tasks.Tasks;

public final class TaskResults {
    public static PendingResult completed(Object value) { return new PendingResult(Tasks.forResult(value)); }
}
