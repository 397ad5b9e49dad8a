// Stand-in: Play services Tasks' TaskCompletionSource under the renamed name tasks.TaskHandler (setError = setException).
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskHandler extends TaskCompletionSource<Object> {
    public void setError(Exception error) { setException(error); }
}
