// Stand-in: WorkManager WorkManagerImpl under the obfuscated name j2.j_2 (a = getInstance, d = its task executor); wraps androidx.work.impl.WorkManagerImpl.
package j2;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public final class j_2 {
    public final WorkManagerImpl manager;
    public final u2.b_2 d;

    private j_2(WorkManagerImpl manager) {
        this.manager = manager;
        d = new u2.b_2(manager.getWorkTaskExecutor());
    }

    public static j_2 a(Context context) {
        return new j_2(WorkManagerImpl.getInstance(context));
    }
}
