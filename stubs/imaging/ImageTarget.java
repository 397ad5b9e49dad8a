// Stand-in: Glide CustomTarget under the renamed name imaging.ImageTarget (one size for width and height; onResourceReady takes a transitions.ImageTransition).
package imaging;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transitions.ImageTransition;

public abstract class ImageTarget extends CustomTarget<Object> {
    protected ImageTarget(int size) {
        super(size, size);
    }

    public abstract void onResourceReady(Object resource, ImageTransition<? super Object> transition);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        ImageTransition<Object> renamed = transition == null ? null : transition::transition;
        onResourceReady(resource, renamed);
    }
}
