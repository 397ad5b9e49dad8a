// Stand-in: kotlin.jvm.internal.Ref.ObjectRef under the renamed name runtime.ValueHolder; the members are runtime.Holder's.
package runtime;

public final class ValueHolder<T> extends Holder<T> {
}
