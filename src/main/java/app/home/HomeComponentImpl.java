package app.home;

import app.di4.ContextModule;
import app.shared.SharedModule;

/** The home screens' component. */
public final class HomeComponentImpl {
    public final ContextModule contextModule;
    public final SharedModule firstModule;
    public final SharedModule secondModule;

    public HomeComponentImpl(ContextModule contextModule, SharedModule firstModule, SharedModule secondModule) {
        this.contextModule = contextModule;
        this.firstModule = firstModule;
        this.secondModule = secondModule;
    }
}
