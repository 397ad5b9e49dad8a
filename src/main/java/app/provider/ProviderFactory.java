/*
 * Builds one of two objects on demand, chosen by the integer tag fixed at construction. Tag 0
 * wraps the ServiceHolder from the dependency provider in a new ServiceRepository. Any other tag
 * turns the Context from the dependency into a new ResourcesManager. The two static factories pair
 * a module with its dependency and set the tag. Each get() call asks the dependency provider again
 * and constructs a new instance.
 */
package app.provider;

import android.content.Context;

import app.account.ResourcesManager;
import app.account.ServiceHolder;
import app.feed.ServiceRepository;
import mo.Intrinsics;
import mo.h_2;
import resources.ResourcesModule;
import yn.Provider;

import java.util.Objects;

public final class ProviderFactory implements Provider {
        public final int type;
        public final Object module;
        public final Provider dependency;

    public ProviderFactory(Object module, Provider dependency, int type) {
            this.type = type;
            this.module = module;
            this.dependency = dependency;
        }

    public static ProviderFactory ofResourcesManager(ResourcesModule resourcesModule, Provider provider) {
        return new ProviderFactory(resourcesModule, provider, 1);
    }

    public static ProviderFactory ofServiceManager(h_2 serviceModule, Provider provider) {
        return new ProviderFactory(serviceModule, provider, 0);
    }

    @Override // yn.Provider
    public final Object get() {
        switch (this.type) {
            case 0: {
                h_2 serviceModule = (h_2) this.module;
                ServiceHolder serviceHolder = (ServiceHolder) this.dependency.get();
                Objects.requireNonNull(serviceModule);
                Intrinsics.f(serviceHolder, "serviceManager");
                return new ServiceRepository(serviceHolder);
            }
            // Every tag other than 0 lands here, so a factory built by hand with any other number
            // still expects a ResourcesModule and a Context. The module is only checked for null;
            // the built object depends on the dependency value alone.
            default: {
                ResourcesModule resourcesModule = (ResourcesModule) this.module;
                Context context = (Context) this.dependency.get();
                Objects.requireNonNull(resourcesModule);
                Intrinsics.f(context, "context");
                return new ResourcesManager(context);
            }
        }
    }
}
