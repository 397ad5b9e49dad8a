package androidx.fragment.app;

import io.reactivex.rxjava3.functions.Predicate;

/** The shrinker's merged lambdas under this name; kind 5 keeps events whose read property is true; kind 9 emits the service's subscription status (none when the request fails). */
public final class u_2 implements Predicate<Object>, zm.k_2<Object> {
    public final Object target;
    public final int kind;

    public u_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        switch (kind) {
            case 5:
                return Boolean.TRUE.equals(((mo.u_2) target).get(value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public void d(zm.j_2<Object> e) {
        if (kind != 9) throw new IllegalStateException("kind " + kind);
        Object account = app.feed.SubscriptionStatus.getSubscriptionStatus((com.evsanor.pressreader.android.core.Service) target);
        if (account != null) e.c(account); else e.onComplete();
    }
}
