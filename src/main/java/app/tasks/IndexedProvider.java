package app.tasks;

import app.account.ServiceHolder;
import app.books.UserSessionRepository;
import app.config.AppConfiguration;
import app.config.Settings;
import app.di4.ContextModule;
import app.di4.ContextProviderFactory;
import app.launch.SplashViewModel;

/**
 * A provider that builds a new object per call from its three inputs; kind picks which: 2 the
 * SplashViewModel (configuration, settings, service holder), otherwise the UserSessionRepository
 * (context module, context provider, service holder).
 */
public final class IndexedProvider implements yn.a_2 {
    private final Object first;
    private final yn.a_2<?> second;
    private final yn.a_2<ServiceHolder> serviceHolder;
    private final int kind;

    public IndexedProvider(Object first, yn.a_2<?> second, yn.a_2<ServiceHolder> serviceHolder, int kind) {
        this.first = first;
        this.second = second;
        this.serviceHolder = serviceHolder;
        this.kind = kind;
    }

    public IndexedProvider(ContextModule contextModule, ContextProviderFactory contextProvider, yn.a_2<ServiceHolder> serviceHolder) {
        this(contextModule, contextProvider, serviceHolder, 0);
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new SplashViewModel(((yn.a_2<AppConfiguration>) first).get(), (Settings) second.get(), serviceHolder.get());
        }
        return new UserSessionRepository(ContextProviderFactory.provideContext((ContextModule) first), serviceHolder.get());
    }
}
