package app.di4;

import app.books.ClientConfigRepository;
import app.di2.AppDependencies;

import java.util.Objects;

/** Gives the app dependencies' client configuration repository. */
public final class SwitchingProvider implements yn.a_2<ClientConfigRepository> {
    public final AppDependencies dependencies;

    /** kind: the creator's number for this binding. */
    public SwitchingProvider(AppDependencies dependencies, int kind) {
        this.dependencies = dependencies;
    }

    @Override
    public ClientConfigRepository get() {
        return Objects.requireNonNull(dependencies.clientConfigRepository, "Cannot return null from a non-@Nullable @Provides method");
    }
}
