/*
 * The kind picks one of three context-based products: a ContextHolder, a ServiceClient, or a
 * RadioClient aimed at the RadioService component. get() asks the single upstream provider for a
 * Context each time and passes it, with the stored module, to the matching static method. Kinds 0
 * and 1 expect a ServiceModule and other kinds a RadioClientModule; a mismatch throws
 * ClassCastException in get().
 */
package app.di4;

import android.content.ComponentName;
import android.content.Context;

import app.account.ContextHolder;
import app.client.ServiceClient;
import app.clientconfig.ClientConfig;
import app.radio.RadioClient;
import app.service.RadioClientModule;
import app.services.ServiceModule;

import com.evsanor.pressreader.android.radio.v2.service.RadioService;

import mo.Intrinsics;

public final class RadioServiceFactory implements yn.a_2 {
    public final Object module;
    public final yn.a_2 provider;
    public final int kind;
    public RadioServiceFactory(Object module, yn.a_2 provider, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return radioConnector((ServiceModule)module,(Context)provider.get());
            case 1:
                return serviceClient((ServiceModule)module,(Context)provider.get());
            default:
                return radioClient((RadioClientModule)module, (Context)provider.get());
        }
    }

    /**
     * Fixes kind 1, so the result always yields a new ServiceClient on each get().
     */
    public static RadioServiceFactory create(ServiceModule module, yn.a_2 context) {
        return new RadioServiceFactory(module,context,1);
    }

    public static final ServiceClient serviceClient(ServiceModule instance,Context context) {
        instance.getClass();
        Intrinsics.f(context, "context");
        ClientConfig.Builder builder =
                new ClientConfig.Builder(context);
        // The client reads its settings from the builder when constructed, so the flag has to be
        // set before the next line.
        builder.enabled = true;
        return new ServiceClient(builder);
    }

    private static ContextHolder radioConnector(ServiceModule instance,Context context) {
        instance.getClass();
        Intrinsics.f(context, "context");
        return new ContextHolder(context);
    }

    private static RadioClient radioClient(RadioClientModule instance,Context context) {
        instance.getClass();
        Intrinsics.f(context, "applicationContext");
        // The package comes from the given context and the class from RadioService.
        ComponentName cn = new ComponentName(context, RadioService.class);
        return new RadioClient(context, cn);
    }

}
