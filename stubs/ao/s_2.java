// Stand-in: kotlin.collections.EmptyList under the obfuscated name ao.s_2 (INSTANCE renamed a); holds the real one.
package ao;

import kotlin.collections.EmptyList;

public final class s_2 {
    public static final EmptyList a = EmptyList.INSTANCE;
}
