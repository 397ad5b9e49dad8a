// Stand-in: Glide's com.bumptech.glide.util.Executors under the obfuscated name u4.e_2 (a = direct executor).
package u4;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = com.bumptech.glide.util.Executors.directExecutor();
}
