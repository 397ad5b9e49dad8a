package app.di4;

import app.base.BaseModule;
import app.common.CommonModule;
import app.prefs.PreferencesModule;
import app.shared.SharedModule;
import app.util.DisplayUtils;

/** The inputs of the reader component; startup fills them and gives null modules defaults. */
public final class ReaderComponentBuilder {
    public DisplayUtils displayUtils;
    public ContextModule contextModule;
    public PageControllerModule pageControllerModule;
    public PreferencesModule preferencesModule;
    public ConfigPair configPair;
    public ReaderDependencies dependencies;
    public SharedModule firstSharedModule;
    public SharedModule secondSharedModule;
    public BaseModule baseModule;
    public CommonModule commonModule;
}
