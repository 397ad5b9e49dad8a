/*
 * Builds a new PublicationViewModel on each get() from four providers. They are passed as
 * SubscriptionManager, ResourcesManager, AppConfiguration and ServiceHolder, in that order. The
 * object it returns is a PublicationViewModel, not a CatalogViewModel.
 */
package app.search;

import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.config.AppConfiguration;
import app.subscription.SubscriptionManager;
import yn.a_2;

public final class CatalogViewModelFactory implements a_2 {
  public final a_2<AppConfiguration> configProvider;
  public final a_2<ResourcesManager> resourcesProvider;
  public final a_2<SubscriptionManager> sessionProvider;
  public final a_2<ServiceHolder> settingsProvider;

  public CatalogViewModelFactory(a_2<SubscriptionManager> provider, a_2<ResourcesManager> provider2, a_2<AppConfiguration> provider3, a_2<ServiceHolder> provider4) {
    sessionProvider = provider;
    resourcesProvider = provider2;
    configProvider = provider3;
    settingsProvider = provider4;
  }

  @Override
  public final Object get() {
    // Each call asks all four providers again and constructs a fresh view model from their
    // results.
    return new PublicationViewModel(sessionProvider.get(), resourcesProvider.get(), configProvider.get(), settingsProvider.get());
  }
}
