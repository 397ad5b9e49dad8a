// Stand-in: WorkManager's WorkManagerTaskExecutor under the obfuscated name u2.b_2 (a = executeOnBackgroundThread); wraps androidx.work.impl.utils.taskexecutor.TaskExecutor.
package u2;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class b_2 {
    private final TaskExecutor executor;

    public b_2(TaskExecutor executor) {
        this.executor = executor;
    }

    public void a(Runnable task) {
        executor.executeOnBackgroundThread(task);
    }
}
