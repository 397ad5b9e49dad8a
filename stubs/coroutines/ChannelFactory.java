// Stand-in: kotlinx.coroutines Channel(capacity, onBufferOverflow) under the obfuscated name coroutines.ChannelFactory;
// the channel it makes is a real kotlinx Channel.
package coroutines;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelFactory {
    /** mask bit 2: onBufferOverflow left at its default (SUSPEND). */
    public static Channel<Object> create(int capacity, BufferOverflow onBufferOverflow, int mask) {
        BufferOverflow overflow = (mask & 2) != 0 || onBufferOverflow == null ? BufferOverflow.SUSPEND : onBufferOverflow;
        return ChannelKt.Channel(capacity, overflow, null);
    }

    /** target seen through type, an interface extending target's own kotlinx interface; calls go to target. */
    public static <T> T as(Class<T> type, Object target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            try {
                return m.invoke(target, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
