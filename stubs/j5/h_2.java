// Stand-in: Google datatransport's EventInternal under the obfuscated name j5.h_2 (j = toBuilder); a_2 is its Builder (b = addMetadata, c = build).
package j5;

import java.util.HashMap;
import java.util.Map;

public final class h_2 {
    public final Map<String, String> metadata;

    public h_2(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public a_2 j() {
        return new a_2(new HashMap<>(metadata));
    }

    public static final class a_2 {
        private final Map<String, String> metadata;

        a_2(Map<String, String> metadata) {
            this.metadata = metadata;
        }

        public a_2 b(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public h_2 c() {
            return new h_2(metadata);
        }
    }
}
