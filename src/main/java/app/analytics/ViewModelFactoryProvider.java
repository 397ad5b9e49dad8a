/*
 * Each get asks the held provider set anew and wraps its result in a fresh ViewModelFactory;
 * create is a plain constructor shortcut.
 */
package app.analytics;

import app.di4.ViewModelFactory;

/** Builds the ViewModelFactory over the component's view model providers. */
public final class ViewModelFactoryProvider implements yn.a_2<ViewModelFactory> {
    public final mm.c_2 providers;

    public ViewModelFactoryProvider(mm.c_2 providers) {
        this.providers = providers;
    }

    public static ViewModelFactoryProvider create(mm.c_2 providers) {
        return new ViewModelFactoryProvider(providers);
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(providers.get());
    }
}
