// Stand-in: Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault, renamed T) under the obfuscated name ao.m_2; hands on to it.
package ao;

public final class m_2 {
    public static int T(Iterable<?> it) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, 10); }
}
