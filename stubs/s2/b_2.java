// Stand-in: WorkManager's cancel-unique-work runnable under the obfuscated name s2.b_2; hands on to androidx.work.impl.utils.CancelWorkRunnable.forName.
package s2;

import androidx.work.impl.utils.CancelWorkRunnable;

public final class b_2 implements Runnable {
    private final CancelWorkRunnable runnable;

    public b_2(j2.j_2 workManager, String name, boolean allowReschedule) {
        runnable = CancelWorkRunnable.forName(name, workManager.manager, allowReschedule);
    }

    @Override
    public void run() {
        runnable.run();
    }
}
