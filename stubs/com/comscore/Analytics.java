// Stand-in: comScore's Analytics entry point (outside service); a view event's labels go to the log, not to comScore.
package com.comscore;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    public static void notifyViewEvent(Map<String, String> labels) {
        Log.d("comScore", "view " + labels);
    }
}
