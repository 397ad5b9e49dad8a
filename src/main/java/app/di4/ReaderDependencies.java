/*
 * Bundles the five container objects the reader component needs: service holder, app config,
 * database helper, configuration and settings. They are set once as final fields, with no null
 * checks.
 */
package app.di4;

import app.account.DatabaseHelper;
import app.account.ServiceHolder;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;

/** What the reader component takes from the container. */
public final class ReaderDependencies {
    public final ServiceHolder serviceHolder;
    public final AppConfig generalInfo;
    /**
     * Of the two dependency bundles in this package tree, only this one carries a DatabaseHelper.
     * AppDependencies does not.
     */
    public final DatabaseHelper databaseHelper;
    public final AppConfiguration configuration;
    public final Settings settings;

    public ReaderDependencies(ServiceHolder serviceHolder, AppConfig generalInfo, DatabaseHelper databaseHelper, AppConfiguration configuration, Settings settings) {
        this.serviceHolder = serviceHolder;
        this.generalInfo = generalInfo;
        this.databaseHelper = databaseHelper;
        this.configuration = configuration;
        this.settings = settings;
    }
}
