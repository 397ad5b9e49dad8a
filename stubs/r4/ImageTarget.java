// Stand-in: Glide SimpleTarget under the renamed name r4.ImageTarget (onImageReady = onResourceReady).
package r4;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageTarget extends SimpleTarget<Object> {
    public abstract void onImageReady(Object resource, s4.ImageTransition transition);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        // Passes a wrapping lambda, not Glide's own Transition object.
        onImageReady(resource, transition == null ? null : transition::transition);
    }
}
