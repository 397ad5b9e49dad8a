package app.di4;

import app.account.ServiceHolder;
import app.di2.AppDependencies;
import app.shared.SharedModule;

import java.util.Objects;

/**
 * kind 3 gives the app dependencies' service holder; kind 0, from a shared module, the service
 * holder of the app container.
 */
public final class ServiceManagerProvider implements yn.a_2<ServiceHolder> {
    public final Object holder;
    public final int kind;

    public ServiceManagerProvider(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public static ServiceManagerProvider create(SharedModule module) {
        return new ServiceManagerProvider(module, 0);
    }

    @Override
    public ServiceHolder get() {
        ServiceHolder serviceHolder = kind == 3 ? ((AppDependencies) holder).serviceHolder : AppContainer.getInstance().getServiceHolder();
        return Objects.requireNonNull(serviceHolder, "Cannot return null from a non-@Nullable @Provides method");
    }
}
