// Stand-in: WorkManager WorkContinuationImpl under the obfuscated name j2.f_2 (k = enqueue); wraps androidx.work.impl.WorkContinuationImpl.
package j2;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    private final WorkContinuationImpl continuation;

    public f_2(j_2 workManager, String name, i2.f_2 policy, List<i2.r_2> work, List<WorkContinuationImpl> parents) {
        List<WorkRequest> requests = new ArrayList<>();
        for (i2.r_2 request : work) {
            requests.add(request.request);
        }
        // The policy is mapped by constant name, and androidx.work's ExistingWorkPolicy has both
        // REPLACE and KEEP, so valueOf succeeds.
        continuation = new WorkContinuationImpl(workManager.manager, name, ExistingWorkPolicy.valueOf(policy.name()), requests, parents);
    }

    public Operation k() {
        return continuation.enqueue();
    }
}
