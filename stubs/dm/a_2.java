// Stand-in: Twitter Kit's ActivityLifecycleCallbacks adapter under the obfuscated name dm.a_2; hands activity starts on to dm.f_2.
package dm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class a_2 implements Application.ActivityLifecycleCallbacks {
    private final f_2 callbacks;

    public a_2(f_2 callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This goes through f_2.a to the monitor's a(), whose body is empty in these stubs, so an
        // activity start has no effect.
        callbacks.a();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
