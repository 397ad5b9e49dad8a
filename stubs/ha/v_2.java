// Stand-in: Firebase Messaging's RequestDeduplicator under the obfuscated name ha.v_2 (b = pending token requests by key).
package ha;

import java.util.HashMap;
import java.util.Map;

public final class v_2 {
    public final Map<String, Object> b = new HashMap<>();
}
