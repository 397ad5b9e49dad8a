/*
 * Creates a view model from six providers. Each get() call asks every provider for its value once,
 * in a fixed order, and passes the results to a new PublicationsHubViewModel. The object returned
 * is a PublicationsHubViewModel rather than a PublicationViewModel.
 */
package app.search;

import app.account.ResourcesManager;
import app.books.BooksRepository;
import app.cache.PublicationsCache;
import app.config.AppConfiguration;
import app.issues.IssuesRepository;
import app.settings.HubSettings;

public final class PublicationViewModel_Factory
implements yn.a_2 {
    public final yn.a_2<AppConfiguration> appConfigurationProvider;
    public final yn.a_2<ResourcesManager> resourcesManagerProvider;
    public final yn.a_2<PublicationsCache> cacheProvider;
    public final yn.a_2<BooksRepository> userProvider;
    public final yn.a_2<HubSettings> settingsProvider;
    public final yn.a_2<IssuesRepository> repositoryProvider;

    /**
     * Parameter order is configuration, books, resources, cache, issues, settings, which differs
     * from the field declaration order, so callers must follow the parameter list.
     */
    public PublicationViewModel_Factory(yn.a_2<AppConfiguration> appConfigurationProvider, yn.a_2<BooksRepository> userProvider, yn.a_2<ResourcesManager> resourcesManagerProvider, yn.a_2<PublicationsCache> cacheProvider, yn.a_2<IssuesRepository> repositoryProvider, yn.a_2<HubSettings> settingsProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.userProvider = userProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        AppConfiguration appConfiguration = this.appConfigurationProvider.get();
        BooksRepository booksRepository = this.userProvider.get();
        ResourcesManager resourcesManager = this.resourcesManagerProvider.get();
        PublicationsCache publicationsCache = this.cacheProvider.get();
        IssuesRepository issuesRepository = this.repositoryProvider.get();
        HubSettings hubSettings = this.settingsProvider.get();
        // Values go to the constructor in the order they were fetched, with the books repository
        // second.
        return new PublicationsHubViewModel(appConfiguration, booksRepository, resourcesManager, publicationsCache, issuesRepository, hubSettings);
    }
}
