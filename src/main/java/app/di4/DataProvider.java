/*
 * Implements a provider whose get switches on kind and casts holder to match: 0 builds a
 * GeneralInfoContext from a ServicesModule, 1 builds ApiEndpoints from the container's app
 * settings, 2 and 3 return configuration objects held by modules, and any other kind builds a
 * radio DataSource. A holder that does not match its kind fails with a ClassCastException on get.
 */
package app.di4;

import app.account.ServiceHolder;
import api.ApiEndpoints;
import app.config.AppConfig;
import app.data.GeneralInfoContext;
import media.ContentType;
import app.di2.AppDependencies;
import network.DataSource;
import network.NetworkState;
import app.service.AppUtils;
import setup.AppConfigModule;
import app.config.AppConfiguration;

import java.util.Objects;

public final class DataProvider implements yn.a_2 {
    public final Object holder;
    public final int kind;

    public DataProvider(Object obj, int i) {
        this.kind = i;
        this.holder = obj;
    }

    public static DataProvider create(ContextModule contextModule) {
        // The factory always produces kind 1, whose get reads AppContainer.getInstance(), so it
        // must not be resolved before create has assigned the instance.
        return new DataProvider(contextModule, 1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ServicesModule servicesModule = (ServicesModule) this.holder;
                ServiceHolder serviceManager = servicesModule.serviceManager;
                AppConfig appSettings = servicesModule.tokenProvider;
                return new GeneralInfoContext(serviceManager, appSettings);
            case 1:
                Objects.requireNonNull((ContextModule) this.holder);
                AppConfig appConfig = AppContainer.getInstance().appSettings;
                // With feature flags enabled the first URL becomes the test base URL, while the
                // second argument is always the regular base URL.
                String baseUrl = AppContainer.getInstance().getAppConfiguration().featureFlags.enabled ? appConfig.testBaseUrl : appConfig.baseUrl;
                String baseUrl2 = appConfig.baseUrl;
                String str2 = appConfig.clientId;
                String str3 = appConfig.clientSecret;
                String str4 = appConfig.key;
                String str5 = appConfig.flavor;
                String str6 = appConfig.sku;
                String packageName = appConfig.path;
                int integerVersion = appConfig.buildNumber();
                return new ApiEndpoints(baseUrl, baseUrl2, str2, str3, str4, str5, str6, packageName, integerVersion);
            case 2:
                AppConfiguration appConfiguration = ((AppConfigModule) this.holder).appConfiguration;
                // A null from the module fails here with this message rather than being handed to
                // callers.
                Objects.requireNonNull(appConfiguration, "Cannot return null from a non-@Nullable @Provides method");
                return appConfiguration;
            case 3:
                AppConfig appSettings2 = ((AppDependencies) this.holder).generalInfo;
                Objects.requireNonNull(appSettings2, "Cannot return null from a non-@Nullable @Provides method");
                return appSettings2;
            default:
                Objects.requireNonNull((AppUtils) this.holder);
                ContentType contentType = new ContentType("Radio", 2);
                // Reads the container's network state on each call, so it also needs the instance
                // to exist.
                NetworkState networkState = AppContainer.getInstance().getNetworkState();
                return new DataSource(contentType, networkState);
        }
    }
}
