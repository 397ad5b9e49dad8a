/*
 * A no-argument function object: each call runs refresh on the PublicationsHubViewModel it was
 * built with, then returns Unit.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda implements Function0 {
    public final PublicationsHubViewModel owner;

    @Override
    public final Object invoke() {
        this.owner.refresh();
        return Unit.INSTANCE;
    }

    public RefreshAction(PublicationsHubViewModel owner) {
        super(0);
        this.owner = owner;
    }
}
