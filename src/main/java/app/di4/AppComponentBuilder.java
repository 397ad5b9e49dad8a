package app.di4;

/** The inputs of the container's ScopedComponent, filled by the container before it builds it. */
public final class AppComponentBuilder {
    public ContextModule contextModule;
    public PageControllerModule pageControllerModule;
    public z8.a_2 extraModule;
    public mo.h_2 handlerModule;
    public ConfigPair configPair;
}
