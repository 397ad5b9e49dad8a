package advertising;

import java.util.Map;

/** The ads loaded for the app: each load's ads by placement, published on adsSubject. */
public final class AdsRepository {
    public final wn.a_2<Map> adsSubject = new wn.a_2<>();
}
