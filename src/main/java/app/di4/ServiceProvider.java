/*
 * Implements a provider that combines a holder with a second provider, switching on kind. Kind 0
 * builds a SearchViewModel from the search config of the configuration the provider returns, and
 * any other kind returns the provider's Service unchanged after checking it.
 */
package app.di4;

import com.evsanor.pressreader.android.core.Service;
import app.config.AppConfiguration;
import onboarding.OnboardingFlow;
import app.issues.SearchViewModel;

import java.util.Objects;

public final class ServiceProvider implements yn.a_2 {
    public final Object holder;
    public final int kind;
    public final yn.a_2 provider;

    public ServiceProvider(Object obj, yn.a_2 provider, int i) {
        this.kind = i;
        this.holder = obj;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                OnboardingFlow onboardingFlow = (OnboardingFlow) this.holder;
                // The configuration is resolved on every call, so each view model reflects the
                // configuration current at that moment.
                AppConfiguration appConfiguration = (AppConfiguration) this.provider.get();
                // The onboarding flow is only checked for null; the view model does not use it.
                Objects.requireNonNull(onboardingFlow);
                mo.i_2.f(appConfiguration, "appConfiguration");
                return new SearchViewModel(appConfiguration.searchSettings.searchConfig);
            default:
                ContextModule contextModule = (ContextModule) this.holder;
                Service service = (Service) this.provider.get();
                Objects.requireNonNull(contextModule);
                mo.i_2.f(service, "service");
                return service;
        }
    }
}
