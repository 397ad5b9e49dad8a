// Stand-in: Play services Tasks' OnCompleteListener under the renamed name tasks.TaskListener (onComplete = onResultReceived).
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface TaskListener extends OnCompleteListener<Object> {
    void onResultReceived(TaskResult result);

    @Override
    default void onComplete(Task<Object> task) { onResultReceived(new TaskResult(task)); }
}
