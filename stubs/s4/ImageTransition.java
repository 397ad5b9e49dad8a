// Stand-in: Glide Transition under the renamed name s4.ImageTransition.
package s4;

public interface ImageTransition<R> extends com.bumptech.glide.request.transition.Transition<R> {
}
