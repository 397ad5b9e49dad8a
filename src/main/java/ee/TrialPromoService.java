package ee;

import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.Map;

/** The trial promo code each service offers, kept from the last eligibility answer. */
public final class TrialPromoService {
    public final PromoStore promoStore = new PromoStore();

    /** Keeps the promo (null: none offered) and says whether a trial is offered. */
    public Boolean resolveTrial(Service service, String promoCode) {
        if (promoCode == null) {
            promoStore.clear(service);
            return Boolean.FALSE;
        }
        promoStore.codes.put(service.getServiceId(), promoCode);
        return Boolean.TRUE;
    }

    public static final class PromoStore {
        public final Map<Long, String> codes = new HashMap<>();

        public void clear(Service service) {
            codes.remove(service.getServiceId());
        }
    }
}
