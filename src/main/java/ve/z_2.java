package ve;

import app.account.ServiceHolder;
import app.di4.AppContainer;

/**
 * The app container's lookup of the catalog and the services, under the name the shrinker gave
 * it: g() is the lookup, j() the catalog repository, r() the service manager.
 */
public final class z_2 {
    private static final z_2 INSTANCE = new z_2();

    public static z_2 g() {
        return INSTANCE;
    }

    public yc.CatalogRepository j() {
        return AppContainer.getInstance().getCatalogRepository();
    }

    public ServiceHolder r() {
        return AppContainer.getInstance().getServiceHolder();
    }
}
