/*
 * A no-argument function that returns the edition cache from the application container each time
 * it is invoked; its single shared INSTANCE serves as a lazy initializer.
 */
package collections;

import app.di4.AppContainer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CatalogInitializer extends Lambda implements Function0 {
    public static final CatalogInitializer INSTANCE;

    public CatalogInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getEditionCache();
    }

    static {
        CatalogInitializer catalogInitializer = new CatalogInitializer();
        INSTANCE = catalogInitializer;
    }
}
