package app.di4;

import java.util.Map;

import javax.inject.Provider;

/** The view model factory over a component's provider map. */
public final class MapProvider extends ViewModelFactory {
    public MapProvider(Map<Class<?>, Provider<?>> providers) {
        super(providers);
    }
}
