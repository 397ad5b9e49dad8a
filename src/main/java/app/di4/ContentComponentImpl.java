/*
 * Holds the context, common and base modules that the content bindings come from, as final fields
 * fixed at construction. ContentInjector.Holder.component is where the screens reach it.
 */
package app.di4;

import app.base.BaseModule;
import app.common.CommonModule;

/** The content screens' component. */
public final class ContentComponentImpl {
    public final ContextModule contextModule;
    public final CommonModule commonModule;
    public final BaseModule baseModule;

    public ContentComponentImpl(ContextModule contextModule, CommonModule commonModule, BaseModule baseModule) {
        this.contextModule = contextModule;
        this.commonModule = commonModule;
        this.baseModule = baseModule;
    }
}
