// Stand-in: Google datatransport's AlarmManagerSchedulerBroadcastReceiver (an outside service: no uploads here), called members only (a).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;
}
