package app.issues;

/**
 * Supplier handed to kotlin.LazyKt.lazy; each invoke calls ve.z_2.g().j() again.
 */
public final class SearchServicesLookup extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    public static final SearchServicesLookup INSTANCE = new SearchServicesLookup();

    public SearchServicesLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ve.z_2.g().j();
    }
}
