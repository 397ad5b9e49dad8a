/*
 * Holds, in final fields set once by the constructor, the publications search controller and the
 * app configuration, and defines no behaviour of its own.
 */
package app.search;

import app.config.AppConfiguration;
import app.issues.PublicationsSearchController;

/** Presents the publication search of the configuration. */
public final class SearchPresenter {
    public final PublicationsSearchController controller;
    public final AppConfiguration configuration;

    public SearchPresenter(PublicationsSearchController controller, AppConfiguration configuration) {
        this.controller = controller;
        this.configuration = configuration;
    }
}
