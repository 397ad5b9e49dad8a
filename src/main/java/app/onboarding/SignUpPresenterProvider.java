/*
 * Builds one object on demand, picked by kind. Kind 0 builds a new SignUpPresenter, and any other
 * kind builds a DebugSettingsImpl. Both take five values read from the providers in constructor
 * order. Each get() queries every provider again and constructs a new object.
 */
package app.onboarding;

import app.account.ServiceHolder;

import app.devices.DeviceAuthorizationManager;

import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import analytics.AnalyticsService;
import mapping.ServiceMapper;
import app.resources.ResourceUrlDownloader;
import settings.app.DebugSettingsImpl;

public final class SignUpPresenterProvider implements yn.a_2 {
	/**
	 * Picks which object get() builds.
	 */
	public final int kind;
	public final yn.a_2 firstProvider;
	public final yn.a_2 secondProvider;
	public final yn.a_2 thirdProvider;
	public final yn.a_2 fourthProvider;
	public final yn.a_2 serviceManagerProvider;

	@Override
	public final Object get() {
		switch (this.kind) {
			case 0:
				AnalyticsService analyticsService = (AnalyticsService) firstProvider.get();
				AppConfiguration appConfiguration = (AppConfiguration) secondProvider.get();
				AppConfig generalInfo = (AppConfig) thirdProvider.get();
				Settings settings = (Settings) fourthProvider.get();
				ServiceHolder serviceHolder = (ServiceHolder) serviceManagerProvider.get();
				return new SignUpPresenter(analyticsService, appConfiguration, generalInfo, settings, serviceHolder);
			default:
				Settings settings2 = (Settings) firstProvider.get();
				ServiceMapper serviceMapper = (ServiceMapper) secondProvider.get();
				ResourceUrlDownloader resourceDownloader = (ResourceUrlDownloader) thirdProvider.get();
				DeviceAuthorizationManager deviceAuth = (DeviceAuthorizationManager) fourthProvider.get();
				ServiceHolder serviceHolder2 = (ServiceHolder) serviceManagerProvider.get();
				return new DebugSettingsImpl(settings2, serviceMapper, resourceDownloader, deviceAuth, serviceHolder2);
		}
	}

	/**
	 * Argument order is the order of the built constructor. For kind 0 it is analytics, app
	 * configuration, general info, settings and service holder. For other kinds it is settings,
	 * service mapper, resource downloader, device authorization and service holder. A provider of
	 * the wrong type throws ClassCastException in get().
	 */
	public SignUpPresenterProvider(yn.a_2 first, yn.a_2 second, yn.a_2 third, yn.a_2 fourth, yn.a_2 serviceManager, int kind) {
		this.kind = kind;
		this.firstProvider = first;
		this.secondProvider = second;
		this.thirdProvider = third;
		this.fourthProvider = fourth;
		this.serviceManagerProvider = serviceManager;
	}
}
