/*
 * Holds the reader component's ten inputs as final fields, one for each field of
 * ReaderComponentBuilder. SharedModule appears twice, as a first and a second instance. Nothing is
 * built or checked here, so a module passed as null stays null and only fails where a binding
 * reads it.
 */
package app.di4;

import app.base.BaseModule;
import app.common.CommonModule;
import app.prefs.PreferencesModule;
import app.shared.SharedModule;
import app.util.DisplayUtils;

/** The reader's component. */
public final class ReaderComponentImpl {
    public final ContextModule contextModule;
    public final DisplayUtils displayUtils;
    public final PreferencesModule preferencesModule;
    public final ConfigPair configPair;
    public final PageControllerModule pageControllerModule;
    public final ReaderDependencies dependencies;
    /**
     * Both slots have the same type, so the compiler would not catch first and second being
     * swapped at the call site. Keep them in the builder's order.
     */
    public final SharedModule firstSharedModule;
    public final SharedModule secondSharedModule;
    public final BaseModule baseModule;
    public final CommonModule commonModule;

    public ReaderComponentImpl(ContextModule contextModule, DisplayUtils displayUtils, PreferencesModule preferencesModule, ConfigPair configPair, PageControllerModule pageControllerModule, ReaderDependencies dependencies, SharedModule firstSharedModule, SharedModule secondSharedModule, BaseModule baseModule, CommonModule commonModule) {
        this.contextModule = contextModule;
        this.displayUtils = displayUtils;
        this.preferencesModule = preferencesModule;
        this.configPair = configPair;
        this.pageControllerModule = pageControllerModule;
        this.dependencies = dependencies;
        this.firstSharedModule = firstSharedModule;
        this.secondSharedModule = secondSharedModule;
        this.baseModule = baseModule;
        this.commonModule = commonModule;
    }
}
