package di;

import app.di4.AppContainer;

/** The sign-in screens' component; built from the app's scoped component on first use. */
public interface AccountsComponent {
    final class Holder {
        public static AccountsComponent component;

        public static synchronized AccountsComponent getComponent() {
            if (component == null) {
                component = new DaggerAccountsComponent(AppContainer.getInstance().component);
            }
            return component;
        }
    }
}
