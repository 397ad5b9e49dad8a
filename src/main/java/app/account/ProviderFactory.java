/*
 * Provider that builds one of five objects from up to four dependencies, chosen by type. Type 0
 * builds an AppSession, 1 a ServiceManager, 2 an ApiService and 3 a ReachabilityService; 4 or any
 * other value builds an IssuesDataSource. Every get call asks its providers again and constructs a
 * new object. The five-argument constructor stores the providers in order, the fourth in creator,
 * and the factory methods fix types 0 and 2. The three-argument constructor sets type 4, keeps the
 * ContextModule in creator and uses the AccessStatusMapperFactory instance as the third provider.
 */
package app.account;

import android.content.Context;

import api.ApiClient;
import app.api.ApiService;
import yc.NewspaperRepository;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import app.datasource.DqDataSource;
import app.di4.ContextModule;
import app.mirovik.HotspotManager;
import app.issues.IssuesDataSource;
import app.mapping.AccessStatusMapperFactory;
import app.mapping.XmlNodeToGetIssuesMapper;
import app.mapping.XmlNodeToIssueAccessStatusMapper;
import app.reachability.ReachabilityApi;
import app.reachability.ReachabilityService;
import app.services.ServiceManager;
import app.storage.LocalStore;
import meta.AppMeta;

import java.util.Objects;

public final class ProviderFactory implements yn.a_2 {
    public final yn.a_2 contextProvider;
    public final yn.a_2 secondProvider;
    public final yn.a_2 thirdProvider;
    /**
     * Either a fourth provider or, for type 4, a ContextModule; get casts it according to type.
     */
    public final Object creator;
    public final int type;

    @Override
    public final Object get() {
        // Any unknown type falls to the default branch, which casts creator to ContextModule.
        switch (type) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                Settings settings = (Settings) this.secondProvider.get();
                AppConfig appConfig = (AppConfig) this.thirdProvider.get();
                // Outside the default branch, creator holds a provider and is cast to one here.
                AppConfiguration configuration = (AppConfiguration) ((yn.a_2) this.creator).get();
                return (Object) new AppSession(context, settings, appConfig, configuration);
            }
            case 1: {
                Settings settings = ((Settings) this.contextProvider.get());
                AppConfig appConfig = ((AppConfig) this.secondProvider.get());
                AppMeta meta = ((AppMeta) this.thirdProvider.get());
                LocalStore config = ((LocalStore) ((yn.a_2) this.creator).get());
                return new ServiceManager(settings, appConfig, meta, config);
            }
            case 2: {
                AppMeta meta = (AppMeta) this.contextProvider.get();
                NewspaperRepository repo = (NewspaperRepository) this.secondProvider.get();
                AppConfiguration configuration = (AppConfiguration) this.thirdProvider.get();
                ApiClient api = (ApiClient) ((yn.a_2) this.creator).get();
                return new ApiService(meta, repo, configuration, api);
            }
            case 3: {
                ServiceReachabilityManager reachabilityManager = (ServiceReachabilityManager) this.contextProvider.get();
                HotspotManager hotspotManager = (HotspotManager) this.secondProvider.get();
                AppConfiguration configuration = (AppConfiguration) this.thirdProvider.get();
                ReachabilityApi api = (ReachabilityApi) ((yn.a_2) this.creator).get();
                return new ReachabilityService(reachabilityManager, hotspotManager, configuration, api);
            }
            default: {
                ContextModule module = (ContextModule) this.creator;
                DqDataSource dataSource = (DqDataSource) this.contextProvider.get();
                XmlNodeToGetIssuesMapper issuesMapper = (XmlNodeToGetIssuesMapper) this.secondProvider.get();
                XmlNodeToIssueAccessStatusMapper accessStatusMapper = (XmlNodeToIssueAccessStatusMapper) this.thirdProvider.get();
                // The module is null-checked and each fetched dependency goes with its name to
                // mo.i_2.f before IssuesDataSource is built.
                Objects.requireNonNull(module);
                mo.i_2.f(dataSource, "dqDataSource");
                mo.i_2.f(issuesMapper, "xmlNodeToGetIssuesMapper");
                mo.i_2.f(accessStatusMapper, "xmlNodeToIssueAccessStatusMapper");
                return (Object) new IssuesDataSource(dataSource, issuesMapper, accessStatusMapper);
            }
        }
    }

    /**
     * Type 0: the providers must yield, in order, a Context, Settings, AppConfig and
     * AppConfiguration.
     */
    public static ProviderFactory ofLibrary(yn.a_2 dataSource, yn.a_2 contextProvider, yn.a_2 repositoryProvider, yn.a_2 navigationProvider) {
        return new ProviderFactory(dataSource, contextProvider, repositoryProvider, navigationProvider, 0);
    }

    /**
     * Type 2: the providers must yield, in order, an AppMeta, NewspaperRepository,
     * AppConfiguration and ApiClient.
     */
    public static ProviderFactory ofService(yn.a_2 screenNavigatorProvider, yn.a_2 remoteDataSourceProvider, yn.a_2 screensOrchestratorProvider, yn.a_2 contextProvider) {
        return new ProviderFactory(screenNavigatorProvider, remoteDataSourceProvider, screensOrchestratorProvider, contextProvider, 2);
    }

    public ProviderFactory(yn.a_2 provider1, yn.a_2 provider2, yn.a_2 provider3, yn.a_2 provider4, int type) {
    	this.type = type;
    	this.contextProvider = provider1;
    	this.secondProvider = provider2;
    	this.thirdProvider = provider3;
    	this.creator = provider4;
    }

    public ProviderFactory(ContextModule module, yn.a_2 contextProvider, yn.a_2 dqDataSourceProvider) {
        AccessStatusMapperFactory mapperFactory = AccessStatusMapperFactory.InstanceHolder.INSTANCE;
        this.type = 4;
        this.creator = module;
        // Given the casts in get, the provider passed as contextProvider must supply the
        // DqDataSource, and the one passed as dqDataSourceProvider the issues mapper.
        this.contextProvider = contextProvider;
        this.secondProvider = dqDataSourceProvider;
        // Its get result is cast to XmlNodeToIssueAccessStatusMapper in the default branch.
        this.thirdProvider = mapperFactory;
    }
}
