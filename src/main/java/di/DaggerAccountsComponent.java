/*
 * Builds the factory that creates the sign-in screens' view models, plus a single
 * UserNotification, and hands both out through providers. The constructor registers one creator
 * per view model class. Each creator pulls its dependencies from the scoped component when a view
 * model is made, not when the creator is registered.
 */
package di;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.accounts.consent.AuthorizationViewModel;
import app.accounts.consent.EmailConsentViewModel;
import app.di4.ScopedComponent;
import app.onboarding.RegistrationViewModel;
import app.onboarding.SignUpPresenter;
import app.onboarding.SignUpPresenterProvider;
import app.di4.ViewModelFactory;
import common.UserNotification;

/** AccountsComponent over the app's scoped component: the sign-in view models and the dialogs. */
public final class DaggerAccountsComponent implements AccountsComponent {
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<UserNotification> userNotificationProvider;

    public DaggerAccountsComponent(ScopedComponent app) {
        Map<Class<?>, Provider<?>> viewModels = new HashMap<>();
        viewModels.put(AuthorizationViewModel.class, () -> new AuthorizationViewModel(app.serviceHolderProvider.get(),
                app.appConfigurationProvider.get(), app.preferencesStoreProvider.get(), app.analyticsTrackerProvider.get()));
        // A fresh SignUpPresenterProvider makes the presenter each time a RegistrationViewModel is
        // created; the cast assumes its get returns a SignUpPresenter.
        viewModels.put(RegistrationViewModel.class, () -> new RegistrationViewModel((SignUpPresenter) new SignUpPresenterProvider(app.analyticsTrackerProvider,
                app.appConfigurationProvider, app.appConfigProvider, app.settingsProvider, app.serviceHolderProvider, 0).get()));
        viewModels.put(EmailConsentViewModel.class, () -> new EmailConsentViewModel(app.contextProvider.get()));
        ViewModelFactory factory = new ViewModelFactory(viewModels);
        // Every get returns the same factory, and the notification provider below returns the same
        // notification.
        this.viewModelFactoryProvider = () -> factory;
        UserNotification notification = new UserNotification();
        this.userNotificationProvider = () -> notification;
    }
}
