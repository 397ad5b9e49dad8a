// Stand-in: Firebase Analytics (an outside service), called members only: logEvent and the client a (v6.a2_2); events stay in memory, nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {
    public final v6.a2_2 a = new v6.a2_2();

    public void logEvent(String name, Bundle params) {
        a.events.add(new Object[]{name, params});
    }
}
