/*
 * Holds five collaborators handed in at construction: the download repository, view-model
 * registry, binding factory, content source and app configuration. Every field is public and
 * final, so callers read them directly and none is replaced once the client exists.
 */
package app.net;

import app.binding.BindingFactory;
import app.config.AppConfiguration;
import app.content.ContentSource;
import app.repo.DownloadRepository;
import app.view.ViewModelRegistry;

/** The feed's network client and what it works with. */
public final class NetworkClient {
    public final DownloadRepository downloads;
    public final ViewModelRegistry registry;
    public final BindingFactory bindings;
    public final ContentSource source;
    public final AppConfiguration configuration;

    public NetworkClient(DownloadRepository downloads, ViewModelRegistry registry, BindingFactory bindings, ContentSource source, AppConfiguration configuration) {
        this.downloads = downloads;
        this.registry = registry;
        this.bindings = bindings;
        this.source = source;
        this.configuration = configuration;
    }
}
