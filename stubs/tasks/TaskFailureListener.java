// Stand-in: Play services Tasks' Continuation under the renamed name tasks.TaskFailureListener (then = onTaskComplete).
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface TaskFailureListener extends Continuation<Object, Object> {
    Object onTaskComplete(TaskResult result);

    @Override
    default Object then(Task<Object> task) { return onTaskComplete(new TaskResult(task)); }
}
