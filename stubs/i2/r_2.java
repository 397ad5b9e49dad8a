// Stand-in: WorkManager PeriodicWorkRequest under the obfuscated name i2.r_2 (wraps androidx.work.PeriodicWorkRequest); a_2 is its Builder (a = build).
package i2;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public final class r_2 {
    public final PeriodicWorkRequest request;

    r_2(PeriodicWorkRequest request) {
        this.request = request;
    }

    public static final class a_2 {
        private final PeriodicWorkRequest.Builder builder;

        public a_2(Class<? extends ListenableWorker> worker, long interval, TimeUnit unit) {
            builder = new PeriodicWorkRequest.Builder(worker, interval, unit);
        }

        public r_2 a() {
            return new r_2(builder.build());
        }
    }
}
