/*
 * Checks the expiry rule of a keyed cache whose entries carry an absolute expiry time in
 * milliseconds.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiringCacheTest {
    @Test
    public void entriesExpireOnlyWithAPositivePastTime() {
        ExpiringCache<String> cache = new ExpiringCache<>();
        long now = System.currentTimeMillis();
        // A time of 0 never expires, a time 60 s ahead is still valid, and a time 1 ms in the past
        // gives null.
        cache.put("never", 0, "a");
        cache.put("later", now + 60_000, "b");
        cache.put("past", now - 1, "c");
        assertEquals("a", cache.get("never"));
        assertEquals("b", cache.get("later"));
        assertNull(cache.get("past"));
        // Two entries remain, so the expired one is not kept; putting an existing key again
        // replaces its value.
        assertEquals(2, cache.cache.size());
        cache.put("never", 0, "d");
        assertEquals("d", cache.get("never"));
    }
}
