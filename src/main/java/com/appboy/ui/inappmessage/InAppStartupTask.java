/*
 * Bundles four startup jobs into one Runnable, and the index fixed at construction chooses which
 * job run performs. The four static constants are ready instances for indexes 0 to 3. Index 2
 * re-emits the current Resource through ApplicationState.resourceSubject, and index 3 ties the
 * Twitter session monitor to activity lifecycle callbacks.
 */
package com.appboy.ui.inappmessage;

import android.app.Application;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.b_2;

import app.account.Resource;

import dm.g_2;

import qc.ApplicationState;

import java.util.Objects;

public final class InAppStartupTask implements Runnable {
    public static final InAppStartupTask WRAPPER_TASK = new InAppStartupTask(0);
    public static final InAppStartupTask ALARM_TASK = new InAppStartupTask(1);
    public static final InAppStartupTask FLUSH_TASK = new InAppStartupTask(2);
    public static final InAppStartupTask SESSION_TASK = new InAppStartupTask(3);
    public final int index;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                DefaultInAppMessageViewWrapper.b();
                return;
            case 1: {
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 2: {
                // Takes the value from s(), throws NullPointerException if there is none, and
                // hands c() a copy. Under Kotlin's copy$default convention, mask 3 sets bits 0 and
                // 1, so the first two properties keep the current values and the null and false
                // arguments are not used.
                wn.a_2 resourceSubject = ApplicationState.resourceSubject;
                Resource resource = (Resource) resourceSubject.s();
                Objects.requireNonNull(resource);
                resourceSubject.c(Resource.copy$default(resource, null, false, 3, null));
                return;
            }
            // Index 3 and every value other than 0 to 2 run this branch.
            default: {
                b_2 twitterCore = b_2.i;
                twitterCore.a.b();
                twitterCore.b.b();
                twitterCore.b();
                g_2<TwitterSession> sessionMonitor = twitterCore.c;
                dm.b_2 lifecycleManager = bm.f_2.b().d;
                Objects.requireNonNull(sessionMonitor);
                dm.f_2 monitorCallbacks = new dm.f_2(sessionMonitor);
                dm.b_2.a_2 callbacksWrapper = lifecycleManager.a;
                // Callbacks are registered only when both the wrapper and its Application exist,
                // and otherwise the branch returns without registering. Registered callbacks are
                // also added to the wrapper's list.
                if (callbacksWrapper != null) {
                    Application application = callbacksWrapper.b;
                    if (application != null) {
                        dm.a_2 lifecycleCallbacks = new dm.a_2(monitorCallbacks);
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        callbacksWrapper.a.add(lifecycleCallbacks);
                    }
                }
                return;
            }
        }
    }

    public InAppStartupTask(int i) {
        this.index = i;
    }
}
