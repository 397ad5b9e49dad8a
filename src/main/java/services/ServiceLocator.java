/*
 * A lazily created singleton that hands out app container services. issueManager is read from the
 * container once, when the locator is first built. openController and serviceManager ask the
 * container again on every call.
 */
package services;

import app.account.ServiceHolder;
import app.di4.AppContainer;
import app.library.LibraryManager;
import app.newspaper.open.NewspaperOpenController;
import bb.BaseActivity;

/** The app container's services under the names the account callbacks ask for. */
public final class ServiceLocator {
    private static ServiceLocator instance;
    public final LibraryManager issueManager = AppContainer.getInstance().getLibraryManager();

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ServiceLocator get() {
        if (instance == null) instance = new ServiceLocator();
        return instance;
    }

    public NewspaperOpenController openController(BaseActivity activity) {
        return AppContainer.getInstance().createPageLoader(activity);
    }

    public ServiceHolder serviceManager() {
        return AppContainer.getInstance().getServiceManager();
    }
}
