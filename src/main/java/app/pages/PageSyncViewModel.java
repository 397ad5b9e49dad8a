/*
 * Holds the ten collaborators that PageSyncViewModelProvider.get hands in: tracker, resources,
 * issue providers, network and notification clients, accounts, bindings, configuration, storage
 * and settings. The shown code only stores them in public final fields. It does no work when built
 * and does not override onCleared.
 */
package app.pages;

import app.account.AccountStore;
import app.account.ProviderFactory;
import app.account.ResourcesManager;
import app.binding.BindingFactory;
import app.config.AppConfiguration;
import app.config.Settings;
import app.net.NetworkClient;
import app.net.NotificationClient;
import app.repo.StorageRepository;
import app.track.Tracker;

/** Keeps read pages in step with the tracker, over the feed's sources. */
public final class PageSyncViewModel extends androidx.lifecycle.ViewModel {
    public final Tracker tracker;
    public final ResourcesManager resources;
    public final ProviderFactory issues;
    public final NetworkClient network;
    public final NotificationClient notifications;
    public final AccountStore accounts;
    public final BindingFactory bindings;
    public final AppConfiguration configuration;
    public final StorageRepository storage;
    public final Settings settings;

    /**
     * Every parameter has its own type, so a call that swaps two of them fails to compile. Nothing
     * here checks for null; each argument is stored as given.
     */
    public PageSyncViewModel(Tracker tracker, ResourcesManager resources, ProviderFactory issues, NetworkClient network, NotificationClient notifications, AccountStore accounts, BindingFactory bindings, AppConfiguration configuration, StorageRepository storage, Settings settings) {
        this.tracker = tracker;
        this.resources = resources;
        this.issues = issues;
        this.network = network;
        this.notifications = notifications;
        this.accounts = accounts;
        this.bindings = bindings;
        this.configuration = configuration;
        this.storage = storage;
        this.settings = settings;
    }
}
