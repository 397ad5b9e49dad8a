/*
 * Holds the eight inputs for AppComponentImpl's constructor. AppInjector fills these public
 * fields, puts fresh instances in the optional modules left null, checks the required ones, then
 * passes every field in turn.
 */
package app.di2;

import app.di4.ConfigPair;
import app.di4.ContextModule;
import app.di4.PageControllerModule;
import app.util.DisplayUtils;
import app.prefs.PreferencesModule;
import app.shared.SharedModule;

public final class AppComponentBuilder {
    public DisplayUtils displayUtils;
    public PreferencesModule preferencesModule;
    public ConfigPair configPair;
    public ContextModule contextModule;
    public PageControllerModule pageControllerModule;
    public SharedModule firstSharedModule;
    public SharedModule secondSharedModule;
    public AppDependencies dependencies;
}
