/*
 * A one-argument function object that ignores its argument, runs refresh on the
 * PublicationsHubViewModel it holds and returns Unit, so any emitted value triggers a refresh.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshTrigger extends Lambda implements Function1 {
    public final PublicationsHubViewModel owner;

    @Override
    public final Object invoke(Object value) {
        this.owner.refresh();
        return Unit.INSTANCE;
    }

    public RefreshTrigger(PublicationsHubViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
