/*
 * Supplies Handler view models; each get call builds a new one and keeps no state.
 */
package app.handler;

/** Provides a new Handler. */
public final class HandlerFactory implements yn.a_2<Handler> {
    @Override
    public Handler get() {
        return new Handler();
    }

    public static final class Holder {
        public static final HandlerFactory instance = new HandlerFactory();
    }
}
