/*
 * Supplies a NetworkClient built from four suppliers and one BindingFactory. Nothing is cached:
 * each get() reads the download, registry, source and configuration suppliers afresh and
 * constructs a new client.
 */
package app.account;

import app.binding.BindingFactory;
import app.config.AppConfiguration;
import app.content.ContentSource;
import app.net.NetworkClient;
import app.repo.DownloadRepository;
import app.view.ViewModelRegistry;

/** Builds the NetworkClient from its providers. */
public final class NetworkClientFactory implements yn.a_2<NetworkClient> {
    public final yn.a_2<DownloadRepository> downloads;
    public final yn.a_2<ViewModelRegistry> registry;
    /**
     * Held directly, not through a supplier, so every client built here gets this same instance.
     */
    public final BindingFactory bindings;
    public final yn.a_2<ContentSource> source;
    public final yn.a_2<AppConfiguration> configuration;

    public NetworkClientFactory(yn.a_2<DownloadRepository> downloads, yn.a_2<ViewModelRegistry> registry, BindingFactory bindings, yn.a_2<ContentSource> source, yn.a_2<AppConfiguration> configuration) {
        this.downloads = downloads;
        this.registry = registry;
        this.bindings = bindings;
        this.source = source;
        this.configuration = configuration;
    }

    /**
     * Adds nothing to the constructor, so a null supplier fails only when get() runs.
     */
    public static NetworkClientFactory create(yn.a_2<DownloadRepository> downloads, yn.a_2<ViewModelRegistry> registry, BindingFactory bindings, yn.a_2<ContentSource> source, yn.a_2<AppConfiguration> configuration) {
        return new NetworkClientFactory(downloads, registry, bindings, source, configuration);
    }

    @Override
    public NetworkClient get() {
        // The suppliers are read in constructor-argument order, and one that throws stops the
        // build before the client is created.
        return new NetworkClient(downloads.get(), registry.get(), bindings, source.get(), configuration.get());
    }
}
