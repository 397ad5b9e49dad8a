// Stand-in: kotlin.jvm.internal.Lambda under the renamed name runtime.ArityLambda; extends it.
package runtime;

public abstract class ArityLambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public ArityLambda(int arity) { super(arity); }
}
