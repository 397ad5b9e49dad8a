package app.home;

import app.shared.SharedModule;

/** The inputs of the home component; startup fills them and gives null modules defaults. */
public final class HomeComponentBuilder {
    public SharedModule firstModule;
    public SharedModule secondModule;
}
