package trial;

import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;

import java.util.List;

/** Loads what the trial banners need for a service besides its eligibility: its offers and the promotions of its promo code. */
public final class EligibilityLoader {
    public interface OffersLoader {
        zm.u_2<SparseArray> load(Service service, boolean trial, boolean subscriptions);
    }

    public interface PromoLoader {
        zm.u_2<List> load(Service service, String promoCode);
    }

    public final OffersLoader offersLoader;
    public final PromoLoader promoLoader;

    public EligibilityLoader(OffersLoader offersLoader, PromoLoader promoLoader) {
        this.offersLoader = offersLoader;
        this.promoLoader = promoLoader;
    }
}
