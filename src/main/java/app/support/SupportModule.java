package app.support;

/** Module of the support bindings; checkBuilderRequirement asserts that a builder got a required module. */
public final class SupportModule {
    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        z8.a_2.e(requirement, type);
    }
}
