// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under the renamed name runtime.Holder (element renamed value); that class is final, so this is its like.
package runtime;

public class Holder<T> {
    public T value;
}
