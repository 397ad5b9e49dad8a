package banners;

import android.util.SparseArray;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;

import java.util.List;

/** What the subscription banners are built from: the offers, the trial eligibility, the promotions and the subscription status. */
public final class BannerInputs {
    public final SparseArray offers;
    public final TrialEligibilityResponse eligibility;
    public final List promotions;
    public final Boolean subscribed;

    public BannerInputs(SparseArray offers, TrialEligibilityResponse eligibility, List promotions, Boolean subscribed) {
        this.offers = offers;
        this.eligibility = eligibility;
        this.promotions = promotions;
        this.subscribed = subscribed;
    }
}
