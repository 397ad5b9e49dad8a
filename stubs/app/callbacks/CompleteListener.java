// Stand-in: Play services Tasks' OnCompleteListener under the renamed name app.callbacks.CompleteListener (the task comes as a TaskHandle).
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface CompleteListener extends OnCompleteListener<Object> {
    void onComplete(TaskHandle task);

    @Override
    default void onComplete(Task<Object> task) {
        onComplete(new TaskHandle(task));
    }
}
