package app.account;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.Comparator;

// Comparators for Wi-Fi scan results by signal level and for issue dates,
// newest first. Keep the comparator objects stateless and reusable.
public final class ScanOrIssueComparator implements Comparator<Object> {
    public static final ScanOrIssueComparator BY_SIGNAL = new ScanOrIssueComparator(0);
    public static final ScanOrIssueComparator BY_DATE = new ScanOrIssueComparator(1);
    public static final ScanOrIssueComparator INSTANCE = BY_SIGNAL;

    public final int kind;

    public ScanOrIssueComparator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 0:
                // Weaker signal sorts first, since compareSignalLevel is negative when the first
                // level is lower.
                return WifiManager.compareSignalLevel(((ScanResult) first).level, ((ScanResult) second).level);
            default:
                // The arguments are swapped so that later dates sort first.
                return ((IssueDateInfo) second).date.compareTo(((IssueDateInfo) first).date);
        }
    }
}
