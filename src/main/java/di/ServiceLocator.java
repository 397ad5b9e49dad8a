/*
 * Serves the order screen's getter names from AppContainer through one shared instance.
 * getMyLibraryCatalog returns AppContainer.getDeviceInfo(), and getNewspaperOpener calls
 * createPageLoader with the given activity on every call.
 */
package di;

import app.account.ServiceHolder;
import app.di4.AppContainer;
import app.newspaper.open.NewspaperOpenController;
import bb.BaseActivity;
import library.Library;

/** The app container's services under the names the order screen asks for. */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Library getMyLibraryCatalog() {
        return AppContainer.getInstance().getDeviceInfo();
    }

    public NewspaperOpenController getNewspaperOpener(BaseActivity activity) {
        return AppContainer.getInstance().createPageLoader(activity);
    }

    public ServiceHolder getServiceManager() {
        return AppContainer.getInstance().getServiceManager();
    }
}
