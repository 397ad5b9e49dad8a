/*
 * Gives the catalog code the app's shared objects by reading them from AppContainer on each call,
 * so only translationPolicy is held here. A single instance is reached through get().
 * serviceManager and userSession come from two different AppContainer getters, getServiceManager
 * and getServiceHolder.
 */
package di;

import app.account.ServiceHolder;
import app.config.AppConfiguration;
import app.di4.AppContainer;
import app.mirovik.HotspotManager;
import com.evsanor.pressreader.android.core.Service;

/** The app's components as the catalog code reaches them, read from AppContainer; userSession() is the current service's session. */
public final class Components {
    private static final Components INSTANCE = new Components();

    public static Components get() {
        return INSTANCE;
    }

    public yc.CatalogRepository catalogRepository() {
        return AppContainer.getInstance().getCatalogRepository();
    }

    public ServiceHolder serviceManager() {
        return AppContainer.getInstance().getServiceManager();
    }

    public AppConfiguration config() {
        return AppContainer.getInstance().getAppConfiguration();
    }

    public HotspotManager updates() {
        return AppContainer.getInstance().getHotspotManager();
    }

    public Service userSession() {
        return AppContainer.getInstance().getServiceHolder().getCurrentService();
    }

    /**
     * Created once with the instance and shared by every caller, unlike the getters above.
     */
    public final translationrules.TranslationPolicy translationPolicy = new translationrules.TranslationPolicy();
}
