/*
 * Holds the context, settings and service modules in public mutable fields, with no logic.
 */
package app.di4;

import app.services.ServiceModule;
import app.settings.SettingsModule;

public final class ModuleHolder {

    public ContextModule contextModule;
    public SettingsModule settingsModule;
    public ServiceModule serviceModule;

}
