/*
 * Bundles the four inputs of the editions screens' component into final fields set once by the
 * constructor, so a stored instance, such as the one EditionsInjector.Holder keeps, always refers
 * to the same module objects.
 */
package app.editions;

import app.di4.ConfigPair;
import app.di4.ContextModule;
import app.support.SupportModule;

/** The editions screens' component. */
public final class EditionsComponentImpl {
    public final SupportModule supportModule;
    public final ContextModule contextModule;
    public final ConfigPair configPair;
    public final EditionsDependencies dependencies;

    public EditionsComponentImpl(SupportModule supportModule, ContextModule contextModule, ConfigPair configPair, EditionsDependencies dependencies) {
        this.supportModule = supportModule;
        this.contextModule = contextModule;
        this.configPair = configPair;
        this.dependencies = dependencies;
    }
}
