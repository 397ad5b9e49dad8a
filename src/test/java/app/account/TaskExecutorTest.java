/*
 * Checks how TaskExecutor sizes its pool, and checks that a task removed before it is submitted
 * never runs while other tasks run on threads named after the executor. It is plain JUnit with no
 * Robolectric.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class TaskExecutorTest {
    @Test
    public void commonPoolIsSizedFromTheCpuCount() {
        int cpus = Runtime.getRuntime().availableProcessors();
        // For example, with 4 CPUs the core size is 9 and the maximum is 17.
        assertEquals(cpus * 2 + 1, TaskExecutor.common.executor.getCorePoolSize());
        assertEquals(cpus * 4 + 1, TaskExecutor.common.executor.getMaximumPoolSize());
    }

    @Test
    public void removedTaskIsSkippedAndOthersRunOnNamedThreads() throws InterruptedException {
        TaskExecutor executor = new TaskExecutor("Test", 1, 1);
        AtomicBoolean removedRan = new AtomicBoolean();
        CountDownLatch done = new CountDownLatch(1);
        String[] thread = new String[1];
        TaskExecutor.CancellableTask removed = new TaskExecutor.CancellableTask() {
            @Override
            public void run() {
                removedRan.set(true);
            }
        };
        // The task is removed before it is submitted, and the test expects the later submit to
        // skip it.
        executor.remove(removed);
        executor.submit(removed);
        executor.submit(new TaskExecutor.CancellableTask() {
            @Override
            public void run() {
                thread[0] = Thread.currentThread().getName();
                done.countDown();
            }
        });
        // Waits up to 5 s for the second task; the skipped task's flag must still be false.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(removedRan.get());
        // The thread name is the executor's name followed by "-thread-1".
        assertEquals("Test-thread-1", thread[0]);
    }
}
