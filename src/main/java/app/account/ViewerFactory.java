package app.account;

import app.di4.AppContainer;

/** Provides the services the reader views: the container's service holder. */
public final class ViewerFactory implements yn.a_2<ServiceHolder> {
    public static ViewerFactory create(yn.a_2<?> context, yn.a_2<?> database, yn.a_2<?> generalInfo, yn.a_2<?> configuration, yn.a_2<?> ads) {
        return new ViewerFactory();
    }

    @Override
    public ServiceHolder get() {
        return AppContainer.getInstance().getServiceHolder();
    }
}
