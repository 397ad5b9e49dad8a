/*
 * Serves as the lazy initializer in CollectionViewModel. Each invoke() returns the edition cache
 * AppContainer holds at that moment, and the shared INSTANCE keeps no state of its own.
 */
package collection.viewmodel;

import app.di4.AppContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditionCacheSupplier extends Lambda implements Function0 {
    public static final EditionCacheSupplier INSTANCE = new EditionCacheSupplier();

    public EditionCacheSupplier() {
        super(0);
    }

    @Override // lo.Function0
    public final Object invoke() {
        return AppContainer.getInstance().getEditionCache();
    }
}
