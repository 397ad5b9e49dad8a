// Stand-in: the Spoor analytics client under the obfuscated name zl.j_2 (l = the instance, b = queue a row for a table, m = flush);
// no Spoor service runs here, so a flush drops the queued rows.
package zl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class j_2 {
    private static final j_2 INSTANCE = new j_2();
    private final List<Object[]> rows = new ArrayList<>();

    public static j_2 l() {
        return INSTANCE;
    }

    public synchronized void b(String table, Map event) {
        rows.add(new Object[]{table, event});
    }

    public synchronized void m() {
        rows.clear();
    }
}
