// Stand-in: dagger.internal.Preconditions under the obfuscated name z8.a_2 (e = checkBuilderRequirement),
// also the empty module object that callers create.
package z8;

import dagger.internal.Preconditions;

public final class a_2 {
    public static <T> void e(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }
}
