// Stand-in: Play services Tasks' Task under the renamed name app.callbacks.TaskHandle; wraps com.google.android.gms.tasks.Task.
package app.callbacks;

import com.google.android.gms.tasks.Task;

public final class TaskHandle {
    public final Task<?> task;

    public TaskHandle(Task<?> task) {
        this.task = task;
    }
}
