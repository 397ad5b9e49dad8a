package app.binding;

import android.content.Context;

import app.account.ResourcesManager;
import app.util.DisplayUtils;

/**
 * forDisplay binds the display the screens lay out for (get() gives it); forResources builds the
 * ResourcesManager on the provided context.
 */
public final class BindingFactory implements yn.a_2 {
    public final Object module;
    public final yn.a_2<?> provider;

    public BindingFactory(Object module, yn.a_2<?> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BindingFactory forDisplay(DisplayUtils displayUtils, yn.a_2<?> serviceHolder) {
        return new BindingFactory(displayUtils, serviceHolder);
    }

    public static BindingFactory forResources(Object module, yn.a_2<Context> context) {
        return new BindingFactory(module, context);
    }

    @Override
    public Object get() {
        return module instanceof DisplayUtils ? module : new ResourcesManager((Context) provider.get());
    }
}
