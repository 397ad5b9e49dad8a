// Stand-in: Play services Tasks' Task under the obfuscated name g7.g_2; wraps com.google.android.gms.tasks.Task
// (p = isSuccessful, l = getResult, k = getException, i = continueWith).
package g7;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class g_2 {
    public final Task<Object> task;

    public g_2(Task<Object> task) {
        this.task = task;
    }

    public boolean p() {
        return task.isSuccessful();
    }

    public Object l() {
        return task.getResult();
    }

    public Exception k() {
        return task.getException();
    }

    public g_2 i(Executor executor, com.google.android.gms.tasks.Continuation<Object, Object> continuation) {
        return new g_2(task.continueWith(executor, continuation));
    }

    public g_2 i(Executor executor, a_2 continuation) {
        return new g_2(task.continueWith(executor, t -> continuation.h(new g_2(t))));
    }
}
