// Stand-in: Play services' direct executor that the shrinker put under androidx.window.layout.s_2 (c); runs each task at once on the calling thread.
package androidx.window.layout;

import java.util.concurrent.Executor;

public final class s_2 implements Executor {
    public static final s_2 c = new s_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
