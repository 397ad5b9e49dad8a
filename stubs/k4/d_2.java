// Stand-in: Glide DrawableTransitionOptions under the obfuscated name k4.d_2 (d = withCrossFade).
package k4;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class d_2 {
    public static DrawableTransitionOptions d() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
