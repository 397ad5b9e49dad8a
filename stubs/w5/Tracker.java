// Stand-in: Google Analytics' Tracker (an outside service), called members only: zzW = initialize, a = initialized flag, c = set, b = send.
// Sent hits are kept in memory, nothing leaves the device.
package w5;

import com.google.android.gms.internal.gtm.zzbx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public boolean a;
    private final String trackingId;
    private final Map<String, String> params = new HashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();

    public Tracker(zzbx holder, String trackingId) {
        this.trackingId = trackingId;
    }

    public void zzW() {
        params.put("&tid", trackingId);
    }

    public void c(String key, String value) {
        params.put(key, value);
    }

    public void b(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        sent.add(all);
    }
}
