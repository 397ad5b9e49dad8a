package trial;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;

/** Whether the user may start a free trial; the last answer of the service is kept. */
public final class TrialEligibilityService {
    public TrialEligibilityResponse eligibility;
}
