/*
 * Groups the app configuration, the user settings and an auxiliary component into one holder with
 * final fields. The first two are passed to Intrinsics.f in the constructor; auxiliary is stored
 * as given, with no such call.
 */
package app.data;

import app.config.AppConfiguration;
import app.config.Settings;
import app.core.AuxiliaryComponent;

import mo.Intrinsics;

public final class SessionContext {
    public final AuxiliaryComponent auxiliary;
    public final AppConfiguration appConfiguration;
    public final Settings userSettings;

    public SessionContext(AppConfiguration appConfiguration, Settings userSettings, AuxiliaryComponent auxiliary) {
        Intrinsics.f(appConfiguration, "appConfiguration");
        Intrinsics.f(userSettings, "userSettings");
        this.appConfiguration = appConfiguration;
        this.userSettings = userSettings;
        this.auxiliary = auxiliary;
    }
}
