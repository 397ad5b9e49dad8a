/*
 * A view model whose nine final fields hold the feed screen's sources, from issue providers and
 * network clients to settings, all set once by the constructor. FeedViewModelProvider builds a new
 * one for each request.
 */
package app.feed;

import app.account.AccountStore;
import app.account.ProviderFactory;
import app.account.ResourcesManager;
import app.binding.BindingFactory;
import app.config.AppConfiguration;
import app.config.Settings;
import app.net.NetworkClient;
import app.net.NotificationClient;
import app.repo.StorageRepository;

/** The feed screen's view model and the sources it reads. */
public final class FeedViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Holds the ProviderFactory itself; FeedViewModelProvider passes it through without resolving
     * it, and does the same for bindings.
     */
    public final ProviderFactory issues;
    public final NetworkClient network;
    public final NotificationClient notifications;
    public final AccountStore accounts;
    public final BindingFactory bindings;
    public final AppConfiguration configuration;
    public final StorageRepository storage;
    public final ResourcesManager resources;
    public final Settings settings;

    /**
     * Stores its arguments without checks, so a null source stays in its field and fails only when
     * the screen uses it.
     */
    public FeedViewModel(ProviderFactory issues, NetworkClient network, NotificationClient notifications, AccountStore accounts, BindingFactory bindings, AppConfiguration configuration, StorageRepository storage, ResourcesManager resources, Settings settings) {
        this.issues = issues;
        this.network = network;
        this.notifications = notifications;
        this.accounts = accounts;
        this.bindings = bindings;
        this.configuration = configuration;
        this.storage = storage;
        this.resources = resources;
        this.settings = settings;
    }
}
