// Stand-in: Firebase Analytics' measurement client under the obfuscated name v6.a2_2 (b = run a task); keeps user id, user properties and events in memory.
package v6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a2_2 {
    public String userId;
    public final Map<String, Object> userProperties = new HashMap<>();
    public final List<Object[]> events = new ArrayList<>();

    public void b(Runnable task) {
        task.run();
    }
}
