/*
 * Marker interface for the application's object graph, plus a static holder through which code
 * reaches the component instance stored in ComponentHolder.component.
 */
package app.di;

import mo.Intrinsics;

public interface AppComponent {

    int DEFAULT_VALUE = 0;

    // Holds the application-wide component; reading it before it is set throws.
    final class ComponentHolder
    {
        public static final ComponentHolder INSTANCE = new ComponentHolder();

        /**
         * Public and mutable; it has to be assigned before the first getComponent call.
         */
        public static AppComponent component;

        public final AppComponent getComponent()
        {
            AppComponent component = ComponentHolder.component;
            if(component == null)
            {
                Intrinsics.n("component");
                throw null;
            }
            return component;
        }
    }
}
