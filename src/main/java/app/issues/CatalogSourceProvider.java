/*
 * Returns the edition cache from AppContainer; CatalogLoader uses the shared INSTANCE to
 * initialise its lazy field, so the lookup runs on first access.
 */
package app.issues;

import app.di4.AppContainer;

public final class CatalogSourceProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CatalogSourceProvider INSTANCE = new CatalogSourceProvider();

    public CatalogSourceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getEditionCache();
    }
}
