// Stand-in: an R8-merged class under the obfuscated name z8.a_2: dagger.internal.Preconditions (e = checkBuilderRequirement),
// kotlinx.coroutines FlowKt (E = receiveAsFlow) and kotlin.collections MapsKt (A = mapCapacity, B = mapOf(pair)).
package z8;

import dagger.internal.Preconditions;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class a_2 {
    public static <T> void e(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    public static <T> Flow<T> E(ReceiveChannel<? extends T> channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    public static int A(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> B(zn.Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(new kotlin.Pair<>(pair.a, pair.b));
    }
}
