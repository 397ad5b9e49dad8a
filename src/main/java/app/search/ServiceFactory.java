/*
 * Provider for two unrelated view models chosen by kind. Kind 0 builds a SearchViewModel from
 * BooksRepository, ResourcesManager and AppConfiguration. Any other kind builds a RadioViewModel
 * from RadioRepository, ServiceHolder and Settings.
 */
package app.search;

import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.books.BooksRepository;
import app.config.AppConfiguration;
import app.radio.RadioRepository;
import app.config.Settings;
import radio.RadioViewModel;
import yn.a_2;

public final class ServiceFactory implements a_2 {
  public final int kind;
  /**
   * The providers are untyped so one class can serve both kinds. Each get() casts their values, so
   * providers that do not match kind fail there with ClassCastException.
   */
  public final a_2 repositoryProvider;
  public final a_2 resourcesProvider;
  public final a_2 settingsProvider;

  public ServiceFactory(a_2 provider, a_2 provider2, a_2 provider3, int i) {
    this.kind = i;
    this.repositoryProvider = provider;
    this.resourcesProvider = provider2;
    this.settingsProvider = provider3;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return new SearchViewModel((BooksRepository) repositoryProvider.get(), (ResourcesManager) resourcesProvider.get(), (AppConfiguration) settingsProvider.get());
      default:
        return new RadioViewModel((RadioRepository) repositoryProvider.get(), (ServiceHolder) resourcesProvider.get(), (Settings) settingsProvider.get());
    }
  }
}
