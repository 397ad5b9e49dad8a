package advertising;

/** The ads loaded for the app. */
public final class AdsRepository {
}
