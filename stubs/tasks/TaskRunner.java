// Stand-in: Play services Tasks' Tasks.call under the renamed name tasks.TaskRunner; its Task is the Callable that call runs (call = collectFailedSkus).
package tasks;

import java.util.concurrent.Callable;

public final class TaskRunner {
    public interface Task extends Callable<Object> {
        Object collectFailedSkus();

        @Override
        default Object call() { return collectFailedSkus(); }
    }
}
