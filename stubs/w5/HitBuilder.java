// Stand-in: Google Analytics' HitBuilders.HitBuilder (b = set, c = setCustomDimension, a = build).
package w5;

import java.util.HashMap;
import java.util.Map;

public class HitBuilder {
    private final Map<String, String> map = new HashMap<>();

    HitBuilder(String type) {
        map.put("&t", type);
    }

    /**
     * Unlike the library's set, this returns nothing, so calls cannot be chained.
     */
    public void b(String key, String value) {
        map.put(key, value);
    }

    public void c(int index, String dimension) {
        map.put("&cd" + index, dimension);
    }

    public Map<String, String> a() {
        return new HashMap<>(map);
    }
}
