package app.issues;

import app.books.ClientConfigRepository;
import app.config.AppConfiguration;

/** Which issues may be opened, from the configuration and the client configuration. */
public final class IssuePolicy {
    public final AppConfiguration configuration;
    public final ClientConfigRepository clientConfig;

    public IssuePolicy(AppConfiguration configuration, ClientConfigRepository clientConfig) {
        this.configuration = configuration;
        this.clientConfig = clientConfig;
    }
}
