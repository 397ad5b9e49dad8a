/*
 * Holds the sources of a PageSyncViewModel's dependencies and makes a new view model from them
 * each time get is called. Seven of them, the yn.a_2 fields, are read through their get at that
 * moment, so each view model takes whatever they give then. The accounts value comes from
 * ModuleProvider.get, and issues and bindings are passed on as held.
 */
package app.pages;

import app.account.ProviderFactory;
import app.account.ResourcesManager;
import app.binding.BindingFactory;
import app.config.AppConfiguration;
import app.config.Settings;
import app.di4.ModuleProvider;
import app.net.NetworkClient;
import app.net.NotificationClient;
import app.repo.StorageRepository;
import app.track.Tracker;

/** Builds a PageSyncViewModel per request. */
public final class PageSyncViewModelProvider implements yn.a_2<PageSyncViewModel> {
    public final yn.a_2<Tracker> tracker;
    public final yn.a_2<ResourcesManager> resources;
    /**
     * Unlike the other fields, issues and bindings go straight to the view model, so every view
     * model built here shares these same two objects.
     */
    public final ProviderFactory issues;
    public final yn.a_2<NetworkClient> network;
    public final yn.a_2<NotificationClient> notifications;
    /**
     * Its get must yield something the view model takes as its AccountStore.
     */
    public final ModuleProvider accounts;
    public final BindingFactory bindings;
    public final yn.a_2<AppConfiguration> configuration;
    public final yn.a_2<StorageRepository> storage;
    public final yn.a_2<Settings> settings;

    public PageSyncViewModelProvider(yn.a_2<Tracker> tracker, yn.a_2<ResourcesManager> resources, ProviderFactory issues, yn.a_2<NetworkClient> network, yn.a_2<NotificationClient> notifications, ModuleProvider accounts, BindingFactory bindings, yn.a_2<AppConfiguration> configuration, yn.a_2<StorageRepository> storage, yn.a_2<Settings> settings) {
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

    @Override
    public PageSyncViewModel get() {
        // The arguments follow the view model constructor's order. Each inner get runs once per
        // call, and nothing is cached between calls.
        return new PageSyncViewModel(tracker.get(), resources.get(), issues, network.get(), notifications.get(), accounts.get(), bindings, configuration.get(), storage.get(), settings.get());
    }
}
