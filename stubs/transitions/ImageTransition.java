// Stand-in: Glide Transition under the renamed name transitions.ImageTransition.
package transitions;

public interface ImageTransition<R> extends com.bumptech.glide.request.transition.Transition<R> {
}
