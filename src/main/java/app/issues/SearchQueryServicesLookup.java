package app.issues;

/**
 * Supplier handed to kotlin.LazyKt.lazy; each invoke calls ve.z_2.g().j() again.
 */
public final class SearchQueryServicesLookup extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    public static final SearchQueryServicesLookup INSTANCE = new SearchQueryServicesLookup();

    public SearchQueryServicesLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ve.z_2.g().j();
    }
}
