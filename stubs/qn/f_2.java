// Stand-in: RxJava 3 SubscriptionHelper under the obfuscated name qn.f_2; cancels through org.reactivestreams.Subscription.
package qn;

import org.reactivestreams.Subscription;

public final class f_2 {
    public static void cancel(Subscription s) { s.cancel(); }
}
