/*
 * Looks up a requested view model class in the given provider map and returns what that provider
 * yields. The map is kept as passed, and a missing key fails fast.
 */
package app.di4;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/** Creates each view model from the provider bound to its class. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider<?>> providers;

    public ViewModelFactory(Map<Class<?>, Provider<?>> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Keys match by exact Class. A subclass of a bound class is not found unless it is a key
        // itself.
        Provider<?> provider = providers.get(modelClass);
        if (provider == null) {
            throw new IllegalArgumentException("Unknown view model class " + modelClass);
        }
        // T erases to ViewModel, so a non-ViewModel result throws ClassCastException here. A
        // ViewModel of the wrong class fails only where the caller uses it as T.
        return (T) provider.get();
    }
}
