package ye;

import app.account.Resource;

/** Hands issue states to listener until one passes filter, then ends its own subscription (holder) and leaves disposables. */
public final class a_2 implements cn.e_2<Resource<?>> {
    public final kotlin.jvm.functions.Function1<Resource<?>, Boolean> filter;
    public final kotlin.jvm.functions.Function1 listener;
    public final bn.a_2 disposables;
    public final mo.z_2<bn.b_2> holder;

    public a_2(kotlin.jvm.functions.Function1<Resource<?>, Boolean> filter, kotlin.jvm.functions.Function1 listener, bn.a_2 disposables, mo.z_2<bn.b_2> holder) {
        this.filter = filter;
        this.listener = listener;
        this.disposables = disposables;
        this.holder = holder;
    }

    @Override
    public void accept(Resource<?> state) {
        listener.invoke(state);
        if (filter.invoke(state) && holder.a != null) {
            holder.a.dispose();
            disposables.c.delete(holder.a);
        }
    }
}
