/*
 * Builds a smaller provider graph in its constructor, ending in a search engine provider. The
 * context factory feeds configuration, the config store and the request helper. The request helper
 * also needs the query factory from DataProvider, and the search engine takes the request helper
 * plus an interceptor built from the onboarding module. Each provider is wrapped by mm.b_2.b, kept
 * in a public field and assigned after the providers it depends on.
 */
package app.di4;

import app.config.AppConfiguration;
import app.engine.SearchEngine;
import okhttp3.Interceptor;
import app.onboarding.OnboardingFlow;
import api.ApiEndpoints;
import app.remote.ConfigStore;
import app.remote.RequestHelper;
import app.searchengine.SearchEngineFactory;
import app.util.AppUtils;

public final class SubComponent implements Holders {

    public ContextProviderFactory contextFactory;
    public yn.a_2<AppConfiguration> configProvider;
    public yn.a_2<ApiEndpoints> queryFactoryProvider;
    public yn.a_2<ConfigStore> configStoreProvider;
    public yn.a_2<RequestHelper> requestProvider;
    public yn.a_2<Interceptor> interceptorProvider;
    public yn.a_2<SearchEngine> searchEngineProvider;

    public SubComponent(ContextModule contextModule, AppUtils appSettingsModule, OnboardingFlow radioModule) {
        this.contextFactory = ContextProviderFactory.create(contextModule);
        this.configProvider = mm.b_2.b(app.analytics.ProviderFactory.ofContextProvider(this.contextFactory));
        this.queryFactoryProvider = mm.b_2.b(DataProvider.create(contextModule));
        // create uses kind 2, so this provider hands out the shared ConfigStore.
        this.configStoreProvider = mm.b_2.b(SharedServiceFactory.create(contextModule, this.contextFactory));
        this.requestProvider = mm.b_2.b(new RequestHelperFactory(contextModule, this.contextFactory, this.queryFactoryProvider, this.configStoreProvider));
        this.interceptorProvider = mm.b_2.b(new SwitchingProvider(radioModule, 5));
        this.searchEngineProvider = mm.b_2.b(new SearchEngineFactory(appSettingsModule, this.requestProvider, this.interceptorProvider));
    }

}
