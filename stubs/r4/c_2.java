// Stand-in: Glide CustomTarget under the obfuscated name r4.c_2 (g = onResourceReady, m = onLoadCleared).
package r4;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2 extends CustomTarget<Object> {
    public abstract void g(Object resource, s4.d_2 transition);

    public abstract void m(Drawable placeholder);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // Hands g a lambda that wraps Glide's Transition, not the same object.
        g(resource, transition == null ? null : transition::transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        m(placeholder);
    }
}
