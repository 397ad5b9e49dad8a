// Stand-in: Play services Tasks' Task under the renamed name tasks.TaskResult (isSuccess = isSuccessful, getError = getException); wraps com.google.android.gms.tasks.Task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class TaskResult {
    public final Task<?> task;

    public TaskResult(Task<?> task) { this.task = task; }

    public boolean isSuccess() { return task.isSuccessful(); }

    public Object getResult() { return task.getResult(); }

    public Exception getError() { return task.getException(); }
}
