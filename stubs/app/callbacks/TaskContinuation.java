// Stand-in: Play services Tasks' Continuation under the renamed name app.callbacks.TaskContinuation (the task comes as a TaskHandle).
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface TaskContinuation extends Continuation<Object, Object> {
    Object then(TaskHandle task);

    @Override
    default Object then(Task<Object> task) {
        return then(new TaskHandle(task));
    }
}
