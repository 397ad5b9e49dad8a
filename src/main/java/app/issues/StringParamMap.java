/*
 * A HashMap preloaded with two entries, socialInfoArticles as empty and comment as LatestByAll.
 * Its lookup and removal methods answer as if the key were absent for any key that is neither null
 * nor a String.
 */
package app.issues;

import java.util.HashMap;

public final class StringParamMap extends HashMap {
    public StringParamMap() {
        put("socialInfoArticles", "");
        put("comment", "LatestByAll");
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A non-null, non-String key returns false, null or the given default without touching the
        // map; null keys still reach HashMap.
        if (obj == null ? false : !(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj == null ? false : !(obj instanceof String)) {
            return false;
        }
        return super.containsValue((String) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null ? false : !(obj instanceof String)) {
            return null;
        }
        return (String) super.get((String) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj == null ? false : !(obj instanceof String)) {
            return obj2;
        }
        return (String) super.getOrDefault((String) obj, (String) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj == null ? false : !(obj instanceof String)) {
            return null;
        }
        return (String) super.remove((String) obj);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj == null ? false : !(obj instanceof String)) {
            return false;
        }
        // The two-argument remove also needs a null or String value, else it returns false.
        if (obj2 == null ? false : !(obj2 instanceof String)) {
            return false;
        }
        return super.remove((String) obj, (String) obj2);
    }
}
