/*
 * Handles the sign-up screen. On a Send event it builds an XML authentication body from device
 * details and the non-empty form fields, and posts it as an uncached request. Failure becomes an
 * Error state through ConsumerDispatcher kind 0, and completion goes to ActionRunnable kind 1. A
 * feature flag picks the request key and mapper: "sign-up" with ActivationMapper when it is on,
 * "register-account" with RegistrationMapper when it is off. The body is built the same way in
 * both cases. A Cancel event posts SignUpCompleted with the current service.
 */
package app.onboarding;

import android.text.TextUtils;
import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;

import app.account.ServiceHolder;

import analytics.AnalyticsService;

import java.util.Locale;

import mn.n_2;

import app.di4.AppContainer;

import requests.ActivationMapper;
import app.feed.IssueInfoRequest;
import requests.SignUpRequest;

import presenter.BasePresenter;
import presenter.ViewEvent;
import presenter.ViewState;
import app.config.AppConfig;
import app.config.AppConfiguration;
import app.config.Settings;
import zm.u_2;
import forms.FormField;
import app.bus.EventBus;
import app.events.SignUpCompleted;
import registration.RegistrationMapper;
import app.callbacks.ActionRunnable;

public final class SignUpPresenter extends BasePresenter {

	public final AnalyticsService analytics;
	public final AppConfig generalInfo;
	public final Settings userSettings;
	public final ServiceHolder serviceManager;
	public boolean hasError;
	public boolean registered;
	public boolean signUpInProgress;

	public final AppConfiguration appConfiguration;

	/**
	 * Handle of the latest Send subscription; it stays null until the first Send.
	 */
	public gn.f_2 disposable;

	public SignUpPresenter(AnalyticsService analyticsService,
						   AppConfiguration appConfiguration,
						   AppConfig generalInfo,
						   Settings userSettings,
						   ServiceHolder serviceManager) {
		mo.i_2.f(analyticsService, "analyticsService");
		mo.i_2.f(appConfiguration, "appConfiguration");
		mo.i_2.f(generalInfo, "generalInfo");
		mo.i_2.f(userSettings, "userSettings");
		mo.i_2.f(serviceManager, "serviceManager");

		this.analytics = analyticsService;
		this.appConfiguration = appConfiguration;
		this.generalInfo = generalInfo;
		this.userSettings = userSettings;
		this.serviceManager = serviceManager;
	}

	@Override
	public final ViewState getScheduler() {
		return SignUpState.Idle.INSTANCE;
	}

	@Override
	public final void onDispose() {
		// Disposes only the latest Send subscription, since earlier ones were disposed when it was
		// replaced.
		gn.f_2 disposable = this.disposable;
		if (disposable != null) {
			dn.b_2.dispose(disposable);
		}
	}

	@Override
	public final void handleEvent(ViewEvent viewEvent) {
		SignUpEvent event = (SignUpEvent) viewEvent;

		mo.i_2.f(event, "event");

		if (event instanceof SignUpEvent.Send) {

			SparseArray<FormField> entries = ((SignUpEvent.Send) event).fields;
			zm.b_2 completable;

			// The branches differ only in the request key and the mapper; any change to the body
			// must be made in both.
			if (appConfiguration.featureFlags.enabled) {

				AppConfig info = AppContainer.getInstance().generalInfo;
				Service service = android.support.v4.media.b_2.e();
				String key = "sign-up";
				IssueInfoRequest request = new IssueInfoRequest(key, true);

				// Marked non-cacheable so each submission reaches the server.
				request.cacheable = false;

				StringBuilder builder = new StringBuilder();
				// Username and carrier are HTML-escaped, and the client number is formatted with
				// Locale.US. The activation number is empty without a service, and the advertising
				// and vendor ids are inserted without escaping.
				builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(info.deviceUsername)));
				builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(info.carrierId)));
				builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(info.getClientNumber())));
				builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", service != null && service.activationNumber != null ? service.activationNumber : ""));
				builder.append("<advertising-id>" + info.advertisingId + "</advertising-id>");
				builder.append("<vendor-id>" + info.vendorId + "</vendor-id>");

				for (int i = 0; i < entries.size(); i++) {

					FormField field = entries.valueAt(i);
					String fieldValue = field.value;

					// Null or empty values are left out entirely. For example, tag "email" with
					// "a&b" gives <email>a&amp;b</email>, while "" adds nothing.
					if (!TextUtils.isEmpty(fieldValue)) {
						builder.append(String.format("<%1$s>%2$s</%1$s>", field.tag, TextUtils.htmlEncode(fieldValue)));
					}
				}
				// Wraps the fields so the body reads
				// <authentication><device-username>…</device-username>…</authentication>.
				request.body = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());

				SignUpRequest signUpRequest = new SignUpRequest(request, service, 0);
				u_2 single = new n_2<>(signUpRequest).F(vn.a_2.c);
				ActivationMapper mapper = ActivationMapper.INSTANCE;
				completable = new mn.m_2<>(single, mapper);
			} else {

				AppConfig info = AppContainer.getInstance().generalInfo;
				Service service = android.support.v4.media.b_2.e();
				// Builds the same body as the flagged branch; only the key and the mapper below
				// differ.
				String key = "register-account";
				IssueInfoRequest request = new IssueInfoRequest(key, true);

				request.cacheable = false;

				StringBuilder builder = new StringBuilder();
				builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(info.deviceUsername)));
				builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(info.carrierId)));
				builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(info.getClientNumber())));
				builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", service != null && service.activationNumber != null ? service.activationNumber : ""));
				builder.append("<advertising-id>" + info.advertisingId + "</advertising-id>");
				builder.append("<vendor-id>" + info.vendorId + "</vendor-id>");

				for (int i = 0; i < entries.size(); i++) {

					FormField field = entries.valueAt(i);
					String fieldValue = field.value;

					if (!TextUtils.isEmpty(fieldValue)) {
						builder.append(String.format("<%1$s>%2$s</%1$s>", field.tag, TextUtils.htmlEncode(fieldValue)));
					}
				}
				request.body = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());

				SignUpRequest signUpRequest = new SignUpRequest(request, service, 0);
				u_2 single = new n_2<>(signUpRequest).F(vn.a_2.c);
				RegistrationMapper mapper = RegistrationMapper.INSTANCE;
				completable = new mn.m_2<>(single, mapper);
			}
			zm.b_2 observedCompletable = completable.q(an.a_2.a());
			ActionRunnable onComplete = new ActionRunnable(this, 1);
			ConsumerDispatcher onError = new ConsumerDispatcher(this, 0);
			gn.f_2 observer = new gn.f_2(onError, onComplete);
			observedCompletable.a(observer);
			// Only the latest observer is kept. A second Send disposes the previous observer
			// before replacing the reference, so onDispose disposes the newest one.
			if (disposable != null) {
				dn.b_2.dispose(disposable);
			}
			disposable = observer;
		} else if (mo.i_2.a(event, SignUpEvent.Cancel.INSTANCE)) {
			EventBus.INSTANCE.post(new SignUpCompleted(serviceManager.getService()));
		}
	}
}
