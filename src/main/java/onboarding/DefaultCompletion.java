/*
 * A do-nothing completion callback that unboxes its Boolean argument, discards it and returns
 * Unit. A null or non-Boolean argument makes the cast or the unboxing throw.
 */
package onboarding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DefaultCompletion extends Lambda implements Function1 {
    public static final DefaultCompletion INSTANCE = new DefaultCompletion();

    public DefaultCompletion() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return Unit.INSTANCE;
    }
}
