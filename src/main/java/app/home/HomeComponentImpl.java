/*
 * Gives the home screens their dependencies: each provider and method looks its object up in the
 * app-wide component or container at call time, while the context and shared modules are only held
 * as given.
 */
package app.home;

import advertising.AdsRepository;
import app.account.AccountStore;
import app.di2.AppInjector;
import app.di4.AppContainer;
import app.di4.ContextModule;
import app.di4.ViewModelFactory;
import app.shared.SharedModule;

/** The home screens' component. */
public final class HomeComponentImpl {
    public final ContextModule contextModule;
    public final SharedModule firstModule;
    public final SharedModule secondModule;

    public HomeComponentImpl(ContextModule contextModule, SharedModule firstModule, SharedModule secondModule) {
        this.contextModule = contextModule;
        this.firstModule = firstModule;
        this.secondModule = secondModule;
    }

    /** The home screens' repositories and view models come from the app's component and container. */
    public final yn.a_2<AccountStore> accountRepositoryProvider = () -> AppInjector.instance.appComponent.accountStoreProvider.get();
    /**
     * Lazy lookups: nothing is resolved until get is called, so the app component and container
     * must exist by then.
     */
    public final yn.a_2<yc.NewspaperRepository> newspaperRepositoryProvider = () -> AppContainer.getInstance().getNewspaperRepository();

    public ViewModelFactory viewModelFactory() {
        return AppInjector.instance.appComponent.viewModelFactoryProvider.get();
    }

    public AdsRepository adsRepository() {
        return AppContainer.getInstance().adsRepository;
    }

    public app.config.AppConfiguration appConfiguration() {
        return AppInjector.instance.appComponent.appConfigProvider.get();
    }

    public app.advertising.AdvertisementFramework advertisementViewBuilder() {
        // The advertisement framework is whatever the app component's createEventBus returns.
        return AppInjector.instance.appComponent.createEventBus();
    }
}
