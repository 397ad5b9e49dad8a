package app.di4;

import app.di2.AppDependencies;

import java.util.Objects;

/**
 * kind 5 gives the search chain's HTTP logging interceptor (module: the search and radio module);
 * any other kind the app dependencies' client configuration repository.
 */
public final class SwitchingProvider implements yn.a_2 {
    public final Object module;
    public final int kind;

    public SwitchingProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 5) {
            xr.a_2 interceptor = new xr.a_2();
            interceptor.d(xr.a_2.a_3.NONE);
            return interceptor;
        }
        return Objects.requireNonNull(((AppDependencies) module).clientConfigRepository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
