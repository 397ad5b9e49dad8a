// Stand-in: Glide Transition under the obfuscated name s4.d_2.
package s4;

public interface d_2<R> extends com.bumptech.glide.request.transition.Transition<R> {
}
