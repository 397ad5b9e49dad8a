package onboarding;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Completable;
import reactive.ValueSource;

/**
 * The user's onboarding (consent) status as the backend keeps it, read and written for a service.
 */
public final class OnboardingFlow {
    public ValueSource<OnboardingStatus> requestStatus(Service service, String edition) {
        ApiRequest request = new ApiRequest(service, "v1/onboarding/status");
        request.param("edition", edition);
        return new ValueSource<>(request.get().map(json -> OnboardingStatus.Companion.fromValue(json.getAsJsonObject().get("status").getAsInt())));
    }

    /** defaults: bit 1 takes the current service, bit 2 no edition. */
    public static ValueSource<OnboardingStatus> requestStatus(OnboardingFlow flow, Service service, String edition, int defaults) {
        return flow.requestStatus((defaults & 1) != 0 ? android.support.v4.media.b_2.e() : service, (defaults & 2) != 0 ? null : edition);
    }

    public static Completable saveStatus(OnboardingFlow flow, OnboardingStatus status) {
        return Completable.fromSingle(updateStatus(flow, status));
    }

    /** Stores the status for the current service and emits it once stored. */
    public static zm.u_2<OnboardingStatus> updateStatus(OnboardingFlow flow, OnboardingStatus status) {
        ApiRequest request = new ApiRequest(android.support.v4.media.b_2.e(), "v1/onboarding/status");
        JsonObject body = new JsonObject();
        body.addProperty("status", status.getValue());
        request.setJson(body);
        return request.post().t(json -> status);
    }
}
