// Stand-in: Twitter Kit's ActivityLifecycleManager under the obfuscated name dm.b_2 (a = callbacks wrapper: a = registered callbacks,
// b = the Application); without an Application the wrapper is absent.
package dm;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public final class b_2 {
    public a_2 a;

    public static final class a_2 {
        public final Set<Application.ActivityLifecycleCallbacks> a = new HashSet<>();
        public Application b;
    }
}
